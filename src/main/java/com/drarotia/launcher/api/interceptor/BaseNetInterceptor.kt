/*
 * Adds auth, Accept and channel headers to requests bound for the API host or its upgrade URL,
 * then checks every response, rewritten or not, for HTTP 403. A saved login token wins over the
 * device token. The device token is never sent to the /device/register path. A 403 logs the user
 * out and shows a toast on the main scope, but only if someone is logged in. Requests that match
 * neither the API host nor the upgrade prefix pass through unmodified.
 */
package com.drarotia.launcher.api.interceptor

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.drarotia.launcher.service.account.login.AccountService
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import app.network.ApiClient
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class BaseNetInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        return chain.run {
            var rewriteRequest = this.request().run {
                // The request is left as it is only when the host differs from the base URL's host
                // and the URL does not start with the base URL plus "upgrade".
                if (this.url.host != ApiClient.getBaseUrl().toHttpUrl().host && !this.url.toString().startsWith(ApiClient.getBaseUrl() + "upgrade")) {
                    return@run this
                }

                val newBuilder = this.newBuilder()
                // This is null when no login info is held, and the code then falls back to the
                // device token.
                val accessToken = AccountService.instance.loginInfoView.value?.accessToken
                if (!accessToken.isNullOrEmpty()) { //设置登录token
                    newBuilder.header("Authorization", "Bearer $accessToken")
                } else if (this.url.encodedPath != "/device/register") {
                    DraroTiaDevice.getDeviceToken()?.let {
                        newBuilder.header("Authorization", "Bearer $it")
                    }
                }
                newBuilder.header("Accept", "application/x-protobuf")//设置头部为protobuf

                // An upgrade request whose query has channel=zzmsts keeps that channel; every
                // other request sends the device channel.
                if (this.url.toString().startsWith(ApiClient.getBaseUrl() + "upgrade")) {//判断是否是更新的请求
                    val str = this.url.queryParameter("channel")
                    LogUtils.d("value___updage__${str}")
                    if ("zzmsts" == str) {
                        newBuilder.header("X-Channel", "zzmsts")
                    } else {
                        newBuilder.header("X-Channel", DraroTiaDevice.channel)
                    }
                } else {
                    newBuilder.header("X-Channel", DraroTiaDevice.channel)
                }
                newBuilder.build()

            }
            proceed(rewriteRequest).apply {
                // The logout runs asynchronously, and the 403 response is still returned to the
                // caller unchanged.
                if (code == 403) {
                    CommonScope.mainScope.launch {
                        if (AccountService.instance.isLoggedIn()) {
                            AccountService.instance.logout()
                            ToastUtils.showLong(R.string.login_tip_card_login_wx_error_logout)
                        }
                    }
                }
            }
        }
    }
}
