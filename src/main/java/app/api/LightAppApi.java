/*
 * Retrofit suspend queries for light apps: lists by type with paging, by event, by a set of ids,
 * and the list of available types. Each resumes with an ApiResponse of the typed list or a base
 * error.
 */
package app.api;

import com.sf.base.LightAppOuterClass;
import com.sf.base.Result;

import network.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The ids travel as one query string, so several ids must be joined by the caller; only the
 * by-type query is paged.
 */
public interface LightAppApi {

    // 根据类型查询应用列表
    @GET("/lightapp/apps_by_type")
    Object listAppsByType(
        @Query("type") String type,
        @Query("page") int page,
        kotlin.coroutines.Continuation<? super ApiResponse<LightAppOuterClass.LightAppList, Result.BaseError>> continuation
    );

    // 根据事件类型查询应用列表
    @GET("/lightapp/apps_by_event")
    Object listAppsByEvent(
        @Query("event") String event,
        kotlin.coroutines.Continuation<? super ApiResponse<LightAppOuterClass.LightAppList, Result.BaseError>> continuation
    );

    // 根据小程序ID列表查询应用列表
    @GET("/lightapp/apps_by_ids")
    Object listAppsByIds(
        @Query("ids") String ids,
        kotlin.coroutines.Continuation<? super ApiResponse<LightAppOuterClass.LightAppList, Result.BaseError>> continuation
    );

    // 查询小程序类型列表
    @GET("/lightapp/types")
    Object listAppTypes(
        kotlin.coroutines.Continuation<? super ApiResponse<LightAppOuterClass.LightAppTypeList, Result.BaseError>> continuation
    );

}
