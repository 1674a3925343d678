/*
 * Generic GET whose @Url argument replaces the endpoint path, with every map entry sent as a query
 * parameter; the body comes back typed as a String.
 */
package app.api;

import com.sf.base.Result;

import java.util.Map;

import network.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RawRequestApi {

    // 通用 GET 请求
    @GET
    Object get(
        @Url String url,
        @QueryMap Map<String, String> queries,
        kotlin.coroutines.Continuation<? super ApiResponse<String, Result.BaseError>> continuation
    );

}
