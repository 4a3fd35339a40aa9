/*
 * Main screen presenter that needs only the shared lifecycle and back-key hooks.
 */
package obrilor.learnenglish.spanishgrammar.presenter;

public interface IMainPresenter extends IAndroidPresenter {

}
