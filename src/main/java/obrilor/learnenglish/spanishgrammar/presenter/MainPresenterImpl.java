/*
 * Passes the launcher screen's lifecycle on to its view: every onResume navigates straight to the
 * main menu, back goes to the view's backStack, and onDestroy drops the view reference so the
 * finished activity is not held.
 */
package obrilor.learnenglish.spanishgrammar.presenter;

import obrilor.learnenglish.spanishgrammar.model.IMainInteractor;
import obrilor.learnenglish.spanishgrammar.view.view.IMainView;

/**
 * Launcher presenter: once its screen shows, it moves on to the main menu.
 */
public class MainPresenterImpl implements IMainPresenter {
    IMainView view;
    IMainInteractor interactor;

    public MainPresenterImpl(IMainView view, IMainInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onResume() {
        view.navigateMainMenu();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onBackPressed() {
        view.backStack();
    }
}
