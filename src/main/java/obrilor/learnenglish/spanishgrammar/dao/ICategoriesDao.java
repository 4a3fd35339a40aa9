package obrilor.learnenglish.spanishgrammar.dao;

import java.util.List;

/*
       Interface for all funtions which requires for getting categories data
 */
public interface ICategoriesDao {
    /**
     * Read access to the category tree; getChildByLevel walks it using one child index per depth.
     */
    public Categories getCategories() throws Exception;
    public List<Categories> getChildren() throws  Exception;
    public Categories getChild(int position) throws Exception;
    public Categories getChildByLevel(int level, List<Integer> tree) throws Exception;
}
