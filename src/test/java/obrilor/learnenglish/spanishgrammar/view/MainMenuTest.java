/*
 * Covers the launch intent and each menu button: the launcher hands off and finishes, A1–A2 opens
 * its bundled tree, B1–B2 falls back to its asset when the server is unreachable, C1–C2 only shows
 * a message, and like and share send the app's store page out.
 */
package obrilor.learnenglish.spanishgrammar.view;

import static obrilor.learnenglish.spanishgrammar.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import obrilor.learnenglish.spanishgrammar.R;

// The launcher and the main menu
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * The store page for this package, expected both as the like intent's data and inside the
     * share text.
     */
    static final String STORE_PAGE = "market://details?id=obrilor.learnenglish.spanishgrammar";

    @After
    public void tearDown() {
        // Clears any proxy a test set, so it cannot reach the next test.
        noProxy();
    }

    @Test
    public void launchOpensTheMainMenu() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Confirms the manifest's launcher is MainActivity, not merely that MainActivity
        // navigates.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        next(main, MainMenuActivity.class);
        // The launcher finishes itself once the menu is started.
        assertTrue(main.isFinishing());
    }

    @Test
    public void a1a2OfflineOpensItsBundledTree() throws Exception {
        CategoriesActivity categories = a1a2().get();
        assertEquals("A1–A2", text(categories, R.id.title));
        assertEquals("Artículos", text(row(categories, 0, R.id.name)));
        assertEquals("Verbos", text(row(categories, 1, R.id.name)));
    }

    @Test
    public void b1b2FallsBackToItsOwnAssetWhenTheServerFails() throws Exception {
        int closed;
        // Binding port 0 and closing the socket leaves a port with nothing listening, so requests
        // through that proxy are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        proxy(closed);
        MainMenuActivity menu = mainMenu();
        menu.findViewById(R.id.b1b2).performClick();
        CategoriesActivity categories = next(menu, CategoriesActivity.class).get();
        // The B1–B2 title proves the level's own asset was used after the failed request.
        assertEquals("B1–B2", text(categories, R.id.title));
    }

    @Test
    public void c1c2ShowsTheNextUpdateMessage() {
        mainMenu().findViewById(R.id.c1c2).performClick();
        // C1–C2 opens nothing; the toast text is all it does.
        assertEquals("Coming in the next update", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeOpensTheStorePage() {
        MainMenuActivity menu = mainMenu();
        menu.findViewById(R.id.like).performClick();
        Intent store = shadowOf(menu).getNextStartedActivity();
        // ACTION_VIEW with the store page as data asks the system to open that page.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
    }

    @Test
    public void shareOpensTheShareSheetWithTheAppsLink() {
        MainMenuActivity menu = mainMenu();
        menu.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        // Sharing goes through a chooser, whose EXTRA_INTENT carries the actual send intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Checks containment, since the share text may hold more than the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));
    }
}
