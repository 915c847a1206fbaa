/*
 * First of three chained screens: it shows a native ad and a next button whose click runs an
 * interstitial, and it opens otherActivity2 only from the ad-close callback. Back presses go to
 * showAdsOnBack from BaseActivity.
 */
package com.braverix.eseries4.OtherActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braverix.eseries4.Ads.InterstrialUtils;
import com.braverix.eseries4.Base.BaseActivity;
import com.braverix.eseries4.R;

public class otherActivity1 extends BaseActivity {


    @Override
    public void onBackPressed() {
        showAdsOnBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fakescreen1);
        FrameLayout adContainer = findViewById(R.id.native_ad_container2);

        // Fills the container found just above, so this layout must define native_ad_container2.
        loadNativeAd(3, adContainer);

       TextView nextbtn= findViewById(R.id.nextbtn);
       nextbtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               InterstrialUtils.getSharedInstance().showInterstrialAd(otherActivity1.this, false, new InterstrialUtils.AdCloseListener() {
                   @Override
                   public void onAdClosed() {
                       // The next screen starts only when onAdClosed fires. Nothing here finishes
                       // this activity, so it stays on the back stack.
                       Intent i = new Intent(otherActivity1.this, otherActivity2.class);
                       startActivity(i);
                   }
               });

           }
       });
    }
}
