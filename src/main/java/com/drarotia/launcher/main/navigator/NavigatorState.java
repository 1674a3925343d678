/*
 * Holds one process-wide static flag, false until other code sets it.
 */
package com.drarotia.launcher.main.navigator;

public final class NavigatorState {
    public static boolean active = false;
}
