/*
 * Shows one level of the category tree: initData lets the presenter push a level through setData,
 * and each tap records the item as clicked, then asks the presenter either to show a branch's
 * children or to open the lesson screen. Each row asks the presenter for its new mark and its
 * score every time it is drawn, so refreshing the adapter on resume is enough to show what other
 * screens changed.
 */
package obrilor.learnenglish.spanishgrammar.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import obrilor.learnenglish.spanishgrammar.R;
import obrilor.learnenglish.spanishgrammar.constant.constant;
import obrilor.learnenglish.spanishgrammar.dao.Categories;
import obrilor.learnenglish.spanishgrammar.model.CategoriesInteractionImpl;
import obrilor.learnenglish.spanishgrammar.presenter.CategoriesPresenterImpl;
import obrilor.learnenglish.spanishgrammar.presenter.ICategoriesPresenter;
import obrilor.learnenglish.spanishgrammar.view.view.ICategoriesView;
import stubs.AdNetwork;

/*
    The categories of a level: a branch opens its children, a lesson leaf opens the lesson
 */
public class CategoriesActivity extends BaseActivity<ICategoriesPresenter> implements ICategoriesView {
    ArrayAdapter<Categories> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        // The adapter's row callbacks and click listener use presenter, so it is set before either
        // can run.
        presenter = new CategoriesPresenterImpl(this, new CategoriesInteractionImpl());
        // The default text comes from each item's toString; getView overwrites it with getDisplay.
        adapter = new ArrayAdapter<Categories>(this, R.layout.item_category, R.id.name) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Categories item = getItem(position);
                ((TextView) row.findViewById(R.id.name)).setText(item.getDisplay());
                // Keyed by parent and display, the same pair saveClick records; true shows the
                // mark, and after a tap the same pair turns it off.
                boolean isNew = presenter.loadClick(item.getParent(), item.getDisplay());
                row.findViewById(R.id.mark).setVisibility(isNew ? View.VISIBLE : View.GONE);
                // Only a lesson leaf has a score
                ((TextView) row.findViewById(R.id.score)).setText(item.getData().isNull(constant.s_children)
                        ? presenter.loadLessionScore(item.getParent(), item.getDisplay()) : "");
                // A reused convertView has its mark and score set again above, so no earlier row's
                // state leaks.
                return row;
            }
        };
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Categories item = adapter.getItem(position);
            // Saved before navigating, so the row has lost its mark when this level is drawn
            // again.
            presenter.saveClick(item.getParent(), item.getDisplay());
            // Only a lesson leaf loads; a branch's children show at once
            if (item.getData().isNull(constant.s_children)) showProgress();
            presenter.onItemClicked(item, position);
        });
        // Last, because the presenter may call setData at once, and that needs the adapter built
        // above.
        presenter.initData();
    }

    //draw the list again, so a score saved meanwhile shows
    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setData(List<Categories> categories) {
        // Replaces rather than appends, so moving up or down the tree shows only that level's
        // items.
        adapter.clear();
        adapter.addAll(categories);
    }

    @Override
    public void navigateLession() {
        startActivity(new Intent(this, LessionActivity.class));
    }

    @Override
    public void showAds() {
        AdNetwork.show(this);
    }
}
