/*
 * Writes log lines without blocking the caller. Each call launches a coroutine on CommonScope's
 * shared scope, and that coroutine runs IAppLogInfo's default write.
 */
package com.drarotia.launcher.service.system.log;

import com.drarotia.launcher.base.tools.CommonScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppLogWriter {
    public static void write(String logTag, String... logContent) {
        // The anonymous object only forwards to the interface's default implementation, which
        // gives the coroutine a concrete instance to call.
        IAppLogInfo info = new IAppLogInfo() {
            @Override
            public Object write(String path, String[] contentLine, Continuation<? super Unit> continuation) {
                return IAppLogInfo.DefaultImpls.write(this, path, contentLine, continuation);
            }
        };
        // Uses the empty context and default start, so the scope's own dispatcher decides where
        // the write runs; logTag fills the path parameter.
        BuildersKt.launch(CommonScope.INSTANCE.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> info.write(logTag, logContent, continuation));
    }
}
