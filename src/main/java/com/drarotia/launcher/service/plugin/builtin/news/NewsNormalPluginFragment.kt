/*
 * Shows a ranked news list from an activity-scoped NewsViewModel, with a source selector and a
 * close button. initView binds the views, stores a newly picked source in SPUtils under
 * viewModel.sourceKey and calls request(); an observer on viewModel.news then swaps the whole list
 * into NewsAdapter. The first request is sent only after the observer is registered.
 */
package com.drarotia.launcher.service.plugin.builtin.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.parser.NewsItemBinding
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.NewsOuterClass
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.news.widgets.NewsSelectorView
import app.news.NewsItemClickListener
import app.news.NewsViewModel
import app.ui2.setGone
import app.ui2.setVisible
import util.ClickGuard

class NewsNormalPluginFragment : BaseFragment() {

    /**
     * activityViewModels gives this fragment the same NewsViewModel instance as the host activity
     * and its other fragments.
     */
    private val viewModel: NewsViewModel by activityViewModels()

    private val adapter = NewsAdapter()

    override fun getLayoutId() = R.layout.layout_fragment_plugin_news_normal

    override fun initView() {
        // A missing view throws right away with the resource name, instead of failing later on a
        // null.
        val close = rootView.findViewById<AppCompatImageView>(R.id.close)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.close))
        val content = rootView.findViewById<RecyclerView>(R.id.content)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.content))
        val sourceSelect = rootView.findViewById<NewsSelectorView>(R.id.source_select)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.source_select))

        sourceSelect.apply {
            // The selector starts on the saved source; the new choice is stored before request()
            // is called.
            sourceSelect.update(viewModel.getSavedSource()){
                SPUtils.getInstance().put(viewModel.sourceKey, it.source)
                viewModel.request()
            }
        }

        close.setOnClickListener {
            // isFastClick drops repeated taps, so a quick burst posts Dismiss on the "plugin" bus
            // only once.
            if (!ClickGuard.isFastClick()) BusUtils.post("plugin", PluginNotify.Dismiss.INSTANCE)
        }

        val manager = LinearLayoutManager(context)
        content.layoutManager = manager
        content.adapter = adapter

        // Tied to viewLifecycleOwner, so it stops when the view is destroyed; a null value clears
        // every row.
        viewModel.news.observe(viewLifecycleOwner) {
            val list = it ?: arrayListOf()
            adapter.newsList.clear()
            adapter.newsList.addAll(list)
            adapter.notifyDataSetChanged()
        }

        viewModel.request()
    }

    class NewsViewHolder(val binding: NewsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NewsAdapter : RecyclerView.Adapter<NewsViewHolder>() {

        /**
         * Filled only by the fragment's observer; the adapter never changes it itself.
         */
        val newsList = arrayListOf<NewsOuterClass.News>()

        override fun getItemCount() = newsList.size

        override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
            val news = newsList[position]
            holder.binding.apply {
                // The rank is 1-based, so position 0 shows "1".
                num.text = (position + 1).toString()
                // Positions 0–2 (ranks 1–3) use SF_Color36, and all later rows use SF_Color38.
                num.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        if (position <= 2) R.color.SF_Color36 else R.color.SF_Color38
                    )
                )
                title.text = news.title ?: ""
                count.text = news.views ?: ""
                val labelStr = news.label
                // Both branches set visibility because holders are reused, so a row without a
                // label would otherwise keep the old one.
                if (labelStr.isNullOrEmpty()) {
                    label.setGone()
                } else {
                    label.setVisible()
                    label.text = news.label ?: ""
                }
                root.setOnClickListener(NewsItemClickListener(news))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
            val root = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.layout_fragment_plugin_news_normal_item,
                    parent,
                    false
                )
            // The root is inflated with the parent to get layout params but not attached (false),
            // because RecyclerView attaches rows itself.
            return NewsViewHolder(NewsItemBinding.bind(root))
        }
    }

}
