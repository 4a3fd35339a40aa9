/*
 * Main menu actions: pick one of three level pairs, rate the app, or share it.
 */
package obrilor.learnenglish.spanishgrammar.presenter;

public interface IMainMenuPresenter extends IAndroidPresenter {
    void onClickA1A2();

    void onClickB1B2();

    void onClickC1C2();

    void onClickLikeApp();

    void onClickShareApp();
}
