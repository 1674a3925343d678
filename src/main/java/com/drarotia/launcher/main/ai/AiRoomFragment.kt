/*
 * Shows three switches for AI display, info-news auto-play and full screen, each with a label that
 * moves to a margin matching its state and fades in. initView reads the first two switches' states
 * from AiService and InfoNewsService, treating unset values as on, and attaches their listeners,
 * which receive this fragment. The full-screen switch gets its touch listener in initView, but its
 * checked state and change listener are set in onResume from the SPUtils key switch_full_screen.
 */
package com.drarotia.launcher.main.ai

import app.ai.ui.AiRoomCheckListener
import app.ai.ui.AiRoomTouchListener
import app.ai.ui.CheckedChangeDispatcher
import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import base.BaseFragment
import util.ClickGuard
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.beta.databinding.LayoutFragmentAiRoomBinding
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import app.ui2.dpToPx
import app.ui2.findActivity
import app.ui2.setVisible

class AiRoomFragment : BaseFragment() {

    companion object {
        private const val DEFAULT_STATE = 0
    }

    /**
     * Set at the start of initView; onResume and the three update methods read it, so they throw
     * if initView has not run first.
     */
    lateinit var binding: LayoutFragmentAiRoomBinding

    var isInitialized = false


    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        LayoutFragmentAiRoomBinding.bind(getRootView()).apply {

            binding = this
            back.setOnClickListener(BackClickListener())

            //AI
            val isShowAi = AiService.instance.uiShowView.value ?: true
            // The checked state is set before the listener is attached, so loading the value from
            // the service does not fire AiRoomCheckListener.
            switchAiShow.isChecked = isShowAi
            updateAiShowTextLocation()
            switchAiShow.setOnCheckedChangeListener(AiRoomCheckListener(this@AiRoomFragment))

            //信息流
            val isPlay = InfoNewsService.instance.autoPlayState.value ?: true
            switchInfoNews.isChecked = isPlay
            updateInfoNewsTextLocation()
            // Same order as above; the dispatcher gets DEFAULT_STATE (0) here and 1 for the
            // full-screen switch in onResume.
            switchInfoNews.setOnCheckedChangeListener(CheckedChangeDispatcher(this@AiRoomFragment, DEFAULT_STATE))

            //全屏开关触摸
            switchFullScreen.setOnTouchListener(AiRoomTouchListener(this@AiRoomFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            //全屏开关
            val isChecked = SPUtils.getInstance().getBoolean("switch_full_screen", true)
            // Restored on every resume; on the first resume no change listener is attached yet,
            // but on later ones the previous resume's dispatcher is still attached and fires if
            // the stored value differs.
            switchFullScreen.isChecked = isChecked
            updateSwitchFullScreen()
            switchFullScreen.setOnCheckedChangeListener(CheckedChangeDispatcher(this@AiRoomFragment, 1))
        }
    }



    override fun getLayoutId(): Int = R.layout.layout_fragment_ai_room


    class BackClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (ClickGuard.isFastClick()) {
                return
            }
            // If findActivity returns null, the tap does nothing.
            v.context.findActivity()?.onBackPressed()
        }
    }

    fun updateAiShowTextLocation() {
        val view = binding.tvAiShow
        view.setVisible()

        view.alpha = 0f
        // The cast requires the label's parent to be a FrameLayout; checked places the label 24dp
        // from the start, unchecked 52dp.
        val params = view.layoutParams as FrameLayout.LayoutParams
        if (binding.switchAiShow.isChecked) {
            params.marginStart = App.app.dpToPx(24)
        } else {
            params.marginStart = App.app.dpToPx(52)
        }
        view.layoutParams = params
        // Clearing the listener before cancel keeps any previously set animator listener from
        // receiving the cancel callback; the fade then restarts from 0 to full opacity over 500
        // ms.
        view.animate().setListener(null).cancel()
        view.animate().alpha(1f).setDuration(500).start()
    }

    /**
     * Same steps as updateAiShowTextLocation, applied to the info-news label and switch.
     */
    fun updateInfoNewsTextLocation() {
        val view = binding.tvInfoNews
        view.setVisible()

        view.alpha = 0f
        val params = view.layoutParams as FrameLayout.LayoutParams
        if (binding.switchInfoNews.isChecked) {
            params.marginStart = App.app.dpToPx(24)
        } else {
            params.marginStart = App.app.dpToPx(52)
        }
        view.layoutParams = params
        view.animate().setListener(null).cancel()
        view.animate().alpha(1f).setDuration(500).start()
    }


    /**
     * Same steps again for the full-screen label, called from onResume after the saved state is
     * restored.
     */
    fun updateSwitchFullScreen() {
        val view = binding.tvFullScreen
        view.setVisible()

        view.alpha = 0f
        val params = view.layoutParams as FrameLayout.LayoutParams
        if (binding.switchFullScreen.isChecked) {
            params.marginStart = App.app.dpToPx(24)
        } else {
            params.marginStart = App.app.dpToPx(52)
        }
        view.layoutParams = params
        view.animate().setListener(null).cancel()
        view.animate().alpha(1f).setDuration(500).start()
    }





}
