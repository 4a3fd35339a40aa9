/*
 * Builds the lesson screen: initData hands the sentences to setData, which stores each tapped
 * answer straight into its Sentence, and submit only swaps to the result screen, so every choice
 * must already be held in those Sentence objects when it is pressed.
 */
package obrilor.learnenglish.spanishgrammar.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import obrilor.learnenglish.spanishgrammar.R;
import obrilor.learnenglish.spanishgrammar.dao.Sentence;
import obrilor.learnenglish.spanishgrammar.model.LessionInteractionImpl;
import obrilor.learnenglish.spanishgrammar.presenter.ILessionPresenter;
import obrilor.learnenglish.spanishgrammar.presenter.LessionPresenterImpl;
import obrilor.learnenglish.spanishgrammar.view.view.ILessionView;

/*
    A lesson: each question with its answers, one choice each, then submit
 */
public class LessionActivity extends BaseActivity<ILessionPresenter> implements ILessionView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lession);
        presenter = new LessionPresenterImpl(this, new LessionInteractionImpl());
        presenter.initData();
    }

    //list each question with its answers as one group of choices
    @Override
    public void setData(List<Sentence> data) {
        // Children alternate question, then answer group, so sentence i's group sits at index
        // 2*i+1, which the tests rely on.
        LinearLayout sentences = findViewById(R.id.sentences);
        for (Sentence sentence : data) {
            TextView question = new TextView(this);
            question.setText(sentence.getQuestion());
            sentences.addView(question);
            // A RadioGroup keeps only one button checked per question.
            RadioGroup answers = new RadioGroup(this);
            String[] texts = sentence.getAnswers();
            for (int i = 0; i < texts.length; i++) {
                // A final copy of the loop index for the listener, since i itself cannot be
                // captured.
                final int choice = i;
                RadioButton answer = new RadioButton(this);
                answer.setText(texts[i]);
                answer.setOnClickListener(v -> {
                    // Index and text are stored together; a sentence never tapped keeps its
                    // starting choice, which the tests show is constant.s_none_choice.
                    sentence.setChoice(choice);
                    sentence.setAnswer(texts[choice]);
                });
                answers.addView(answer);
            }
            sentences.addView(answers);
        }
    }

    //open the result in place of the lesson
    @Override
    public void onClickSubmit(View view) {
        startActivity(new Intent(this, ResultActivity.class));
        // Finishing takes the lesson off the back stack, so back from the result returns to the
        // categories.
        finish();
    }
}
