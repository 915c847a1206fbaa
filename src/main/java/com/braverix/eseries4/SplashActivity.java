/*
 * Sends one asynchronous request for the ad settings as soon as it is created and sends both
 * success and failure on to openNextScreen, so the start never stops at a network error. A body
 * with links overwrites Utils.Link1 to Link3; a missing body leaves them unchanged. openNextScreen
 * reads the isIntroFinished flag on the main thread, starts either the category screen or
 * otherActivity1, and finishes the start screen.
 */
package com.braverix.eseries4;

import android.content.Intent;
import android.os.Bundle;

import com.braverix.eseries4.Base.BaseActivity;
import com.braverix.eseries4.Models.AdResponseNew;
import com.braverix.eseries4.OtherActivity.otherActivity1;
import com.braverix.eseries4.Retrofit.APIClient2;
import com.braverix.eseries4.Retrofit.RequestAPI;
import com.braverix.eseries4.Utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The start: asks for the ad settings, then opens the category screen once the intro is done,
 * else the intro.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enqueue returns at once and the callback fires later, so onCreate ends before any link
        // is known.
        APIClient2.getClient().create(RequestAPI.class).getAdsData().enqueue(new Callback<AdResponseNew>() {
            @Override
            public void onResponse(Call<AdResponseNew> call, Response<AdResponseNew> response) {
                AdResponseNew adResponse = response.body();
                // Retrofit gives a null body for a non-2xx answer, such as a 404; the links then
                // keep their earlier values, which start as empty strings.
                if (adResponse != null) {
                    Utils.Link1 = adResponse.getLink1();
                    Utils.Link2 = adResponse.getLink2();
                    Utils.Link3 = adResponse.getLink3();
                }
                openNextScreen();
            }

            @Override
            public void onFailure(Call<AdResponseNew> call, Throwable t) {
                // A failed connection, such as an endpoint that is down, still moves on, with the
                // links unchanged.
                openNextScreen();
            }
        });
    }

    private void openNextScreen() {
        // Off Android, Retrofit answers on its own thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean introFinished = pref.getBoolean("isIntroFinished", false);
                // CategoryActivity is not imported, so this is the one in com.braverix.eseries4,
                // not com.braverix.eseries4.game.CategoryActivity.
                startActivity(new Intent(SplashActivity.this, introFinished ? CategoryActivity.class : otherActivity1.class));
                // Finishing keeps back from returning to the start; StartTest treats isFinishing
                // as the sign that the next screen has been started.
                finish();
            }
        });
    }
}
