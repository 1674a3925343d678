package com.drarotia.launcher;

import com.drarotia.launcher.service.account.login.AccountService;
import com.sf.base.User;

import app.api.UserApi;
import app.network.ApiClient;
import cloudserver.CloudServer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import network.ApiResponse;

/**
 * A user signs in as the login screen ends it, without its 5 s status poll: the app asks the stand-in for a WeChat
 * login session, the user scans it (CloudServer.scan), and the token the status call answers goes to
 * AccountService.accessTokenChange, as LoginViewModel does. AccountService.logout() signs out again.
 */
public final class UserSignIn {

    private UserSignIn() {
    }

    public static void signIn(CloudServer server, String userId) throws InterruptedException {
        UserApi api = ApiClient.createService(UserApi.class);
        User.WXMPLoginReq session = call(api::getWxMpLoginSession);
        if (!server.scan(session.getSessionId(), userId)) throw new AssertionError("no such user: " + userId);
        User.UserToken token = call(c -> api.getWxMpLoginStatus(session.getSessionId(), c));
        AccountService.Companion.getInstance().accessTokenChange(token);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T call(Function1<Continuation, Object> suspendCall) throws InterruptedException {
        Object response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> suspendCall.invoke(c));
        return ((ApiResponse<T, ?>) response).getData();
    }
}
