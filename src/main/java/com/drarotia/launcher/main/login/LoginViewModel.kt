package com.drarotia.launcher.main.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.UserApi
import app.network.ApiClient
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.User
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.account.login.AccountService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class LoginViewModel : ViewModel() {

    var requesting = false
    private val mutableLoginReq = MutableLiveData<User.WXMPLoginReq?>()
    val loginReq: LiveData<User.WXMPLoginReq?> = mutableLoginReq

    private val mutableLoading = MutableLiveData(true)
    val loading: LiveData<Boolean> = mutableLoading

    private var job: Job? = null

    // The names LoginFragment uses: the login session (its QR code url), the scan state, the
    // polling job, and a status check that resumes polling for the current session.
    val loginUrl get() = loginReq
    val qrcodeState get() = loading
    val goLogin get() = mutableLoading
    val loginResult get() = mutableLoginReq
    val qrcodeCallback get() = job
    fun checkAuth() = fetchState()
    private val scope by lazy { CoroutineScope(Dispatchers.Default) }

    fun fetchState() {
        // Ignore repeat calls while a poll is running, so only one polling loop exists.
        if (job?.isActive == true) return
        job = scope.launch {
            // Polling gives up after 3 minutes (180000 ms); a null result means timeout or no
            // session, and either one clears loading.
            val token = withTimeoutOrNull(3 * 60 * 1000L) {
                val id = mutableLoginReq.value?.sessionId ?: return@withTimeoutOrNull null
                fetchInner(id)
                return@withTimeoutOrNull id
            }
            if (token == null) {
                withContext(Dispatchers.Main) {
                    mutableLoading.value = false
                }
            }
        }
    }

    override fun onCleared() {
        // Cancelling the job also stops the pending delay in fetchInner.
        job?.cancel()
    }

    // Polls the login status every 5 seconds until an access token is returned.
    private suspend fun fetchInner(sessionId: String) {
        val token = ApiClient.createService(UserApi::class.java).getWxMpLoginStatus(sessionId).data
        if (token?.accessToken?.isNotEmpty() == true) {
            withContext(Dispatchers.Main) {
                mutableLoading.value = true
                AccountService.instance.accessTokenChange(token)
                ToastUtils.showLong(R.string.login_tip_card_login_success)
            }
            return
        }
        delay(5000)
        fetchInner(sessionId)
    }

    // One session per opening: while one is being fetched, a second call (the login page's
    // observer delivering its first state) asks for none. On the main thread the body runs at once
    // up to the network call, so requesting is set before the caller returns.
    fun request() = if (requesting) null else viewModelScope.launch {
        requesting = true
        // Setting LiveData value requires the main thread, so callers must be on it.
        mutableLoginReq.value = ApiClient.createService(UserApi::class.java).getWxMpLoginSession().data
        requesting = false
        // Start polling only when a session was returned.
        mutableLoginReq.value?.let { fetchState() }
    }
}
