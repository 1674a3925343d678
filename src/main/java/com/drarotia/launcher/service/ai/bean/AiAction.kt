/*
 * Holds a command string with its action and content string lists.
 */
package com.drarotia.launcher.service.ai.bean

import androidx.annotation.Keep

@Keep
data class AiAction(val cmd: String, val action: ArrayList<String>, val content: ArrayList<String>)
