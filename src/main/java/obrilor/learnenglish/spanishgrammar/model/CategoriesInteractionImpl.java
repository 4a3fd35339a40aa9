/*
 * Fetches a JSON array over HTTP with Volley, hands it to a listener, and keeps per-menu flags and
 * lesson scores in private shared preferences. loadData returns at once and the result arrives
 * later through onSucces or onError. Click flags read as true until saveClick writes false. Scores
 * are read as strings under the key plus the lession_score suffix, the same key
 * ResultInteractionImpl.saveLessionScore writes, with "0" when nothing is stored.
 */
package obrilor.learnenglish.spanishgrammar.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONArray;

import obrilor.learnenglish.spanishgrammar.constant.constant;

/*
    Responsible to load categories list informations from server
    make request and save menu preference
 */

public class CategoriesInteractionImpl implements ICategoriesInteractor {



    //load data function
    @Override
    public void loadData(String url, Context context, final OnFinishedListener onFinishedListener) {
        // A new request queue is made on every call, and stopped once its one request is answered.
        RequestQueue queue = Volley.newRequestQueue(context);
        final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        queue.stop();
                        try {
                            // Encoding as ISO-8859-1 and decoding as UTF-8 rereads each
                            // character's byte as part of a UTF-8 sequence, so "é" received as the
                            // two characters "Ã©" comes out as "é"; characters above U+00FF have
                            // no ISO-8859-1 byte and become question marks.
                            String str = URLEncoder.encode(response.toString(), "iso8859-1");
                            str = URLDecoder.decode(str, "UTF-8");
                            JSONArray jsonArray = new JSONArray(str);

                            onFinishedListener.onSucces(jsonArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        onFinishedListener.onError(error.getMessage());
                    }
                }
        );
        queue.add(jsonArrayRequest);
    }
    //save menu clicked preference
    @Override
    public void saveClick(Context context, String fName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writing false means loadClick returns false for this key from now on.
        editor.putBoolean(key, false);
        editor.commit();
    }

    //load preference of menu clicked
    @Override
    public boolean loadClick(Context context, String fName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fName, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, true);
    }

    //load lession score
    @Override
    public String loadLessionScore(Context context, String fName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fName, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key+constant.s_lession_score, "0");
    }
}
