/*
 * Static helpers that write a line to the secondary log of the shared AppLogService. logEvent
 * takes the content first but passes the event name to write first, and logVideo always uses
 * type_video.
 */
package com.drarotia.launcher.service.system.log;

public final class AppLogKt {
    public static final void logEvent(String str, String eventName) {
        AppLogService appLogService = AppLogService.Companion.getInstance();
        appLogService.getSecondaryLog().write(eventName, str);
    }

    public static final void logVideo(String str) {
        AppLogService appLogService = AppLogService.Companion.getInstance();
        appLogService.getSecondaryLog().write("type_video", str);
    }
}
