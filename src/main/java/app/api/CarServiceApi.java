/*
 * Parameterless Retrofit suspend GET that resumes with the car service item list or a base error.
 */
package app.api;

import com.sf.base.CarService;
import com.sf.base.Result;

import network.ApiResponse;

import retrofit2.http.GET;

public interface CarServiceApi {

    // 查询车服务列表
    @GET("/carsrv/list")
    Object listCarServices(
        kotlin.coroutines.Continuation<? super ApiResponse<CarService.CarServiceItemList, Result.BaseError>> continuation
    );
}
