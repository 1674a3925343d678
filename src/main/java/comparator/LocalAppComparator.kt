package comparator

import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean

/** Light-app history, most recently opened first (LightAppHistoryService). */
class LocalAppComparator : Comparator<LightAppHistoryBean> {
    override fun compare(a: LightAppHistoryBean, b: LightAppHistoryBean): Int = b.updateTime.compareTo(a.updateTime)
}
