package com.drarotia.launcher.service.account.login

import app.api.InboxApi
import app.api.UserApi
import app.network.ApiClient
import cloudserver.CloudServer
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.CloudStandIn
import com.drarotia.launcher.HostPackage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in user's profile, and a stored token the server no longer knows. */
@RunWith(RobolectricTestRunner::class)
class AccountServiceTest {

    companion object {
        private lateinit var server: CloudServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = CloudStandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = CloudStandIn.stop(server)
    }

    @Before
    fun setUp() {
        SPUtils.getInstance().clear()
        HostPackage.sign(App.app)
        AccountService.instance.logout()
    }

    @After
    fun signOut() = AccountService.instance.logout()

    @Test
    fun profileCountsTheUsersUnreadMessages() = runBlocking {
        val users = ApiClient.create(UserApi::class.java)
        val session = users.getWxMpLoginSession().data!!.sessionId
        server.scan(session, "u1001")
        AccountService.instance.accessTokenChange(users.getWxMpLoginStatus(session).data!!)
        CloudStandIn.await { AccountService.instance.userInfoView.value != null }
        assertEquals(2L, AccountService.instance.userInfoView.value!!.unreadMsgCount)

        ApiClient.create(InboxApi::class.java).markMessageRead("m1")
        assertEquals(1L, users.getUserProfile().data!!.unreadMsgCount)
    }

    @Test
    fun aStoredTokenTheServerDoesNotKnowLogsOut() {
        SPUtils.getInstance().put("key_account_access_token", "usr-from-an-earlier-server")
        AccountService.instance.restoreSession()
        assertEquals(true, AccountService.instance.isLoggedIn())

        CloudStandIn.await { !AccountService.instance.isLoggedIn() }
        assertTrue(server.answered().contains("GET /user/profile 403"))
        assertFalse(SPUtils.getInstance().contains("key_account_access_token"))
    }
}
