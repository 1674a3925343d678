/*
 * Holds one integer resource ID, with type byte 0x0a and entry index 10.
 */
package com.drarotia.launcher;

public final class R$integer {
  public static final int lrc_animation_duration = 0x7f0a000a;
}
