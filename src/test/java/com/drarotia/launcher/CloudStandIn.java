package com.drarotia.launcher;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import app.network.ApiClient;
import cloudserver.CloudServer;

/**
 * The cloud stand-in for a test class (a @ClassRule): started before the app builds its Retrofit, with every address
 * setting of the app (ApiClient: the API and the outside hosts its code names) pointed at it; stopped after the class,
 * with the settings cleared and ApiClient's Retrofit (built once with the URL of its moment) forgotten again.
 */
public final class CloudStandIn extends ExternalResource {

    private CloudServer server;

    public CloudServer server() {
        return server;
    }

    @Override
    protected void before() throws IOException {
        server = new CloudServer().start();
        server.settings().forEach(System::setProperty);
        ApiClient.retrofit = null;
    }

    @Override
    protected void after() {
        server.settings().keySet().forEach(System::clearProperty);
        // CloudServer.stop holds the server's lock while it waits for the request in hand, whose answer waits for that
        // lock: a request the app's background work sends at that moment would hang the run. Its listener stops first.
        ReflectionHelpers.<HttpServer>getField(server, "server").stop(0);
        server.stop();
        ApiClient.retrofit = null;
    }
}
