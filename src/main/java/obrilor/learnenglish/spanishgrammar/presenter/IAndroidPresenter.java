/*
 * Lifecycle and back-key hooks that every presenter here receives from its screen.
 */
package obrilor.learnenglish.spanishgrammar.presenter;

public interface IAndroidPresenter {
    void onResume();
    void onDestroy();
    void onBackPressed();
}
