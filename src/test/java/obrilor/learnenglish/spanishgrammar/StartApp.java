/*
 * Each screen is built from the intent the previous one started, until one starts nothing, and the
 * last is printed. The proxy properties send the app's plain HTTP to the local server, which
 * serves the assets folder.
 */
package obrilor.learnenglish.spanishgrammar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.LessonServer;

/*
    The start, not a test: under Robolectric, the host here, it starts the lesson server stand-in,
    points the app at it, launches the app as the launcher does, follows each screen it opens
    and prints the one that stays up. The default test run leaves it out; the README runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, read back below for the proxy.
        HttpServer server = LessonServer.start(0, Paths.get("src/main/assets"));
        // JVM-wide proxy properties route the app's HTTP requests to this server whatever host
        // they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Runs work posted to the main looper, such as a delivered load, before asking what
            // was started.
            shadowOf(Looper.getMainLooper()).idle();
            // The started intent is consumed when read, so each is followed only once and the loop
            // ends on null.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        server.stop(0);
    }

    static void print(View view) {
        // Only shown TextViews print; buttons extend TextView, so their labels print too.
        if (view.isShown() && view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Recurses depth-first in child order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
