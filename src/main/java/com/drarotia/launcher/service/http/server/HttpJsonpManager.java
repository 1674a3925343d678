/*
 * Builds JSONP replies for an embedded HTTP server. Each writer wraps a small JSON object as
 * `callback(...)`, encodes the text as UTF-8 and sets it as the response body. handleRequest reads
 * the `mod`, `callback` and `data` request properties and picks a writer. For `install_app` it
 * also starts a coroutine that looks up app info for the given id. Exceptions are printed and
 * swallowed, so a failed reply leaves the response without a body, and a failed JSON build becomes
 * a `success:false` envelope.
 */
package com.drarotia.launcher.service.http.server;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.drarotia.launcher.App;
import com.drarotia.launcher.base.tools.CommonScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.Properties;

import org.json.JSONObject;

public final class HttpJsonpManager {

    /**
     * Set from the App passed to the constructor; writePing only checks it for null before adding
     * the version code.
     */
    public final Context context;

    public HttpJsonpManager(App app) {
        this.context = app;
    }

    /**
     * With callback "cb" the body becomes cb({"success":true,"message":<version code>}); a null
     * callback is appended as the text "null" by StringBuffer.
     */
    public final void writePing(HttpServer.Response response, String callback) {
        try {
            StringBuffer sb = new StringBuffer();
            try {
                sb.append(callback);
                sb.append("(");
                JSONObject json = new JSONObject();
                json.put("success", true);
                if (this.context != null) {
                    json.put("message", AppUtils.getAppVersionCode());
                }
                sb.append(json.toString());
                sb.append(")");
            } catch (Exception e) {
                e.printStackTrace();
                // Drops the partly built buffer, so the client never gets a half-written call.
                sb = errorResponse("数据过期", callback);
            }
            String text = sb.toString();
            // Fixed UTF-8 keeps byte output independent of the device's default charset.
            Charset charset = Charset.forName("UTF-8");
            byte[] bytes = text.getBytes(charset);
            response.setData(new ByteArrayInputStream(bytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static because it reads only Build fields and the data partition, not the instance context.
     */
    public static void writeDeviceInfo(HttpServer.Response response, String callback) {
        try {
            StringBuffer sb = new StringBuffer();
            try {
                String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
                // Measures the partition holding the app data directory, not external storage.
                StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                // Casting to long before multiplying avoids int overflow: 1,000,000 blocks of 4096
                // bytes is 4,096,000,000, above the int limit of 2,147,483,647.
                long blockCount = (long) statFs.getBlockCount() * statFs.getBlockSize();
                long availableBlocks = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
                sb.append(callback);
                sb.append("(");
                JSONObject json = new JSONObject();
                json.put("success", true);
                JSONObject data = new JSONObject();
                data.put("device_name", deviceName);
                JSONObject storage = new JSONObject();
                storage.put("available", availableBlocks);
                storage.put("total", blockCount);
                data.put("storage", storage);
                json.put("data", data);
                sb.append(json.toString());
                sb.append(")");
            } catch (Exception e) {
                e.printStackTrace();
                sb = errorResponse("获取失败", callback);
            }
            String text = sb.toString();
            Charset charset = Charset.forName("UTF-8");
            byte[] bytes = text.getBytes(charset);
            response.setData(new ByteArrayInputStream(bytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces callback({"success":true}) with no message or data.
     */
    public static void writeSuccess(HttpServer.Response response, String callback) {
        try {
            StringBuffer sb = new StringBuffer();
            try {
                sb.append(callback);
                sb.append("(");
                JSONObject json = new JSONObject();
                json.put("success", true);
                sb.append(json.toString());
                sb.append(")");
            } catch (Exception e) {
                e.printStackTrace();
                sb = errorResponse("数据过期", callback);
            }
            String text = sb.toString();
            Charset charset = Charset.forName("UTF-8");
            byte[] bytes = text.getBytes(charset);
            response.setData(new ByteArrayInputStream(bytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the buffer instead of writing it so callers can swap it in for their own; if the
     * JSON step throws, the buffer may hold only the callback and "(".
     */
    public static StringBuffer errorResponse(String message, String callback) {
        StringBuffer sb = new StringBuffer();
        try {
            sb.append(callback);
            sb.append("(");
            JSONObject json = new JSONObject();
            json.put("success", false);
            json.put("message", message);
            sb.append(json.toString());
            sb.append(")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb;
    }

    /**
     * Returns the same response object; a missing or unrecognised mod leaves it untouched, with no
     * body set.
     */
    public final HttpServer.Response handleRequest(HttpServer.Response response, Properties properties) {
        try {
            String property = properties.getProperty("mod");
            String property2 = properties.getProperty("callback");
            String property3 = properties.getProperty("data");
            // The "mod" parameter selects which JSONP reply is written
            if (property != null) {
                if (Intrinsics.areEqual("device_info", property)) {
                    writeDeviceInfo(response, property2);
                } else if (Intrinsics.areEqual("ping", property)) {
                    writePing(response, property2);
                } else if (Intrinsics.areEqual("install_app", property)) {
                    // The success reply is written before the lookup starts, so the client does
                    // not wait for it.
                    writeSuccess(response, property2);
                    Log.d("storenet", "request storeclient");
                    // An empty or absent data id skips the lookup but still answers with success.
                    if (property3 != null && property3.length() > 0) {
                        Log.d("storenet", "request appinfo by id ".concat(property3));
                        // Launched on the shared main scope with default start; its result does
                        // not reach this response.
                        BuildersKt.launch(CommonScope.INSTANCE.getMainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> HttpJsonpManagerRequestAppInfoKt.requestAppInfo(property3, continuation));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
