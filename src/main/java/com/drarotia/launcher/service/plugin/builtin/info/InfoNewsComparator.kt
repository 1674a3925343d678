package com.drarotia.launcher.service.plugin.builtin.info

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean

/** Today's info items in the order they were released (oldest first), as the plugin's list plays them. */
class InfoNewsComparator : Comparator<InfoNewsBean> {
    override fun compare(a: InfoNewsBean, b: InfoNewsBean): Int = a.releaseTime.compareTo(b.releaseTime)
}
