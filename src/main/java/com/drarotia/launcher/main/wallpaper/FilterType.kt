/*
 * Mutable data holder of four nullable strings, which @Keep protects from code shrinking.
 */
package com.drarotia.launcher.main.wallpaper

import androidx.annotation.Keep

@Keep
data class FilterType(
    var hot: String?,
    var ratio: String?,
    var type: String?,
    var category: String?,

)
