/*
 * Lesson screen presenter, adding one call that fills the screen with its data.
 */
package obrilor.learnenglish.spanishgrammar.presenter;

public interface ILessionPresenter extends IAndroidPresenter{
    void initData();
}
