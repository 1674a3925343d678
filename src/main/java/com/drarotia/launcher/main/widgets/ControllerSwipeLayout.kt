/*
 * Slides the controller fragment down from the top of this layout and back up. toggle either
 * creates a FragmentContainerView, adds the fragment synchronously and animates it from -height to
 * 0, or animates it back up and removes it through removeFragment when the animation ends or is
 * cancelled. applyState lets callers set Pinned or Closed and then reports the state to slideBack,
 * and the state is posted as the "controller_state" bus event.
 */
package com.drarotia.launcher.main.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import main.controller.ControllerActivity
import app.ui2.findAppCompatActivity

class ControllerSwipeLayout(context: Context, attributes: AttributeSet?): ConstraintLayout(context, attributes) {
    private val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Looked up on first use; null when the context has no AppCompatActivity, and then every
     * transaction below is skipped.
     */
    private val fmLazy = lazy {
        context.findAppCompatActivity()?.supportFragmentManager
    }
    private val fm get() = fmLazy.value

    private var container: FragmentContainerView? = null
    val slideView: View? get() = container
    private var controllerFragment: ControllerActivity? = null

    /**
     * Only applyState calls this, after it has set the state.
     */
    var slideBack: ((SwipeState) -> Unit)? = null

    sealed class SwipeState {
        /**
         * toggle uses expanded = true for an opened panel and the default false once it starts
         * closing.
         */
        class Closed(val expanded: Boolean = false) : SwipeState()
        class Pinned : SwipeState()
    }

    var state: SwipeState = SwipeState.Closed()

    fun removeFragment() {
        if (controllerFragment != null) {
            fm?.beginTransaction()?.apply {
                remove(requireNotNull(controllerFragment))
                commitAllowingStateLoss()
            }
        }
        container?.let {
            removeView(it)
        }
        container = null
        BusUtils.post("controller_state", state)
    }

    fun toggle() {
        // No container means nothing is shown, so this call opens the panel.
        if (container == null) {
            FloatAmapController.instance.hideMap()
            val controllerFragment = ControllerActivity()
            container = FragmentContainerView(context).apply {
                id = View.generateViewId()
            }
            // The container joins the layout before the transaction so the fragment manager can
            // find it by id, and commitNow creates the fragment's view before the animation
            // starts.
            addView(container, ViewGroup.LayoutParams(-1, -1))
            fm?.beginTransaction()?.apply {
                setReorderingAllowed(true)
                add(container!!.id, controllerFragment, "controller")
                commitNowAllowingStateLoss()
            }
            // Starts fully above the top, e.g. with height 800 it slides from -800 to 0.
            container?.translationY = -height.toFloat()
            this.controllerFragment = controllerFragment
            state = SwipeState.Closed(true)
            // The animator is shared per view, so a removal listener left from an earlier close is
            // cleared before opening.
            container?.animate()?.setListener(null)
            container?.animate()?.translationY(0f)?.start()
        } else {
            state = SwipeState.Closed()
            BusUtils.post("key_restore_float_amap_show_state")
            container?.animate()?.setListener(null)
            container?.animate()?.translationY(-height.toFloat())?.setListener(object : AnimatorListenerAdapter() {
                // A cancelled animation also reports its end, so this flag keeps removeFragment to
                // one call.
                private var removed = false

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!removed) {
                        removed = true
                        removeFragment()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    if (!removed) {
                        removed = true
                        removeFragment()
                    }
                }
            })
        }
    }

    fun applyState(state: SwipeState) {
        this.state = state
        when (state) {
            is SwipeState.Pinned -> {
                // Pinned moves the container to -height at once, without animation, and keeps it
                // attached.
                container?.translationY = -(height - 0.0f)
                BusUtils.post("controller_state", state)
            }
            is SwipeState.Closed -> {
                if (!state.expanded) {
                    container?.animate()?.setListener(null)
                    container?.animate()?.translationY(-height.toFloat())?.setListener(object : AnimatorListenerAdapter() {
                        private var removed = false

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            if (!removed) {
                                removed = true
                                removeFragment()
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            super.onAnimationCancel(animation)
                            if (!removed) {
                                removed = true
                                removeFragment()
                            }
                        }
                    })
                } else {
                    container?.animate()?.setListener(null)
                    container?.animate()?.translationY(0f)?.start()
                    // Here the state is posted at once; on the closing branch removeFragment posts
                    // it after the animation.
                    BusUtils.post("controller_state", state)
                }
            }
        }
        // Runs right away, before any close animation has finished.
        slideBack?.invoke(state)
    }
}
