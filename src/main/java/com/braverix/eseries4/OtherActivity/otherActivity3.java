/*
 * Last screen of the chain: it marks the intro as finished and, once the interstitial closes,
 * opens CategoryActivity instead of another chained screen.
 */
package com.braverix.eseries4.OtherActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braverix.eseries4.Ads.InterstrialUtils;
import com.braverix.eseries4.Base.BaseActivity;
import com.braverix.eseries4.CategoryActivity;
import com.braverix.eseries4.R;

public class otherActivity3 extends BaseActivity {

    @Override
    public void onBackPressed() {
        showAdsOnBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fakescreen3);
        FrameLayout adContainer = findViewById(R.id.native_ad_container2);

        loadNativeAd(3, adContainer);

        TextView nextbtn = findViewById(R.id.nextbtn);
        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Written on the click itself, before the ad is requested, so the isIntroFinished
                // flag does not depend on onAdClosed firing. A repeated click writes the same
                // value again.
                pref.putBoolean("isIntroFinished", true);
                InterstrialUtils.getSharedInstance().showInterstrialAd(otherActivity3.this, false, new InterstrialUtils.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // This activity is not finished here, so it remains on the back stack
                        // under CategoryActivity.
                        Intent i = new Intent(otherActivity3.this, CategoryActivity.class);
                        startActivity(i);
                    }
                });

            }
        });
    }
}
