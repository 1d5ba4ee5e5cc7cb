/*
 * Tests call launch once, then alternate between idle, to run posted work and timers, and next, to
 * turn each recorded start request into a live activity. Robolectric records startActivity calls
 * without carrying them out, so no new screen appears until next is called.
 */
package pelvavo.swordmodapp.jjj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Does the host's part under Robolectric: creates the manifest's providers and starts screens. */
class Host {

    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every provider in the manifest is built and given its ProviderInfo before any screen
        // starts, the same order a device uses.
        for (ProviderInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Activity start(Intent intent) throws Exception {
        // The class is taken from the intent's component, so only explicit intents can be started
        // this way.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that the app asked for last, or returns null when it asked for none. */
    static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    static void idle(long millis) {
        // Moves the paused main-looper clock forward and runs everything that falls due in that
        // time, while idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
