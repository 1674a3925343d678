/*
 * Shows up to three embedded activity views and a vertical list of picture-in-picture history
 * apps, all fed by LiveData from AppPipService. In onViewCreated the fragment creates one
 * ActivityView per container through reflection and gives each a state callback. When a view's
 * display is ready, the callback sets that slot's ready flag and runs the slot's update method.
 * The update method posts a PipLaunchTask for the app at index 0, 1 or 2 of the PiP list. Changes
 * to the PiP list re-run only the slots already ready, and onStop cancels any launch still
 * pending. A sticky bus subscription hides the whole view while a plugin fragment occupies the
 * content area.
 */
package com.drarotia.launcher.main.home

import android.app.ActivityView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.pip.AppPipService
import com.drarotia.launcher.service.pip.bean.AppPipHistoryBean
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import app.media.NavBarHidingPopup
import pip.PipIconMaskClickListener
import pip.PipItemDecoration
import pip.PipLaunchTask
import databinding.PipHomeBinding
import itembinding.FragmentAppPipBinding
import app.ui2.setGone
import app.ui2.setInvisible
import app.ui2.setVisible

class PipHomeFragment : Fragment() {
  /**
   * Assigned in onViewCreated after the history observer is registered; LiveData dispatches only
   * once the view lifecycle is started, so the adapter exists by the first delivery.
   */
  private lateinit var mAdapter: PipAppAdapter
  /**
   * Holds the delayed launch tasks posted by the update methods so that onStop can cancel them all
   * at once.
   */
  private val handler = Handler()
  /**
   * Each flag belongs to one container; PipActivityViewCallback sets it when that container's
   * ActivityView is ready and clears it when the view is destroyed.
   */
  private var activityReady1 = false
  private var activityReady2 = false
  private var activityReady3 = false

  /**
   * Lazy, so it is inflated once per fragment instance; when the view is recreated, the same
   * views, containers and RecyclerView are reused.
   */
  private val binding by lazy { PipHomeBinding.inflate(layoutInflater) }

  /**
   * Needs a non-null list, a ready slot and a child in the container; a null list returns without
   * touching the card's visibility.
   */
  private fun updateFirstActivityView() {
    Log.i("yy", "updateActivityView1")
    val apps = AppPipService.instance.pipBeansData.value ?: return
    // Looked up through reflection and handed to PipLaunchTask together with the package name and
    // the view, which run it later on the handler.
    val launchMethod = ActivityView::class.java.getMethod(
        "startActivity",
        Intent::class.java
    )
    // With two apps in the list, slots one and two may show, and slot three's card is made
    // invisible, which keeps its layout space.
    if (apps.size > 0) {
      if (activityReady1 && binding.activityContainer1.childCount > 0) {
        binding.cardview1.setVisible()
        val activityView = binding.activityContainer1.getChildAt(0)
        val pipApp = apps[0]
        // If the package is not installed, the card is shown but nothing is launched into it.
        if (AppUtils.isAppInstalled(pipApp.pkgName)) {
          // Launch delays of 100, 500 and 1000 ms across the three slots stagger the launches.
          handler.postDelayed(PipLaunchTask(pipApp.pkgName, launchMethod, activityView), 100)
        }
      }
    } else {
      binding.cardview1.setInvisible()
    }
  }

  private fun updateSecondActivityView() {
    Log.i("yy", "updateActivityView2")
    val apps = AppPipService.instance.pipBeansData.value ?: return
    val launchMethod = ActivityView::class.java.getMethod(
        "startActivity",
        Intent::class.java
    )
    // Same flow as the first slot, using index 1 and a 500 ms delay.
    if (apps.size > 1) {
      if (activityReady2 && binding.activityContainer2.childCount > 0) {
        binding.cardview2.setVisible()
        val activityView2 = binding.activityContainer2.getChildAt(0)
        val pipApp = apps[1]
        if (AppUtils.isAppInstalled(pipApp.pkgName)) {
          handler.postDelayed(PipLaunchTask(pipApp.pkgName, launchMethod, activityView2), 500)
        }
      }
    } else {
      binding.cardview2.setInvisible()
    }
  }

  private fun updateThirdActivityView() {
    Log.i("yy", "updateActivityView3")
    val apps = AppPipService.instance.pipBeansData.value ?: return
    val launchMethod = ActivityView::class.java.getMethod(
        "startActivity",
        Intent::class.java
    )
    // Same flow again, using index 2 and a 1000 ms delay.
    if (apps.size > 2) {
      if (activityReady3 && binding.activityContainer3.childCount > 0) {
        binding.cardview3.setVisible()
        val activityView3 = binding.activityContainer3.getChildAt(0)
        val pipApp = apps[2]
        if (AppUtils.isAppInstalled(pipApp.pkgName)) {
          handler.postDelayed(
              PipLaunchTask(pipApp.pkgName, launchMethod, activityView3), 1000
          )
        }
      }
    } else {
      binding.cardview3.setInvisible()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Log.i("yy", "onViewCreated this=$this")
    // Only ready slots are updated here; a slot that is not ready yet picks up the list through
    // its ready callback.
    AppPipService.instance.pipBeansData.observe(viewLifecycleOwner) {
      Log.i("yy", "observe pipApps=${it?.size}")
      if (activityReady1) {
        updateFirstActivityView()
      }
      if (activityReady2) {
        updateSecondActivityView()
      }
      if (activityReady3) {
        updateThirdActivityView()
      }
    }
    AppPipService.instance.historyBeansData.observe(viewLifecycleOwner) {
      Log.i("yy", "observe pipHistoryApps=${it?.size}")
      // Replaces the whole list, and a null value leaves it empty.
      mAdapter.apps.clear()
      if (it != null) {
        mAdapter.apps.addAll(it)
      }
      mAdapter.notifyDataSetChanged()
    }

    // Cleared because fresh ActivityViews replace the old ones below, and their readiness must be
    // reported again.
    activityReady1 = false
    activityReady2 = false
    activityReady3 = false

    createActivityView(binding.activityContainer1)
    createActivityView(binding.activityContainer2)
    createActivityView(binding.activityContainer3)

    val recyclerView = binding.recyclerView
    mAdapter = PipAppAdapter { }
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
    Log.i("yy", "itemDecorationCount=${recyclerView.itemDecorationCount}")
    // The bound is read once and index 0 is removed each time, so every decoration from an earlier
    // view creation is removed and only one PipItemDecoration remains.
    if (recyclerView.itemDecorationCount > 0) {
      for (i in 0 until recyclerView.itemDecorationCount) {
        Log.i("yy", "removeItemDecorationAt ")
        recyclerView.removeItemDecorationAt(0)
      }
    }
    recyclerView.addItemDecoration(PipItemDecoration())
    recyclerView.adapter = mAdapter
    // Paired with the unregister in onDestroyView; because the subscription is sticky, the last
    // selector event is delivered on registration.
    BusUtils.register(this)
  }

  /**
   * The home's plugin selection changed (HomePluginContainer.updateSelector, after its fragment
   * transaction is committed). The PiP home shares the media plugins' area, so once the transaction
   * has run it shows only while no plugin fragment is in their content view.
   */
  @BusUtils.Bus(tag = PluginNotify.Plugin_Selector, sticky = true)
  fun onPluginSelectorChange(type: PluginNotify) {
    binding.root.post {
      // isAdded is checked first because parentFragmentManager throws once the fragment is
      // detached, which can happen before the posted block runs.
      if (isAdded && parentFragmentManager.fragments.any { it.id == R.id.content }) binding.root.setInvisible()
      else binding.root.setVisible()
    }
  }

  // Creates an ActivityView reflectively and puts it into the container
  private fun createActivityView(container: FrameLayout) {
    // Built with the fragment's current context through the public Context constructor, found
    // reflectively.
    val activityView = ActivityView::class.java.getConstructor(Context::class.java)
        .newInstance(context)
    val setCallbackMethod = ActivityView::class.java.getMethod(
        "setCallback",
        ActivityView.StateCallback::class.java
    )
    // The callback keeps the container so that readiness can be mapped back to one of the three
    // slots.
    setCallbackMethod.invoke(activityView, PipActivityViewCallback(container, this))
    // This releases and drops any ActivityView from an earlier creation; one whose display never
    // came up refuses release and is only dropped.
    val releaseMethod = ActivityView::class.java.getMethod("release")
    for (i in 0 until container.childCount) {
      val oldView = container.getChildAt(i)
      if (oldView is ActivityView) runCatching { releaseMethod.invoke(oldView) }
    }
    // Leaves the new ActivityView as child 0, which the update methods read.
    container.removeAllViews()
    container.addView(
        activityView,
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
    )
  }

  /**
   * Finds its slot by comparing its container with the binding's three containers; a container
   * that matches none is ignored.
   */
  private class PipActivityViewCallback(
      private val container: FrameLayout,
      private val pipHomeFragment: PipHomeFragment
  ) : ActivityView.StateCallback() {
    override fun onActivityViewReady(view: ActivityView) {
      Log.i("yy", "onActivityViewReady")
      if (container == pipHomeFragment.binding.activityContainer1) {
        pipHomeFragment.activityReady1 = true
        pipHomeFragment.updateFirstActivityView()
      } else if (container == pipHomeFragment.binding.activityContainer2) {
        pipHomeFragment.activityReady2 = true
        pipHomeFragment.updateSecondActivityView()
      } else if (container == pipHomeFragment.binding.activityContainer3) {
        pipHomeFragment.activityReady3 = true
        pipHomeFragment.updateThirdActivityView()
      }
    }

    /**
     * Only clears the flag, so later list changes skip this slot until a new view reports ready.
     */
    override fun onActivityViewDestroyed(view: ActivityView) {
      Log.i("yy", "onActivityViewDestroyed")
      if (container == pipHomeFragment.binding.activityContainer1) {
        pipHomeFragment.activityReady1 = false
      } else if (container == pipHomeFragment.binding.activityContainer2) {
        pipHomeFragment.activityReady2 = false
      } else if (container == pipHomeFragment.binding.activityContainer3) {
        pipHomeFragment.activityReady3 = false
      }
    }
  }

  /**
   * The fragment's history observer fills and clears the apps list directly and then notifies the
   * adapter.
   */
  class PipAppAdapter(private val listener: (AppPipHistoryBean) -> Unit) :
    RecyclerView.Adapter<PipAppViewHolder>() {
    val apps = ArrayList<AppPipHistoryBean>()

    override fun onBindViewHolder(holder: PipAppViewHolder, position: Int) {
      val pipApp = apps[position]
      Log.i("yy", "update bean=$pipApp")
      val binding = holder.binding
      // If app info is not loaded or the package is unknown, the item is cleared.
      val app = LocalAppService.instance.allAppsLiveData.value?.firstOrNull { it.pkg == pipApp.pkgName }
      if (app == null) {
        // Holders are recycled, so the icon, the mask and both listeners are reset; otherwise a
        // previous item's icon and clicks would remain.
        Glide.with(binding.icon.context).clear(binding.icon)
        binding.iconMask.setGone()
        binding.icon.setOnClickListener(null)
        binding.iconMask.setOnClickListener(null)
        return
      }
      Glide
          .with(
              binding.icon.context
          )
          .load(app.icon)
          .apply(RequestOptions.bitmapTransform(CircleCrop()))
          .into(binding.icon)

      // The mask with the "more" icon appears only for entries whose isShow is set, but its click
      // listener is attached in both cases.
      if (pipApp.isShow) {
        binding.iconMask.setVisible()
        binding.iconMask.setImageResource(R.drawable.icon_popup_more)
      } else {
        binding.iconMask.setGone()
      }
      binding.iconMask.setOnClickListener(
          PipIconMaskClickListener(
              holder, pipApp
          )
      )
      binding.icon.setOnClickListener(PipAppClickListener(pipApp))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PipAppViewHolder {
      return PipAppViewHolder(
          FragmentAppPipBinding.inflate(
              LayoutInflater.from(
                  parent.context
              ), parent, false
          )
      )
    }

    override fun getItemCount(): Int {
      return apps.size
    }
  }

  class PipAppViewHolder(binding: FragmentAppPipBinding) : RecyclerView.ViewHolder(binding.root) {
    val binding: FragmentAppPipBinding
    /**
     * Starts as null and is kept per holder, so a popup stays tied to the row that owns it.
     */
    var popup: NavBarHidingPopup? = null

    init {
      this.binding = binding
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Returns the same lazily inflated root each time the view is created.
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    Log.i("yy", "onDestroy")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    BusUtils.unregister(this)
    Log.i("yy", "onDestroyView")
  }

  override fun onPause() {
    super.onPause()
    Log.i("yy", "onPause")
  }

  override fun onResume() {
    super.onResume()
    Log.i("yy", "onResume")
  }

  override fun onStart() {
    super.onStart()
    Log.i("yy", "onStart")
  }

  override fun onStop() {
    super.onStop()
    Log.i("yy", "onStop")
    // Cancels every pending launch task; onStart does not post them again.
    handler.removeCallbacksAndMessages(null)
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}
