/*
 * Shows the finished lesson's sentences, title and result, stores that result as the lesson's
 * score, and updates a lesson counter, all through LessionDaoImple and the interactor using the
 * view's context. Leaving the screen raises the AdsController flag once the count is positive,
 * which makes CategoriesPresenterImpl.onResume show an ad on return.
 */
package obrilor.learnenglish.spanishgrammar.presenter;

import obrilor.learnenglish.spanishgrammar.constant.constant;
import obrilor.learnenglish.spanishgrammar.constant.define;
import obrilor.learnenglish.spanishgrammar.control.AdsController;
import obrilor.learnenglish.spanishgrammar.dao.LessionDaoImple;
import obrilor.learnenglish.spanishgrammar.model.IResultInteractor;
import obrilor.learnenglish.spanishgrammar.view.view.IResultView;

public class ResultPresenterImpl implements IResultPresenter {
    IResultView view;
    IResultInteractor interactor;

    public ResultPresenterImpl(IResultView view, IResultInteractor interactor) {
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
        // Needs view still set, since loadLessionCount reads the count through its context.
        if (loadLessionCount(constant.s_lession_count) > 0) {
            AdsController.getInstance().setShow(true);
        }
        view.backStack();
    }

    @Override
    public void initData() {
        try {
            view.setData(LessionDaoImple.getInstance().getAllSentences());
            view.setTitle(LessionDaoImple.getInstance().getTitle());
            view.setResult(LessionDaoImple.getInstance().getResult());
            // The score is keyed by the lesson's parent as ref and its title as key.
            saveLessionScore(LessionDaoImple.getInstance().getParent(), LessionDaoImple.getInstance().getTitle(),
                    LessionDaoImple.getInstance().getResult());
        } catch (Exception e) {
            e.printStackTrace();
            view.showMessage(define.MSG_LOAD_DATA_ERROR);
            view.backStack();
        }
        // Sits outside the try, so the counter call runs even after a load failure has already
        // left the screen.
        increaseAndSaveLessionCount(constant.s_lession_count);
    }

    @Override
    public void increaseAndSaveLessionCount(String ref) {
        interactor.increaseAndSaveLessionCount(view.getContext(), ref);
    }

    @Override
    public int loadLessionCount(String ref) {
        return interactor.loadLessionCount(view.getContext(), ref);
    }

    @Override
    public void saveLessionScore(String ref, String key, String value) {
        interactor.saveLessionScore(view.getContext(), ref, key, value);
    }
}
