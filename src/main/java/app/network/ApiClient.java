package app.network;

import adapter.HeaderInterceptor;

import com.google.gson.Gson;
import com.drarotia.launcher.api.interceptor.BaseNetInterceptor;

import converter.ResponseLogger;

import java.net.Proxy;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static Retrofit retrofit;

    public static Retrofit secondaryRetrofit;

    /**
     * The one setting for the cloud API's address: the system property "launcher.api.base_url"
     * (a base URL ending in "/"), by default the real host. Runs and tests set it to the stand-in
     * server on 127.0.0.1 before the first service is created.
     */
    public static final String BASE_URL_KEY = "launcher.api.base_url";

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_KEY, "https://api.launcher.example/");
    }

    /**
     * The outside hosts that the app's code names, each one setting of the same form (a system property, by default
     * the address the code names): the Kugou lyric service, the clean-up config server, the picture-in-picture
     * presets' icon and .apk hosts. Runs and tests set them to the stand-in server.
     */
    public static final String KUGOU_URL_KEY = "launcher.kugou.base_url";
    public static final String CLEANUP_URL_KEY = "launcher.cleanup.base_url";
    public static final String PIP_ICON_URL_KEY = "launcher.pip.icon_base_url";
    public static final String PIP_APK_URL_KEY = "launcher.pip.apk_base_url";

    public static String getKugouUrl() {
        return System.getProperty(KUGOU_URL_KEY, "http://lyrics.kugou.com/");
    }

    public static String getCleanupUrl() {
        return System.getProperty(CLEANUP_URL_KEY, "http://config.example/");
    }

    public static String getPipIconUrl() {
        return System.getProperty(PIP_ICON_URL_KEY, "http://img.cdn.example/");
    }

    public static String getPipApkUrl() {
        return System.getProperty(PIP_APK_URL_KEY, "http://app.store.example/");
    }

    public static Retrofit getRetrofit() {
        // creating any service builds the shared Retrofit
        ServiceCreator.createService(app.api.DeviceApi.class);
        return retrofit;
    }

    public static <T> T create(Class<T> cls) {
        return ServiceCreator.createService(cls);
    }

    public static <T> T createService(Class<T> cls) {
        return ServiceCreator.createService(cls);
    }

    public static <T> T getService(Class<T> cls) {
        return ServiceCreator.createService(cls);
    }

    public static final class ServiceCreator {
        public static <T> T create(Class<T> cls) {
            return createService(cls);
        }

        /**
         * Builds the shared Retrofit on the first call only; later calls reuse it, so settings
         * below never change after that. secondaryRetrofit is not touched here.
         */
        public static <T> T createService(Class<T> cls) {
            if (ApiClient.retrofit == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                Proxy no_proxy = Proxy.NO_PROXY;
                // NO_PROXY makes requests ignore any proxy configured on the device.
                builder.proxy(no_proxy);
                BaseNetInterceptor baseNetInterceptor = new BaseNetInterceptor();
                builder.addInterceptor(baseNetInterceptor);
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                // BODY level logs full request and response bodies.
                HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                httpLoggingInterceptor.level(level);
                builder.addInterceptor(httpLoggingInterceptor);
                OkHttpClient okHttpClient = builder.build();
                Retrofit.Builder builder2 = new Retrofit.Builder();
                // applies the base URL setting (getBaseUrl)
                builder2.baseUrl(getBaseUrl());
                builder2.client(okHttpClient);
                HeaderInterceptor headerInterceptor = new HeaderInterceptor();
                builder2.addCallAdapterFactory(headerInterceptor);
                // Retrofit tries converter factories in the order added, so ResponseLogger gets
                // each type before Gson.
                builder2.addConverterFactory(new ResponseLogger());
                Gson gson = new Gson();
                builder2.addConverterFactory(GsonConverterFactory.create(gson));
                ApiClient.retrofit = builder2.build();
            }
            Retrofit retrofit = ApiClient.retrofit;
            // Throws instead of returning a null-backed service.
            Intrinsics.checkNotNull(retrofit);
            return retrofit.create(cls);
        }
    }
}
