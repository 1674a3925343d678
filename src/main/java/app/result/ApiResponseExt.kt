package app.result

import network.ApiResponse

/*
 * Kotlin call forms of the ApiResponse helpers in ResultKt.java, for calls written as
 * `response.getData()`; the non-extension form `getData<T>(response)` is ResultKt.getData itself.
 */

/** The data of a Success; for a Failure null, after showing its Result.BaseError (ResultKt.showError). */
fun <T> ApiResponse<T, *>.getData(): T? = ResultKt.getData(this)

/** Like getData, for a caller that names its own fallback message. */
fun <T> ApiResponse<T, *>.getDataOrReport(errorMessageRes: Int): T? = ResultKt.getDataOrReport(this, errorMessageRes)

/** The data of a Success, null for a Failure, with nothing shown. */
fun <T> ApiResponse<T, *>.dataOrNull(): T? = data

/** Runs block on a Success; gives the response back. */
inline fun <T, E> ApiResponse<T, E>.onSuccess(block: ApiResponse.Success<T>.() -> Unit): ApiResponse<T, E> {
    if (this is ApiResponse.Success) block(this)
    return this
}

/** Runs block on a Failure; gives the response back. */
inline fun <T, E> ApiResponse<T, E>.onFailed(block: ApiResponse.Failure<E>.() -> Unit): ApiResponse<T, E> {
    if (this is ApiResponse.Failure) block(this)
    return this
}
