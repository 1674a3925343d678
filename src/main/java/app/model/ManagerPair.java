/*
 * Immutable holder pairing an OkHttp request with a response.
 */
package app.model;

import okhttp3.Request;
import okhttp3.Response;

public final class ManagerPair {
    public final Request first;
    public final Response second;

    public ManagerPair(Request first, Response second) {
        this.first = first;
        this.second = second;
    }
}
