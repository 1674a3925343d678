/*
 * Retrofit suspend endpoints for an app catalogue: paged lists filtered by type, top and related
 * apps, single-app details and batch lookups. Each method takes a Kotlin continuation as its last
 * argument and resumes with an ApiResponse holding either the typed payload or a base error.
 */
package app.api;

import com.sf.base.Result;
import com.sf.base.appinfo.Sfgj;

import network.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Both detail lookups share the /app/detail path and differ only by sending package_name or
 * app_id; the batch lookup posts every package in one pkgs form field, so callers must join them
 * into a single string first.
 */
public interface AppStoreApi {

    // 查询应用商店应用列表
    @GET("/app/list")
    Object listApps(
        @Query("type") String type,
        @Query("page") int page,
        kotlin.coroutines.Continuation<? super ApiResponse<Sfgj.AppInfoList, Result.BaseError>> continuation
    );

    // 查询热门应用
    @GET("/app/tops")
    Object getTopApps(kotlin.coroutines.Continuation<? super ApiResponse<Sfgj.HotApps, Result.BaseError>> continuation);

    // 根据包名查询应用详情
    @GET("/app/detail")
    Object getAppDetailByPackage(
        @Query("package_name") String packageName,
        kotlin.coroutines.Continuation<? super ApiResponse<Sfgj.AppInfo, Result.BaseError>> continuation
    );

    // 根据应用ID查询应用详情
    @GET("/app/detail")
    Object getAppDetailById(
        @Query("app_id") String appId,
        kotlin.coroutines.Continuation<? super ApiResponse<Sfgj.AppInfo, Result.BaseError>> continuation
    );

    // 获取应用推荐
    @GET("/app/related")
    Object getRelatedApps(
        @Query("app_id") String appId,
        kotlin.coroutines.Continuation<? super ApiResponse<Sfgj.AppInfoList, Result.BaseError>> continuation
    );

    // 批量查询应用信息
    @POST("/app/list_by_pkgs")
    @FormUrlEncoded
    Object listAppsByPackages(
        @Field("pkgs") String packages,
        kotlin.coroutines.Continuation<? super ApiResponse<Sfgj.AppInfoList, Result.BaseError>> continuation
    );
}
