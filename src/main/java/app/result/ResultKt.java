/*
 * Unwraps ApiResponse values for callers: a Success yields its data, a Failure carrying a
 * Result.BaseError shows that error as a long toast and logs an event, and every other case
 * returns null.
 */
package app.result;

import com.blankj.utilcode.util.ToastUtils;
import com.sf.base.Result;
import com.drarotia.launcher.App;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.service.system.log.AppLogKt;

import network.ApiResponse;

public final class ResultKt {
    public static final void showError(Result.BaseError baseError) {
        String message;
        boolean hasMessage = true;
        // A null or empty message falls back to a fixed string resource.
        if (!(baseError.getMessage() != null && baseError.getMessage().length() != 0)) {
            hasMessage = false;
        }
        if (hasMessage) {
            message = baseError.getMessage();
        } else {
            App app = App.app;
            message = App.app.getString(R.string.login_tip_card_login_wx_scan_error);
        }
        AppLogKt.logEvent("data response handle error", "type_error");
        ToastUtils.showLong(message, new Object[0]);
    }

    public static <T> T getData(ApiResponse<T, ?> apiResponse) {
        // getData passes that same string resource as errorMessageRes.
        return getDataOrReport(apiResponse, R.string.login_tip_card_login_wx_scan_error);
    }

    public static final <T, U> T getDataOrReport(ApiResponse<T, U> apiResponse, int errorMessageRes) {
        if (apiResponse instanceof ApiResponse.Success) {
            return (T) ((ApiResponse.Success) apiResponse).getData();
        }
        if (apiResponse instanceof ApiResponse.Failure) {
            Object error = ((ApiResponse.Failure) apiResponse).getError();
            if (error instanceof Result.BaseError) {
                showError((Result.BaseError) error);
            }
        }
        // Null covers both failures and unknown response types, so callers cannot tell them apart
        // from a Success holding null.
        return null;
    }
}
