package network

/**
 * What a suspend call of the cloud API (app/api) gives back, built by the call adapter
 * adapter.HeaderInterceptor: Success with the decoded 2xx body, or Failure with the error body
 * decoded as E (a Result.BaseError), or a null error when there was no answer at all.
 */
sealed class ApiResponse<out T, out E> {
    /** The body of a Success, null for a Failure. */
    open val data: T? get() = null

    class Success<out T>(override val data: T) : ApiResponse<T, Nothing>() {
        val body: T get() = data
    }

    class Failure<out E>(val error: E?) : ApiResponse<Nothing, E>()
}
