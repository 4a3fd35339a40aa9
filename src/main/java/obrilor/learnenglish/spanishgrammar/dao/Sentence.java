package obrilor.learnenglish.spanishgrammar.dao;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import obrilor.learnenglish.spanishgrammar.constant.constant;

/*
            Contains all informations of  a given quiz subject
 */

public class Sentence {
    JSONObject data; //contains all data
    /**
     * Stays s_none_choice until setChoice is called.
     */
    int choice = constant.s_none_choice;    //choice of user
    String answer = null;       //answer of user

    //return JSONObject type data
    public JSONObject getData() {
        return data;
    }

    //set JSONObject to data
    public void setData(JSONObject data) {
        this.data = data;
    }


    //set string type to JSONObject
    public void setData(String data) throws  Exception{
        try {
            this.data = new JSONObject(data);
        }catch (Exception e){
            e.printStackTrace();
            this.data = new JSONObject();
            throw e;
        }
    }

    //return question properties
    public String getQuestion()
    {
        String question = null;
        try {
            question = data.getString(constant.s_question);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return question;
    }

    //return array of answer
    public String[] getAnswers()
    {
        // Returns null if the answers key is missing; each entry is turned into text with
        // toString.
        String[] strs =null;
        try {
            JSONArray jsonArray = data.getJSONArray(constant.s_anwers);
            int length = jsonArray.length();
            strs = new String[length];
            for(int i= 0; i<length; i++){
                strs[i] = jsonArray.get(i).toString();
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return strs;
    }

    //return correct answer id
    public int  getCorrect(){

        // -2 marks a missing or non-int correct key; it differs from s_none_choice, so an
        // unanswered sentence never counts as correct.
        int id = -2;
        try {
            id = data.getInt(constant.s_correctanswer);
        }catch (JSONException e){
            e.printStackTrace();

        }
        return id;
    }

    //return choice of user
    public int getChoice() {
        return choice;
    }
    //set choice of user
    public void setChoice(int choice) {
        this.choice = choice;
    }

    //return answer of user
    public String getAnswer() {

        return answer;
    }

    //set answer of user
    public void setAnswer(String answer) {

        this.answer = answer;
    }

    //replace answer and make then radom
    public void swapAnswer(){
        // Swaps the correct answer with a random slot and stores the new correct index. Example:
        // answers [a, b, c], correct 0, random 2 gives [c, b, a] with correct 2.
        int id = getCorrect();
        // A negative correct index leaves the answers untouched.
        if(id<0) return;
        String[] anwers = getAnswers();
        Random random = new Random();
        int nid = random.nextInt(anwers.length);
        // If the random slot already holds the correct answer, nothing changes.
        if(nid==id) return;
        String s = anwers[nid];
        anwers[nid] = anwers[id];
        anwers[id] = s;
        try {

            JSONArray jsonArray = new JSONArray();
            int length = anwers.length;
            for (int i = 0; i < length; i++) {
                jsonArray.put(anwers[i]);
            }
            data.put(constant.s_anwers, jsonArray);
            data.put(constant.s_correctanswer, nid);
        }catch (JSONException e){e.printStackTrace();}
    }
}
