/*
 * Detail screen that shows a bundled HTML page in a WebView together with a download button. A tap
 * asks for write storage permission and, once granted, shows an interstitial if one is loaded.
 * Afterwards it opens DownloadActivity for the asset name this screen was started with. Both
 * extras come from startActivity, so that method should be used to launch it.
 */
package pelvavo.swordmodapp.jjj;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

public class WebViewActivity extends AdsActivity {

    public static final String ARG_URL = "arg_url";
    /**
     * Holds the asset file name, which is passed on unchanged to DownloadActivity.
     */
    public static final String ARG_NAME = "arg_name";

    private WebView webView;

    public static void startActivity(Context context, String url, String assetName){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(ARG_URL, url);
        intent.putExtra(ARG_NAME, assetName);
        context.startActivity(intent);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setTitle("CONTENT MOD");

        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView rather than
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(ARG_URL));
        initBannerAds();
        initInterstitialAds();
        final String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        findViewById(R.id.btn_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only onGranted is overridden here, so nothing in this class runs when the
                // permission is denied.
                Permissions.check(WebViewActivity.this, permissions, null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        showAd(new Runnable() {
                            @Override
                            public void run() {
                                // The asset name is read from this activity's own launch intent
                                // when the runnable runs, which may be only after the ad is
                                // closed.
                                DownloadActivity.startActivity(WebViewActivity.this,getIntent().getStringExtra(ARG_NAME));
                            }
                        });

                    }


                });
            }
        });
    }
}
