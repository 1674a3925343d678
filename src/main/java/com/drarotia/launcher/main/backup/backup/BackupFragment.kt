/*
 * Shows the user's installed apps as a selectable list and starts either a backup or a share-code
 * request for the chosen apps. The app list comes from LocalAppService live data into
 * BackupAdapter, which also owns the selection list that every action reads. Selection changes
 * reach the fragment through the adapter's onSelectionChanged callback, which enables or disables
 * the two action views. The backup action shows a progress dialog while BackupViewModel works. The
 * share action shows the returned code in a dialog, and any code published through textData is
 * shown colored in the panel and copied when tapped.
 */
package com.drarotia.launcher.main.backup.backup

import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import base.BaseFragment
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import app.binding.BackupItemBinding
import app.media.CommonDialog
import app.ui.BackupProgressDialog
import com.drarotia.launcher.main.backup.backup.BackupViewModel
import app.ui.OnClickAction
import app.ui.binding.InfoPanelBinding
import app.ui2.loadDrawableRounded
import app.ui2.ViewExtensions.resolveDimen
import app.ui2.ViewExtensions.resolveColor
import util.ClickGuard

/**
 * 创建备份
 */
class BackupFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so backup and share-code requests share one view model instance
     * across these handlers.
     */
    private val viewModel by viewModels<BackupViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_backup
    }

    override fun initView() {
        val binding = InfoPanelBinding.bind(requireView())

        val adapter = BackupAdapter()
        binding.detailView.setPadding(
            resolveDimen(38, binding.detailView),
            binding.detailView.paddingTop,
            resolveDimen(38, binding.detailView),
            binding.detailView.paddingBottom,
        )
        binding.detailView.addItemDecoration(SpacingDecoration())
        binding.detailView.adapter = adapter

        // A null emission is treated as an empty list, which clears the rows.
        LocalAppService.instance.userAppsLiveData.observe(viewLifecycleOwner) {
            val userApps = it ?: arrayListOf()

            adapter.apps.clear()
            adapter.apps.addAll(userApps)
            // Drops selections for apps no longer in the list, using LocalAppInfo equality; with A
            // and B selected and a new list of A and C, only A stays selected.
            adapter.selectedApps.retainAll(adapter.apps)
            adapter.notifyDataSetChanged()
        }

        binding.allSelectView.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener

            adapter.selectedApps.clear()
            adapter.selectedApps.addAll(adapter.apps)
            // Rebinds every row so each selectView picks up the new selected state.
            adapter.notifyItemRangeChanged(0, adapter.apps.size)
            // Called by hand because changing selectedApps directly does not trigger the callback.
            adapter.onSelectionChanged?.invoke()
        }

        adapter.onSelectionChanged = {
            binding.summaryView.isEnabled = adapter.selectedApps.isNotEmpty()
            binding.summaryShareCreateView.isEnabled = adapter.selectedApps.isNotEmpty()
        }

        binding.summaryView.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener

            if (adapter.selectedApps.isEmpty()) {
                ToastUtils.showLong(R.string.backup_backup_empty_tip)
            } else {
                val dialog = BackupProgressDialog(it.context)
                dialog.show()

                // A true result refreshes the account info and leaves the progress dialog open
                // here; a false result only dismisses the dialog.
                viewModel.backup(adapter.selectedApps) {
                    if (it) {
                        AccountService.fetchUserInfo(AccountService.instance)
                    } else {
                        dialog.dismiss()
                    }
                }
            }
        }
        viewModel.textData.observe(viewLifecycleOwner){
            // A null or empty code leaves the share-code view and its click handler as they were.
            if (it.orEmpty().isNotEmpty()){
                val builder = SpannableStringBuilder()
                builder.append(getString(R.string.backup_share_code_tip))
                val redColor = ForegroundColorSpan(resolveColor(R.color.SF_Color02, binding.backupShareCode))
                // The span starts after the tip text, so only the code is colored; a 10-character
                // tip and code "AB12" give a span from 10 to 14.
                val start = builder.length
                builder.append(it.orEmpty())
                builder.setSpan(redColor, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                val spannedString = SpannedString(builder)
                binding.backupShareCode.text = spannedString
                binding.backupShareCode.setOnClickListener {v->
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    // Here it is the observed code from the outer lambda, because the inner click
                    // parameter is named v.
                    ClipboardUtils.copyText(it.orEmpty())
                    ToastUtils.showLong(R.string.backup_backup_copy_success)
                }
            }
        }

        binding.summaryShareCreateView.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // This is the adapter's own selection list, not a snapshot taken at this point.
            val list = adapter.selectedApps
            if (list.isEmpty()){
                ToastUtils.showLong(R.string.backup_backup_share_empty_tip)
            }else{
                viewModel.createShareCode(list){
                    // A null result shows no dialog.
                    it?.let { it1 ->
                        val dialog = CommonDialog(binding.root.context)
                        dialog.title = getString(R.string.backup_share_code_tip_success)
                        val builder = SpannableStringBuilder()
                        val tipColor = ForegroundColorSpan(resolveColor(R.color.SF_Color03, binding.backupShareCode))
                        // The builder is still empty, so the tip span starts at 0 and the code
                        // span begins where the tip ends.
                        val tipStart = builder.length
                        builder.append(getString(R.string.backup_share_code_tip))
                        builder.setSpan(tipColor, tipStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        val codeColor = ForegroundColorSpan(resolveColor(R.color.SF_Color02, binding.backupShareCode))
                        val codeStart = builder.length
                        builder.append(it1)
                        builder.setSpan(codeColor, codeStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        val spannedString = SpannedString(builder)
                        dialog.message = spannedString
                        dialog.confirmText = getString(R.string.confirm)
                        dialog.cancelText = getString(R.string.cancel)
                        // Only confirm copies the code; cancel just closes the dialog.
                        dialog.onConfirm = {
                            ClipboardUtils.copyText(it1)
                            ToastUtils.showLong(R.string.backup_backup_copy_success)
                        }
                        dialog.show()
                    }
                }
            }
        }
    }

    internal class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The base call sets a zero rect, so the top offset stays 0 and rows are separated by
            // the bottom gap alone.
            super.getItemOffsets(outRect, view, parent, state)

            // With the 38dp list padding, item content sits 38 + 10 = 48dp in from each side.
            outRect.left = resolveDimen(10, view)
            outRect.right = resolveDimen(10, view)
            // A 16dp gap under every row, including the last one.
            outRect.bottom = resolveDimen(16, view)
        }
    }

    /**
     * Holds the displayed apps and the current selection as two parallel lists that the fragment
     * reads and replaces directly.
     */
    internal class BackupAdapter : RecyclerView.Adapter<BackupViewHolder>() {
        /**
         * Set by the fragment; invoked after each row toggle and after select-all.
         */
        internal var onSelectionChanged: (() -> Unit)? = null

        internal val apps = arrayListOf<LocalAppInfo>()
        /**
         * Kept free of duplicates because row clicks add an app only when it is missing, and
         * select-all clears the list before refilling it.
         */
        internal val selectedApps = arrayListOf<LocalAppInfo>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackupViewHolder {
            val binding = BackupItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return BackupViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BackupViewHolder, position: Int) {
            val appInfo = apps[position]
            // A linear search through the selection, using LocalAppInfo equality.
            val selected = selectedApps.contains(appInfo)
            with(holder.binding) {
                icon.loadDrawableRounded(appInfo.icon, 16)
                titleView.text = appInfo.name
                selectView.isSelected = selected
                // The click checks selectedApps again when it fires instead of using the captured
                // selected value, so it toggles from the current state.
                root.setOnClickListener(OnClickAction {
                    if (selectedApps.contains(appInfo)) {
                        selectedApps.remove(appInfo)
                    } else {
                        selectedApps.add(appInfo)
                    }

                    // Looks up the app's current index rather than the bound position, which can
                    // be stale after the list is replaced.
                    notifyItemChanged(apps.indexOf(appInfo))
                    onSelectionChanged?.invoke()
                })
            }
        }

        override fun getItemCount(): Int {
            return apps.size
        }
    }

    internal class BackupViewHolder(val binding: BackupItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
