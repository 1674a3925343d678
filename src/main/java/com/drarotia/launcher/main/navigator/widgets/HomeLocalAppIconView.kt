/*
 * Shows the device's local apps as a three-column grid of small rounded icons on a card
 * background. The icons are refreshed from LocalAppService's all-apps LiveData only while the view
 * is attached to a window. The observer replaces appList wholesale and triggers a full rebind, and
 * the adapter reads icons from appList by position. A click on the card or a tap on the grid opens
 * the local app route unless NavigatorState.active is set, and a long press posts the edit-mode
 * bus event.
 */
package com.drarotia.launcher.main.navigator.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.navigator.NavigatorState
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import app.ui2.loadDrawableRounded
import app.ui2.dpToPx
import util.ClickGuard

class HomeLocalAppIconView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * This is the adapter's only data source. It is cleared and refilled in place, so every change
     * must be followed by a notify call on adapter.
     */
    @JvmField val appList = ArrayList<LocalAppInfo>()
    /**
     * The lambda refers to adapter, which is declared further down. That works because the lambda
     * only runs after onAttachedToWindow, when every property is initialized.
     */
    private val appChangeListener = Observer<List<LocalAppInfo>> { apps ->
        // 最新列表
        appList.apply {
            clear()
            addAll(apps)
        }

        // A full refresh is used because the list is replaced as a whole and no per-item diff is
        // computed.
        adapter.notifyDataSetChanged()
    }

    @JvmField val adapter: RecyclerView.Adapter<*> = Adapter(context, this)

    init {
        val recyclerView = RecyclerView(context)

        setBackgroundResource(R.drawable.shape_home_local_app_icon_bg)

        // -2 is WRAP_CONTENT, so the grid only takes the size of its icons and sits centered on
        // the background.
        addView(recyclerView, LayoutParams(
            -2,
            -2,
            Gravity.CENTER
        ))

        // Three icons per row, so 7 apps give rows of 3, 3 and 1.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ItemSpacingDecoration(context))
        // Taps that land on the grid go to the RecyclerView rather than to this card's click
        // listener, so they are detected here to open the same route.
        recyclerView.addOnItemTouchListener(TouchListener(context, recyclerView))

        setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (NavigatorState.active) return@setOnClickListener
            NavRouter.popOrOpen(this, "drarotia://launcher/app/local")
        }
        setOnLongClickListener(LongClickListener())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 监听app变更
        LocalAppService.instance.allAppsLiveData.observeForever(appChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // observeForever holds the observer, and through it this view, until it is removed here.
        LocalAppService.instance.allAppsLiveData.removeObserver(appChangeListener)
    }

    private class Adapter(
        private val context: Context,
        private val owner: HomeLocalAppIconView
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private class ViewHolder(view: AppCompatImageView) : RecyclerView.ViewHolder(view)

        override fun getItemCount(): Int = owner.appList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.run {
                (this as AppCompatImageView).loadDrawableRounded(owner.appList[position].icon, 6)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolder(
                AppCompatImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(context.dpToPx(10), context.dpToPx(10))
                }
            )
        }
    }

    private class TouchListener(
        context: Context, private val recyclerView: RecyclerView
    ) : RecyclerView.SimpleOnItemTouchListener() {

        private val gestureDetector = GestureDetector(context, GestureListener())

        /**
         * Only a completed single tap makes the detector return true here. Returning false leaves
         * all scrolling and item handling to the RecyclerView.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (gestureDetector.onTouchEvent(e)) {
                if (NavigatorState.active.not()) {
                    NavRouter.popOrOpen(recyclerView, "drarotia://launcher/app/local")
                }
            }
            return false
        }

        class GestureListener : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // 单击抬起时返回 true，由外层打开应用列表
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                BusUtils.post("key_edit_mode_state_change")
            }
        }
    }


    private class ItemSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = context.dpToPx(2)
            outRect.right = context.dpToPx(2)
            outRect.top = context.dpToPx(2)
            outRect.bottom = context.dpToPx(2)
        }
    }

    private class LongClickListener : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            // This returns true even when throttled, so the long press stays consumed and no click
            // follows it on release.
            if (ClickGuard.isFastClick()) return true
            BusUtils.post("key_edit_mode_state_change")
            return true
        }
    }
}
