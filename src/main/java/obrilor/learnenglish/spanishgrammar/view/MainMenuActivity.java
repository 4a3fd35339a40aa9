/*
 * The menu buttons reach these public onClick methods from the layout, as the tests' performClick
 * shows, and each passes straight to the presenter, which decides what follows: loading a level,
 * the store page, the share sheet or a message. When a level's data is ready, the presenter calls
 * navigateCategories.
 */
package obrilor.learnenglish.spanishgrammar.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import obrilor.learnenglish.spanishgrammar.R;
import obrilor.learnenglish.spanishgrammar.model.MainMenuInteractionImpl;
import obrilor.learnenglish.spanishgrammar.presenter.IMainMenuPresenter;
import obrilor.learnenglish.spanishgrammar.presenter.MainMenuPresenterImpl;
import obrilor.learnenglish.spanishgrammar.view.view.IMainMenuView;

/*
    Main menu: the levels, liking and sharing the app
 */
public class MainMenuActivity extends BaseActivity<IMainMenuPresenter> implements IMainMenuView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        presenter = new MainMenuPresenterImpl(this, new MainMenuInteractionImpl());
    }

    public void onClickA1A2(View view) {
        presenter.onClickA1A2();
    }

    public void onClickB1B2(View view) {
        presenter.onClickB1B2();
    }

    public void onClickC1C2(View view) {
        presenter.onClickC1C2();
    }

    public void onClickLikeApp(View view) {
        presenter.onClickLikeApp();
    }

    public void onClickShareApp(View view) {
        presenter.onClickShareApp();
    }

    @Override
    public void navigateCategories() {
        // Not finished, so back from the categories returns to this menu.
        startActivity(new Intent(this, CategoriesActivity.class));
    }
}
