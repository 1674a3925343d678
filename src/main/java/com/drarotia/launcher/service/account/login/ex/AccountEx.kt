/*
 * Runs an action now if the user is logged in, otherwise only after a successful login. When
 * logged out, a one-shot result listener goes on the fragment shown in the main nav host, then the
 * login page opens with auto-finish set.
 */
package com.drarotia.launcher.service.account.login.ex

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.account.login.AccountService
import app.ui2.findAppCompatActivity

fun Context.checkLogin(login: () -> Unit) {
    if (AccountService.instance.isLoggedIn()) {
        login()
    } else {
        // The login page reports its result to the fragment currently shown in the main nav host
        val fragment = findAppCompatActivity()
            ?.supportFragmentManager
            ?.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager
            ?.primaryNavigationFragment
        // If no fragment is found, no listener is set, and the action never runs after this login.
        fragment?.apply {
            setFragmentResultListener(
                "request_key_login_result"
            ) { _, bundle ->
                val loginState = bundle.getBoolean("keyLoginState")
                // A false or missing keyLoginState skips the action.
                if (loginState) {
                    login()
                }
                // Removing the listener after its first result stops later login results from
                // rerunning this action.
                clearFragmentResultListener("request_key_login_result")
            }
        }
        NavRouter.navigateById(
            this,
            R.id.loginFragment,
            Bundle().apply {
                putBoolean("keyLoginAutoFinish", true)
            }
        )
    }
}
