/*
 * Two static helpers with no shared state: one reads a bundled asset whole into a string, the
 * other asks the connectivity service about the active network.
 */
package obrilor.learnenglish.spanishgrammar.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.InputStream;
import java.util.Scanner;

/*
    Helpers for reading bundled data and checking the network
 */
public class Utils {

    //return the asset's text read as UTF-8, or null when it can't be read
    public static String readJSONFromAsset(Context context, String file){
        try (InputStream in = context.getAssets().open(file)) {
            // The \\A delimiter matches only at the input's start, so next() returns the whole
            // stream as one token; an empty asset has no token, throws, and ends in the null
            // return.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    //tell whether the active network is connected
    public static boolean hasInternetConnection(Context context){
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network yields null info, which counts as not connected.
        return info != null && info.isConnected();
    }
}
