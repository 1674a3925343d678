/*
 * Holds process-wide playback flags as static fields and an adapter that lets a Kotlin
 * one-argument function act as a LiveData observer.
 */
package com.drarotia.launcher.service.plugin.builtin.info;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class InfoPlaybackState {
    /**
     * Set false by PlaybackCompletionListener when a clip finishes; static, so every reader in the
     * process sees one value.
     */
    public static boolean autoPlaying;
    public static String playingKey = "";

    /** Observer that forwards every change to the wrapped function. */
    public static final class FunctionObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public FunctionObserver(Function1 clickCallback) {
            this.function = clickCallback;
        }

        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object t) {
            this.function.invoke(t);
        }

        @Override // kotlin.jvm.internal.FunctionAdapter
        public final Function1 getFunctionDelegate() {
            return this.function;
        }

        /**
         * Two wrappers count as equal when they hold equal functions, so a fresh wrapper around
         * the same function matches one already registered wherever observers are compared by
         * equals.
         */
        public final boolean equals(Object obj) {
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        /**
         * Taken from the function so it agrees with equals.
         */
        public final int hashCode() {
            return this.function.hashCode();
        }
    }
}
