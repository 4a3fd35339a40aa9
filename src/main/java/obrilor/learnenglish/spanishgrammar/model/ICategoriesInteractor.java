package obrilor.learnenglish.spanishgrammar.model;

import android.content.Context;

import org.json.JSONArray;

/*
    secondar interface which interana communicates of categories activity
    responsible to load categories list informations
 */

public interface ICategoriesInteractor {
    //listener constains success and error response event handler
    //use for reponse request of server
    interface OnFinishedListener{
        /**
         * Receives the re-decoded response.
         */
        void onSucces(JSONArray jsonArray);
        /**
         * The message can be null, as it comes from the request error.
         */
        void onError(String message);
    }

    //load categories data from url and return request result with the given OnFinishedListener
    public void loadData(String url, Context context, OnFinishedListener onFinishedListener);

    //make preference for menu clicked
    public void saveClick(Context context, String fName, String key);

    //load preference of clicked menu
    public boolean loadClick(Context context, String fName, String key);

    //load lession score
    public String loadLessionScore(Context context, String fName, String key);

}
