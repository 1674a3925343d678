/*
 * User endpoints for log upload, the wx mp login flow and profile lookup. The login flow takes two
 * calls in order: the session call yields a login request, and its session id is then passed to
 * the status query, which resumes with a user token.
 */
package app.api;

import com.sf.base.Result;
import com.sf.base.User;

import network.ApiResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * uploadLog returns the raw Retrofit Response rather than an ApiResponse, so the caller must check
 * the status code and read the ResponseBody itself.
 */
public interface UserApi {

    // 上传日志
    @POST("/log/upload")
    @Headers("Accept: application/json")
    Object uploadLog(
        @Body RequestBody body,
        kotlin.coroutines.Continuation<? super retrofit2.Response<ResponseBody>> continuation
    );

    // 获取微信小程序登录会话
    @GET("/user/login/wx/mp/session")
    Object getWxMpLoginSession(
        kotlin.coroutines.Continuation<? super ApiResponse<User.WXMPLoginReq, Result.BaseError>> continuation
    );

    // 查询小程序登录状态
    @GET("/user/login/wx/mp/session/status")
    Object getWxMpLoginStatus(
        @Query("session_id") String sessionId,
        kotlin.coroutines.Continuation<? super ApiResponse<User.UserToken, Result.BaseError>> continuation
    );

    // 查询用户信息
    @GET("/user/profile")
    Object getUserProfile(kotlin.coroutines.Continuation<? super ApiResponse<User.UserInfo, Result.BaseError>> continuation);

}
