/*
 * Base activity that gives its subclasses banner and interstitial ad helpers and, on creation,
 * opens an install referrer connection that it closes as soon as setup finishes. Subclasses call
 * initBannerAds after setContentView, because it looks up the ad_parent view. They must call
 * initInterstitialAds before showAd can show anything. The single interstitial field is shared by
 * showAd and requestNewInterstitial, and each closed ad starts loading the next one.
 */
package pelvavo.swordmodapp.jjj;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdsActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // The connection is ended in the setup callback whatever the response code, so no
                // referrer details are read here.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
    }

    protected void initBannerAds(){
        // This is null when the current layout has no ad_parent view, and then no banner is
        // created.
        ViewGroup adParent = findViewById(R.id.ad_parent);
        if (adParent!=null){
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.banner));
            // Clearing the parent first keeps a repeated call from stacking a second banner in it.
            adParent.removeAllViews();
            adParent.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

    }

    protected void initInterstitialAds(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial));
        // Loading starts at once so an ad may already be ready by the first showAd call.
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    // Shows the interstitial if one is loaded and runs the action after it closes, otherwise runs it right away
    protected void showAd(Runnable runnable){
        if (mInterstitialAd!=null && mInterstitialAd.isLoaded()){
            // A fresh listener replaces any earlier one on each call, so only the latest runnable
            // runs when the ad closes.
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Reloading here lets a later showAd find a loaded ad; until the new one
                    // loads, showAd runs its actions directly.
                    requestNewInterstitial();
                    runnable.run();
                }
            });
            mInterstitialAd.show();
        }else {
            runnable.run();
        }
    }

}
