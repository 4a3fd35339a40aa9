/*
 * Result screen presenter: fills the screen and keeps a lesson counter plus per-lesson scores
 * keyed by ref and key.
 */
package obrilor.learnenglish.spanishgrammar.presenter;

public interface IResultPresenter extends IAndroidPresenter{
    void initData();

    void increaseAndSaveLessionCount(String ref);

    int loadLessionCount(String ref);

    void saveLessionScore(String ref, String key, String value);
}
