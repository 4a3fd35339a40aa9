package obrilor.learnenglish.spanishgrammar.presenter;

import org.json.JSONObject;

import obrilor.learnenglish.spanishgrammar.dao.CategoriesDaoImple;
import obrilor.learnenglish.spanishgrammar.model.IMainMenuInteractor;
import obrilor.learnenglish.spanishgrammar.util.Utils;
import obrilor.learnenglish.spanishgrammar.view.view.IMainMenuView;

public class MainMenuPresenterImpl implements IMainMenuPresenter, IMainMenuInteractor.OnFinishedListener {
    IMainMenuView view;
    IMainMenuInteractor interactor;
    /**
     * Blocks a second level load while one is pending; every completion path sets it back to
     * false.
     */
    boolean loading = false;

    public MainMenuPresenterImpl(IMainMenuView view, IMainMenuInteractor interactor) {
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

    @Override
    public void onClickA1A2() {
        if (!loading) {
            view.showProgress();
            loading = true;
            // When online, the server copy is loaded first; when offline, the bundled asset is
            // used.
            if (Utils.hasInternetConnection(view.getContext())) {
                interactor.loadData("http://lessons.example/appdata/LearnSpanish/A1_A2/data.json", view.getContext(), this);
            } else {
                loadAssetFile("A1_A2/data.json");
            }
        }
    }

    @Override
    public void onClickB1B2() {
        if (!loading) {
            view.showProgress();
            loading = true;
            if (Utils.hasInternetConnection(view.getContext())) {
                interactor.loadData("http://lessons.example/appdata/LearnSpanish/B1_B2/data.json", view.getContext(), this);
            } else {
                loadAssetFile("B1_B2/data.json");
            }
        }
    }

    @Override
    public void onClickC1C2() {
        // This level loads nothing and only shows a message.
        view.showMessage(2);
    }

    @Override
    public void onClickLikeApp() {

    }

    @Override
    public void onClickShareApp() {

    }

    @Override
    public void onSucces(JSONObject result) {
        try {
            CategoriesDaoImple.getInstance().setData(result);
            view.navigateCategories();
        } catch (Exception e) {
            e.printStackTrace();
            view.showMessage(1);
        }
        // Cleared on both success and failure so the level buttons respond again.
        loading = false;
        view.hideProgress();
    }

    @Override
    public void onError(String error) {
        // Any server error falls back to the A1_A2 asset, whichever level was requested.
        loadAssetFile("A1_A2/data.json");
    }

    /**
     * Reads synchronously and ends the loading state itself, just as onSucces does.
     */
    private void loadAssetFile(String file) {
        try {
            String result = Utils.readJSONFromAsset(view.getContext(), file);
            CategoriesDaoImple.getInstance().setData(result);
            view.navigateCategories();
        } catch (Exception e) {
            e.printStackTrace();
            view.showMessage(1);
        }
        loading = false;
        view.hideProgress();
    }
}
