/*
 * Category screen contract: toggles progress, fills with Categories items, sets a title, shows ads
 * and navigates to a lesson; backIndicate takes a View.
 */
package obrilor.learnenglish.spanishgrammar.view.view;

import android.view.View;

import java.util.List;

import obrilor.learnenglish.spanishgrammar.dao.Categories;

public interface ICategoriesView extends IAndroidView {
    void showProgress();
    void hideProgress();
    void setData(List<Categories> categories);
    void navigateLession();
    void setTitle(String title);
    void backIndicate(View view);
    void showAds();
}
