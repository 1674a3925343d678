package com.drarotia.launcher.service.system.log;

import com.drarotia.launcher.base.tools.CommonScope;

public final class AppLogWriter {
    /**
     * Writes nothing inline; the tag and content go to a task on the common scope.
     */
    public static void write(String logTag, String... logContent) {
        r3.a_2.J(CommonScope.getScope(), null, new IAppLogInfo$write$1(logTag, logContent, null), 3);
    }
}
