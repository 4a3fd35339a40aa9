/*
 * Drives the app under Robolectric as a user would. Network state is set through the
 * ConnectivityManager shadow. The lesson server is reached through loopback proxy settings kept in
 * JVM system properties, which stay set for every later test until noProxy clears them. Moving
 * between screens goes through next, which runs the main looper until the current activity has
 * started another, then builds that activity from the recorded intent.
 */
package obrilor.learnenglish.spanishgrammar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import obrilor.learnenglish.spanishgrammar.R;
import stubs.LessonServer;

/* Steps the tests take as a user does: the network, the lesson server, moving between screens */
class Screens {

    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network info, getActiveNetworkInfo returns null for this application
        // context's ConnectivityManager.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    //point the app's URLs at a loopback port, as the proxy setting of the README does
    static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    static HttpServer serve(Path folder) throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back and becomes the proxy
        // port.
        HttpServer server = LessonServer.start(0, folder);
        proxy(server.getAddress().getPort());
        return server;
    }

    static void noProxy() {
        // The server keeps running; callers still stop the one serve returned.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    //run the main looper, where Volley delivers, until done or a few seconds pass
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds with a 20 ms sleep each, about five seconds; the sleep gives Volley's
        // background threads time to post replies for idle to run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked again after the loop, so one first met in the last round still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    //the screen that from started, set up as the system would
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) throws InterruptedException {
        // Peeking leaves the intent queued, and getNextStartedActivity then takes it off, so each
        // call of next consumes one started screen.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A wrong screen fails here, and the failure names the class that was started instead.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static MainMenuActivity mainMenu() {
        return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    //the categories screen of A1-A2, from the bundled asset
    static ActivityController<CategoriesActivity> a1a2() throws InterruptedException {
        offline();
        MainMenuActivity menu = mainMenu();
        menu.findViewById(R.id.a1a2).performClick();
        return next(menu, CategoriesActivity.class);
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static ViewGroup sentences(Activity activity) {
        return activity.findViewById(R.id.sentences);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * The row view is null, and the position also serves as the row id.
     */
    static void tap(CategoriesActivity categories, int position) {
        ((ListView) categories.findViewById(R.id.list)).performItemClick(null, position, position);
    }

    //the shown text of row position of the list, its new mark and its score
    static TextView row(CategoriesActivity categories, int position, int id) {
        ListView list = categories.findViewById(R.id.list);
        // A null convertView asks the adapter for a fresh row, so this works even before the list
        // has laid out its children.
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }
}
