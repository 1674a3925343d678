// Stand-in for iFlytek speech SDK (com.iflytek.cloud.SpeechRecognizer): hears nothing itself; a run or test hands it the words with SpeechRecognizer.hear(text).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * One recognizer per process. createRecognizer reports onInit(0) on the main looper (after it has
 * returned, as the SDK does). startListening opens a session; {@link #hear(String)} delivers the
 * words of that session to its listener as the plain-text results the app reads (result_type
 * "plain"): onBeginOfSpeech, onResult(words, false), onEndOfSpeech, onResult("", true). When
 * "asr_audio_path" is set, the "recording" (one second of silence, 16 kHz 16-bit mono) is written
 * there first. If nothing is heard within "vad_bos" milliseconds the session ends with
 * onError(10118).
 */
public class SpeechRecognizer {
    private static final int SAMPLE_RATE = 16000;
    private static final long DEFAULT_VAD_BOS_MS = 5000;

    private static SpeechRecognizer recognizer;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;
    private final Runnable silenceTimeout = new Runnable() {
        @Override
        public void run() {
            RecognizerListener current = listener;
            listener = null;
            if (current != null) {
                current.onError(new SpeechError(SpeechError.NO_SPEECH));
            }
        }
    };

    private SpeechRecognizer() {
    }

    /** Without SpeechUtility.createUtility first, onInit gets a nonzero code. */
    public static synchronized SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        if (recognizer == null) {
            recognizer = new SpeechRecognizer();
        }
        final int code = SpeechUtility.getUtility() != null ? 0 : -1;
        if (initListener != null) {
            recognizer.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(code);
                }
            });
        }
        return recognizer;
    }

    /** ("params", null) clears every parameter set before. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    /** Opens a session for this listener, replacing any open one; returns 0. */
    public int startListening(RecognizerListener recognizerListener) {
        mainHandler.removeCallbacks(silenceTimeout);
        listener = recognizerListener;
        long vadBos = DEFAULT_VAD_BOS_MS;
        try {
            vadBos = Long.parseLong(params.get("vad_bos"));
        } catch (NumberFormatException e) {
            // no or unreadable vad_bos: the default applies
        }
        mainHandler.postDelayed(silenceTimeout, vadBos);
        return 0;
    }

    /** Ends the open session; with nothing heard there is no result. */
    public void stopListening() {
        mainHandler.removeCallbacks(silenceTimeout);
        listener = null;
    }

    /**
     * Hands the words spoken into the open session to its listener and closes the session.
     * Returns false when no session is open (nothing is listening).
     */
    public static boolean hear(String words) {
        SpeechRecognizer current;
        synchronized (SpeechRecognizer.class) {
            current = recognizer;
        }
        if (current == null || current.listener == null) {
            return false;
        }
        current.mainHandler.removeCallbacks(current.silenceTimeout);
        RecognizerListener session = current.listener;
        current.listener = null;
        session.onBeginOfSpeech();
        current.writeRecording();
        session.onResult(new RecognizerResult(words), false);
        session.onEndOfSpeech();
        session.onResult(new RecognizerResult(""), true);
        return true;
    }

    private void writeRecording() {
        String path = params.get("asr_audio_path");
        if (path == null || path.isEmpty()) {
            return;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        int dataSize = SAMPLE_RATE * 2;
        boolean wav = !"pcm".equalsIgnoreCase(params.get("audio_format"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (wav) {
                out.write(wavHeader(dataSize));
            }
            out.write(new byte[dataSize]);
        } catch (IOException e) {
            // no recording file: the result still arrives
        }
    }

    private static byte[] wavHeader(int dataSize) {
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, 36 + dataSize);
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, 1);
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, SAMPLE_RATE * 2);
        putShort(h, 32, 2);
        putShort(h, 34, 16);
        putAscii(h, 36, "data");
        putInt(h, 40, dataSize);
        return h;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
