/*
 * Pins the splash timing: nothing has started by 5.9 s after creation, the menu has been asked for
 * by 6.1 s, and the splash finishes itself.
 */
package pelvavo.swordmodapp.jjj;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SSActivityTest {

    @Test
    public void launcherOpensMenuAfterSixSecondsAndFinishes() throws Exception {
        long created = SystemClock.uptimeMillis();
        Activity splash = Host.launch();
        // The target is counted from before launch, so time spent inside launch is subtracted; for
        // example, if launch took 300 ms, this idles 5600 ms.
        Host.idle(created + 5900 - SystemClock.uptimeMillis());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // 200 ms more reaches 6100 ms, just past the 6-second mark.
        Host.idle(200);
        assertTrue(Host.next() instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }
}
