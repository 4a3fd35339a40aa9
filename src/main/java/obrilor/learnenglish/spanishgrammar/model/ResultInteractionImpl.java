/*
 * Stores lesson totals and scores in private shared preferences whose file is named by the caller.
 * The count is kept under a key equal to the file name itself. Scores are kept as strings under
 * the given key plus the lession_score suffix, which CategoriesInteractionImpl.loadLessionScore
 * reads back.
 */
package obrilor.learnenglish.spanishgrammar.model;

import android.content.Context;
import android.content.SharedPreferences;

import obrilor.learnenglish.spanishgrammar.constant.constant;

/*
    make implements save total lession and preference function
 */

public class ResultInteractionImpl implements IResultInteractor {

    //increase lession count and save total lession
    @Override
    public void increaseAndSaveLessionCount(Context context, String fName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A file never written before starts at 0, so the first call stores 1.
        int count = sharedPreferences.getInt(fName, 0);
        count++;
        editor.putInt(fName, count);
        editor.commit();
    }

    //load lession count
    @Override
    public int loadLessionCount(Context context, String fName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fName, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(fName, 0);
    }


    //save lession score result
    @Override
    public void saveLessionScore(Context context, String fName, String saveIn, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(saveIn + constant.s_lession_score, value);
        editor.commit();
    }

}
