/*
 * Drives a screen that browses a tree of categories held in CategoriesDaoImple, one level at a
 * time. Clicking an item with children shows those children and pushes its position onto tree.
 * Clicking a leaf stores its title and parent in LessionDaoImple and loads its lesson JSON, first
 * from the bundled assets and otherwise from constant.SERVER through the interactor, which answers
 * on onSucces or onError. Back pops one position and rebuilds the parent level by walking tree
 * from the root, or leaves the screen when already at the root.
 */
package obrilor.learnenglish.spanishgrammar.presenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import obrilor.learnenglish.spanishgrammar.constant.constant;
import obrilor.learnenglish.spanishgrammar.constant.define;
import obrilor.learnenglish.spanishgrammar.control.AdsController;
import obrilor.learnenglish.spanishgrammar.dao.Categories;
import obrilor.learnenglish.spanishgrammar.dao.CategoriesDaoImple;
import obrilor.learnenglish.spanishgrammar.dao.LessionDaoImple;
import obrilor.learnenglish.spanishgrammar.model.ICategoriesInteractor;
import obrilor.learnenglish.spanishgrammar.util.Utils;
import obrilor.learnenglish.spanishgrammar.view.view.ICategoriesView;

public class CategoriesPresenterImpl implements ICategoriesPresenter, ICategoriesInteractor.OnFinishedListener {
    ICategoriesView view;
    ICategoriesInteractor interactor;
    /**
     * Positions clicked on each level, from the root down to the level shown; an empty list means
     * the root level is on screen.
     */
    ArrayList<Integer> tree = new ArrayList<>();

    public CategoriesPresenterImpl(ICategoriesView view, ICategoriesInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onResume() {
        // Shows an ad once each time ResultPresenterImpl.onBackPressed raises the flag; clearing
        // the flag first keeps later resumes from showing another.
        if (view != null && AdsController.getInstance().isShow()) {
            AdsController.getInstance().setShow(false);
            view.showAds();
        }
    }

    @Override
    public void onDestroy() {
        // Only onSucces and onError check for a null view, so a lesson load that ends after this
        // is dropped.
        view = null;
    }

    @Override
    public void onBackPressed() {
        if (tree.size() == 0) {
            view.backStack();
        } else {
            // length is both the index of the last position and, after the removal, the number of
            // levels to descend; e.g. tree [2, 0] becomes [2], and the walk ends on the children
            // of root item 2.
            int length = tree.size() - 1;
            tree.remove(length);
            try {
                // Walk the remaining path from the root to rebuild the parent level
                List<Categories> list = CategoriesDaoImple.getInstance().getChildren();
                for (int i = 0; i < length; i++) {
                    Categories categories = list.get(tree.get(i));
                    list = categories.getChildren();
                }
                setData(list);
            } catch (Exception e) {
                e.printStackTrace();
                view.showMessage(define.MSG_LOAD_DATA_ERROR);
                view.backStack();
            }
        }
    }

    public void onItemClicked(Categories item, int pos) {
        try {
            LessionDaoImple.getInstance().setParent(item.getParent());
            List<Categories> list = item.getChildren();
            // A null children list marks a leaf, whose lesson file is its path followed by its
            // filename.
            if (list == null) {
                LessionDaoImple.getInstance().setTitle(item.getDisplay());
                loadAssetFile(item.getPath() + item.getFilename());
            } else {
                setData(list);
                // pos must be the item's index in the list now shown, since onBackPressed replays
                // it against that level.
                tree.add(pos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            view.showMessage(define.MSG_LOAD_DATA_ERROR);
            view.backStack();
        }
    }

    public void initData() {
        try {
            view.setData(CategoriesDaoImple.getInstance().getChildren());
            view.setTitle(CategoriesDaoImple.getInstance().getCategories().getDisplay());
        } catch (Exception e) {
            e.printStackTrace();
            view.showMessage(define.MSG_LOAD_DATA_ERROR);
            view.backStack();
        }
    }

    public void setData(List<Categories> items) {
        view.setData(items);
        // An empty or null list leaves the title unchanged; otherwise the level is titled with its
        // first item's parent value.
        if (items != null && items.size() > 0) {
            view.setTitle(items.get(0).getParent());
        }
    }

    @Override
    public void saveClick(String ref, String key) {
        // These three delegates read the context from view, so they need the view still set.
        interactor.saveClick(view.getContext(), ref, key);
    }

    @Override
    public boolean loadClick(String ref, String key) {
        return interactor.loadClick(view.getContext(), ref, key);
    }

    @Override
    public String loadLessionScore(String ref, String key) {
        return interactor.loadLessionScore(view.getContext(), ref, key);
    }

    @Override
    public void onSucces(JSONArray result) {
        // The screen was left while the lesson loaded: there is nothing to show it on.
        if (view == null) {
            return;
        }
        try {
            // The lesson is stored as text, the same form loadAssetFile stores from the assets.
            LessionDaoImple.getInstance().setData(result.toString());
            view.navigateLession();
        } catch (Exception e) {
            e.printStackTrace();
            view.showMessage(define.MSG_LOAD_DATA_ERROR);
        }
        view.hideProgress();
    }

    @Override
    public void onError(String error) {
        if (view != null) {
            view.showMessage(define.MSG_LOAD_DATA_ERROR);
        }
    }

    // Reads the lesson from the bundled assets, falling back to the server
    private void loadAssetFile(String file) {
        // A null read with no connection shows nothing beyond hiding the progress; a failed read
        // with no connection shows the load-error message.
        try {
            String result = Utils.readJSONFromAsset(view.getContext(), file);
            if (result == null) {
                if (Utils.hasInternetConnection(view.getContext())) {
                    // The URL is constant.SERVER followed by the same relative file path; the
                    // answer comes back to onSucces or onError.
                    interactor.loadData(constant.SERVER + file, view.getContext(), this);
                }
            } else {
                LessionDaoImple.getInstance().setData(result);
                view.navigateLession();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (Utils.hasInternetConnection(view.getContext())) {
                interactor.loadData(constant.SERVER + file, view.getContext(), this);
            } else {
                view.showMessage(define.MSG_LOAD_DATA_ERROR);
            }
        }
        // Runs on every path, even while a server load is still pending; onSucces hides the
        // progress again when that load ends.
        view.hideProgress();
    }
}
