package obrilor.learnenglish.spanishgrammar.presenter;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import obrilor.learnenglish.spanishgrammar.R;
import obrilor.learnenglish.spanishgrammar.constant.constant;
import obrilor.learnenglish.spanishgrammar.constant.define;
import obrilor.learnenglish.spanishgrammar.dao.CategoriesDaoImple;
import obrilor.learnenglish.spanishgrammar.model.IMainMenuInteractor;
import obrilor.learnenglish.spanishgrammar.util.Utils;
import obrilor.learnenglish.spanishgrammar.view.view.IMainMenuView;

public class MainMenuPresenterImpl implements IMainMenuPresenter, IMainMenuInteractor.OnFinishedListener {
    IMainMenuView view;
    IMainMenuInteractor interactor;
    /**
     * Blocks a second level load while one is pending; every completion path of a menu still shown
     * sets it back to false.
     */
    boolean loading = false;
    /**
     * The data file of the level last picked; the asset to fall back on when the server fails.
     */
    String levelFile;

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
            levelFile = "A1_A2/data.json";
            // When online, the server copy is loaded first; when offline, the bundled asset is
            // used.
            if (Utils.hasInternetConnection(view.getContext())) {
                interactor.loadData(constant.SERVER + levelFile, view.getContext(), this);
            } else {
                loadAssetFile(levelFile);
            }
        }
    }

    @Override
    public void onClickB1B2() {
        if (!loading) {
            view.showProgress();
            loading = true;
            levelFile = "B1_B2/data.json";
            if (Utils.hasInternetConnection(view.getContext())) {
                interactor.loadData(constant.SERVER + levelFile, view.getContext(), this);
            } else {
                loadAssetFile(levelFile);
            }
        }
    }

    @Override
    public void onClickC1C2() {
        // This level loads nothing and only shows a message.
        view.showMessage(define.MSG_UPDATE_NEXT);
    }

    @Override
    public void onClickLikeApp() {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink())));
    }

    @Override
    public void onClickShareApp() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, view.getContext().getString(R.string.share_text, storeLink()));
        view.getContext().startActivity(Intent.createChooser(share, null));
    }

    // The app's page in the store
    private String storeLink() {
        return "market://details?id=" + view.getContext().getPackageName();
    }

    @Override
    public void onSucces(JSONObject result) {
        // The menu was left while the level loaded: there is nothing to show it on.
        if (view == null) {
            return;
        }
        try {
            CategoriesDaoImple.getInstance().setData(result);
            view.navigateCategories();
        } catch (Exception e) {
            e.printStackTrace();
            view.showMessage(define.MSG_LOAD_DATA_ERROR);
        }
        // Cleared on both success and failure so the level buttons respond again.
        loading = false;
        view.hideProgress();
    }

    @Override
    public void onError(String error) {
        // Any server error falls back to the bundled asset of the level that was requested, while
        // the menu is shown.
        if (view != null) {
            loadAssetFile(levelFile);
        }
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
            view.showMessage(define.MSG_LOAD_DATA_ERROR);
        }
        loading = false;
        view.hideProgress();
    }
}
