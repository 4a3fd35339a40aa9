package obrilor.learnenglish.spanishgrammar.model;

import android.content.Context;

import org.json.JSONObject;

/*
    secondar interane interfae responsible to communicate between main activity and server,
     make request for loading main menu informations
 */
public interface IMainMenuInteractor {
    //listener constains response success and error methods
    interface OnFinishedListener{
        /**
         * In MainMenuInteractionImpl not called if the charset re-decode or parse of the response
         * fails.
         */
        void onSucces(JSONObject jsonObject); //called when response sucessfully
        void onError(String message);        //called when occurs error response
    }

    //load categories informations from given url and pass the result to OnFinishedListener
    public void loadData(String url, Context context, OnFinishedListener onFinishedListener);
}
