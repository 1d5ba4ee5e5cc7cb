/*
 * Drives the app end to end under Robolectric along the routes a user takes: from the splash to
 * the menu, from a menu row through an interstitial to its mod page, and from the download button
 * through the permission check and a second interstitial to the download screen. The helpers build
 * on each other in that order. menu() waits out the splash, modPage() clicks a row and closes the
 * ad, and download() uses both. Robolectric only records startActivity calls, so every helper
 * relies on Host.next to bring up the screen the app asked for.
 */
package pelvavo.swordmodapp.jjj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    /**
     * Asset base names in menu row order: row r opens MODS[r].html and names MODS[r].zip. Row 4,
     * ShortSwords, is the one download() uses.
     */
    private static final String[] MODS = {"AspectDragonSword", "CrazySwords", "MasterSword3D", "OverPoweredSwords", "ShortSwords"};

    /**
     * Idling 6000 ms lets the splash timer fire so the splash has asked for the menu, which
     * Host.next then starts.
     */
    private static MainActivity menu() throws Exception {
        Host.launch();
        Host.idle(6000);
        return (MainActivity) Host.next();
    }

    /** Closes the interstitial on screen; fails when none is shown. */
    private static void closeAd() {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Dialog delivers its dismiss listener through a posted message, so idle(0) is needed
        // before onAdClosed runs and asks for the next screen.
        Host.idle(0);
    }

    private static WebViewActivity modPage(MainActivity menu, int row) throws Exception {
        ListView list = menu.findViewById(R.id.list_view);
        list.performItemClick(null, row, row);
        // A row click only puts up the interstitial, and the page must not start until that ad is
        // closed.
        assertNull(Host.next());
        closeAd();
        return (WebViewActivity) Host.next();
    }

    private static Activity download(boolean folder) throws Exception {
        // The folder flag decides whether the download folder exists, which picks the success or
        // the failure path of the copy.
        if (folder) {
            new File(Environment.getExternalStorageDirectory(), "download").mkdirs();
        }
        // With the permission already held, the permission check calls onGranted at once and skips
        // the request screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebViewActivity page = modPage(menu(), 4);
        page.findViewById(R.id.btn_download).performClick();
        closeAd();
        // The screen returned is the one that closing the second interstitial starts.
        return Host.next();
    }

    @Test
    public void eachMenuRowOpensItsModPageAfterTheInterstitial() throws Exception {
        MainActivity menu = menu();
        assertEquals(5, ((ListView) menu.findViewById(R.id.list_view)).getCount());
        for (int row = 0; row < 5; row++) {
            WebViewActivity page = modPage(menu, row);
            assertEquals("file:///android_asset/" + MODS[row] + ".html", page.getIntent().getStringExtra(WebViewActivity.ARG_URL));
            assertEquals(MODS[row] + ".zip", page.getIntent().getStringExtra(WebViewActivity.ARG_NAME));
        }
    }

    @Test
    public void modPageLoadsItsUrlAndGrantedDownloadOpensDownloadWithTheZipName() throws Exception {
        WebViewActivity page = modPage(menu(), 1);
        assertEquals("file:///android_asset/CrazySwords.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.btn_download).performClick();
        assertNull(Host.next());
        closeAd();
        assertEquals("CrazySwords.zip", Host.next().getIntent().getStringExtra(DownloadActivity.ARG_NAME));
    }

    @Test
    public void refusedPermissionOpensNoDownload() throws Exception {
        WebViewActivity page = modPage(menu(), 0);
        // No permission is granted here, so the click starts a request screen instead of showing
        // the ad.
        page.findViewById(R.id.btn_download).performClick();
        Activity ask = Host.next();
        // The request screen asked the system in onCreate, and Robolectric records that as an
        // ACTION_REQUEST_PERMISSIONS start.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(ask.getApplication()).getNextStartedActivity().getAction());
        // Robolectric shows no dialog to answer, so the refusal is fed in by hand with the same
        // request code 1 that the request screen used.
        ask.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Host.idle(0);
        // The refusal reaches onDenied, which starts nothing, so no download screen follows.
        assertNull(Host.next());
    }

    @Test
    public void downloadCopiesTheZipIntoTheDownloadFolder() throws Exception {
        Activity screen = download(true);
        File copy = new File(Environment.getExternalStorageDirectory(), "download/ShortSwords.zip");
        // The reference zip is read through a path relative to the directory the tests run in.
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/ShortSwords.zip").toPath()),
                Files.readAllBytes(copy.toPath()));
        assertEquals("Complete Download... ShortSwords.zip\n Open your 'Download' folder",
                ((TextView) screen.findViewById(R.id.txt_msg)).getText().toString());
    }

    @Test
    public void missingDownloadFolderWritesNothingAndSaysSo() throws Exception {
        Activity screen = download(false);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "download/ShortSwords.zip").exists());
        assertEquals("Download failed... ShortSwords.zip", ((TextView) screen.findViewById(R.id.txt_msg)).getText().toString());
    }

    @Test
    public void adParentHoldsOneBannerAlsoAfterASecondInit() throws Exception {
        MainActivity menu = menu();
        ViewGroup adParent = menu.findViewById(R.id.ad_parent);
        assertTrue(adParent.getChildAt(0) instanceof AdView);
        // A second init must replace the banner rather than add another one beside it.
        menu.initBannerAds();
        assertEquals(1, adParent.getChildCount());
        assertTrue(adParent.getChildAt(0) instanceof AdView);
    }

    @Test
    public void showAdWaitsForALoadedInterstitialElseRunsAtOnce() throws Exception {
        MainActivity menu = menu();
        boolean[] ran = new boolean[2];
        menu.showAd(() -> ran[0] = true);
        // The menu's interstitial is loaded, so showAd shows it and holds the action until the ad
        // is closed.
        assertFalse(ran[0]);
        closeAd();
        assertTrue(ran[0]);
        ((AdsActivity) download(false)).showAd(() -> ran[1] = true);
        // The download screen's showAd has already run the action by the time it returns, which
        // the test takes as the case with no loaded interstitial.
        assertTrue(ran[1]);
    }
}
