/*
 * Category-tree screen actions: load the root, show a level, open an item, and keep per-lesson
 * clicks and scores, each keyed by a ref and a key.
 */
package obrilor.learnenglish.spanishgrammar.presenter;

import java.util.List;

import obrilor.learnenglish.spanishgrammar.dao.Categories;

public interface ICategoriesPresenter extends IAndroidPresenter{
    void initData();

    void setData(List<Categories> items);

    void onItemClicked(Categories item, int pos);

    void saveClick(String ref, String key);

    boolean loadClick(String ref, String key);

    String loadLessionScore(String ref, String key);
}
