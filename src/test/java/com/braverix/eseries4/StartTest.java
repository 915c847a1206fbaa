/*
 * Runs SplashActivity end to end under Robolectric against a local server. setUp clears the links
 * and points APIClient2 at a fresh server; start sets the intro flag and waits for the next
 * screen; watch goes on into the category screen's movie dialog. The tests check that the first
 * start opens the intro with the served links, that after the intro a movie button opens the
 * served link in WebViewActivity, and that with the endpoint down the start still goes on while
 * the movie buttons only show a toast.
 */
package com.braverix.eseries4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.braverix.eseries4.OtherActivity.otherActivity1;
import com.braverix.eseries4.Retrofit.APIClient2;
import com.braverix.eseries4.Utils.AppPreference;
import com.braverix.eseries4.Utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Started in setUp and shut down in tearDown, so each test gets its own server.
     */
    private MockWebServer server;

    /** Runs the main looper until the start has opened its next screen, and returns that. */
    private static Intent awaitNextScreen(Activity start) throws InterruptedException {
        // Retrofit answers on a background thread and runOnUiThread posts openNextScreen to the
        // main looper, which Robolectric runs only when it is idled. So this loop sleeps and idles
        // until the start finishes: 400 rounds of 25 ms give up after about 10 seconds, and the
        // next intent may then be null.
        for (int i = 0; i < 400 && !start.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(start).getNextStartedActivity();
    }

    @Before
    public void setUp() throws Exception {
        // A new process: no links yet.
        Utils.Link1 = Utils.Link2 = Utils.Link3 = "";
        server = ScriptEndpoint.start();
        // The second argument is the User-Agent; passing BASE_URL2 keeps the agent the client uses
        // when none is given.
        APIClient2.changeApiBaseUrl(server.url("/").toString(), Utils.BASE_URL2);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Launches the start with the intro done or not, and returns the screen that it opens. */
    static Intent start(boolean introFinished) throws InterruptedException {
        // Written before the launch so that openNextScreen, which runs only after the response,
        // reads it.
        new AppPreference(RuntimeEnvironment.getApplication()).putBoolean("isIntroFinished", introFinished);
        // Static, so AppStart can call it without setUp; it then uses whatever base URL is already
        // in place.
        return awaitNextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Starts after the intro, taps a movie button on the category screen, checks the dialog's width and taps Watch, which closes it. */
    private Intent watch(int button) throws InterruptedException {
        Intent next = start(true);
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        // Builds the category screen from the intent that the start opened, as the system would.
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, next).setup().get();
        category.findViewById(button).performClick();
        // Returns the most recently shown dialog, here the one the movie button opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Robolectric's display is 320 px wide.
        assertEquals(270, dialog.getWindow().getAttributes().width);
        dialog.findViewById(R.id.ad_call_to_action).performClick();
        // The Watch tap must close the dialog as well as open the page.
        assertFalse(dialog.isShowing());
        return shadowOf(category).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensTheIntroWithTheServedLinks() throws Exception {
        // Link2 is not checked here; the second test reaches it through the web page.
        assertEquals(otherActivity1.class.getName(), start(false).getComponent().getClassName());
        assertEquals("https://example.com/movies/1", Utils.Link1);
        assertEquals("https://example.com/movies/3", Utils.Link3);
    }

    @Test
    public void afterTheIntroMovieButtonsOpenTheServedLinksInTheWebPage() throws Exception {
        Intent page = watch(R.id.newBtn2);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // WebViewActivity takes its title from the heading extra, so this checks what the category
        // screen put into the intent.
        assertEquals("E Series 4", web.getTitle().toString());
        ViewGroup content = web.findViewById(android.R.id.content);
        // The WebView is the only child of the content view set by setContentView; its shadow
        // records the last URL passed to loadUrl.
        assertEquals("https://example.com/movies/2", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void withTheEndpointDownTheStartGoesOnAndMoviesAreAvailableSoon() throws Exception {
        // Shut down before the start, so the request fails and onFailure still opens the category
        // screen, while the links stay empty from setUp.
        server.shutdown();
        // With an empty link the button starts no activity, so the next intent is null and only
        // the toast appears.
        assertNull(watch(R.id.newBtn1));
        assertEquals("Available very soon!", ShadowToast.getTextOfLatestToast());
    }
}
