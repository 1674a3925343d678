/*
 * Pairs a content text with an Int audio resource value.
 */
package com.drarotia.launcher.service.ai.bean

import androidx.annotation.Keep

@Keep
data class AiErrorResource(val content: String, val audioRes: Int)
