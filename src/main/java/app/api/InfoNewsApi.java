/*
 * Parameterless Retrofit suspend GET that resumes with the info news list or a base error.
 */
package app.api;

import com.sf.base.InfoNewsOuterClass;
import com.sf.base.Result;

import network.ApiResponse;

import retrofit2.http.GET;

public interface InfoNewsApi {

    // 获取资讯列表
    @GET("/infonews/list")
    Object listInfoNews(
        kotlin.coroutines.Continuation<? super ApiResponse<InfoNewsOuterClass.InfoNewsList, Result.BaseError>> continuation
    );

}
