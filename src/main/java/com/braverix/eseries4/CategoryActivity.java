/*
 * Builds a menu screen that loads native ads into its layout and wires six tappable areas. Three
 * of them open a dialog holding its own native ad and a watch button, passing one of three static
 * links from Utils. The other three show an interstitial through InterstrialUtils and start
 * another activity only from its close callback. The chosen link travels through the static
 * Utils.watchMovieLink rather than through the callback itself. Both the system back press and the
 * toolbar home arrow end up in showAdsOnBack.
 */
package com.braverix.eseries4;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.braverix.eseries4.Ads.InterstrialUtils;
import com.braverix.eseries4.Base.BaseActivity;
import com.braverix.eseries4.Utils.DisplayUtil;
import com.braverix.eseries4.Utils.Utils;
import com.braverix.eseries4.Videoplayer.OptionActivity;

public class CategoryActivity extends BaseActivity {


    /**
     * Shows a centered, untitled dialog that closes on an outside touch, fills its
     * native_ad_container with loadNativeAd(2, ...), and sets the watch button to open the given
     * link in WebViewActivity after an interstitial.
     */
    private void showMovieDialoge(final String urlPass) {
        final Dialog dialog = new Dialog(this);
        Window wind = dialog.getWindow();
        wind.getAttributes().gravity = Gravity.CENTER;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.movielayoutdialoge);
        dialog.setCanceledOnTouchOutside(true);
        wind.setBackgroundDrawableResource(android.R.color.transparent);
        // The width is the display width minus 50 pixels, so a 1080-pixel-wide screen gives a
        // 1030-pixel dialog, while the height wraps its content.
        wind.setLayout(DisplayUtil.getDisplayWidthPixels(this) - 50
                , WindowManager.LayoutParams.WRAP_CONTENT);
        Button btnWatch = wind.findViewById(R.id.ad_call_to_action);

        FrameLayout adContainer = wind.findViewById(R.id.native_ad_container);
        loadNativeAd(2, adContainer);

        btnWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close callback reads this static field rather than urlPass, so the link must
                // be stored before the ad is requested. An empty link shows the toast instead of
                // opening the web view.
                Utils.watchMovieLink = urlPass;
                InterstrialUtils.getSharedInstance().showInterstrialAd(CategoryActivity.this, false, new InterstrialUtils.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        if (!Utils.watchMovieLink.isEmpty()) {
                            startActivity(new Intent(CategoryActivity.this, WebViewActivity.class)
                                    .putExtra("heading", getString(R.string.app_name))
                                    .putExtra("link", Utils.watchMovieLink));
                        }else {
                            Toast.makeText(CategoryActivity.this, "Available very soon!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // The dialog is dismissed right after the ad is requested, without waiting for the
                // ad to close.
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so whether the screen actually closes depends
        // entirely on showAdsOnBack.
        showAdsOnBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maincategory);
        Toolbar toolbar = findViewById(R.id.toolbar_download);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Both containers are filled with ad kind 3, while the movie dialog uses kind 2.
        FrameLayout adContainer1 = findViewById(R.id.native_ad_container1);
        loadNativeAd(3,adContainer1);
        FrameLayout adContainer2 = findViewById(R.id.native_ad_container2);
        loadNativeAd(3,adContainer2);

        RelativeLayout btnW1 = findViewById(R.id.newBtn1);
        RelativeLayout btnW2 = findViewById(R.id.newBtn2);
        RelativeLayout btnW3 = findViewById(R.id.newBtn3);

        LinearLayout btnVideoPlayer = findViewById(R.id.c_rest_2);
        LinearLayout btnMain = findViewById(R.id.c_rest_3);
        LinearLayout btnGames = findViewById(R.id.c_rest_4);


        // Each of the three navigation buttons starts its target activity only inside onAdClosed,
        // so a tap leads nowhere until that callback fires.
        btnVideoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstrialUtils.getSharedInstance().showInterstrialAd(CategoryActivity.this, false, new InterstrialUtils.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(CategoryActivity.this, OptionActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        btnMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstrialUtils.getSharedInstance().showInterstrialAd(CategoryActivity.this, false, new InterstrialUtils.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(CategoryActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        btnGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstrialUtils.getSharedInstance().showInterstrialAd(CategoryActivity.this, false, new InterstrialUtils.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        // The fully qualified name is needed because the target activity has the
                        // same simple name as this class but lives in the game package.
                        Intent intent = new Intent(CategoryActivity.this, com.braverix.eseries4.game.CategoryActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        // The three cards differ only in which static link from Utils they hand to
        // showMovieDialoge.
        btnW1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMovieDialoge(Utils.Link1);
            }
        });

        btnW2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMovieDialoge(Utils.Link2);
            }
        });

        btnW3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMovieDialoge(Utils.Link3);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Routing the home arrow through onBackPressed makes the up arrow behave like the back
        // key, ads included. The call then still falls through to super, whose result is returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
