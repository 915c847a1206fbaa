/*
 * Runs in a Robolectric sandbox, so Utils is loaded fresh after the system property is set and
 * picks up the local server's URL.
 */
package com.braverix.eseries4;

import android.content.Intent;

import com.braverix.eseries4.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The README's start, not a test: launches the launcher activity against the script endpoint's
 * stand-in and tells which screen opened. mvn -q test -Dtest=AppStart [-Dintro.finished=true]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        MockWebServer server = ScriptEndpoint.start();
        // Must come before anything touches Utils, because BASE_URL2 reads this property only
        // once, when the class loads.
        System.setProperty("eseries4.base_url2", server.url("/").toString());
        // Boolean.getBoolean is true only when the property is the text "true", ignoring case;
        // absent means false, so the intro opens.
        Intent next = StartTest.start(Boolean.getBoolean("intro.finished"));
        System.out.println("Opened " + next.getComponent().getClassName()
                + "; movie links: " + Utils.Link1 + ", " + Utils.Link2 + ", " + Utils.Link3);
        server.shutdown();
    }
}
