/*
 * Base screen contract: context, lifecycle and back hooks, and int-keyed messages.
 */
package obrilor.learnenglish.spanishgrammar.view.view;

import android.content.Context;

public interface IAndroidView {
    Context getContext();
    void onResume();
    void onBackPressed();
    void onDestroy();
    void backStack();
    void showMessage(int message);
}
