package retrofit2;

import javax.annotation.Nullable;

import app.coroutine.Continuation;

import app.dispatch.CancellableContinuation;

import client.RequestContext;
import client.ResponseBody;

import common.ClickGuard;

import http.BodyCallback;
import http.Call;
import http.CallAdapter;
import http.CallInvocation;
import http.Converter;
import http.MethodInvoker;
import http.RequestFactory;
import http.ResponseCallback;
import http.ValueCallback;

/**
 * Builds a CallInvocation for each service-method call and lets the subclass decide how the result
 * is returned.
 */
public abstract class a_2<ResponseT, ReturnT> extends MethodInvoker<ReturnT> {
  public final RequestFactory a;
  public final RequestContext.Factory b;
  public final Converter<ResponseBody, ResponseT> c;

  public a_2(
      RequestFactory requestFactory,
      RequestContext.Factory requestContextFactory,
      Converter<ResponseBody, ResponseT> responseConverter) {
    this.a = requestFactory;
    this.b = requestContextFactory;
    this.c = responseConverter;
  }

  @Override
  public final @Nullable ReturnT invoke(Object[] args) {
    // A new CallInvocation is created for every call from the stored factories, the converter and
    // the raw arguments.
    return (ReturnT) c(new CallInvocation<>(a, args, b, c), args);
  }

  public abstract @Nullable Object c(CallInvocation invocation, Object[] args);

  /**
   * Non-suspend variant that returns whatever the call adapter produces.
   */
  public static final class a_3<ResponseT, ReturnT> extends a_2<ResponseT, ReturnT> {
    public final CallAdapter<ResponseT, ReturnT> d;

    public a_3(
        RequestFactory requestFactory,
        RequestContext.Factory requestContextFactory,
        Converter<ResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, ReturnT> callAdapter) {
      super(requestFactory, requestContextFactory, responseConverter);
      this.d = callAdapter;
    }

    @Override
    public final Object c(CallInvocation invocation, Object[] args) {
      return d.adapt(invocation);
    }
  }

  /**
   * Suspend variant that completes through a ResponseCallback.
   */
  public static final class c_2<ResponseT> extends a_2<ResponseT, Object> {
    public final CallAdapter<ResponseT, Call<ResponseT>> d;

    public c_2(
        RequestFactory requestFactory,
        RequestContext.Factory requestContextFactory,
        Converter<ResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, Call<ResponseT>> callAdapter) {
      super(requestFactory, requestContextFactory, responseConverter);
      this.d = callAdapter;
    }

    @Override
    public final Object c(CallInvocation invocation, Object[] args) {
      Call<ResponseT> call = d.adapt(invocation);
      // The last argument of a suspend method is its continuation
      Continuation continuation = (Continuation) args[args.length - 1];

      try {
        CancellableContinuation cancellable = new CancellableContinuation<>(1, ClickGuard.intercepted(continuation));
        // The cancellation handler is registered before enqueueing, so a cancellation during the
        // request still reaches the call.
        cancellable.invokeOnCancellation(new KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1(call));
        call.enqueue(new ResponseCallback(cancellable));
        return cancellable.s();
      } catch (Exception e) {
        return KotlinExtensions.suspendAndThrow(e, continuation);
      }
    }
  }

  /**
   * Suspend variant that completes through a ValueCallback or a BodyCallback, chosen by the flag.
   */
  public static final class b_2<ResponseT> extends a_2<ResponseT, Object> {
    public final CallAdapter<ResponseT, Call<ResponseT>> d;
    public final boolean e;

    public b_2(
        RequestFactory requestFactory,
        RequestContext.Factory requestContextFactory,
        Converter responseConverter,
        CallAdapter callAdapter) {
      super(requestFactory, requestContextFactory, responseConverter);
      this.d = callAdapter;
      this.e = false;
    }

    @Override
    public final Object c(CallInvocation invocation, Object[] args) {
      Call<ResponseT> call = d.adapt(invocation);
      // The last argument of a suspend method is its continuation
      Continuation continuation = (Continuation) args[args.length - 1];

      try {
        Object result;
        if (this.e) {
          CancellableContinuation cancellable = new CancellableContinuation<>(1, ClickGuard.intercepted(continuation));
          // The handler is registered before enqueueing so that cancellation reaches the call in
          // flight.
          cancellable.invokeOnCancellation(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$2(call));
          call.enqueue(new ValueCallback(cancellable));
          result = cancellable.s();
        } else {
          CancellableContinuation cancellable = new CancellableContinuation<>(1, ClickGuard.intercepted(continuation));
          cancellable.invokeOnCancellation(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1(call));
          call.enqueue(new BodyCallback(cancellable));
          result = cancellable.s();
        }
        return result;
      } catch (Exception e) {
        return KotlinExtensions.suspendAndThrow(e, continuation);
      }
    }
  }
}
