/*
 * Serves an A1–A2 tree written to a temporary folder and checks that the app prefers it over the
 * assets, fetches a lesson the assets lack, reports a lesson no source has, and drops server
 * errors for a screen closed before the reply. Each test gets its own server in setUp; tearDown
 * stops it and clears the proxy.
 */
package obrilor.learnenglish.spanishgrammar.view;

import static obrilor.learnenglish.spanishgrammar.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import obrilor.learnenglish.spanishgrammar.R;

// Online: a level's tree and a lesson that the assets lack come from the lesson server,
// and a screen left before the server answers
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;

    @Before
    public void setUp() throws Exception {
        // The folder mirrors the server's layout: a level folder holding data.json and the lesson
        // files the tree names by path and fileName.
        Path level = Files.createDirectories(folder.getRoot().toPath().resolve("A1_A2"));
        // Two leaves: Remota, whose file is written below, and Perdida, whose file is never
        // written, so its load fails everywhere.
        Files.write(level.resolve("data.json"), ("{\"display\": \"Árbol del servidor\", \"children\": ["
                + "{\"display\": \"Remota\", \"parent\": \"Árbol del servidor\", \"path\": \"A1_A2/\", \"fileName\": \"remota.json\", \"children\": null},"
                + "{\"display\": \"Perdida\", \"parent\": \"Árbol del servidor\", \"path\": \"A1_A2/\", \"fileName\": \"perdida.json\", \"children\": null}]}")
                .getBytes(StandardCharsets.UTF_8));
        Files.write(level.resolve("remota.json"), "[{\"question\": \"¿Qué día ___ hoy?\", \"anwers\": [\"es\", \"está\"], \"correct\": 0}]"
                .getBytes(StandardCharsets.UTF_8));
        server = serve(folder.getRoot().toPath());
    }

    @After
    public void tearDown() {
        server.stop(0);
        noProxy();
    }

    ActivityController<CategoriesActivity> serverTree() throws Exception {
        MainMenuActivity menu = mainMenu();
        menu.findViewById(R.id.a1a2).performClick();
        // Progress shows while the tree is fetched, so it is not read at once.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.progress).getVisibility());
        ActivityController<CategoriesActivity> categories = next(menu, CategoriesActivity.class);
        // Once the categories screen is started, the menu's progress is hidden again.
        assertEquals(View.GONE, menu.findViewById(R.id.progress).getVisibility());
        return categories;
    }

    @Test
    public void a1a2OnlineShowsTheServersTree() throws Exception {
        assertEquals("Árbol del servidor", text(serverTree().get(), R.id.title));
    }

    @Test
    public void aLessonTheAssetsLackComesFromTheServer() throws Exception {
        CategoriesActivity categories = serverTree().get();
        // Row 0 is Remota, whose file exists only on the server.
        tap(categories, 0);
        LessionActivity lession = next(categories, LessionActivity.class).get();
        assertEquals("Remota", text(lession, R.id.title));
        assertEquals("¿Qué día ___ hoy?", text((TextView) sentences(lession).getChildAt(0)));
    }

    @Test
    public void aLessonNowhereToBeHadShowsTheLoadError() throws Exception {
        CategoriesActivity categories = serverTree().get();
        // Row 1 is Perdida, which neither the server nor the assets hold.
        tap(categories, 1);
        // Waits, because the failure reaches the toast only after the request returns.
        waitFor(() -> "Could not load the data".equals(ShadowToast.getTextOfLatestToast()));
    }

    //a screen left while its load is pending: the server's failure, held until then, is dropped
    void leaveWhileLoading(ActivityController<?> screen, String file, Runnable load) throws Exception {
        // The handler blocks on this until the screen is destroyed, so the 404 cannot arrive
        // earlier.
        CompletableFuture<Void> left = new CompletableFuture<>();
        // HttpServer routes a request to the longest matching context, so this file's requests
        // reach this handler instead of the general one.
        server.createContext("/appdata/LearnSpanish/" + file, exchange -> {
            left.join();
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        load.run();
        // The whole teardown runs while the request still hangs.
        screen.pause().stop().destroy();
        // Releases the handler, so the 404 now goes to a screen already gone.
        left.complete(null);
        // about a second for Volley to deliver it on the main looper
        for (int i = 0; i < 50; i++) {
            // Each idle runs whatever response has been posted to the main looper, and the sleep
            // gives the network thread time to post it; the test passes if nothing throws.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theMainMenuLeftWhileLoadingDropsTheServerError() throws Exception {
        ActivityController<MainMenuActivity> menu = Robolectric.buildActivity(MainMenuActivity.class).setup();
        // The B1–B2 button requests B1_B2/data.json, which this handler holds until the menu is
        // destroyed.
        leaveWhileLoading(menu, "B1_B2/data.json", () -> menu.get().findViewById(R.id.b1b2).performClick());
    }

    @Test
    public void categoriesLeftWhileLoadingDropTheServerError() throws Exception {
        ActivityController<CategoriesActivity> categories = serverTree();
        // Row 1 is Perdida, whose request is held until the categories screen is destroyed.
        leaveWhileLoading(categories, "A1_A2/perdida.json", () -> tap(categories.get(), 1));
    }
}
