/*
 * Main-thread handler that retries location requests once a minute until a usable fix arrives or
 * the retry count runs out. Each tick of message 1 posts a tryRequestLocation bus event and
 * schedules the next tick. updateLocation stores each new fix and cancels the pending tick once
 * the fix is valid. All state is static and shared through INSTANCE.
 */
package app.launcher.timer;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

public final class LocationHandler extends Handler {
    public static final LocationHandler INSTANCE = new LocationHandler();
    /**
     * Starting at 10, handleMessage runs at most ten times and posts at most nine requests,
     * because the tenth decrement reaches 0 and ends the chain.
     */
    public static int retryCount = 10;
    public static Location lastLocation;

    public LocationHandler() {
        super(Looper.getMainLooper());
    }

    public final void updateLocation(Location location) {
        // Any received location writes false to the follow_system preference.
        SPUtils.getInstance().put("follow_system", false);
        lastLocation = location;

        Object[] args = new Object[1];
        StringBuilder append = new StringBuilder("getLocation__");
        Location location2 = lastLocation;
        args[0] = append.append(location2 != null ? location2.getProvider() : null).toString();
        LogUtils.d(args);

        if (hasValidLocation() && hasMessages(1)) {
            removeMessages(1);
        }
    }

    public static boolean hasValidLocation() {
        if (lastLocation != null) {
            double lat = lastLocation.getLatitude();
            double lon = lastLocation.getLongitude();
            // A fix counts only when both latitude and longitude are non-zero. Zeroing
            // retryCount stops any later tick from retrying.
            if (lat != 0 && lon != 0) {
                LogUtils.d("检测到定位信息");
                retryCount = 0;
                return true;
            }
        }

        return false;
    }

    @Override
    public final void handleMessage(Message msg) {
        retryCount--;
        if (retryCount >= 1) {
            if (hasValidLocation()) {
                return;
            }

            LogUtils.d("开始请求定位----");
            BusUtils.post("tryRequestLocation");
            sendEmptyMessageDelayed(1, 60000);
        }
    }
}
