/*
 * Three QQ Music play modes, each tied to a fixed int code that getValue returns; Companion has no
 * members.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean;

public enum QQMusicPlayMode {
    ListRepeat(103),
    SongRepeat(101),
    SongShuffle(105);

    public static final Companion Companion = new Companion();
    private final int value;

    public static final class Companion {
    }

    private QQMusicPlayMode(int value2) {
        this.value = value2;
    }

    public final int getValue() {
        return this.value;
    }
}
