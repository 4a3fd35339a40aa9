package obrilor.learnenglish.spanishgrammar.dao;

import java.util.List;

/*
            Interface for all funtions which requires for getting lession informations
 */
public interface ILessionDao {
    /**
     * In LessionDaoImple the string form is a JSON array of sentence objects, each shuffled on
     * load.
     */
    public void setData(String data) throws Exception; //set JSONObject in string type to data sentence
    public void setData(List<Sentence> data) throws  Exception; //set JSONObject in list of sentence type to data

    public List<Sentence> getAllSentences() throws  Exception; //get all sentences
    public Sentence getSentence(int position) throws  Exception; //return sentance at given position
}
