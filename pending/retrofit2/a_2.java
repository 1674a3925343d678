/*
 * A service-method call takes one route. invoke builds a fresh OkHttpCall from the stored
 * factories, converter and arguments, then hands it to the subclass's c. a_3 returns whatever its
 * call adapter makes of the call. c_2 and b_2 serve suspend methods: each adapts the call, takes
 * the continuation from the argument array, wraps it in a CancellableContinuationImpl with a
 * cancellation handler built around the call, enqueues the call with a callback that holds that
 * wrapper, and returns the wrapper's getResult. Setup exceptions go to
 * KotlinExtensions.suspendAndThrow with the continuation.
 */
package retrofit2;

import javax.annotation.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.ResponseBody;

import http.BodyCallback;
import http.ResponseCallback;
import http.ValueCallback;

/**
 * Builds an OkHttpCall for each service-method call and lets the subclass decide how the result
 * is returned.
 */
public abstract class a_2<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
  /**
   * These three are shared by every call the method makes and are passed unchanged into each new
   * OkHttpCall; a is the RequestFactory, b the OkHttp call factory, c the body converter.
   */
  public final RequestFactory a;
  public final okhttp3.Call.Factory b;
  public final Converter<ResponseBody, ResponseT> c;

  public a_2(
      RequestFactory requestFactory,
      okhttp3.Call.Factory requestContextFactory,
      Converter<ResponseBody, ResponseT> responseConverter) {
    this.a = requestFactory;
    this.b = requestContextFactory;
    this.c = responseConverter;
  }

  @Override
  public final @Nullable ReturnT invoke(Object[] args) {
    // A new OkHttpCall is created for every call from the stored factories, the converter and
    // the raw arguments.
    return (ReturnT) c(new OkHttpCall<>(a, args, b, c), args);
  }

  /**
   * Gets the new call and the same argument array that invoke received, so suspend variants can
   * read their continuation from it; the returned object is invoke's result after the cast.
   */
  public abstract @Nullable Object c(OkHttpCall invocation, Object[] args);

  /**
   * Non-suspending variant: the arguments are ignored and the call adapter alone decides what the
   * caller gets back.
   */
  public static final class a_3<ResponseT, ReturnT> extends a_2<ResponseT, ReturnT> {
    public final CallAdapter<ResponseT, ReturnT> d;

    public a_3(
        RequestFactory requestFactory,
        okhttp3.Call.Factory requestContextFactory,
        Converter<ResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, ReturnT> callAdapter) {
      super(requestFactory, requestContextFactory, responseConverter);
      this.d = callAdapter;
    }

    @Override
    public final Object c(OkHttpCall invocation, Object[] args) {
      return d.adapt(invocation);
    }
  }

  /**
   * Suspend variant whose callback is a ResponseCallback, so the continuation is given to a
   * callback built for the response rather than for the body alone.
   */
  public static final class c_2<ResponseT> extends a_2<ResponseT, Object> {
    public final CallAdapter<ResponseT, Call<ResponseT>> d;

    public c_2(
        RequestFactory requestFactory,
        okhttp3.Call.Factory requestContextFactory,
        Converter<ResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, Call<ResponseT>> callAdapter) {
      super(requestFactory, requestContextFactory, responseConverter);
      this.d = callAdapter;
    }

    @Override
    public final Object c(OkHttpCall invocation, Object[] args) {
      Call<ResponseT> call = d.adapt(invocation);
      // The last argument of a suspend method is its continuation
      Continuation continuation = (Continuation) args[args.length - 1];

      try {
        // Wrapping the intercepted continuation makes the wrapper resume through the coroutine's
        // dispatcher; getResult then returns a value already set or the suspension marker.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        // The handler is registered before enqueue, so a cancellation that happens at any point
        // after the request starts reaches the handler holding this call.
        cancellable.invokeOnCancellation(new KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1(call));
        call.enqueue(new ResponseCallback(cancellable));
        return cancellable.getResult();
      } catch (Exception e) {
        // Whatever suspendAndThrow returns becomes this method's result, so setup failures travel
        // through the continuation rather than escaping as a plain throw.
        return KotlinExtensions.suspendAndThrow(e, continuation);
      }
    }
  }

  /**
   * Suspend variant that picks ValueCallback or BodyCallback by the flag e; the constructor sets e
   * to false.
   */
  public static final class b_2<ResponseT> extends a_2<ResponseT, Object> {
    public final CallAdapter<ResponseT, Call<ResponseT>> d;
    public final boolean e;

    public b_2(
        RequestFactory requestFactory,
        okhttp3.Call.Factory requestContextFactory,
        Converter responseConverter,
        CallAdapter callAdapter) {
      super(requestFactory, requestContextFactory, responseConverter);
      this.d = callAdapter;
      this.e = false;
    }

    @Override
    public final Object c(OkHttpCall invocation, Object[] args) {
      Call<ResponseT> call = d.adapt(invocation);
      // The last argument of a suspend method is its continuation
      Continuation continuation = (Continuation) args[args.length - 1];

      try {
        Object result;
        // Both branches build the wrapper the same way and differ only in the cancellation lambda
        // and the callback type.
        if (this.e) {
          CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
          cancellable.invokeOnCancellation(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$2(call));
          call.enqueue(new ValueCallback(cancellable));
          result = cancellable.getResult();
        } else {
          CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
          cancellable.invokeOnCancellation(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1(call));
          call.enqueue(new BodyCallback(cancellable));
          result = cancellable.getResult();
        }
        return result;
      } catch (Exception e) {
        return KotlinExtensions.suspendAndThrow(e, continuation);
      }
    }
  }
}
