package obrilor.learnenglish.spanishgrammar.dao;

import java.util.List;

import org.json.JSONObject;

/*
    function to retrieve categories data, implements data base access object interface,
    responsible to load
 */

public class CategoriesDaoImple implements ICategoriesDao {

    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static CategoriesDaoImple instance;
    private Categories data; //contains categories data
    public static CategoriesDaoImple getInstance(){
        if(instance==null){
            instance = new CategoriesDaoImple();
        }
        return instance;
    }

    //set contains of JSONobject in string type to data
    public void setData(String data) throws Exception{
        // A null argument is rejected first; if parsing fails the constructor throws before
        // assignment, so the earlier tree is kept.
        if(data==null) throw new Exception("null data");
        try {
            this.data = new Categories(data);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    //set contains of JSONobject in JSONObject type to data
    public void setData(JSONObject data) throws Exception{
        if(data==null) throw new Exception("null data");
        try {
            this.data = new Categories(data);
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }
    /**
     * Private so getInstance is the only way to get an instance.
     */
    private CategoriesDaoImple(){

    }

    //return categories informations
    @Override
    public Categories getCategories() throws  Exception{
        if(data==null) throw new Exception("null data");
        return data;
    }

    //return children list
    @Override
    public List<Categories> getChildren() throws Exception {
        if(data==null) throw new Exception("null data");
        return data.getChildren();
    }

    //return child categories at given position
    @Override
    public Categories getChild(int position) throws Exception {
        if(data==null) throw new Exception("null data");
        return data.getChild(position);
    }

    //return child of categories at given levels
    @Override
    public Categories getChildByLevel(int level, List<Integer> tree) throws Exception {
        // tree holds one child index per depth: tree.get(0) picks a child of the root, then
        // indices 1..level go deeper. Example: level 1 with tree [2, 0] returns the first child of
        // the root's third child.
        if(level>= tree.size()) throw new Exception("over level");
        Categories c = getChild(tree.get(0));
        for(int i=1; i<=level;i++) {
            c = c.getChild(tree.get(i));
        }
        return c;
    }
}
