/*
 * Finds the launcher activity through the package manager and creates it, then follows each
 * activity started by the previous screen, setting up the next one and advancing the main looper
 * one second, until a screen starts nothing more. AdHelper's API and purchase URLs are pointed at
 * a local server built with CryptClass.key, but only after the launcher's create() has run. It
 * then prints the last screen's class name and the visible texts of its view tree, and stops the
 * server.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentevia.helper.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.StandInServer;

/**
 * Starts the app as a launcher would, under Robolectric, with the stand-in server up, and prints
 * each screen it reaches with its texts. Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only create() is run on the launcher, not start or resume; later screens get the full
        // setup().
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).create().get();
        StandInServer server = new StandInServer(com.zentevia.helper.CryptClass.key);
        AdHelper.apiUrl = server.url();
        AdHelper.purchaseUrl = server.url() + "purchase";
        Intent next;
        // getNextStartedActivity removes the intent it returns, so each started screen is built
        // once and the loop ends when a screen starts none.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            // Advancing the clock one second lets work posted with a delay of up to a second run
            // before the next started intent is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        server.stop();
    }

    static void print(View view) {
        // A view that is not visible is skipped with its whole subtree, so texts under a hidden
        // parent are never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and other TextView subclasses print too; empty texts are skipped. The walk is
        // depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
