/*
 * Holds the screen brightness in a MutableLiveData and supplies a ContentObserver that, on each
 * change notification, reads the current brightness through BrightnessUtils and writes it into
 * that LiveData. Values only arrive once the observer is registered with a content resolver, and
 * the class itself never registers it.
 */
package app.brightness;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.BrightnessUtils;

public final class BrightnessObserver {
    public Context context;
    /**
     * Starts at 255, so observers get a value before the first change notification arrives.
     */
    public final MutableLiveData<Integer> brightness = new MutableLiveData<Integer>(255);
    /**
     * The same object as brightness, exposed under a raw type.
     */
    public final MutableLiveData brightnessLive = brightness;
    public final ContentObserver observer;

    public BrightnessObserver() {
        // Binding the handler to the main looper makes onChange run on the main thread, which
        // setValue requires.
        Handler handler = new Handler(Looper.getMainLooper());
        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                try {
                    // 使受检异常的捕获可以编译
                    if (false) {
                        throw (Settings.SettingNotFoundException) null;
                    }
                    brightness.setValue(BrightnessUtils.getBrightness());
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
