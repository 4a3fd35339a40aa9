/*
 * A launcher with no logic of its own: its presenter's onResume calls navigateMainMenu, which
 * starts the main menu and finishes this screen, so the launcher never stays behind it.
 */
package obrilor.learnenglish.spanishgrammar.view;

import android.content.Intent;
import android.os.Bundle;

import obrilor.learnenglish.spanishgrammar.R;
import obrilor.learnenglish.spanishgrammar.model.MainInteractionImpl;
import obrilor.learnenglish.spanishgrammar.presenter.IMainPresenter;
import obrilor.learnenglish.spanishgrammar.presenter.MainPresenterImpl;
import obrilor.learnenglish.spanishgrammar.view.view.IMainView;

/*
    Launcher screen, which opens the main menu
 */
public class MainActivity extends BaseActivity<IMainPresenter> implements IMainView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // No initData here; nothing happens until onResume, where the presenter navigates.
        presenter = new MainPresenterImpl(this, new MainInteractionImpl());
    }

    @Override
    public void navigateMainMenu() {
        startActivity(new Intent(this, MainMenuActivity.class));
        finish();
    }
}
