package obrilor.learnenglish.spanishgrammar.model;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

/*
    Responsible to load menu main informations from server
 */

public class MainMenuInteractionImpl implements IMainMenuInteractor {

    //load menu informations function from given url and pass the result to OnFinishedListener object
    @Override
    public void loadData(String url, Context context, final OnFinishedListener listener) {
        // A new request queue is made on every call, and stopped once its one request is answered.
        RequestQueue queue = Volley.newRequestQueue(context);
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        queue.stop();
                        try{

                            // Same ISO-8859-1 to UTF-8 round trip as CategoriesInteractionImpl; a
                            // failure is only logged, so no listener method runs.
                            String str = URLEncoder.encode(response.toString(), "iso8859-1");
                            str = URLDecoder.decode(str, "UTF-8");
                            JSONObject jsonObject = new JSONObject(str);

                            listener.onSucces(jsonObject);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        listener.onError(error.getMessage());
                    }
                }
        );
        queue.add(jsonObjectRequest);
    }
}
