/*
 * Gson model holding device and app identifiers. Every field is an optional String that defaults
 * to null. Each field is read and written under the snake_case key in its SerializedName, which
 * often differs from the property name.
 */
package com.drarotia.launcher.service.account.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing these members, so Gson's reflection still finds
 * the annotated fields.
 */
@Keep
data class DeviceInfo(
    @SerializedName("android_id") val androidID: String? = null,
    @SerializedName("apkmd_5") val md5: String? = null,
    @SerializedName("app_version_code") val versionCode: String? = null,
    @SerializedName("app_version_name") val versionName: String? = null,
    @SerializedName("blue_tooth_mac") val bluetoothMac: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("device") val device: String? = null,
    @SerializedName("display") val display: String? = null,
    @SerializedName("hardware") val hardware: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("os") val os: String? = null,
    @SerializedName("product") val product: String? = null,
    @SerializedName("resolution") val resolution: String? = null,
    @SerializedName("sdk_version") val sdk_version: String? = null,
    @SerializedName("serial") val serial: String? = null,
    @SerializedName("system_version") val system_version: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("channel") val channel: String? = null,
)
