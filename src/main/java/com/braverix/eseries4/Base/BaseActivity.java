/*
 * Subclasses must call super.onCreate before they use pref, which is null until then.
 * showAdsOnBack finishes the screen before it returns, because the interstitial call runs its
 * listener at once.
 */
package com.braverix.eseries4.Base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.braverix.eseries4.Ads.InterstrialUtils;
import com.braverix.eseries4.Utils.AppPreference;

/**
 * The screens' shared base: the app's preferences and the ad calls.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Built once per activity in onCreate; all instances read the same preference file, so a value
     * saved on one screen is seen on the next.
     */
    public AppPreference pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = new AppPreference(this);
    }

    /**
     * Puts a native ad into the container. No ad network is linked (see InterstrialUtils), so no
     * ad ever loads and the container stays empty.
     */
    public void loadNativeAd(int adType, FrameLayout container) {
    }

    /**
     * Shows the interstitial and closes the screen once it is closed.
     */
    public void showAdsOnBack() {
        // Passes true for onBack; finish() runs synchronously inside this call.
        InterstrialUtils.getSharedInstance().showInterstrialAd(this, true, new InterstrialUtils.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
}
