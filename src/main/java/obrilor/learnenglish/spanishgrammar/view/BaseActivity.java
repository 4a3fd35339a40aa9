/*
 * A subclass's onCreate sets its layout and assigns presenter; from then on resume, destroy and
 * both back controls reach that presenter, while the title, progress and message helpers act on
 * views every subclass layout must provide.
 */
package obrilor.learnenglish.spanishgrammar.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import obrilor.learnenglish.spanishgrammar.R;
import obrilor.learnenglish.spanishgrammar.presenter.IAndroidPresenter;
import obrilor.learnenglish.spanishgrammar.view.view.IAndroidView;

/*
    What every screen repeats: its context, leaving, messages, the title bar and progress,
    and handing the lifecycle and the back key on to its presenter
 */
public abstract class BaseActivity<P extends IAndroidPresenter> extends Activity implements IAndroidView {
    /**
     * Must be assigned in the subclass onCreate, because onResume and onDestroy call it
     * unconditionally.
     */
    P presenter;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void backStack() {
        finish();
    }

    //show the text of a message code of constant.define
    @Override
    public void showMessage(int message) {
        // message indexes the R.array.message string array, so it must lie below that array's
        // length.
        Toast.makeText(this, getResources().getStringArray(R.array.message)[message], Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself; the presenter decides,
        // for instance through backStack, which finishes.
        presenter.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The presenter hears of destruction before the activity tears down.
        presenter.onDestroy();
        super.onDestroy();
    }

    //back control of the title bar
    public void backIndicate(View view) {
        // Same path as the back key, so the title bar's control and the hardware key behave alike.
        presenter.onBackPressed();
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    public void showProgress() {
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        findViewById(R.id.progress).setVisibility(View.GONE);
    }
}
