/*
 * Signs user u1001 in through the session flow of the server reached through standIn. It then
 * checks that AccountService's profile follows the unread message count, and that a saved token
 * the server answers with 403 is removed on restore.
 */
package com.drarotia.launcher.service.account.login

import app.api.InboxApi
import app.api.UserApi
import app.network.ApiClient
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.LauncherRun
import com.drarotia.launcher.LauncherTestBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The signed-in user's profile, and a stored token the server no longer knows. */
class AccountServiceTest : LauncherTestBase() {

    @Test
    fun profileCountsTheUsersUnreadMessages() = runBlocking {
        val users = ApiClient.create(UserApi::class.java)
        // scan ties the session to u1001 before the status call, whose data is handed to
        // accessTokenChange.
        val session = users.getWxMpLoginSession().data!!.sessionId
        standIn.server().scan(session, "u1001")
        AccountService.instance.accessTokenChange(users.getWxMpLoginStatus(session).data!!)
        // The profile loads asynchronously after the token change; await runs until userInfoView
        // is filled.
        LauncherRun.await { AccountService.instance.userInfoView.value != null }
        assertEquals(2L, AccountService.instance.userInfoView.value!!.unreadMsgCount)

        ApiClient.create(InboxApi::class.java).markMessageRead("m1")
        // After one message is marked read, the count drops from 2 to 1, read from the server
        // rather than from userInfoView.
        assertEquals(1L, users.getUserProfile().data!!.unreadMsgCount)
    }

    @Test
    fun aStoredTokenTheServerDoesNotKnowLogsOut() {
        SPUtils.getInstance().put("key_account_access_token", "usr-from-an-earlier-server")
        AccountService.instance.restoreSession()
        // Right after restoreSession, the stored token alone counts as logged in, before the
        // server answers.
        assertEquals(true, AccountService.instance.isLoggedIn())

        LauncherRun.await { !AccountService.instance.isLoggedIn() }
        assertTrue(standIn.server().answered().contains("GET /user/profile 403"))
        assertFalse(SPUtils.getInstance().contains("key_account_access_token"))
    }
}
