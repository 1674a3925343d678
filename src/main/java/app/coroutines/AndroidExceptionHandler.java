/*
 * Coroutine exception handler that, on the API levels it checks, finds Thread's
 * getUncaughtExceptionPreHandler by reflection a single time and caches the outcome. It passes the
 * exception with the current thread to the handler that method returns. If the method is missing,
 * is not public and static, or returns something that is not an UncaughtExceptionHandler, the
 * exception is not acted on.
 */
package app.coroutines;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.CoroutineContext;

import app.coroutine.AbstractCoroutineElement;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AndroidExceptionHandler extends AbstractCoroutineElement implements CoroutineExceptionHandler {
    // Holds this object until the lookup has run, then the method found or null
    private volatile Object _preHandler;

    public AndroidExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        // Using this object as the sentinel separates "not looked up yet" from a null result, so a
        // failed lookup is cached as null and never retried.
        this._preHandler = this;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext context, Throwable exception) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Only API levels 26 and 27 are handled
        if (26 <= sdkInt && sdkInt < 28) {
            Object cached = _preHandler;
            Method preHandlerGetter;
            // Two threads can both see the sentinel and run the lookup; the field is volatile and
            // the later write wins.
            if (cached != this) {
                preHandlerGetter = (Method) cached;
            } else {
                try {
                    preHandlerGetter = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // A method that is not public and static is treated as absent, because it is
                    // invoked below with a null receiver.
                    if (!Modifier.isPublic(preHandlerGetter.getModifiers()) || !Modifier.isStatic(preHandlerGetter.getModifiers())) {
                        preHandlerGetter = null;
                    }
                } catch (Throwable ignored) {
                    preHandlerGetter = null;
                }
                _preHandler = preHandlerGetter;
            }
            Object preHandler;
            if (preHandlerGetter != null) {
                try {
                    // A null receiver works here only because the method was already checked to be
                    // static.
                    preHandler = preHandlerGetter.invoke(null);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // The interface declares no checked exceptions, so a failed call is rethrown
                    // unchecked.
                    throw new RuntimeException(e);
                }
            } else {
                preHandler = null;
            }
            Thread.UncaughtExceptionHandler handler = null;
            // instanceof is false for a null return as well, so a null pre-handler leads to no
            // call.
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) preHandler;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
