/*
 * Retrofit suspend endpoints for utility features: app backup and restore, huangli, news by type
 * and weather by coordinates. Backup and share-code requests post the package names in one pkgs
 * form field. Both restore calls resume with an app list, one keyed by a code query parameter, the
 * other with no parameters at all.
 */
package app.api;

import com.sf.base.NewsOuterClass;
import com.sf.base.Result;
import com.sf.base.Weather;
import com.sf.base.Wuxing;
import com.sf.base.appinfo.Sfgj;

import network.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Longitude and latitude are sent as strings, so the caller decides their formatting; backupApps
 * resumes only with a base success rather than any data.
 */
public interface ToolsApi {

    // 备份应用
    @POST("/tools/apps/backup")
    @FormUrlEncoded
    Object backupApps(
        @Field("pkgs") String packages,
        kotlin.coroutines.Continuation<? super ApiResponse<Result.BaseSuccess, Result.BaseError>> continuation
    );

    // 获取黄历
    @GET("/tools/huangli")
    Object getHuangLi(
        kotlin.coroutines.Continuation<? super ApiResponse<Wuxing.HuangLi, Result.BaseError>> continuation
    );

    // 获取新闻
    @GET("/tools/news")
    Object getNews(
        @Query("type") String type,
        kotlin.coroutines.Continuation<? super ApiResponse<NewsOuterClass.NewsList, Result.BaseError>> continuation
    );

    // 获取天气
    @GET("/tools/weather")
    Object getWeather(
        @Query("longitude") String longitude,
        @Query("latitude") String latitude,
        kotlin.coroutines.Continuation<? super ApiResponse<Weather.WeatherInfo, Result.BaseError>> continuation
    );

    // 通过恢复码恢复应用
    @GET("/tools/apps/code-restore")
    Object restoreAppsByCode(
        @Query("code") String code,
        kotlin.coroutines.Continuation<? super ApiResponse<Sfgj.AppInfoList, Result.BaseError>> continuation
    );

    // 恢复已备份的应用
    @GET("/tools/apps/restore")
    Object restoreApps(kotlin.coroutines.Continuation<? super ApiResponse<Sfgj.AppInfoList, Result.BaseError>> continuation);

    // 获取备份应用列表的分享口令
    @POST("/tools/apps/code-get")
    @FormUrlEncoded
    Object getAppShareCode(
        @Field("pkgs") String packages,
        kotlin.coroutines.Continuation<? super ApiResponse<Sfgj.AppShare, Result.BaseError>> continuation
    );


}
