/*
 * Shows a titled grid of local apps handed in through the fragment arguments. initViews registers
 * on BusUtils, reads the list and title, and fills an AppAdapter spaced by GridSpacingDecoration.
 * A background tap or a "key_add_pip_app" bus event, such as the one AddPipAppCallback posts,
 * passes to the activity's back handling. The bus registration is undone in onDestroyView, so the
 * two must stay paired.
 */
package com.drarotia.launcher.main.app.system

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AppFolderItemBinding
import app.ui.binding.ContentTitleBinding
import app.ui2.loadDrawableRounded
import app.ui2.ViewExtensions.resolveDimen
import app.ui2.setInvisible
import app.ui2.setVisible
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import util.ClickGuard

class PipLocalAppFolderFragment : BaseDialogFragment() {

  override fun getLayoutId(): Int = R.layout.layout_fragment_app_folder

  lateinit var binding: ContentTitleBinding

  override fun initViews() {
    BusUtils.register(this)
    binding = ContentTitleBinding.bind(rootView)

    // Taps that ClickGuard flags as fast are dropped; any other background tap passes to the
    // activity's back handling.
    binding.layout.setOnClickListener {
      if (ClickGuard.isFastClick()) {
        return@setOnClickListener
      }
      activity?.onBackPressed()
    }

    binding.contentList.apply {
      // A missing argument, or one that is not a List, leaves apps null and the grid stays empty.
      val apps: List<LocalAppInfo>? = arguments?.getSerializable("key_local_app") as? List<LocalAppInfo>
      val title: String? = arguments?.getString("key_local_app_title")
      binding.titleText.text = title ?: ""
      val adapter = AppAdapter()
      this.adapter = adapter

      val start = resolveDimen(30, this)
      val end = resolveDimen(30, this)
      setPadding(start, paddingTop, end, paddingBottom)
      addItemDecoration(GridSpacingDecoration(this))
      apps?.let {
        adapter.run {
          this.apps.clear()
          this.apps.addAll(it)
          notifyDataSetChanged()
        }
      }
    }
  }

  @BusUtils.Bus(tag = "key_add_pip_app")
  fun addPipApp() {
    activity?.onBackPressed()
  }

  class GridSpacingDecoration(val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      super.getItemOffsets(outRect, view, parent, state)
      // First row (six items per row) gets extra top spacing
      val row = parent.getChildAdapterPosition(view) / 6
      // Positions 0–5 divide to row 0 and get the extra top, while position 7 gives row 1; a view
      // with no adapter position (-1) also lands in row 0, since integer division truncates toward
      // zero.
      if (row == 0) {
        outRect.top = resolveDimen(35, recyclerView)
      }
      // Later rows keep the zero top that super sets; every cell gets the same side and bottom
      // gaps.
      outRect.left = resolveDimen(7, recyclerView)
      outRect.right = resolveDimen(7, recyclerView)
      outRect.bottom = resolveDimen(40, recyclerView)
    }
  }

  class AppAdapter : RecyclerView.Adapter<LocalAppFolderViewHolder>() {

    val apps = arrayListOf<LocalAppInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalAppFolderViewHolder {
      return LocalAppFolderViewHolder(AppFolderItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun getItemCount(): Int {
      return apps.size
    }

    override fun onBindViewHolder(holder: LocalAppFolderViewHolder, position: Int) {
      val app = apps[position]
      holder.binding.run {
        // Visibility is set in both branches because a recycled holder may still carry the hidden
        // state from an earlier entry.
        if (app.icon == null && app.name.isEmpty()) {
          layout.setInvisible()
        } else {
          layout.setVisible()
        }
        layout.setOnClickListener(LocalAppClickListener(app))
        // When the entry carries no icon, it is looked up by package in LocalAppService and may
        // still end up null.
        iconView.loadDrawableRounded(app.icon ?: LocalAppService.instance.findByPkg(app.pkg)?.icon)
        nameText.text = app.name
      }
    }
  }

  class LocalAppFolderViewHolder(val binding: AppFolderItemBinding) : RecyclerView.ViewHolder(binding.layout)

  override fun onDestroyView() {
    super.onDestroyView()
    BusUtils.unregister(this)
  }
}
