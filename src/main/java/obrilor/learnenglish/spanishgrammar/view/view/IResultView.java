/*
 * Result screen contract: shows Sentence items, a title and a result string; backIndicate takes
 * the clicked View.
 */
package obrilor.learnenglish.spanishgrammar.view.view;

import android.view.View;

import java.util.List;

import obrilor.learnenglish.spanishgrammar.dao.Sentence;

public interface IResultView extends IAndroidView{
    void setData(List<Sentence> data);
    void setTitle(String title);
    void setResult(String result);
    void backIndicate(View v);
}
