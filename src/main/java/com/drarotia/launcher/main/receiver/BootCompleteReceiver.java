/*
 * Opens the main activity once the device finishes booting, then writes a boot entry to the app's
 * file log. Any other broadcast, or a null intent, is ignored.
 */
package com.drarotia.launcher.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.service.system.log.AppLogService;

import kotlin.jvm.internal.Intrinsics;

public final class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent yields a null action, which compares unequal to the boot action, so the
        // receiver does nothing.
        if (Intrinsics.areEqual("android.intent.action.BOOT_COMPLETED", intent == null ? null : intent.getAction())) {
            Intent intent2 = new Intent(context, MainActivity.class);
            // A receiver context has no task of its own, so starting an activity needs this
            // flag.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context != null) {
                context.startActivity(intent2);
            }
            // This log entry is written even when context is null and no activity was started.
            AppLogService.Companion.getInstance().fileLog.record(18, true);
        }
    }
}
