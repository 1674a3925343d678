/*
 * Holds the login token and user profile as LiveData, mirrored in SPUtils preferences: the token
 * is stored as a string, and the profile as its byte form encoded in base64. restoreSession must
 * run first: it registers a permanent observer on loginInfo that clears the profile when the token
 * is null and fetches it otherwise, then reloads the saved state. accessTokenChange and logout
 * change loginInfo, and that observer reacts. fetchUserInfo loads the profile on a background
 * scope and applies it on the main thread, and uploadLogFile zips the log directory and posts it
 * with the user id.
 */
package com.drarotia.launcher.service.account.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.api.UserApi
import app.network.ApiClient
import app.storage3.CachePaths
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.sf.base.User.UserInfo
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.account.login.bean.LoginInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

class AccountService {

    private val loginInfo = MutableLiveData<LoginInfo?>()
    val loginInfoView: LiveData<LoginInfo?> = loginInfo

    private val userInfo = MutableLiveData<UserInfo?>()
    val userInfoView: LiveData<UserInfo?> = userInfo

    private val accessTokenKey = "key_account_access_token"
    private val userInfoKey = "key_account_user_info"

    /**
     * Equality follows the wrapped function, so LiveData treats two wrappers around the same
     * function as one observer.
     */
    private class CallbackObserver(private val function: (LoginInfo?) -> Unit) : Observer<LoginInfo?> {

        override fun onChanged(t: LoginInfo?) {
            function(t)
        }

        override fun equals(other: Any?): Boolean {
            if (other is CallbackObserver) {
                return this.function == other.function
            }
            return false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    fun restoreSession() {
        // The observer is added before loginInfo gets a value, so the restore just below triggers
        // it, either clearing the profile or starting a fetch.
        loginInfoView.observeForever(
            CallbackObserver {
                if (it == null) {// 登录状态无效，清理用户信息
                    userInfo.value = null
                    SPUtils.getInstance().remove(userInfoKey)
                } else {
                    fetchUserInfo(this)
                }
            }
        )

        // A missing key gives a null value, which means logged out.
        loginInfo.value = SPUtils.getInstance().getString(accessTokenKey, null)
            ?.let {
                LoginInfo(it)
            }

        val userInfoString =
            if (isLoggedIn())
                SPUtils.getInstance().getString(userInfoKey, null)
            else null
        userInfo.value = userInfoString?.let {
            // An undecodable cache entry becomes a null profile instead of throwing. The fetch
            // started above later replaces this cached value.
            kotlin.runCatching {
                UserInfo.parseFrom(EncodeUtils.base64Decode(it))
            }.getOrNull()
        }
    }

    /**
     * Checks only that a token is held. The token itself is not validated.
     */
    fun isLoggedIn() = loginInfo.value != null

    /** Stores a new access token and logs in with it (the loginInfo observer then fetches the user info). */
    fun accessTokenChange(token: com.sf.base.User.UserToken) { SPUtils.getInstance().put(accessTokenKey, token.accessToken); loginInfo.value = LoginInfo(token.accessToken) }

    fun logout() {
        SPUtils.getInstance().remove(accessTokenKey)
        SPUtils.getInstance().remove(userInfoKey)
        userInfo.value = null
        // Setting null also fires the restoreSession observer, which clears the profile and its
        // key a second time.
        loginInfo.value = null
    }


    //日志上传
    fun uploadLogFile(resultSuccess: (id: String) -> Unit) {
        // Runs on the main scope, so the toasts and the resultSuccess callback are called from it.
        CommonScope.mainScope.launch {
            val logFile = File(CachePaths.logDir)
            // With no log directory, the method shows a toast and returns without calling
            // resultSuccess.
            if (!logFile.exists()) {
                ToastUtils.showLong("日志记录为空---")
                return@launch
            }
            try {
                delay(1000)
                val logZipFile = File(CachePaths.commonDir, "log.zip")
                // Removes any earlier archive so each upload zips the current logs.
                if (logZipFile.exists()) {
                    logZipFile.delete()
                }
                logZipFile.createNewFile()
                val zipSuccess = ZipUtils.zipFile(logFile, logZipFile)
                // A failed zip returns silently, with no toast and no callback.
                if (!zipSuccess) {
                    return@launch
                }
                // If no profile is loaded, the !! throws, and the catch below reports it as an
                // upload failure.
                val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    //添加userID
                    .addPart(MultipartBody.Part.createFormData("userId", null, userInfo.value!!.id.toRequestBody(null)))
                    //添加压缩包
                    .addPart(MultipartBody.Part.createFormData("logFile", logZipFile.name, logZipFile.asRequestBody("multipart/form-data".toMediaType())))
                    .build()

                //进行网络请求
                val response = ApiClient.ServiceCreator.create(UserApi::class.java).uploadLog(requestBody)
                val code = response.code()
                // Only a 200 code counts as success; every other code, including other 2xx codes,
                // goes to the failure toast.
                if (code == 200) {
                    ToastUtils.showLong("日志上传成功！！")
                    val string = response.body()?.string()
                    LogUtils.d("string_jS-JS__$string")
                    // A null body throws here and is caught below. A reply without an "id" key
                    // still reaches resultSuccess.
                    val optString = JSONObject(string!!).optString("id")
                    resultSuccess(optString)

                } else {
                    val message = response.message() //响应体的描述
                    ToastUtils.showLong("日志上传失败---$message")
                }
            } catch (e: Exception) {
                ToastUtils.showLong("日志上传失败---error_${e.message}")
            }
        }
    }

    companion object {
        /**
         * Does nothing while logged out. The request runs on CommonScope.scope, and the result is
         * set on Main because LiveData.value must be assigned on the main thread.
         */
        internal fun fetchUserInfo(service: AccountService, success: ((UserInfo?) -> Unit)? = null) {
            if (!service.isLoggedIn()) {
                return
            }
            CommonScope.scope.launch {
                ApiClient.ServiceCreator.create(UserApi::class.java).getUserProfile().data
                    .let {
                        withContext(Dispatchers.Main) {
                            service.userInfo.value = it
                            // A null profile still clears userInfo but leaves the cached copy in
                            // preferences.
                            if (it != null) {
                                SPUtils.getInstance().put(
                                    service.userInfoKey,
                                    EncodeUtils.base64Encode2String(it.toByteArray())
                                )
                            }
                            // The optional callback gets the fetched profile on the main thread,
                            // even when it is null.
                            success?.invoke(it)
                        }
                    }

            }
        }

        /**
         * Shared lazily created instance.
         */
        val instance by lazy { AccountService() }
    }
}
