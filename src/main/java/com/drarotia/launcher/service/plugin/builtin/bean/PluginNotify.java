/*
 * Defines a fixed set of plugin notification kinds as nine singleton subclasses, each reachable
 * only through its INSTANCE field because its constructor is private. Each subclass constructor
 * calls the public marker constructor with null, which chains to the private no-argument one, so
 * no state is stored anywhere in the hierarchy. Callers can tell kinds apart by identity or
 * instanceof. Two string constants and an empty Companion sit alongside the kinds.
 */
package com.drarotia.launcher.service.plugin.builtin.bean;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class PluginNotify {

    public static final String Plugin = "plugin";
    public static final String Plugin_Selector = "plugin_selector";
    /**
     * Companion has no members; the field only gives a shared static handle.
     */
    public static final Companion Companion = new Companion();

    @Keep
    public static final class Voice extends PluginNotify {
        /**
         * Created once when Voice is loaded; the private constructor keeps this the only Voice,
         * and the other kinds follow the same pattern.
         */
        public static final PluginNotify.Voice INSTANCE = new PluginNotify.Voice();

        private Voice() {
            super(null);
        }
    }

    @Keep
    public static final class Show extends PluginNotify {
        public static final PluginNotify.Show INSTANCE = new PluginNotify.Show();

        private Show() {
            super(null);
        }
    }

    @Keep
    public static final class AIR_CONDITIONER extends PluginNotify {
        public static final PluginNotify.AIR_CONDITIONER INSTANCE = new PluginNotify.AIR_CONDITIONER();

        private AIR_CONDITIONER() {
            super(null);
        }
    }

    @Keep
    public static final class Music extends PluginNotify {
        public static final PluginNotify.Music INSTANCE = new PluginNotify.Music();

        private Music() {
            super(null);
        }
    }

    @Keep
    public static final class News extends PluginNotify {
        public static final PluginNotify.News INSTANCE = new PluginNotify.News();

        private News() {
            super(null);
        }
    }

    @Keep
    public static final class Info extends PluginNotify {
        public static final PluginNotify.Info INSTANCE = new PluginNotify.Info();

        private Info() {
            super(null);
        }
    }

    @Keep
    public static final class Map extends PluginNotify {
        public static final PluginNotify.Map INSTANCE = new PluginNotify.Map();

        private Map() {
            super(null);
        }
    }

    @Keep
    public static final class Time extends PluginNotify {
        public static final PluginNotify.Time INSTANCE = new PluginNotify.Time();

        private Time() {
            super(null);
        }
    }

    @Keep
    public static final class Dismiss extends PluginNotify {
        public static final PluginNotify.Dismiss INSTANCE = new PluginNotify.Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    public static final class Companion {}

    private PluginNotify() {}

    /**
     * The marker argument is never read; every subclass here passes null and gets the same
     * no-argument setup.
     */
    public PluginNotify(DefaultConstructorMarker marker) {
        this();
    }
}
