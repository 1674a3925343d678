/*
 * Turns a timestamp into a localised weekday name from the weeks string array, using the default
 * time zone and a Monday-first order.
 */
package app.util;

import android.content.res.Resources;

import com.drarotia.launcher.App;
import com.drarotia.launcher.beta.R;

import java.util.Calendar;

public final class WeekUtils {
    public static final String formatWeekday(Long timeMillis) {
        // Null, zero and negative timestamps all give an empty string.
        if (timeMillis == null || timeMillis <= 0L) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Starts at 7 so that Sunday, which shifts to 0, maps to 7; for Wednesday DAY_OF_WEEK is
        // 4, shifts to 3 and reads index 2.
        int weekday = 7;
        // Sunday is 1 and Saturday is 7.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Shift so that Monday is 1 and Sunday is 7
        if (--dayOfWeek != 0) {
            weekday = dayOfWeek;
        }
        Resources resources = App.app.getResources();
        if (resources != null) {
            String[] stringArray = resources.getStringArray(R.array.weeks);
            if (stringArray != null) {
                String str = null;
                int index = weekday - 1;
                // A missing array or one shorter than the index gives an empty string rather than
                // an exception.
                if (index >= 0 && index <= stringArray.length - 1) {
                    str = stringArray[index];
                }
                if (str != null) {
                    return str;
                }
            }
        }
        return "";
    }
}
