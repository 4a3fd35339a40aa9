/*
 * Lesson screen contract: filled with Sentence items and titled; onClickSubmit and backIndicate
 * take the clicked View.
 */
package obrilor.learnenglish.spanishgrammar.view.view;

import android.view.View;

import java.util.List;

import obrilor.learnenglish.spanishgrammar.dao.Sentence;

public interface ILessionView extends IAndroidView {
    void onClickSubmit(View view);
    void setData(List<Sentence> data);
    void setTitle(String title);
    void backIndicate(View view);
}
