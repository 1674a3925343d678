/*
 * Base for full-screen dialog fragments. onCreateView inflates the subclass's layout into
 * rootView, and the final onViewCreated then calls initViews and initView in that order. onStart
 * registers the dialog with DialogSystemUi and makes its window transparent and MATCH_PARENT on
 * both axes. It then runs the framework onStart inside DialogSystemUi.runSafely. onCreate is
 * final, so subclasses cannot hook it.
 */
package com.drarotia.launcher.base.page

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDialogFragment
import extensions.DialogSystemUi

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    protected lateinit var rootView: View

    /** The same root as [rootView], for Kotlin subclasses that call it getRootView(). */
    @JvmName("requireRootView")
    protected fun getRootView(): View = rootView

    /**
     * Setup hook run from onViewCreated; subclasses override this or initView.
     */
    open fun initViews() {}

    open fun initView() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Subclasses must override getLayoutId: with the default -1 the view is null and the !!
        // below throws.
        val view = if (getLayoutId() == -1) null else inflater.inflate(
            getLayoutId(),
            container, false
        )
        this.rootView = view!!
        return rootView
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 设置宽度为match_parent
     */
    override fun onStart() {
        dialog?.let { dialog ->
            DialogSystemUi.register(dialog)
            val dialogWindow = dialog.window
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow?.setLayout(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            DialogSystemUi.runSafely(dialog) {
                super.onStart()
            }
            // Returning here skips the super.onStart below, so the framework start runs only once.
            return
        }
        // Reached only when no dialog exists, so there is no window to adjust.
        super.onStart()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initView()
    }

    /**
     * -1 means no layout.
     */
    open fun getLayoutId() = -1
}
