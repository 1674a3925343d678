package common;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.Pair;

/**
 * Today's sunrise and sunset at a place, in the device's time zone, for the sun-following theme
 * schedule (ThemeScheduler). Uses the sunrise equation of the Almanac for Computers (1990) with
 * the official zenith of 90.833 degrees, which is accurate to a minute or two.
 */
public final class SunTimes {
    private static final double ZENITH = 90.833;

    private SunTimes() {
    }

    /**
     * (hour, minute) of today's sunrise when sunrise is true, else of today's sunset. Where the
     * sun does not set today the window is the whole day, (0, 0) to (23, 59); where it does not
     * rise, sunrise and sunset are both (12, 0), so the window is empty.
     */
    public static Pair<Integer, Integer> getSunTime(double latitude, double longitude, boolean sunrise) {
        Calendar now = Calendar.getInstance();
        int dayOfYear = now.get(Calendar.DAY_OF_YEAR);
        double lngHour = longitude / 15.0;
        double t = dayOfYear + ((sunrise ? 6.0 : 18.0) - lngHour) / 24.0;
        // Mean anomaly and true longitude of the sun
        double m = 0.9856 * t - 3.289;
        double l = normalize(m + 1.916 * sin(m) + 0.020 * sin(2 * m) + 282.634, 360.0);
        // Right ascension, moved into the same quadrant as l, in hours
        double ra = normalize(Math.toDegrees(Math.atan(0.91764 * tan(l))), 360.0);
        ra += Math.floor(l / 90.0) * 90.0 - Math.floor(ra / 90.0) * 90.0;
        ra /= 15.0;
        // Declination and local hour angle
        double sinDec = 0.39782 * sin(l);
        double cosDec = Math.cos(Math.asin(sinDec));
        double cosH = (cos(ZENITH) - sinDec * sin(latitude)) / (cosDec * cos(latitude));
        if (cosH > 1) {
            return new Pair<>(12, 0);
        }
        if (cosH < -1) {
            return sunrise ? new Pair<>(0, 0) : new Pair<>(23, 59);
        }
        double h = Math.toDegrees(Math.acos(cosH));
        h = (sunrise ? 360.0 - h : h) / 15.0;
        double localMeanTime = h + ra - 0.06571 * t - 6.622;
        double utc = normalize(localMeanTime - lngHour, 24.0);
        TimeZone zone = now.getTimeZone();
        double local = normalize(utc + zone.getOffset(now.getTimeInMillis()) / 3_600_000.0, 24.0);
        int minutes = (int) Math.round(local * 60.0) % (24 * 60);
        return new Pair<>(minutes / 60, minutes % 60);
    }

    private static double normalize(double value, double range) {
        double result = value % range;
        return result < 0 ? result + range : result;
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    private static double tan(double degrees) {
        return Math.tan(Math.toRadians(degrees));
    }
}
