/*
 * Makes a ConstraintLayout its own LifecycleOwner, moving a LifecycleRegistry to CREATED on
 * attach, DESTROYED on detach, and through start/resume or pause/stop as window visibility
 * changes. Subclasses put setup in onViewCreated, which runs on every attach once the state is
 * CREATED.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BaseLifecycleView: ConstraintLayout, LifecycleOwner {

    /**
     * Created on first use, with this view as its owner.
     */
    private val registry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLifecycle(): Lifecycle = registry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registry.currentState = Lifecycle.State.CREATED
        onViewCreated()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        registry.currentState = Lifecycle.State.DESTROYED
    }

    // Maps the window visibility onto the view's lifecycle events.
    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Events are sent in pairs in lifecycle order; any other visibility value is ignored.
        when (visibility) {
            VISIBLE -> {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            INVISIBLE, GONE -> {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    abstract fun onViewCreated()
}
