/*
 * get accepts only a parameterized Call of a parameterized ApiResponse, tells Retrofit to decode
 * bodies as its first type argument, and wraps each call in ApiResponseCall. That wrapper owns the
 * delegate and E's converter and turns each outcome into an ApiResponse through toApiResponse. It
 * reports every outcome as a successful Response, so failures travel inside the value instead of
 * as exceptions or onFailure.
 */
package adapter

import network.ApiResponse
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Retrofit call-adapter factory for the methods of app/api that answer ApiResponse<T, E> (suspend
 * methods: Retrofit asks for Call<ApiResponse<T, E>>). A 2xx answer becomes Success(body), any other
 * answer Failure(its body decoded as E, e.g. Result.BaseError), and a call that gets no answer
 * (unreachable server, unreadable body) Failure(null). Every other return type is left to Retrofit.
 */
class HeaderInterceptor : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Null lets Retrofit try its next factory, e.g. for a raw Call or a return type that is
        // not a Call.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != ApiResponse::class.java || responseType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, responseType)
        // Looked up once per method, when Retrofit builds its adapter, and shared by every call
        // that adapter wraps.
        val errorConverter =
            retrofit.responseBodyConverter<Any>(getParameterUpperBound(1, responseType), annotations)
        return object : CallAdapter<Any, Call<ApiResponse<Any?, Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<ApiResponse<Any?, Any>> = ApiResponseCall(call, errorConverter)
        }
    }

    private class ApiResponseCall(
        private val delegate: Call<Any>,
        private val errorConverter: Converter<ResponseBody, Any>
    ) : Call<ApiResponse<Any?, Any>> {

        /**
         * Success covers codes 200 to 299 and may hold a null body, e.g. for 204. On any other
         * code, a missing error body or one that fails to convert gives Failure(null).
         */
        private fun toApiResponse(response: Response<Any>): ApiResponse<Any?, Any> =
            if (response.isSuccessful) ApiResponse.Success(response.body())
            else ApiResponse.Failure(response.errorBody()?.let { body ->
                try {
                    errorConverter.convert(body)
                } catch (e: Exception) {
                    null
                }
            })

        /**
         * The callback only ever gets onResponse. Passing this@ApiResponseCall lets it see the
         * wrapper rather than the delegate.
         */
        override fun enqueue(callback: Callback<ApiResponse<Any?, Any>>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    callback.onResponse(this@ApiResponseCall, Response.success(toApiResponse(response)))
                }

                // Network errors, cancellation and a success body that fails to decode all arrive
                // here and become Failure(null).
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    callback.onResponse(this@ApiResponseCall, Response.success(ApiResponse.Failure(null)))
                }
            })
        }

        override fun execute(): Response<ApiResponse<Any?, Any>> = Response.success(
            try {
                toApiResponse(delegate.execute())
            } catch (e: Exception) {
                ApiResponse.Failure(null)
            }
        )

        /**
         * A Retrofit Call can run only once, so a clone wraps a fresh clone of the delegate with
         * the same converter.
         */
        override fun clone(): Call<ApiResponse<Any?, Any>> = ApiResponseCall(delegate.clone(), errorConverter)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
