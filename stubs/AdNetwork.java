/*
 * Stand-in for the ad network, which is not rebuilt here: each call shows a plain placeholder,
 * a dialog marked as an ad, in place of a real ad.
 */
package stubs;

import android.app.Activity;
import android.app.AlertDialog;

public class AdNetwork {

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Ad")
                .setMessage("Ad placeholder (stand-in for the ad network)")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
