/*
 * Models one category of reclaimable storage found by a cleanup feature. Each of the four final
 * subclasses pairs a size with a State phase. The subclasses differ only in their type and in the
 * label their toString prints. Items are immutable, and equality and hashing follow size and state
 * within one subclass, so they behave as value objects in sets and maps.
 */
package com.drarotia.launcher.main.rubbish;


import kotlin.jvm.internal.Intrinsics;

/**
 * Every subclass constructor sets these base fields. Each subclass also keeps its own size and
 * state fields and overrides the getters to return them, so equals, hashCode and toString read the
 * subclass copies, which the constructors fill with the same values.
 */
public abstract class RubbishItem {
    public final long size;
    public final State state;

    public RubbishItem(long size, State state) {
        this.size = size;
        this.state = state;
    }

    /**
     * Overridden in every subclass to return that subclass's own field.
     */
    public long getSize() {
        return this.size;
    }

    public State getState() {
        return this.state;
    }

    /**
     * Apk category. Equality requires both objects to be ApkItem, so an ApkItem and a DeepItem
     * with equal size and state are never equal.
     */
    public static final class ApkItem extends RubbishItem {
        public final long size;
        public final State state;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ApkItem)) {
                return false;
            }
            ApkItem apkItem = (ApkItem) obj;
            // State is an enum, so == compares the constants exactly.
            return getSize() == apkItem.getSize() && getState() == apkItem.getState();
        }

        @Override
        public final long getSize() {
            return this.size;
        }

        @Override
        public final State getState() {
            return this.state;
        }

        @Override
        public final int hashCode() {
            // Folds the 64-bit size into an int by XORing its two halves, multiplies by 31 and
            // adds the state's hash. For a size of 4294967296 (2^32), the XOR gives 0x100000001,
            // which casts to 1, so the size part is 31.
            return getState().hashCode() + (((int) (getSize() ^ (getSize() >>> 32))) * 31);
        }

        @Override
        public final String toString() {
            // Prints, for example, Apk(size=5, state=Scan).
            StringBuilder t10 = new StringBuilder("Apk(size=");
            t10.append(getSize());
            t10.append(", state=");
            t10.append(getState());
            t10.append(')');
            return t10.toString();
        }

        /**
         * A null state throws from checkNotNullParameter, so construction fails and no item exists
         * with a null state.
         */
        public ApkItem(long size, State state) {
            super(size, state);
            Intrinsics.checkNotNullParameter(state, "state");
            this.size = size;
            this.state = state;
        }
    }

    /**
     * Deep category, with the same value semantics as ApkItem; toString prints Deep(...).
     */
    public static final class DeepItem extends RubbishItem {
        public final long size;
        public final State state;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DeepItem)) {
                return false;
            }
            DeepItem deepItem = (DeepItem) obj;
            return getSize() == deepItem.getSize() && getState() == deepItem.getState();
        }

        @Override
        public final long getSize() {
            return this.size;
        }

        @Override
        public final State getState() {
            return this.state;
        }

        @Override
        public final int hashCode() {
            return getState().hashCode() + (((int) (getSize() ^ (getSize() >>> 32))) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder t10 = new StringBuilder("Deep(size=");
            t10.append(getSize());
            t10.append(", state=");
            t10.append(getState());
            t10.append(')');
            return t10.toString();
        }

        public DeepItem(long size, State state) {
            super(size, state);
            Intrinsics.checkNotNullParameter(state, "state");
            this.size = size;
            this.state = state;
        }
    }

    /**
     * Install-cache category, with the same value semantics; toString prints InstallCache(...).
     */
    public static final class InstallCacheItem extends RubbishItem {
        public final long size;
        public final State state;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InstallCacheItem)) {
                return false;
            }
            InstallCacheItem installCacheItem = (InstallCacheItem) obj;
            return getSize() == installCacheItem.getSize() && getState() == installCacheItem.getState();
        }

        @Override
        public final long getSize() {
            return this.size;
        }

        @Override
        public final State getState() {
            return this.state;
        }

        @Override
        public final int hashCode() {
            return getState().hashCode() + (((int) (getSize() ^ (getSize() >>> 32))) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder t10 = new StringBuilder("InstallCache(size=");
            t10.append(getSize());
            t10.append(", state=");
            t10.append(getState());
            t10.append(')');
            return t10.toString();
        }

        public InstallCacheItem(long size, State state) {
            super(size, state);
            Intrinsics.checkNotNullParameter(state, "state");
            this.size = size;
            this.state = state;
        }
    }

    /**
     * Uninstall-cache category; its toString label is spelled UnInstallCache.
     */
    public static final class UninstallCacheItem extends RubbishItem {
        public final long size;
        public final State state;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UninstallCacheItem)) {
                return false;
            }
            UninstallCacheItem uninstallCacheItem = (UninstallCacheItem) obj;
            return getSize() == uninstallCacheItem.getSize() && getState() == uninstallCacheItem.getState();
        }

        @Override
        public final long getSize() {
            return this.size;
        }

        @Override
        public final State getState() {
            return this.state;
        }

        @Override
        public final int hashCode() {
            return getState().hashCode() + (((int) (getSize() ^ (getSize() >>> 32))) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder t10 = new StringBuilder("UnInstallCache(size=");
            t10.append(getSize());
            t10.append(", state=");
            t10.append(getState());
            t10.append(')');
            return t10.toString();
        }

        public UninstallCacheItem(long size, State state) {
            super(size, state);
            Intrinsics.checkNotNullParameter(state, "state");
            this.size = size;
            this.state = state;
        }
    }
}
