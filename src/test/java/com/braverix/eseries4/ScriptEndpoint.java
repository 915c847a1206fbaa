/*
 * Each call to start builds and starts its own MockWebServer. Its dispatcher answers by exact
 * path: the script path gets the settings file as a 200 body, and any other path gets 404. The
 * settings file is read relative to the working directory, so the tests must run from the project
 * root.
 */
package com.braverix.eseries4;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The script endpoint's stand-in: MockWebServer serves stubs/script-endpoint/ad_settings.json at
 * the script's path, and 404 on any other.
 */
public class ScriptEndpoint {

    /**
     * RecordedRequest.getPath includes the query, so a request to this path with any query string
     * gets 404.
     */
    public static final String PATH = "/macros/s/YOUR_SCRIPT_DEPLOYMENT_ID/exec";

    public static MockWebServer start() throws IOException {
        // Read once, before the server starts; a missing file makes start throw IOException.
        final String settings = new String(Files.readAllBytes(Paths.get("stubs/script-endpoint/ad_settings.json")), StandardCharsets.UTF_8);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return PATH.equals(request.getPath()) ? new MockResponse().setBody(settings) : new MockResponse().setResponseCode(404);
            }
        });
        // Binds a free local port; server.url("/") then gives the base URL that clients are
        // pointed at.
        server.start();
        return server;
    }
}
