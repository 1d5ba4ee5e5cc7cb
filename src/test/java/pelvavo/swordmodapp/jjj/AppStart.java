/*
 * Follows the same launch, wait and next-screen steps as menu() in AppFlowTest, but only prints
 * the result and asserts nothing.
 */
package pelvavo.swordmodapp.jjj;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a device would and prints the screen shown once the splash is over. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.launch();
        // 6000 ms covers the splash delay that SSActivityTest pins down.
        Host.idle(6000);
        Activity screen = Host.next();
        System.out.println("Shown: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
    }
}
