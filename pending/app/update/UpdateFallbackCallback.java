/*
 * Same handling as UpdateCheckCallback for a second HTTP callback: success passes the text to
 * UpdateResponseHandler.handleResponse, and an error clears the checking flag for the tag before
 * reporting code 2000 with the throwable's message.
 */
package app.update;

import app.resources.UpdateCenter;
import app.resources.UpdateController;

import proxy.HttpService;
import proxy.UpdateProxy;

public final class UpdateFallbackCallback implements HttpService.Callback {
    public final UpdateProxy callback;
    public final UpdateResponseHandler controller;
    public final String tag;

    public UpdateFallbackCallback(UpdateResponseHandler updateResponseHandler, String str, UpdateProxy proxy) {
        this.controller = updateResponseHandler;
        this.tag = str;
        this.callback = proxy;
    }

    @Override
    public final void onError(Throwable th) {
        UpdateResponseHandler updateResponseHandler = this.controller;
        String str = this.tag;
        UpdateProxy proxy = this.callback;
        // Used only as a null check: getClass throws NullPointerException on a null handler, and
        // the cast below requires an UpdateController.
        updateResponseHandler.getClass();
        UpdateCenter.setChecking(str, false);
        ((UpdateController) proxy).checker.getClass();
        UpdateCenter.reportError(2000, th.getMessage());
    }

    @Override
    public final void onSuccess(String str) {
        UpdateResponseHandler.handleResponse(this.controller, this.tag, str, this.callback);
    }
}
