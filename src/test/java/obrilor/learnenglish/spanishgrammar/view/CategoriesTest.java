/*
 * Drives the categories screen on the bundled A1–A2 tree through the Screens helpers: taps move
 * down the tree, back and the title bar control move up, leaving at the top, and a leaf starts the
 * lesson screen.
 */
package obrilor.learnenglish.spanishgrammar.view;

import static obrilor.learnenglish.spanishgrammar.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import obrilor.learnenglish.spanishgrammar.R;

// From the assets: browsing the bundled A1-A2 tree and opening its lessons
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Test
    public void aBranchOpensItsChildrenAndBackGoesUpOneLevel() throws Exception {
        CategoriesActivity categories = a1a2().get();
        // Row 1 is Verbos, a branch, so its children replace the list with no progress shown.
        tap(categories, 1);
        assertEquals("Verbos", text(categories, R.id.title));
        assertEquals(View.GONE, categories.findViewById(R.id.progress).getVisibility());
        // Row 0 of Verbos is Presente, another branch one level further down.
        tap(categories, 0);
        assertEquals("Presente", text(categories, R.id.title));
        assertEquals("Ser y estar", text(row(categories, 0, R.id.name)));
        // Back on a nested level climbs one level instead of closing.
        categories.onBackPressed();
        assertEquals("Verbos", text(categories, R.id.title));
        categories.findViewById(R.id.back).performClick();
        assertEquals("A1–A2", text(categories, R.id.title));
        assertEquals("Artículos", text(row(categories, 0, R.id.name)));
        // At the top level back finishes the screen.
        categories.onBackPressed();
        assertTrue(categories.isFinishing());
    }

    @Test
    public void aLessonTwoLevelsDownOpensWithItsSentences() throws Exception {
        CategoriesActivity categories = a1a2().get();
        tap(categories, 1);
        tap(categories, 0);
        // The third tap hits a leaf, which starts LessionActivity.
        tap(categories, 0);
        LessionActivity lession = next(categories, LessionActivity.class).get();
        assertEquals("Ser y estar", text(lession, R.id.title));
        // Eight children are four questions, each a question TextView followed by its answer
        // group.
        assertEquals(8, sentences(lession).getChildCount());
        assertEquals("Mi hermano ___ médico.", text((TextView) sentences(lession).getChildAt(0)));
    }

    @Test
    public void aTappedItemLosesItsNewMark() throws Exception {
        CategoriesActivity categories = a1a2().get();
        assertEquals(View.VISIBLE, row(categories, 0, R.id.mark).getVisibility());
        tap(categories, 0);
        // Back redraws the top level, so row 0 has lost its mark while untouched row 1 keeps it.
        categories.onBackPressed();
        assertEquals(View.GONE, row(categories, 0, R.id.mark).getVisibility());
        assertEquals(View.VISIBLE, row(categories, 1, R.id.mark).getVisibility());
    }
}
