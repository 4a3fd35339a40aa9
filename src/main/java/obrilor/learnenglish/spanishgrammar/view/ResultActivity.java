/*
 * Shows the outcome of the lesson just taken: initData gives the presenter's score text to
 * setResult and the sentences to setData, which lists each with the chosen answer, the correct one
 * and a colour for right or wrong.
 */
package obrilor.learnenglish.spanishgrammar.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import obrilor.learnenglish.spanishgrammar.R;
import obrilor.learnenglish.spanishgrammar.dao.Sentence;
import obrilor.learnenglish.spanishgrammar.model.ResultInteractionImpl;
import obrilor.learnenglish.spanishgrammar.presenter.IResultPresenter;
import obrilor.learnenglish.spanishgrammar.presenter.ResultPresenterImpl;
import obrilor.learnenglish.spanishgrammar.view.view.IResultView;

/*
    The result of a lesson: the score, and each question with the chosen and the correct answer
 */
public class ResultActivity extends BaseActivity<IResultPresenter> implements IResultView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        presenter = new ResultPresenterImpl(this, new ResultInteractionImpl());
        presenter.initData();
    }

    //list each question, right ones and wrong ones in their colours
    @Override
    public void setData(List<Sentence> data) {
        LinearLayout sentences = findViewById(R.id.sentences);
        for (Sentence sentence : data) {
            // A sentence never answered has no answer text and shows R.string.no_answer instead.
            String answer = sentence.getAnswer() == null ? getString(R.string.no_answer) : sentence.getAnswer();
            TextView entry = new TextView(this);
            entry.setText(sentence.getQuestion() + "\n" + getString(R.string.your_answer, answer) + "\n"
                    + getString(R.string.correct_answer, sentence.getAnswers()[sentence.getCorrect()]));
            // Compared by index, not text: right only when the stored choice equals the correct
            // index.
            entry.setTextColor(getColor(sentence.getChoice() == sentence.getCorrect() ? R.color.right : R.color.wrong));
            sentences.addView(entry);
        }
    }

    @Override
    public void setResult(String result) {
        ((TextView) findViewById(R.id.result)).setText(result);
    }
}
