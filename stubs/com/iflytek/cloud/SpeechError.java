// Stand-in for iFlytek speech SDK (com.iflytek.cloud): an error code ending a listening session.
package com.iflytek.cloud;

public class SpeechError {
    /** Nothing was said before the vad_bos silence timeout ran out. */
    public static final int NO_SPEECH = 10118;

    private final int errorCode;

    public SpeechError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "SpeechError(" + errorCode + ")";
    }
}
