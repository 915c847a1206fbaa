/*
 * Gives callers one shared instance through getSharedInstance. showInterstrialAd calls the
 * listener's onAdClosed on the calling thread before it returns, so whatever the listener does,
 * such as finishing an activity, has already happened when the call returns.
 */
package com.braverix.eseries4.Ads;

import android.app.Activity;

/**
 * Stand-in for the ad network's interstitials: no ad network is linked, so no ad is ever loaded
 * and showInterstrialAd goes straight on to onAdClosed.
 */
public class InterstrialUtils {

    /**
     * Created when the class loads, so getSharedInstance never returns null.
     */
    private static final InterstrialUtils sharedInstance = new InterstrialUtils();

    public static InterstrialUtils getSharedInstance() {
        return sharedInstance;
    }

    public interface AdCloseListener {
        void onAdClosed();
    }

    public void showInterstrialAd(Activity activity, boolean onBack, AdCloseListener adCloseListener) {
        adCloseListener.onAdClosed();
    }
}
