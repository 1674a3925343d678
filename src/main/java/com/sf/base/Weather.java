package com.sf.base;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Weather {

    public enum WeatherType implements ProtocolMessageEnum {
        UNKNOWN(0),
        CLEAR(1),
        PARTLY_CLOUDY(2),
        MOSTLY_CLOUDY(3),
        CLOUDY(4),
        OVERCAST(5),
        WINDY(6),
        CALM(7),
        LIGHT_BREEZE(8),
        GENTLE_BREEZE(9),
        MODERATE_BREEZE(10),
        FRESH_BREEZE(11),
        STRONG_BREEZE(12),
        HIGH_WIND(13),
        GALE(14),
        STORM(15),
        SEVERE_STORM(16),
        HURRICANE(17),
        TROPICAL_STORM(18),
        HAZE(19),
        MODERATE_HAZE(20),
        HEAVY_HAZE(21),
        SEVERE_HAZE(22),
        SHOWER_RAIN(23),
        THUNDER_SHOWER(24),
        THUNDER_SHOWER_WITH_HAIL(25),
        LIGHT_RAIN(26),
        MODERATE_RAIN(27),
        HEAVY_RAIN(28),
        RAINSTORM(29),
        HEAVY_RAINSTORM(30),
        SEVERE_RAINSTORM(31),
        STRONG_SHOWER_RAIN(32),
        STRONG_THUNDER_SHOWER(33),
        EXTREME_RAINFALL(34),
        DRIZZLE(35),
        RAIN(36),
        LIGHT_TO_MODERATE_RAIN(37),
        MODERATE_TO_HEAVY_RAIN(38),
        HEAVY_RAIN_TO_RAINSTORM(39),
        RAINSTORM_TO_HEAVY_RAINSTORM(40),
        HEAVY_RAINSTORM_TO_SEVERE_RAINSTORM(41),
        RAIN_AND_SNOW(42),
        SLEET(43),
        SHOWER_RAIN_AND_SNOW(44),
        FREEZING_RAIN(45),
        SNOW(46),
        SNOW_SHOWER(47),
        LIGHT_SNOW(48),
        MODERATE_SNOW(49),
        HEAVY_SNOW(50),
        SNOWSTORM(51),
        LIGHT_TO_MODERATE_SNOW(52),
        MODERATE_TO_HEAVY_SNOW(53),
        HEAVY_SNOW_TO_SNOWSTORM(54),
        FLOATING_DUST(55),
        BLOWING_SAND(56),
        SANDSTORM(57),
        STRONG_SANDSTORM(58),
        TORNADO(59),
        FOG(60),
        DENSE_FOG(61),
        STRONG_DENSE_FOG(62),
        LIGHT_FOG(63),
        HEAVY_FOG(64),
        EXTREME_DENSE_FOG(65),
        HOT(66),
        COLD(67),
        UNRECOGNIZED(-1),
        ;

        public static final int UNKNOWN_VALUE = 0;
        public static final int CLEAR_VALUE = 1;
        public static final int PARTLY_CLOUDY_VALUE = 2;
        public static final int MOSTLY_CLOUDY_VALUE = 3;
        public static final int CLOUDY_VALUE = 4;
        public static final int OVERCAST_VALUE = 5;
        public static final int WINDY_VALUE = 6;
        public static final int CALM_VALUE = 7;
        public static final int LIGHT_BREEZE_VALUE = 8;
        public static final int GENTLE_BREEZE_VALUE = 9;
        public static final int MODERATE_BREEZE_VALUE = 10;
        public static final int FRESH_BREEZE_VALUE = 11;
        public static final int STRONG_BREEZE_VALUE = 12;
        public static final int HIGH_WIND_VALUE = 13;
        public static final int GALE_VALUE = 14;
        public static final int STORM_VALUE = 15;
        public static final int SEVERE_STORM_VALUE = 16;
        public static final int HURRICANE_VALUE = 17;
        public static final int TROPICAL_STORM_VALUE = 18;
        public static final int HAZE_VALUE = 19;
        public static final int MODERATE_HAZE_VALUE = 20;
        public static final int HEAVY_HAZE_VALUE = 21;
        public static final int SEVERE_HAZE_VALUE = 22;
        public static final int SHOWER_RAIN_VALUE = 23;
        public static final int THUNDER_SHOWER_VALUE = 24;
        public static final int THUNDER_SHOWER_WITH_HAIL_VALUE = 25;
        public static final int LIGHT_RAIN_VALUE = 26;
        public static final int MODERATE_RAIN_VALUE = 27;
        public static final int HEAVY_RAIN_VALUE = 28;
        public static final int RAINSTORM_VALUE = 29;
        public static final int HEAVY_RAINSTORM_VALUE = 30;
        public static final int SEVERE_RAINSTORM_VALUE = 31;
        public static final int STRONG_SHOWER_RAIN_VALUE = 32;
        public static final int STRONG_THUNDER_SHOWER_VALUE = 33;
        public static final int EXTREME_RAINFALL_VALUE = 34;
        public static final int DRIZZLE_VALUE = 35;
        public static final int RAIN_VALUE = 36;
        public static final int LIGHT_TO_MODERATE_RAIN_VALUE = 37;
        public static final int MODERATE_TO_HEAVY_RAIN_VALUE = 38;
        public static final int HEAVY_RAIN_TO_RAINSTORM_VALUE = 39;
        public static final int RAINSTORM_TO_HEAVY_RAINSTORM_VALUE = 40;
        public static final int HEAVY_RAINSTORM_TO_SEVERE_RAINSTORM_VALUE = 41;
        public static final int RAIN_AND_SNOW_VALUE = 42;
        public static final int SLEET_VALUE = 43;
        public static final int SHOWER_RAIN_AND_SNOW_VALUE = 44;
        public static final int FREEZING_RAIN_VALUE = 45;
        public static final int SNOW_VALUE = 46;
        public static final int SNOW_SHOWER_VALUE = 47;
        public static final int LIGHT_SNOW_VALUE = 48;
        public static final int MODERATE_SNOW_VALUE = 49;
        public static final int HEAVY_SNOW_VALUE = 50;
        public static final int SNOWSTORM_VALUE = 51;
        public static final int LIGHT_TO_MODERATE_SNOW_VALUE = 52;
        public static final int MODERATE_TO_HEAVY_SNOW_VALUE = 53;
        public static final int HEAVY_SNOW_TO_SNOWSTORM_VALUE = 54;
        public static final int FLOATING_DUST_VALUE = 55;
        public static final int BLOWING_SAND_VALUE = 56;
        public static final int SANDSTORM_VALUE = 57;
        public static final int STRONG_SANDSTORM_VALUE = 58;
        public static final int TORNADO_VALUE = 59;
        public static final int FOG_VALUE = 60;
        public static final int DENSE_FOG_VALUE = 61;
        public static final int STRONG_DENSE_FOG_VALUE = 62;
        public static final int LIGHT_FOG_VALUE = 63;
        public static final int HEAVY_FOG_VALUE = 64;
        public static final int EXTREME_DENSE_FOG_VALUE = 65;
        public static final int HOT_VALUE = 66;
        public static final int COLD_VALUE = 67;

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return Weather.fileDescriptor.getEnumTypes().get(0);
        }

        private static final WeatherType[] VALUES = values();

        private static final Internal.EnumLiteMap<WeatherType> internalValueMap =
                new Internal.EnumLiteMap<WeatherType>() {
                    @java.lang.Override
                    public WeatherType findValueByNumber(int number) {
                        return WeatherType.forNumber(number);
                    }
                };

        private final int value;

        public static WeatherType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        @Deprecated
        public static WeatherType valueOf(int value) {
            return forNumber(value);
        }

        public static WeatherType forNumber(int value) {
            switch (value) {
                default:
                    return null;
                case 0:
                    return UNKNOWN;
                case 1:
                    return CLEAR;
                case 2:
                    return PARTLY_CLOUDY;
                case 3:
                    return MOSTLY_CLOUDY;
                case 4:
                    return CLOUDY;
                case 5:
                    return OVERCAST;
                case 6:
                    return WINDY;
                case 7:
                    return CALM;
                case 8:
                    return LIGHT_BREEZE;
                case 9:
                    return GENTLE_BREEZE;
                case 10:
                    return MODERATE_BREEZE;
                case 11:
                    return FRESH_BREEZE;
                case 12:
                    return STRONG_BREEZE;
                case 13:
                    return HIGH_WIND;
                case 14:
                    return GALE;
                case 15:
                    return STORM;
                case 16:
                    return SEVERE_STORM;
                case 17:
                    return HURRICANE;
                case 18:
                    return TROPICAL_STORM;
                case 19:
                    return HAZE;
                case 20:
                    return MODERATE_HAZE;
                case 21:
                    return HEAVY_HAZE;
                case 22:
                    return SEVERE_HAZE;
                case 23:
                    return SHOWER_RAIN;
                case 24:
                    return THUNDER_SHOWER;
                case 25:
                    return THUNDER_SHOWER_WITH_HAIL;
                case 26:
                    return LIGHT_RAIN;
                case 27:
                    return MODERATE_RAIN;
                case 28:
                    return HEAVY_RAIN;
                case 29:
                    return RAINSTORM;
                case 30:
                    return HEAVY_RAINSTORM;
                case 31:
                    return SEVERE_RAINSTORM;
                case 32:
                    return STRONG_SHOWER_RAIN;
                case 33:
                    return STRONG_THUNDER_SHOWER;
                case 34:
                    return EXTREME_RAINFALL;
                case 35:
                    return DRIZZLE;
                case 36:
                    return RAIN;
                case 37:
                    return LIGHT_TO_MODERATE_RAIN;
                case 38:
                    return MODERATE_TO_HEAVY_RAIN;
                case 39:
                    return HEAVY_RAIN_TO_RAINSTORM;
                case 40:
                    return RAINSTORM_TO_HEAVY_RAINSTORM;
                case 41:
                    return HEAVY_RAINSTORM_TO_SEVERE_RAINSTORM;
                case 42:
                    return RAIN_AND_SNOW;
                case 43:
                    return SLEET;
                case 44:
                    return SHOWER_RAIN_AND_SNOW;
                case 45:
                    return FREEZING_RAIN;
                case 46:
                    return SNOW;
                case 47:
                    return SNOW_SHOWER;
                case 48:
                    return LIGHT_SNOW;
                case 49:
                    return MODERATE_SNOW;
                case 50:
                    return HEAVY_SNOW;
                case 51:
                    return SNOWSTORM;
                case 52:
                    return LIGHT_TO_MODERATE_SNOW;
                case 53:
                    return MODERATE_TO_HEAVY_SNOW;
                case 54:
                    return HEAVY_SNOW_TO_SNOWSTORM;
                case 55:
                    return FLOATING_DUST;
                case 56:
                    return BLOWING_SAND;
                case 57:
                    return SANDSTORM;
                case 58:
                    return STRONG_SANDSTORM;
                case 59:
                    return TORNADO;
                case 60:
                    return FOG;
                case 61:
                    return DENSE_FOG;
                case 62:
                    return STRONG_DENSE_FOG;
                case 63:
                    return LIGHT_FOG;
                case 64:
                    return HEAVY_FOG;
                case 65:
                    return EXTREME_DENSE_FOG;
                case 66:
                    return HOT;
                case 67:
                    return COLD;
            }
        }

        public static Internal.EnumLiteMap<WeatherType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private WeatherType(int value) {
            this.value = value;
        }

    }

    public interface WeatherInfoOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string city = 1;</code>
         *
         * @return The city.
         */
        String getCity();

        /**
         * <code>string city = 1;</code>
         *
         * @return The bytes for city.
         */
        ByteString
        getCityBytes();

        /**
         * <code>.base.WeatherType weatherType = 2;</code>
         *
         * @return The enum numeric value on the wire for weatherType.
         */
        int getWeatherTypeValue();

        /**
         * <code>.base.WeatherType weatherType = 2;</code>
         *
         * @return The weatherType.
         */
        WeatherType getWeatherType();

        /**
         * <code>string weather_name = 3;</code>
         *
         * @return The weatherName.
         */
        String getWeatherName();

        /**
         * <code>string weather_name = 3;</code>
         *
         * @return The bytes for weatherName.
         */
        ByteString
        getWeatherNameBytes();

        /**
         * <code>string temperature = 4;</code>
         *
         * @return The temperature.
         */
        String getTemperature();

        /**
         * <code>string temperature = 4;</code>
         *
         * @return The bytes for temperature.
         */
        ByteString
        getTemperatureBytes();

        /**
         * <code>string temperature_low = 5;</code>
         *
         * @return The temperatureLow.
         */
        String getTemperatureLow();

        /**
         * <code>string temperature_low = 5;</code>
         *
         * @return The bytes for temperatureLow.
         */
        ByteString
        getTemperatureLowBytes();

        /**
         * <code>string temperature_high = 6;</code>
         *
         * @return The temperatureHigh.
         */
        String getTemperatureHigh();

        /**
         * <code>string temperature_high = 6;</code>
         *
         * @return The bytes for temperatureHigh.
         */
        ByteString
        getTemperatureHighBytes();

        /**
         * <code>string reporttime = 7;</code>
         *
         * @return The reporttime.
         */
        String getReporttime();

        /**
         * <code>string reporttime = 7;</code>
         *
         * @return The bytes for reporttime.
         */
        ByteString
        getReporttimeBytes();

        /**
         * <code>string humidity = 8;</code>
         *
         * @return The humidity.
         */
        String getHumidity();

        /**
         * <code>string humidity = 8;</code>
         *
         * @return The bytes for humidity.
         */
        ByteString
        getHumidityBytes();

        /**
         * <code>string date = 9;</code>
         *
         * @return The date.
         */
        String getDate();

        /**
         * <code>string date = 9;</code>
         *
         * @return The bytes for date.
         */
        ByteString
        getDateBytes();

        /**
         * <code>repeated .base.WeatherInfo forecast = 10;</code>
         */
        List<WeatherInfo>
        getForecastList();

        /**
         * <code>repeated .base.WeatherInfo forecast = 10;</code>
         */
        WeatherInfo getForecast(int index);

        /**
         * <code>repeated .base.WeatherInfo forecast = 10;</code>
         */
        int getForecastCount();

        /**
         * <code>repeated .base.WeatherInfo forecast = 10;</code>
         */
        List<? extends WeatherInfoOrBuilder>
        getForecastOrBuilderList();

        /**
         * <code>repeated .base.WeatherInfo forecast = 10;</code>
         */
        WeatherInfoOrBuilder getForecastOrBuilder(
                int index);
    }

    /**
     * Protobuf type {@code base.WeatherInfo}
     */
    public static final class WeatherInfo extends
            GeneratedMessageV3 implements
            WeatherInfoOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use WeatherInfo.newBuilder() to construct.
        private WeatherInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private WeatherInfo() {
            city_ = "";
            weatherType_ = 0;
            weatherName_ = "";
            temperature_ = "";
            temperatureLow_ = "";
            temperatureHigh_ = "";
            reporttime_ = "";
            humidity_ = "";
            date_ = "";
            forecast_ = Collections.emptyList();
        }

        @java.lang.Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
                UnusedPrivateParameter unused) {
            return new WeatherInfo();
        }

        @java.lang.Override
        public final UnknownFieldSet
        getUnknownFields() {
            return unknownFields;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Weather.weatherInfoDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Weather.fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            WeatherInfo.class, WeatherInfo.Builder.class);
        }

        public static final int CITY_FIELD_NUMBER = 1;
        private volatile Object city_ = "";

        /**
         * <code>string city = 1;</code>
         *
         * @return The city.
         */
        @java.lang.Override
        public String getCity() {
            Object ref = city_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                city_ = s;
                return s;
            }
        }

        /**
         * <code>string city = 1;</code>
         *
         * @return The bytes for city.
         */
        @java.lang.Override
        public ByteString
        getCityBytes() {
            Object ref = city_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                city_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int WEATHERTYPE_FIELD_NUMBER = 2;
        private int weatherType_ = 0;

        /**
         * <code>.base.WeatherType weatherType = 2;</code>
         *
         * @return The enum numeric value on the wire for weatherType.
         */
        @java.lang.Override
        public int getWeatherTypeValue() {
            return weatherType_;
        }

        /**
         * <code>.base.WeatherType weatherType = 2;</code>
         *
         * @return The weatherType.
         */
        @java.lang.Override
        public WeatherType getWeatherType() {
            WeatherType result = WeatherType.forNumber(weatherType_);
            return result == null ? WeatherType.UNRECOGNIZED : result;
        }

        public static final int WEATHER_NAME_FIELD_NUMBER = 3;
        private volatile Object weatherName_ = "";

        /**
         * <code>string weather_name = 3;</code>
         *
         * @return The weatherName.
         */
        @java.lang.Override
        public String getWeatherName() {
            Object ref = weatherName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                weatherName_ = s;
                return s;
            }
        }

        /**
         * <code>string weather_name = 3;</code>
         *
         * @return The bytes for weatherName.
         */
        @java.lang.Override
        public ByteString
        getWeatherNameBytes() {
            Object ref = weatherName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                weatherName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TEMPERATURE_FIELD_NUMBER = 4;
        private volatile Object temperature_ = "";

        /**
         * <code>string temperature = 4;</code>
         *
         * @return The temperature.
         */
        @java.lang.Override
        public String getTemperature() {
            Object ref = temperature_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                temperature_ = s;
                return s;
            }
        }

        /**
         * <code>string temperature = 4;</code>
         *
         * @return The bytes for temperature.
         */
        @java.lang.Override
        public ByteString
        getTemperatureBytes() {
            Object ref = temperature_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                temperature_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TEMPERATURE_LOW_FIELD_NUMBER = 5;
        private volatile Object temperatureLow_ = "";

        /**
         * <code>string temperature_low = 5;</code>
         *
         * @return The temperatureLow.
         */
        @java.lang.Override
        public String getTemperatureLow() {
            Object ref = temperatureLow_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                temperatureLow_ = s;
                return s;
            }
        }

        /**
         * <code>string temperature_low = 5;</code>
         *
         * @return The bytes for temperatureLow.
         */
        @java.lang.Override
        public ByteString
        getTemperatureLowBytes() {
            Object ref = temperatureLow_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                temperatureLow_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TEMPERATURE_HIGH_FIELD_NUMBER = 6;
        private volatile Object temperatureHigh_ = "";

        /**
         * <code>string temperature_high = 6;</code>
         *
         * @return The temperatureHigh.
         */
        @java.lang.Override
        public String getTemperatureHigh() {
            Object ref = temperatureHigh_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                temperatureHigh_ = s;
                return s;
            }
        }

        /**
         * <code>string temperature_high = 6;</code>
         *
         * @return The bytes for temperatureHigh.
         */
        @java.lang.Override
        public ByteString
        getTemperatureHighBytes() {
            Object ref = temperatureHigh_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                temperatureHigh_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REPORTTIME_FIELD_NUMBER = 7;
        private volatile Object reporttime_ = "";

        /**
         * <code>string reporttime = 7;</code>
         *
         * @return The reporttime.
         */
        @java.lang.Override
        public String getReporttime() {
            Object ref = reporttime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                reporttime_ = s;
                return s;
            }
        }

        /**
         * <code>string reporttime = 7;</code>
         *
         * @return The bytes for reporttime.
         */
        @java.lang.Override
        public ByteString
        getReporttimeBytes() {
            Object ref = reporttime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                reporttime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int HUMIDITY_FIELD_NUMBER = 8;
        private volatile Object humidity_ = "";

        /**
         * <code>string humidity = 8;</code>
         *
         * @return The humidity.
         */
        @java.lang.Override
        public String getHumidity() {
            Object ref = humidity_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                humidity_ = s;
                return s;
            }
        }

        /**
         * <code>string humidity = 8;</code>
         *
         * @return The bytes for humidity.
         */
        @java.lang.Override
        public ByteString
        getHumidityBytes() {
            Object ref = humidity_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                humidity_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DATE_FIELD_NUMBER = 9;
        private volatile Object date_ = "";

        /**
         * <code>string date = 9;</code>
         *
         * @return The date.
         */
        @java.lang.Override
        public String getDate() {
            Object ref = date_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                date_ = s;
                return s;
            }
        }

        /**
         * <code>string date = 9;</code>
         *
         * @return The bytes for date.
         */
        @java.lang.Override
        public ByteString
        getDateBytes() {
            Object ref = date_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                date_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int FORECAST_FIELD_NUMBER = 10;
        @SuppressWarnings("serial")
        private List<WeatherInfo> forecast_;

        /**
         * <code>repeated .base.WeatherInfo forecast = 10;</code>
         */
        @java.lang.Override
        public List<WeatherInfo> getForecastList() {
            return forecast_;
        }

        /**
         * <code>repeated .base.WeatherInfo forecast = 10;</code>
         */
        @java.lang.Override
        public List<? extends WeatherInfoOrBuilder>
        getForecastOrBuilderList() {
            return forecast_;
        }

        /**
         * <code>repeated .base.WeatherInfo forecast = 10;</code>
         */
        @java.lang.Override
        public int getForecastCount() {
            return forecast_.size();
        }

        /**
         * <code>repeated .base.WeatherInfo forecast = 10;</code>
         */
        @java.lang.Override
        public WeatherInfo getForecast(int index) {
            return forecast_.get(index);
        }

        /**
         * <code>repeated .base.WeatherInfo forecast = 10;</code>
         */
        @java.lang.Override
        public WeatherInfoOrBuilder getForecastOrBuilder(
                int index) {
            return forecast_.get(index);
        }

        private byte memoizedIsInitialized = -1;

        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(city_)) {
                GeneratedMessageV3.writeString(output, 1, city_);
            }
            if (weatherType_ != WeatherType.UNKNOWN.getNumber()) {
                output.writeEnum(2, weatherType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(weatherName_)) {
                GeneratedMessageV3.writeString(output, 3, weatherName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(temperature_)) {
                GeneratedMessageV3.writeString(output, 4, temperature_);
            }
            if (!GeneratedMessageV3.isStringEmpty(temperatureLow_)) {
                GeneratedMessageV3.writeString(output, 5, temperatureLow_);
            }
            if (!GeneratedMessageV3.isStringEmpty(temperatureHigh_)) {
                GeneratedMessageV3.writeString(output, 6, temperatureHigh_);
            }
            if (!GeneratedMessageV3.isStringEmpty(reporttime_)) {
                GeneratedMessageV3.writeString(output, 7, reporttime_);
            }
            if (!GeneratedMessageV3.isStringEmpty(humidity_)) {
                GeneratedMessageV3.writeString(output, 8, humidity_);
            }
            if (!GeneratedMessageV3.isStringEmpty(date_)) {
                GeneratedMessageV3.writeString(output, 9, date_);
            }
            for (int i = 0; i < forecast_.size(); i++) {
                output.writeMessage(10, forecast_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!GeneratedMessageV3.isStringEmpty(city_)) {
                size += GeneratedMessageV3.computeStringSize(1, city_);
            }
            if (weatherType_ != WeatherType.UNKNOWN.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(2, weatherType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(weatherName_)) {
                size += GeneratedMessageV3.computeStringSize(3, weatherName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(temperature_)) {
                size += GeneratedMessageV3.computeStringSize(4, temperature_);
            }
            if (!GeneratedMessageV3.isStringEmpty(temperatureLow_)) {
                size += GeneratedMessageV3.computeStringSize(5, temperatureLow_);
            }
            if (!GeneratedMessageV3.isStringEmpty(temperatureHigh_)) {
                size += GeneratedMessageV3.computeStringSize(6, temperatureHigh_);
            }
            if (!GeneratedMessageV3.isStringEmpty(reporttime_)) {
                size += GeneratedMessageV3.computeStringSize(7, reporttime_);
            }
            if (!GeneratedMessageV3.isStringEmpty(humidity_)) {
                size += GeneratedMessageV3.computeStringSize(8, humidity_);
            }
            if (!GeneratedMessageV3.isStringEmpty(date_)) {
                size += GeneratedMessageV3.computeStringSize(9, date_);
            }
            for (int i = 0; i < forecast_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(10, forecast_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof WeatherInfo)) {
                return super.equals(obj);
            }
            WeatherInfo other = (WeatherInfo) obj;

            if (!getCity()
                    .equals(other.getCity())) {
                return false;
            }
            if (weatherType_ != other.weatherType_) {
                return false;
            }
            if (!getWeatherName()
                    .equals(other.getWeatherName())) {
                return false;
            }
            if (!getTemperature()
                    .equals(other.getTemperature())) {
                return false;
            }
            if (!getTemperatureLow()
                    .equals(other.getTemperatureLow())) {
                return false;
            }
            if (!getTemperatureHigh()
                    .equals(other.getTemperatureHigh())) {
                return false;
            }
            if (!getReporttime()
                    .equals(other.getReporttime())) {
                return false;
            }
            if (!getHumidity()
                    .equals(other.getHumidity())) {
                return false;
            }
            if (!getDate()
                    .equals(other.getDate())) {
                return false;
            }
            if (!getForecastList()
                    .equals(other.getForecastList())) {
                return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + CITY_FIELD_NUMBER;
            hash = (53 * hash) + getCity().hashCode();
            hash = (37 * hash) + WEATHERTYPE_FIELD_NUMBER;
            hash = (53 * hash) + weatherType_;
            hash = (37 * hash) + WEATHER_NAME_FIELD_NUMBER;
            hash = (53 * hash) + getWeatherName().hashCode();
            hash = (37 * hash) + TEMPERATURE_FIELD_NUMBER;
            hash = (53 * hash) + getTemperature().hashCode();
            hash = (37 * hash) + TEMPERATURE_LOW_FIELD_NUMBER;
            hash = (53 * hash) + getTemperatureLow().hashCode();
            hash = (37 * hash) + TEMPERATURE_HIGH_FIELD_NUMBER;
            hash = (53 * hash) + getTemperatureHigh().hashCode();
            hash = (37 * hash) + REPORTTIME_FIELD_NUMBER;
            hash = (53 * hash) + getReporttime().hashCode();
            hash = (37 * hash) + HUMIDITY_FIELD_NUMBER;
            hash = (53 * hash) + getHumidity().hashCode();
            hash = (37 * hash) + DATE_FIELD_NUMBER;
            hash = (53 * hash) + getDate().hashCode();
            if (getForecastCount() > 0) {
                hash = (37 * hash) + FORECAST_FIELD_NUMBER;
                hash = (53 * hash) + getForecastList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static WeatherInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WeatherInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WeatherInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WeatherInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WeatherInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WeatherInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WeatherInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static WeatherInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static WeatherInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static WeatherInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static WeatherInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static WeatherInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @java.lang.Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(WeatherInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @java.lang.Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder()
                    : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code base.WeatherInfo}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                WeatherInfoOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return Weather.weatherInfoDescriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Weather.fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                WeatherInfo.class, WeatherInfo.Builder.class);
            }

            // Construct using com.sf.base.Weather.WeatherInfo.newBuilder()
            private Builder() {

            }

            private Builder(
                    BuilderParent parent) {
                super(parent);

            }

            @Override
            public Builder clear() {
                super.clear();
                bitField0_ = 0;
                city_ = "";
                weatherType_ = 0;
                weatherName_ = "";
                temperature_ = "";
                temperatureLow_ = "";
                temperatureHigh_ = "";
                reporttime_ = "";
                humidity_ = "";
                date_ = "";
                if (forecastBuilder_ == null) {
                    forecast_ = Collections.emptyList();
                } else {
                    forecast_ = null;
                    forecastBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000200);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return Weather.weatherInfoDescriptor;
            }

            @Override
            public WeatherInfo getDefaultInstanceForType() {
                return WeatherInfo.getDefaultInstance();
            }

            @Override
            public WeatherInfo build() {
                WeatherInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public WeatherInfo buildPartial() {
                WeatherInfo result = new WeatherInfo(this);
                buildPartialRepeatedFields(result);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(WeatherInfo result) {
                if (forecastBuilder_ == null) {
                    if (((bitField0_ & 0x00000200) != 0)) {
                        forecast_ = Collections.unmodifiableList(forecast_);
                        bitField0_ = (bitField0_ & ~0x00000200);
                    }
                    result.forecast_ = forecast_;
                } else {
                    result.forecast_ = forecastBuilder_.build();
                }
            }

            private void buildPartial0(WeatherInfo result) {
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.city_ = city_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.weatherType_ = weatherType_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.weatherName_ = weatherName_;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.temperature_ = temperature_;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    result.temperatureLow_ = temperatureLow_;
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    result.temperatureHigh_ = temperatureHigh_;
                }
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    result.reporttime_ = reporttime_;
                }
                if (((from_bitField0_ & 0x00000080) != 0)) {
                    result.humidity_ = humidity_;
                }
                if (((from_bitField0_ & 0x00000100) != 0)) {
                    result.date_ = date_;
                }
            }

            @java.lang.Override
            public Builder clone() {
                return super.clone();
            }

            @java.lang.Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @java.lang.Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @java.lang.Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @java.lang.Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @java.lang.Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @java.lang.Override
            public Builder mergeFrom(Message other) {
                if (other instanceof WeatherInfo) {
                    return mergeFrom((WeatherInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(WeatherInfo other) {
                if (other == WeatherInfo.getDefaultInstance()) {
                    return this;
                }
                if (!other.getCity().isEmpty()) {
                    city_ = other.city_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (other.weatherType_ != 0) {
                    setWeatherTypeValue(other.getWeatherTypeValue());
                }
                if (!other.getWeatherName().isEmpty()) {
                    weatherName_ = other.weatherName_;
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                if (!other.getTemperature().isEmpty()) {
                    temperature_ = other.temperature_;
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                if (!other.getTemperatureLow().isEmpty()) {
                    temperatureLow_ = other.temperatureLow_;
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                if (!other.getTemperatureHigh().isEmpty()) {
                    temperatureHigh_ = other.temperatureHigh_;
                    bitField0_ |= 0x00000020;
                    onChanged();
                }
                if (!other.getReporttime().isEmpty()) {
                    reporttime_ = other.reporttime_;
                    bitField0_ |= 0x00000040;
                    onChanged();
                }
                if (!other.getHumidity().isEmpty()) {
                    humidity_ = other.humidity_;
                    bitField0_ |= 0x00000080;
                    onChanged();
                }
                if (!other.getDate().isEmpty()) {
                    date_ = other.date_;
                    bitField0_ |= 0x00000100;
                    onChanged();
                }
                if (forecastBuilder_ == null) {
                    if (!other.forecast_.isEmpty()) {
                        if (forecast_.isEmpty()) {
                            forecast_ = other.forecast_;
                            bitField0_ = (bitField0_ & ~0x00000200);
                        } else {
                            ensureForecastIsMutable();
                            forecast_.addAll(other.forecast_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.forecast_.isEmpty()) {
                        if (forecastBuilder_.isEmpty()) {
                            forecastBuilder_.dispose();
                            forecastBuilder_ = null;
                            forecast_ = other.forecast_;
                            bitField0_ = (bitField0_ & ~0x00000200);
                            forecastBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getForecastFieldBuilder() : null;
                        } else {
                            forecastBuilder_.addAllMessages(other.forecast_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @java.lang.Override
            public final boolean isInitialized() {
                return true;
            }

            @java.lang.Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                city_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 16: {
                                weatherType_ = input.readEnum();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 16
                            case 26: {
                                weatherName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            case 34: {
                                temperature_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                            case 42: {
                                temperatureLow_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                            case 50: {
                                temperatureHigh_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000020;
                                break;
                            } // case 50
                            case 58: {
                                reporttime_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000040;
                                break;
                            } // case 58
                            case 66: {
                                humidity_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000080;
                                break;
                            } // case 66
                            case 74: {
                                date_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000100;
                                break;
                            } // case 74
                            case 82: {
                                WeatherInfo m =
                                        input.readMessage(
                                                WeatherInfo.parser(),
                                                extensionRegistry);
                                if (forecastBuilder_ == null) {
                                    ensureForecastIsMutable();
                                    forecast_.add(m);
                                } else {
                                    forecastBuilder_.addMessage(m);
                                }
                                break;
                            } // case 82
                            default: {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }

            private int bitField0_;

            private Object city_ = "";

            /**
             * <code>string city = 1;</code>
             *
             * @return The city.
             */
            public String getCity() {
                Object ref = city_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    city_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string city = 1;</code>
             *
             * @return The bytes for city.
             */
            public ByteString
            getCityBytes() {
                Object ref = city_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    city_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string city = 1;</code>
             *
             * @param value The city to set.
             * @return This builder for chaining.
             */
            public Builder setCity(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                city_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>string city = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCity() {
                city_ = getDefaultInstance().getCity();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * <code>string city = 1;</code>
             *
             * @param value The bytes for city to set.
             * @return This builder for chaining.
             */
            public Builder setCityBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                city_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            private int weatherType_ = 0;

            /**
             * <code>.base.WeatherType weatherType = 2;</code>
             *
             * @return The enum numeric value on the wire for weatherType.
             */
            @java.lang.Override
            public int getWeatherTypeValue() {
                return weatherType_;
            }

            /**
             * <code>.base.WeatherType weatherType = 2;</code>
             *
             * @param value The enum numeric value on the wire for weatherType to set.
             * @return This builder for chaining.
             */
            public Builder setWeatherTypeValue(int value) {
                weatherType_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>.base.WeatherType weatherType = 2;</code>
             *
             * @return The weatherType.
             */
            @java.lang.Override
            public WeatherType getWeatherType() {
                WeatherType result = WeatherType.forNumber(weatherType_);
                return result == null ? WeatherType.UNRECOGNIZED : result;
            }

            /**
             * <code>.base.WeatherType weatherType = 2;</code>
             *
             * @param value The weatherType to set.
             * @return This builder for chaining.
             */
            public Builder setWeatherType(WeatherType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                weatherType_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>.base.WeatherType weatherType = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearWeatherType() {
                bitField0_ = (bitField0_ & ~0x00000002);
                weatherType_ = 0;
                onChanged();
                return this;
            }

            private Object weatherName_ = "";

            /**
             * <code>string weather_name = 3;</code>
             *
             * @return The weatherName.
             */
            public String getWeatherName() {
                Object ref = weatherName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    weatherName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string weather_name = 3;</code>
             *
             * @return The bytes for weatherName.
             */
            public ByteString
            getWeatherNameBytes() {
                Object ref = weatherName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    weatherName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string weather_name = 3;</code>
             *
             * @param value The weatherName to set.
             * @return This builder for chaining.
             */
            public Builder setWeatherName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                weatherName_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>string weather_name = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearWeatherName() {
                weatherName_ = getDefaultInstance().getWeatherName();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            /**
             * <code>string weather_name = 3;</code>
             *
             * @param value The bytes for weatherName to set.
             * @return This builder for chaining.
             */
            public Builder setWeatherNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                weatherName_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            private Object temperature_ = "";

            /**
             * <code>string temperature = 4;</code>
             *
             * @return The temperature.
             */
            public String getTemperature() {
                Object ref = temperature_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    temperature_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string temperature = 4;</code>
             *
             * @return The bytes for temperature.
             */
            public ByteString
            getTemperatureBytes() {
                Object ref = temperature_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    temperature_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string temperature = 4;</code>
             *
             * @param value The temperature to set.
             * @return This builder for chaining.
             */
            public Builder setTemperature(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                temperature_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <code>string temperature = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTemperature() {
                temperature_ = getDefaultInstance().getTemperature();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            /**
             * <code>string temperature = 4;</code>
             *
             * @param value The bytes for temperature to set.
             * @return This builder for chaining.
             */
            public Builder setTemperatureBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                temperature_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            private Object temperatureLow_ = "";

            /**
             * <code>string temperature_low = 5;</code>
             *
             * @return The temperatureLow.
             */
            public String getTemperatureLow() {
                Object ref = temperatureLow_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    temperatureLow_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string temperature_low = 5;</code>
             *
             * @return The bytes for temperatureLow.
             */
            public ByteString
            getTemperatureLowBytes() {
                Object ref = temperatureLow_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    temperatureLow_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string temperature_low = 5;</code>
             *
             * @param value The temperatureLow to set.
             * @return This builder for chaining.
             */
            public Builder setTemperatureLow(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                temperatureLow_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <code>string temperature_low = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTemperatureLow() {
                temperatureLow_ = getDefaultInstance().getTemperatureLow();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            /**
             * <code>string temperature_low = 5;</code>
             *
             * @param value The bytes for temperatureLow to set.
             * @return This builder for chaining.
             */
            public Builder setTemperatureLowBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                temperatureLow_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            private Object temperatureHigh_ = "";

            /**
             * <code>string temperature_high = 6;</code>
             *
             * @return The temperatureHigh.
             */
            public String getTemperatureHigh() {
                Object ref = temperatureHigh_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    temperatureHigh_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string temperature_high = 6;</code>
             *
             * @return The bytes for temperatureHigh.
             */
            public ByteString
            getTemperatureHighBytes() {
                Object ref = temperatureHigh_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    temperatureHigh_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string temperature_high = 6;</code>
             *
             * @param value The temperatureHigh to set.
             * @return This builder for chaining.
             */
            public Builder setTemperatureHigh(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                temperatureHigh_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            /**
             * <code>string temperature_high = 6;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTemperatureHigh() {
                temperatureHigh_ = getDefaultInstance().getTemperatureHigh();
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
                return this;
            }

            /**
             * <code>string temperature_high = 6;</code>
             *
             * @param value The bytes for temperatureHigh to set.
             * @return This builder for chaining.
             */
            public Builder setTemperatureHighBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                temperatureHigh_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            private Object reporttime_ = "";

            /**
             * <code>string reporttime = 7;</code>
             *
             * @return The reporttime.
             */
            public String getReporttime() {
                Object ref = reporttime_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    reporttime_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string reporttime = 7;</code>
             *
             * @return The bytes for reporttime.
             */
            public ByteString
            getReporttimeBytes() {
                Object ref = reporttime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    reporttime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string reporttime = 7;</code>
             *
             * @param value The reporttime to set.
             * @return This builder for chaining.
             */
            public Builder setReporttime(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                reporttime_ = value;
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            /**
             * <code>string reporttime = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearReporttime() {
                reporttime_ = getDefaultInstance().getReporttime();
                bitField0_ = (bitField0_ & ~0x00000040);
                onChanged();
                return this;
            }

            /**
             * <code>string reporttime = 7;</code>
             *
             * @param value The bytes for reporttime to set.
             * @return This builder for chaining.
             */
            public Builder setReporttimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                reporttime_ = value;
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            private Object humidity_ = "";

            /**
             * <code>string humidity = 8;</code>
             *
             * @return The humidity.
             */
            public String getHumidity() {
                Object ref = humidity_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    humidity_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string humidity = 8;</code>
             *
             * @return The bytes for humidity.
             */
            public ByteString
            getHumidityBytes() {
                Object ref = humidity_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    humidity_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string humidity = 8;</code>
             *
             * @param value The humidity to set.
             * @return This builder for chaining.
             */
            public Builder setHumidity(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                humidity_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            /**
             * <code>string humidity = 8;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearHumidity() {
                humidity_ = getDefaultInstance().getHumidity();
                bitField0_ = (bitField0_ & ~0x00000080);
                onChanged();
                return this;
            }

            /**
             * <code>string humidity = 8;</code>
             *
             * @param value The bytes for humidity to set.
             * @return This builder for chaining.
             */
            public Builder setHumidityBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                humidity_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            private Object date_ = "";

            /**
             * <code>string date = 9;</code>
             *
             * @return The date.
             */
            public String getDate() {
                Object ref = date_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    date_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string date = 9;</code>
             *
             * @return The bytes for date.
             */
            public ByteString
            getDateBytes() {
                Object ref = date_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    date_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string date = 9;</code>
             *
             * @param value The date to set.
             * @return This builder for chaining.
             */
            public Builder setDate(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                date_ = value;
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }

            /**
             * <code>string date = 9;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDate() {
                date_ = getDefaultInstance().getDate();
                bitField0_ = (bitField0_ & ~0x00000100);
                onChanged();
                return this;
            }

            /**
             * <code>string date = 9;</code>
             *
             * @param value The bytes for date to set.
             * @return This builder for chaining.
             */
            public Builder setDateBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                date_ = value;
                bitField0_ |= 0x00000100;
                onChanged();
                return this;
            }

            private List<WeatherInfo> forecast_ =
                    Collections.emptyList();

            private void ensureForecastIsMutable() {
                if (!((bitField0_ & 0x00000200) != 0)) {
                    forecast_ = new ArrayList<WeatherInfo>(forecast_);
                    bitField0_ |= 0x00000200;
                }
            }

            private RepeatedFieldBuilderV3<
                    WeatherInfo, WeatherInfo.Builder, WeatherInfoOrBuilder> forecastBuilder_;

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public List<WeatherInfo> getForecastList() {
                if (forecastBuilder_ == null) {
                    return Collections.unmodifiableList(forecast_);
                } else {
                    return forecastBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public int getForecastCount() {
                if (forecastBuilder_ == null) {
                    return forecast_.size();
                } else {
                    return forecastBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public WeatherInfo getForecast(int index) {
                if (forecastBuilder_ == null) {
                    return forecast_.get(index);
                } else {
                    return forecastBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public Builder setForecast(
                    int index, WeatherInfo value) {
                if (forecastBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureForecastIsMutable();
                    forecast_.set(index, value);
                    onChanged();
                } else {
                    forecastBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public Builder setForecast(
                    int index, WeatherInfo.Builder builderForValue) {
                if (forecastBuilder_ == null) {
                    ensureForecastIsMutable();
                    forecast_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    forecastBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public Builder addForecast(WeatherInfo value) {
                if (forecastBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureForecastIsMutable();
                    forecast_.add(value);
                    onChanged();
                } else {
                    forecastBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public Builder addForecast(
                    int index, WeatherInfo value) {
                if (forecastBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureForecastIsMutable();
                    forecast_.add(index, value);
                    onChanged();
                } else {
                    forecastBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public Builder addForecast(
                    WeatherInfo.Builder builderForValue) {
                if (forecastBuilder_ == null) {
                    ensureForecastIsMutable();
                    forecast_.add(builderForValue.build());
                    onChanged();
                } else {
                    forecastBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public Builder addForecast(
                    int index, WeatherInfo.Builder builderForValue) {
                if (forecastBuilder_ == null) {
                    ensureForecastIsMutable();
                    forecast_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    forecastBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public Builder addAllForecast(
                    Iterable<? extends WeatherInfo> values) {
                if (forecastBuilder_ == null) {
                    ensureForecastIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, forecast_);
                    onChanged();
                } else {
                    forecastBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public Builder clearForecast() {
                if (forecastBuilder_ == null) {
                    forecast_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000200);
                    onChanged();
                } else {
                    forecastBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public Builder removeForecast(int index) {
                if (forecastBuilder_ == null) {
                    ensureForecastIsMutable();
                    forecast_.remove(index);
                    onChanged();
                } else {
                    forecastBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public WeatherInfo.Builder getForecastBuilder(
                    int index) {
                return getForecastFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public WeatherInfoOrBuilder getForecastOrBuilder(
                    int index) {
                if (forecastBuilder_ == null) {
                    return forecast_.get(index);
                } else {
                    return forecastBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public List<? extends WeatherInfoOrBuilder>
            getForecastOrBuilderList() {
                if (forecastBuilder_ != null) {
                    return forecastBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(forecast_);
                }
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public WeatherInfo.Builder addForecastBuilder() {
                return getForecastFieldBuilder().addBuilder(
                        WeatherInfo.getDefaultInstance());
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public WeatherInfo.Builder addForecastBuilder(
                    int index) {
                return getForecastFieldBuilder().addBuilder(
                        index, WeatherInfo.getDefaultInstance());
            }

            /**
             * <code>repeated .base.WeatherInfo forecast = 10;</code>
             */
            public List<WeatherInfo.Builder>
            getForecastBuilderList() {
                return getForecastFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<
                    WeatherInfo, WeatherInfo.Builder, WeatherInfoOrBuilder>
            getForecastFieldBuilder() {
                if (forecastBuilder_ == null) {
                    forecastBuilder_ = new RepeatedFieldBuilderV3<
                            WeatherInfo, WeatherInfo.Builder, WeatherInfoOrBuilder>(
                            forecast_,
                            ((bitField0_ & 0x00000200) != 0),
                            getParentForChildren(),
                            isClean());
                    forecast_ = null;
                }
                return forecastBuilder_;
            }

            @java.lang.Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @java.lang.Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        private static final WeatherInfo DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new WeatherInfo();
        }

        public static WeatherInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<WeatherInfo>
                PARSER = new AbstractParser<WeatherInfo>() {
            @java.lang.Override
            public WeatherInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException()
                            .setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<WeatherInfo> parser() {
            return PARSER;
        }

        @java.lang.Override
        public Parser<WeatherInfo> getParserForType() {
            return PARSER;
        }

        @java.lang.Override
        public WeatherInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public static Descriptors.FileDescriptor
            fileDescriptor;

    public static final Descriptors.Descriptor
            weatherInfoDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable
            fieldAccessorTable;

    static {
        String[] descriptorData = {
                "\n\u0012base/weather.proto\u0012\u0004base\"\u00fa\u0001\n\u000bWeatherInfo\u0012\f\n\u0004city\u0018\u0001 \u0001(\t\u0012&\n\u000bweatherType\u0018\u0002 \u0001(\u000e2\u0011.base.WeatherType\u0012\u0014\n\fweather_name\u0018\u0003 \u0001(\t\u0012\u0013\n\u000btemperature\u0018\u0004 \u0001(\t\u0012\u0017\n\u000ftemperature_low\u0018\u0005 \u0001(\t\u0012\u0018\n\u0010temperature_high\u0018\u0006 \u0001(\t\u0012\u0012\n\nreporttime\u0018\u0007 \u0001(\t\u0012\u0010\n\bhumidity\u0018\b \u0001(\t\u0012\f\n\u0004date\u0018\t \u0001(\t\u0012#\n\bforecast\u0018\n \u0003(\u000b2\u0011.base.WeatherInfo*\u00ea\t\n\u000bWeatherType\u0012\u000b\n\u0007UNKNOWN\u0010\0\u0012\t\n\u0005CLEAR\u0010\u0001\u0012\u0011\n\rPARTLY_CLOUDY\u0010\u0002\u0012\u0011\n\rMOSTLY_CLOUDY\u0010\u0003\u0012\n\n\u0006CLOUDY\u0010\u0004\u0012\f\n\bOVERCAST\u0010\u0005\u0012\t\n\u0005WINDY\u0010\u0006\u0012\b\n\u0004CALM\u0010\u0007\u0012\u0010\n\fLIGHT_BREEZE\u0010\b\u0012\u0011\n\rGENTLE_BREEZE\u0010\t\u0012\u0013\n\u000fMODERATE_BREEZE\u0010\n\u0012\u0010\n\fFRESH_BREEZE\u0010\u000b\u0012\u0011\n\rSTRONG_BREEZE\u0010\f\u0012\r\n\tHIGH_WIND\u0010\r\u0012\b\n\u0004GALE\u0010\u000e\u0012\t\n\u0005STORM\u0010\u000f\u0012\u0010\n\fSEVERE_STORM\u0010\u0010\u0012\r\n\tHURRICANE\u0010\u0011\u0012\u0012\n\u000eTROPICAL_STORM\u0010\u0012\u0012\b\n\u0004HAZE\u0010\u0013\u0012\u0011\n\rMODERATE_HAZE\u0010\u0014\u0012\u000e\n\nHEAVY_HAZE\u0010\u0015\u0012\u000f\n\u000bSEVERE_HAZE\u0010\u0016\u0012\u000f\n\u000bSHOWER_RAIN\u0010\u0017\u0012\u0012\n\u000eTHUNDER_SHOWER\u0010\u0018\u0012\u001c\n\u0018THUNDER_SHOWER_WITH_HAIL\u0010\u0019\u0012\u000e\n\nLIGHT_RAIN\u0010\u001a\u0012\u0011\n\rMODERATE_RAIN\u0010\u001b\u0012\u000e\n\nHEAVY_RAIN\u0010\u001c\u0012\r\n\tRAINSTORM\u0010\u001d\u0012\u0013\n\u000fHEAVY_RAINSTORM\u0010\u001e\u0012\u0014\n\u0010SEVERE_RAINSTORM\u0010\u001f\u0012\u0016\n\u0012STRONG_SHOWER_RAIN\u0010 \u0012\u0019\n\u0015STRONG_THUNDER_SHOWER\u0010!\u0012\u0014\n\u0010EXTREME_RAINFALL\u0010\"\u0012\u000b\n\u0007DRIZZLE\u0010#\u0012\b\n\u0004RAIN\u0010$\u0012\u001a\n\u0016LIGHT_TO_MODERATE_RAIN\u0010%\u0012\u001a\n\u0016MODERATE_TO_HEAVY_RAIN\u0010&\u0012\u001b\n\u0017HEAVY_RAIN_TO_RAINSTORM\u0010'\u0012 \n\u001cRAINSTORM_TO_HEAVY_RAINSTORM\u0010(\u0012'\n#HEAVY_RAINSTORM_TO_SEVERE_RAINSTORM\u0010)\u0012\u0011\n\rRAIN_AND_SNOW\u0010*\u0012\t\n\u0005SLEET\u0010+\u0012\u0018\n\u0014SHOWER_RAIN_AND_SNOW\u0010,\u0012\u0011\n\rFREEZING_RAIN\u0010-\u0012\b\n\u0004SNOW\u0010.\u0012\u000f\n\u000bSNOW_SHOWER\u0010/\u0012\u000e\n\nLIGHT_SNOW\u00100\u0012\u0011\n\rMODERATE_SNOW\u00101\u0012\u000e\n\nHEAVY_SNOW\u00102\u0012\r\n\tSNOWSTORM\u00103\u0012\u001a\n\u0016LIGHT_TO_MODERATE_SNOW\u00104\u0012\u001a\n\u0016MODERATE_TO_HEAVY_SNOW\u00105\u0012\u001b\n\u0017HEAVY_SNOW_TO_SNOWSTORM\u00106\u0012\u0011\n\rFLOATING_DUST\u00107\u0012\u0010\n\fBLOWING_SAND\u00108\u0012\r\n\tSANDSTORM\u00109\u0012\u0014\n\u0010STRONG_SANDSTORM\u0010:\u0012\u000b\n\u0007TORNADO\u0010;\u0012\u0007\n\u0003FOG\u0010<\u0012\r\n\tDENSE_FOG\u0010=\u0012\u0014\n\u0010STRONG_DENSE_FOG\u0010>\u0012\r\n\tLIGHT_FOG\u0010?\u0012\r\n\tHEAVY_FOG\u0010@\u0012\u0015\n\u0011EXTREME_DENSE_FOG\u0010A\u0012\u0007\n\u0003HOT\u0010B\u0012\b\n\u0004COLD\u0010CB\u0016\n\u000bcom.sf.baseZ\u0007sf/baseb\u0006proto3"
        };
        fileDescriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        });
        weatherInfoDescriptor =
                fileDescriptor.getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                weatherInfoDescriptor,
                new String[]{"City", "WeatherType", "WeatherName", "Temperature", "TemperatureLow", "TemperatureHigh", "Reporttime", "Humidity", "Date", "Forecast",});
    }

}
