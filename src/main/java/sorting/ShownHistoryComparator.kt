package sorting

import com.drarotia.launcher.service.pip.bean.AppPipHistoryBean

/** PiP apps being shown, in the order they were opened (earliest first), after the others (AppPipService). */
class ShownHistoryComparator : Comparator<AppPipHistoryBean> {
    override fun compare(a: AppPipHistoryBean, b: AppPipHistoryBean): Int = a.updateTime.compareTo(b.updateTime)
}
