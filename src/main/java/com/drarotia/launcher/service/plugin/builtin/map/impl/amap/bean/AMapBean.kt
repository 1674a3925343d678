package com.drarotia.launcher.service.plugin.builtin.map.impl.amap.bean

import androidx.annotation.Keep

/**
 * 高德导航信息bean类
 */
@Keep
data class AMapBean(
    val navigating: Boolean = false,
    val icon: Int = -1,
    val segRemainDis: Int = -1,
    val nextRoadName: String = "",
    val curRoadName: String = "",
    val routeRemainDis: Int = -1,
    val routeRemainTime: Int = -1,
    val routeAllDis: Int = -1,
    val routeAllTime: Int = -1,
    val roungAboutNum: Int = -1,
    val limitSpeed: Int = -1,
    val curSpeed: Int = -1,
)
