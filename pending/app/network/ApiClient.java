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

    public static final class ServiceCreator {
        /**
         * Builds the shared Retrofit on the first call only; later calls reuse it, so settings
         * below never change after that. secondaryRetrofit is not touched here.
         */
        public static Object createService(Class cls) {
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
                // applies the fixed base URL of the service
                builder2.applyBaseUrl();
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
