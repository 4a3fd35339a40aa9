package obrilor.learnenglish.spanishgrammar.dao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/*
    Inherited all method from ILessionDao
    Responsible to load data of sentence
 */

public class LessionDaoImple implements ILessionDao {
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static LessionDaoImple instance;
    private List<Sentence> data;
    private String title;
    private String parent;

    public static LessionDaoImple getInstance()
    {
        if(instance==null)
            instance = new LessionDaoImple();
        return instance;
    }



    //set sentence data by parsing string value
    @Override
    public void setData(String data) throws Exception {
        if(data==null) throw new Exception("null data");
        try{
            // The list is replaced before parsing, so a failure partway leaves only the sentences
            // read so far.
            this.data = new ArrayList<>();
            JSONArray array = new JSONArray(data);
            int length = array.length();
            for(int i =0; i<length; i++) {
                Sentence sent = new Sentence();
                sent.setData(array.getJSONObject(i));
                // Shuffling happens once at load, so the stored correct index already points to
                // the moved answer.
                sent.swapAnswer(); //make random answer
                this.data.add(sent);
            }
        }catch (Exception e){
            e.printStackTrace();
            throw e;
        }
    }

    //set sentence data by list of sentence objects
    @Override
    public void setData(List<Sentence> data) throws  Exception{
        if(data==null) throw new Exception("null data");
        // The given list is kept as is, so later changes by the caller show here.
        this.data = data;
    }

    //return all sentences
    @Override
    public List<Sentence> getAllSentences() throws  Exception{
        if(data==null) throw new Exception("null data");
        else return data;
    }

    //return sentence at given position
    @Override
    public Sentence getSentence(int pos) throws  Exception{
        if(data==null) throw new Exception("null data");
        // A pos at or past the end is rejected here; a negative pos throws from List.get.
        if(pos>=data.size()) throw new Exception("over position");
        else return data.get(pos);
    }

    //get title of Lession
    public String getTitle() {
        return title;
    }

    //set title of Lession
    public void setTitle(String title) {
        this.title = title;
    }

    //get Parent of lession
    public String getParent() {
        return parent;
    }

    //set Parent for a lession
    public void setParent(String parent) {
        this.parent = parent;
    }

    //return result in format "given_score/subject_lenth"
    public String getResult(){
        // Counts sentences whose choice equals the correct index; unanswered ones keep -99 and
        // never match. Example: 7 right out of 10 gives "7/10".
        int result=0;

        int length = data.size();
        for(int i=0; i<length; i++){
            Sentence s =data.get(i);
            if(s.getChoice()==s.getCorrect()) result++;
        }
        return result+"/"+length;
    }


}
