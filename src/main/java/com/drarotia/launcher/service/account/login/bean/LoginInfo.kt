/*
 * Holds a login's access token, kept intact through code shrinking.
 */
package com.drarotia.launcher.service.account.login.bean

import androidx.annotation.Keep

@Keep
data class LoginInfo(val accessToken: String) {

}
