/*
 * Checks the data classes without any screen: the tree's branch and leaf shape, that a failed
 * parse leaves the shared tree as it was, that loading sentences shuffles answers while the
 * correct index follows its text, and how the score is counted.
 */
package obrilor.learnenglish.spanishgrammar.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import obrilor.learnenglish.spanishgrammar.constant.constant;

// The rules that browsing the categories and taking a lesson rest on
@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    /**
     * Three levels: Nivel holds the branch Rama, whose only child Hoja has null children, the leaf
     * form.
     */
    static final String TREE = "{\"display\": \"Nivel\", \"children\": [{\"display\": \"Rama\", \"children\": ["
            + "{\"display\": \"Hoja\", \"children\": null}]}]}";
    /**
     * correct 2 marks c, the text each shuffle must keep marked.
     */
    static final String SENTENCE = "{\"question\": \"q\", \"anwers\": [\"a\", \"b\", \"c\", \"d\"], \"correct\": 2}";

    @Test
    public void theTreeGivesABranchsChildrenAndALeafsNull() throws Exception {
        Categories branch = new Categories(TREE).getChild(0);
        List<Categories> children = branch.getChildren();
        assertEquals(1, children.size());
        assertEquals("Hoja", children.get(0).getDisplay());
        assertNull(children.get(0).getChildren());
        // Rama has one child, so index 1 is out of range and surfaces as JSONException.
        assertThrows(JSONException.class, () -> branch.getChild(1));
    }

    @Test
    public void aTreeThatFailsToParseKeepsTheEarlierOne() throws Exception {
        CategoriesDaoImple dao = CategoriesDaoImple.getInstance();
        dao.setData(TREE);
        // The broken text must throw, and the assertion below shows the earlier tree survives it.
        assertThrows(Exception.class, () -> dao.setData("{not json"));
        assertEquals("Nivel", dao.getCategories().getDisplay());
    }

    @Test
    public void loadingShufflesTheAnswersAndKeepsTheCorrectOneMarked() throws Exception {
        // Forty copies make a moved answer near certain: if each shuffle left c at index 2 with
        // chance 1/4, all forty staying would have chance (1/4)^40.
        String[] copies = new String[40];
        Arrays.fill(copies, SENTENCE);
        LessionDaoImple dao = LessionDaoImple.getInstance();
        dao.setData("[" + String.join(",", copies) + "]");
        boolean moved = false;
        for (Sentence sentence : dao.getAllSentences()) {
            String[] answers = sentence.getAnswers();
            assertEquals("c", answers[sentence.getCorrect()]);
            moved |= sentence.getCorrect() != 2;
            // Sorting shows the shuffle only reorders: the same four texts, none lost or repeated.
            Arrays.sort(answers);
            assertEquals(Arrays.asList("a", "b", "c", "d"), Arrays.asList(answers));
        }
        assertTrue(moved);
    }

    @Test
    public void onlyRightChoicesCountAndUnansweredNever() throws Exception {
        LessionDaoImple dao = LessionDaoImple.getInstance();
        dao.setData("[" + SENTENCE + "," + SENTENCE + "," + SENTENCE + "]");
        Sentence right = dao.getSentence(0), wrong = dao.getSentence(1);
        right.setChoice(right.getCorrect());
        // (correct+1)%4 always differs from correct and stays among the four answers, e.g. correct
        // 3 gives 0.
        wrong.setChoice((wrong.getCorrect() + 1) % 4);
        assertEquals(constant.s_none_choice, dao.getSentence(2).getChoice());
        // One right of three, the untouched third not counting, gives 1/3.
        assertEquals("1/3", dao.getResult());
    }
}
