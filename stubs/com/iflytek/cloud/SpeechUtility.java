// Stand-in for iFlytek speech SDK (com.iflytek.cloud.SpeechUtility): the one-time set-up (app id and mode) that recognizers need first.
package com.iflytek.cloud;

import android.content.Context;

public final class SpeechUtility {
    private static SpeechUtility utility;

    /** The "appid=...,engine_mode=..." text it was created with. */
    final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
