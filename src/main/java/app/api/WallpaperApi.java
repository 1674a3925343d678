/*
 * Retrofit suspend endpoints for wallpapers: adding and deleting the user's own wallpapers by id,
 * listing own wallpapers by page or static ones by size, browsing the catalogue with hot, ratio,
 * type and category filters, and fetching the available ratios and types. Most calls resume with
 * an ApiResponse, while the download resumes with the raw Response.
 */
package app.api;

import com.sf.base.Result;
import com.sf.base.Wallpapger;

import network.ApiResponse;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface WallpaperApi {

    // 添加自有背景
    @POST("/wallpaper/mine/add")
    @FormUrlEncoded
    Object addMineWallpaper(
        @Field("wallpaper_id") String wallpaperId,
        kotlin.coroutines.Continuation<? super ApiResponse<Result.BaseSuccess, Result.BaseError>> continuation
    );

    // 下载壁纸
    @GET
    @Streaming
    Object downloadWallpaper(
        @Url String url,
        kotlin.coroutines.Continuation<? super retrofit2.Response<ResponseBody>> continuation
    );

    // 删除自有壁纸
    @POST("/wallpaper/mine/delete")
    @FormUrlEncoded
    Object deleteMineWallpaper(
        @Field("wallpaper_id") String wallpaperId,
        kotlin.coroutines.Continuation<? super ApiResponse<Result.BaseSuccess, Result.BaseError>> continuation
    );

    // 查询自有壁纸
    @GET("/wallpaper/mine/list")
    Object listMineWallpapers(
        @Query("page") int page,
        kotlin.coroutines.Continuation<? super ApiResponse<Wallpapger.SFWallPapgerList, Result.BaseError>> continuation
    );

    // 查询自有静态壁纸
    @GET("/wallpaper/mine/static/list")
    Object listMineStaticWallpapers(
        @Query("size") int size,
        kotlin.coroutines.Continuation<? super ApiResponse<Wallpapger.SFWallPapgerList, Result.BaseError>> continuation
    );

    // 查询壁纸列表 V2
    @GET("/wallpaper/v2/list")
    Object listWallpapers(
        @Query("hot") String hot,
        @Query("ratio") String ratio,
        @Query("type") String type,
        @Query("category") String category,
        @Query("page") int page,
        kotlin.coroutines.Continuation<? super ApiResponse<Wallpapger.SFWallPapgerList, Result.BaseError>> continuation
    );

    // 查询壁纸比例
    @GET("/wallpaper/ratio")
    Object listWallpaperRatios(kotlin.coroutines.Continuation<? super ApiResponse<Wallpapger.SFWallpaperRatioList, Result.BaseError>> continuation);

    // 查询壁纸类型
    @GET("/wallpaper/type")
    Object listWallpaperTypes(kotlin.coroutines.Continuation<? super ApiResponse<Wallpapger.SFWallpaperTypeList, Result.BaseError>> continuation);
}
