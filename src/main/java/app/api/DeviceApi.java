/*
 * Posts DeviceInfo as the request body to register a device and returns a plain Call that the
 * caller must execute or enqueue.
 */
package app.api;

import com.sf.base.User;
import com.drarotia.launcher.service.account.bean.DeviceInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceApi {

    // 注册设备
    @POST("/device/register")
    Call<User.DeviceToken> registerDevice(@Body DeviceInfo body);

}
