package obrilor.learnenglish.spanishgrammar.model;

import android.content.Context;

//responsible to save total lession and score result
public interface IResultInteractor {
    //save lession count
    public void increaseAndSaveLessionCount(Context context, String fName);
    //load lession count
    public int loadLessionCount(Context context, String fName);
    //save lession score
    public void saveLessionScore(Context context, String fName, String saveIn, String value);
}
