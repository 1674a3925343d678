// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): records events and the signed-in profile in memory; sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    /** One recorded event: its id and a copy of its attributes. */
    public static final class Event {
        public final String id;
        public final Map<String, Object> attributes;

        Event(String id, Map<String, Object> attributes) {
            this.id = id;
            this.attributes = attributes;
        }

        @Override
        public String toString() {
            return id + attributes;
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static PageMode pageMode = PageMode.AUTO;
    private static String profileId;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        Map<String, Object> copy = attributes == null ? new HashMap<>() : new HashMap<>(attributes);
        synchronized (events) {
            events.add(new Event(eventId, Collections.unmodifiableMap(copy)));
        }
    }

    /** The read side of the stand-in: the events recorded so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The read side of the stand-in: the id given to the last onProfileSignIn, null after sign-off. */
    public static String getProfileId() {
        return profileId;
    }
}
