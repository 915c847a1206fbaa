/*
 * Checks APIClient2 against two local servers without Robolectric: requests go to BASE_URL2 with
 * BASE_URL2 as the User-Agent, and after changeApiBaseUrl they go to the new URL with the new
 * agent.
 */
package com.braverix.eseries4.Retrofit;

import static org.junit.Assert.assertEquals;

import com.braverix.eseries4.Models.AdResponseNew;
import com.braverix.eseries4.ScriptEndpoint;
import com.braverix.eseries4.Utils.Utils;

import org.junit.Test;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class RequestAPITest {

    @Test
    public void getAdsDataAsksTheBaseUrlWithItsUserAgentUntilTheBaseUrlChanges() throws Exception {
        MockWebServer first = ScriptEndpoint.start();
        MockWebServer second = ScriptEndpoint.start();
        // Assigned directly because the system property is read only when Utils loads.
        Utils.BASE_URL2 = first.url("/").toString();

        AdResponseNew ads = APIClient2.getClient().create(RequestAPI.class).getAdsData().execute().body();
        // takeRequest blocks until the server has recorded a request; execute above is
        // synchronous, so the request is already there.
        RecordedRequest request = first.takeRequest();
        assertEquals("GET " + ScriptEndpoint.PATH + " HTTP/1.1", request.getRequestLine());
        // With no agent given, the client sends the base URL itself as the User-Agent.
        assertEquals(Utils.BASE_URL2, request.getHeader("User-Agent"));
        assertEquals("https://example.com/movies/1", ads.getLink1());
        assertEquals("https://example.com/movies/2", ads.getLink2());
        assertEquals("https://example.com/movies/3", ads.getLink3());

        APIClient2.changeApiBaseUrl(second.url("/").toString(), "agent/2");
        APIClient2.getClient().create(RequestAPI.class).getAdsData().execute();
        assertEquals("agent/2", second.takeRequest().getHeader("User-Agent"));
        // The first server still has only its one request, so the client rebuilt by
        // changeApiBaseUrl no longer uses the old URL.
        assertEquals(1, first.getRequestCount());
        first.shutdown();
        second.shutdown();
    }
}
