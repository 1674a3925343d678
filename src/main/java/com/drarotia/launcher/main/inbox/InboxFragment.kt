/*
 * Shows inbox messages in a RecyclerView, or an empty-state icon and title when there are none.
 * The fragment observes the view model's messages, copies each non-empty list into the adapter and
 * redraws it. It asks the view model to load only while no value has arrived yet. Tapping a row
 * passes its message through the adapter's callback to the view model's unRead.
 */
package com.drarotia.launcher.main.inbox

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.color
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Inbox
import com.drarotia.launcher.beta.R
import app.ui.binding.ListItemBinding
import app.inbox.InboxMessageClickListener
import app.inbox.InboxViewModel
import app.inbox.request
import app.inbox.unRead
import layout.AppCustomBinding
import app.ui2.ViewExtensions.resolveColor
import app.ui2.setGone
import app.ui2.setInvisible
import app.ui2.setVisible

class InboxFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_inbox

    private val viewModel by viewModels<InboxViewModel>()

    override fun initView() {
        val binding = ListItemBinding.bind(rootView)
        val adapter = InboxAdapter()
        binding.content.adapter = adapter
        // Runs on every change to messages; a null list is handled the same as an empty one.
        viewModel.messages.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.content.setInvisible()
                binding.emptyIcon.setVisible()
                binding.emptyTitle.setVisible()
            } else {
                binding.content.setVisible()
                binding.emptyIcon.setGone()
                binding.emptyTitle.setGone()
                // The same callback is reassigned on each non-empty update, so the latest view
                // model call is always used.
                adapter.onItemClickListener = { inboxMessage ->
                    viewModel.unRead(inboxMessage)
                }
                // The whole list is replaced and every row redrawn, since no diff is computed.
                adapter.items.clear()
                adapter.items.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }

        // Skips a new request when the view model already holds messages, for example after the
        // view is recreated.
        if (viewModel.messages.value == null) {
            viewModel.request()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    class InboxAdapter : RecyclerView.Adapter<InboxViewHolder>() {

        var onItemClickListener: ((Inbox.InboxMesage) -> Unit)? = null

        val items = arrayListOf<Inbox.InboxMesage>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): InboxViewHolder {
            val binding = AppCustomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return InboxViewHolder(binding)
        }

        override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
            val item = items[position]
            holder.binding.apply {
                // The unread marker shows only for messages not yet read.
                if (item.read) unread.setInvisible() else unread.setVisible()
                // Title is drawn in SF_Color02, followed by two spaces and the content in the
                // default text color.
                title.text = SpannedString(SpannableStringBuilder().apply {
                    color(resolveColor(R.color.SF_Color02, title)) {
                        append(item.title)
                    }
                    append("  ${item.content}")
                })
                // createTime is treated as seconds, so 1 becomes 1000 ms before formatting.
                date.text = TimeUtils.millis2String(item.createTime * 1000L, "MM月dd日")
                // The listener reads onItemClickListener at click time, so taps do nothing while
                // it is null.
                root.setOnClickListener(
                    InboxMessageClickListener(
                        this,
                        { onItemClickListener?.invoke(it as Inbox.InboxMesage) },
                        item
                    )
                )
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    class InboxViewHolder(val binding: AppCustomBinding) : RecyclerView.ViewHolder(binding.root)
}
