/*
 * One full path: open a lesson, answer every question but the last correctly, submit, then check
 * the result screen, the stored lesson count, and, back on the categories, the saved score and a
 * single ad that a second resume does not repeat.
 */
package obrilor.learnenglish.spanishgrammar.view;

import static obrilor.learnenglish.spanishgrammar.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import obrilor.learnenglish.spanishgrammar.R;
import obrilor.learnenglish.spanishgrammar.dao.LessionDaoImple;
import obrilor.learnenglish.spanishgrammar.dao.Sentence;

// Taking a lesson from the categories screen, its result, the score kept and the ad after it
@RunWith(RobolectricTestRunner.class)
public class LessionTest {

    @Test
    public void aLessonTakenShowsItsResultKeepsTheScoreAndShowsOneAd() throws Exception {
        ActivityController<CategoriesActivity> controller = a1a2();
        CategoriesActivity categories = controller.get();
        // Row 0 and then its first child, a lesson leaf.
        tap(categories, 0);
        tap(categories, 0);
        LessionActivity lession = next(categories, LessionActivity.class).get();
        // Pausing the categories as the lesson covers them makes the later resume the one that
        // redraws rows and may show the ad.
        controller.pause();
        // the correct answer of every question but the last
        int total = sentences(lession).getChildCount() / 2;
        for (int i = 0; i < total; i++) {
            Sentence sentence = LessionDaoImple.getInstance().getSentence(i);
            // For the last question, (correct+1) modulo the answer count is another valid index,
            // e.g. correct 3 of 4 gives 0.
            int choice = i < total - 1 ? sentence.getCorrect() : (sentence.getCorrect() + 1) % sentence.getAnswers().length;
            ((RadioGroup) sentences(lession).getChildAt(2 * i + 1)).getChildAt(choice).performClick();
        }
        lession.findViewById(R.id.submit).performClick();
        // Submit finishes the lesson, so back from the result skips it.
        assertTrue(lession.isFinishing());

        ResultActivity result = next(lession, ResultActivity.class).get();
        assertEquals("El y la", text(result, R.id.title));
        assertEquals((total - 1) + "/" + total, text(result, R.id.result));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getColor(R.color.right), ((TextView) sentences(result).getChildAt(0)).getCurrentTextColor());
        // The result lists one TextView per sentence, so the last wrong one sits at total-1.
        TextView wrong = (TextView) sentences(result).getChildAt(total - 1);
        assertEquals(app.getColor(R.color.wrong), wrong.getCurrentTextColor());
        Sentence last = LessionDaoImple.getInstance().getSentence(total - 1);
        assertTrue(text(wrong).endsWith("Correct answer: " + last.getAnswers()[last.getCorrect()]));
        // One lesson taken counts once in the lession_count preference.
        assertEquals(1, app.getSharedPreferences("lession_count", Context.MODE_PRIVATE).getInt("lession_count", 0));

        result.findViewById(R.id.back).performClick();
        assertTrue(result.isFinishing());
        controller.resume();
        // The resume redraws the rows, so row 0 shows the score just saved.
        assertEquals((total - 1) + "/" + total, text(row(categories, 0, R.id.score)));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        controller.pause().resume();
        // A second pause and resume shows no second ad, so the request is used up once shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
