/*
 * Entry screen contract; getContext is redeclared from IAndroidView, so one implementation
 * satisfies both.
 */
package obrilor.learnenglish.spanishgrammar.view.view;

import android.content.Context;

public interface IMainView extends IAndroidView{
    void navigateMainMenu();
    Context getContext();
}
