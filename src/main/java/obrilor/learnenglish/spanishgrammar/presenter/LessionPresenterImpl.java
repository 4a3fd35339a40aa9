/*
 * Fills the lesson screen with the sentences and title that CategoriesPresenterImpl stored in
 * LessionDaoImple before navigating here. Any failure while reading them shows the load-error
 * message and leaves the screen.
 */
package obrilor.learnenglish.spanishgrammar.presenter;

import obrilor.learnenglish.spanishgrammar.constant.define;
import obrilor.learnenglish.spanishgrammar.dao.LessionDaoImple;
import obrilor.learnenglish.spanishgrammar.model.ILessionInteractor;
import obrilor.learnenglish.spanishgrammar.view.view.ILessionView;

public class LessionPresenterImpl implements ILessionPresenter {
    ILessionView view;
    ILessionInteractor interactor;

    public LessionPresenterImpl(ILessionView view, ILessionInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onBackPressed() {
        view.backStack();
    }

    public void initData() {
        try {
            // getAllSentences and getTitle read what onSucces or loadAssetFile in
            // CategoriesPresenterImpl put there after a leaf click.
            view.setData(LessionDaoImple.getInstance().getAllSentences());
            view.setTitle(LessionDaoImple.getInstance().getTitle());
        } catch (Exception e) {
            e.printStackTrace();
            view.showMessage(define.MSG_LOAD_DATA_ERROR);
            view.backStack();
        }
    }
}
