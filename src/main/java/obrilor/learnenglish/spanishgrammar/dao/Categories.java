/*
 * Wraps one node of a JSON category tree and reads its fields only when asked, with nothing parsed
 * ahead of time. When a key is missing or has the wrong type, the text getters print the trace and
 * return null, and getLevel returns -1. Children sit under the children key and are parsed again
 * from that value on each getChildren or getChild call, each element wrapped in a new Categories.
 */
package obrilor.learnenglish.spanishgrammar.dao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import obrilor.learnenglish.spanishgrammar.constant.constant;

/*
        Contains All Given Categories Informations
 */
public class Categories {
    /**
     * Stays null after the no-argument constructor until setData is called; the getters only catch
     * JSONException, so calling one before then throws NullPointerException.
     */
    JSONObject data;
    public Categories(){

    }
    //contruct contains JSONObject
    public Categories(JSONObject data){
        this.data = data;
    }

    //contructs that contains JSONObject in string type
    public Categories(String data) throws  Exception{
        try {
            this.data = new JSONObject(data);
        }catch (Exception e){
            e.printStackTrace();
            this.data = new JSONObject();
            throw e;
        }
    }

    //return data in JSONObject type
    public JSONObject getData() {
        return data;
    }

    //set JSon object to data
    public void setData(JSONObject data) {
        this.data = data;
    }

    //set JSONObject to data
    public void setData(String data) throws Exception{
        try {
            this.data = new JSONObject(data);
        }catch (Exception e){
            e.printStackTrace();
            // The old data is dropped for an empty object before rethrowing, so after a failed
            // parse the getters return their fallbacks, not earlier values.
            this.data = new JSONObject();
            throw e;
        }
    }

    //get display properties
    public String getDisplay(){
        String display=null;
        try{
            display = data.getString(constant.s_display);

        }catch (JSONException e){
            e.printStackTrace();
        }
        return display;
    }
    //get filename properties
    public String getFilename(){
        String filename = null;
        try {
            filename = data.getString(constant.s_filename);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return filename;
    }
    //get path properties
    public String getPath(){
        String path = null;
        try {
            path = data.getString(constant.s_path);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return path;
    }

    //get parent properties
    public String getParent(){
        String parent= null;
        try {
            parent = data.getString(constant.s_parent);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return parent;
    }
    //return level of tree
    public int getLevel(){
        // Stays -1 when the level key is absent or not an integer.
        int level=-1;
        try{
            level = data.getInt(constant.s_level);
        }catch (JSONException e){
            e.printStackTrace();
        }

        return level;
    }
    //return list of children categories
    public List<Categories> getChildren() throws JSONException {
        try {
            String childs = data.getString(constant.s_children);
            // The children value is read as text and a null child list is reported as null, not as
            // an empty list; otherwise the text is parsed again as an array.
            if(childs.equals("null")) return null;
            else {
                List<Categories> categories = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(childs);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    Categories c = new Categories(jsonArray.getJSONObject(i));
                    categories.add(c);
                }
                return categories;
            }
        }catch (JSONException e){
           e.printStackTrace();
            // Unlike the field getters, a missing children key or a malformed array is rethrown,
            // so callers must handle JSONException.
            throw e;
        }
    }
    //return single categories of children
    public Categories getChild(int position) throws  JSONException{
        try {
            String childs = data.getString(constant.s_children);
            if (childs.equals("null")) return null;

            JSONArray jsonArray = new JSONArray(childs);
            // The whole array is parsed again to pick one element; a position outside it makes
            // getJSONObject throw JSONException.
            return new Categories(jsonArray.getJSONObject(position));

        }catch (JSONException e){
            e.printStackTrace();
            throw e;
        }
    }

}
