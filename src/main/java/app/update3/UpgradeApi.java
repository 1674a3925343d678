/*
 * Retrofit interface with two Kotlin suspend calls: the trailing Continuation parameter marks each
 * method as suspending. Callers pass the full request address through @Url on every call.
 */
package app.update3;

import com.sf.base.Result;
import com.sf.base.Upgrade;

import kotlin.coroutines.Continuation;

import network.ApiResponse;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UpgradeApi {
   /**
    * Appends channel as a query parameter to the given url and returns an ApiResponse holding
    * either an AppUpgrade or a BaseError.
    */
   @GET
   Object checkUpgrade(@Url String url, @Query("channel") String channel, Continuation<? super ApiResponse<Upgrade.AppUpgrade, Result.BaseError>> continuation);

   /**
    * Returns the raw Response with an unparsed body, so the caller must read the status and parse
    * the JSON itself.
    */
   @GET
   @Headers("Accept: application/json")
   Object fetchUpdateInfo(@Url String url, Continuation<? super Response<ResponseBody>> continuation);
}
