/*
 * Menu screen contract: progress toggling plus navigation to the categories screen.
 */
package obrilor.learnenglish.spanishgrammar.view.view;

public interface IMainMenuView extends IAndroidView{
    void showProgress();
    void hideProgress();
    void navigateCategories();
}
