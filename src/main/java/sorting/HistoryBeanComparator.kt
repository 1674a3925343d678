package sorting

import com.drarotia.launcher.service.pip.bean.AppPipHistoryBean

/** PiP app history, most recently used first (AppPipService). */
class HistoryBeanComparator : Comparator<AppPipHistoryBean> {
    override fun compare(a: AppPipHistoryBean, b: AppPipHistoryBean): Int = b.updateTime.compareTo(a.updateTime)
}
