/*
 * Builds the status bar row that holds an avatar view and a clock text, and lays them out again
 * whenever StatusBarUiService's state changes. initView creates both views once, then wires
 * LiveData observers: the state observer moves them into a new container, the clock observer
 * formats the time text, and the account observer picks between the default head and the user's
 * avatar. showDefaultHead links the account observer to the bus handler, which refetches user info
 * when the "net_state_enable" event arrives. The bus registration made at the end of initView is
 * undone in onDestroyView.
 */
package com.drarotia.launcher.main.statusbar

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import base.BaseFragment
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.statusbarui.StatusBarUiService
import com.drarotia.launcher.service.system.SystemService
import app.ui2.resolveDimen
import app.ui2.loadImage
import app.ui2.loadResourceRounded
import app.ui2.resolveColor

class StatusBarFragment : BaseFragment() {

    /**
     * Root row; the state observer clears it and gives it one freshly built child container on
     * each change.
     */
    lateinit var binding: LinearLayout

    /**
     * Created once and moved between containers, so its loaded image, click listener and expanded
     * click area carry over.
     */
    lateinit var headView: ImageView

    lateinit var timeView: DarkModeTextView

    /**
     * True while headView shows the default drawable; refreshUserLogin reads it to decide whether
     * to refetch.
     */
    var showDefaultHead = false

    override fun getLayoutId() = R.layout.layout_fragment_status_bar_simple

    override fun initView() {

        val layout = contentView() as LinearLayout
        binding = layout

        // Placeholder drawable until the account observer loads the default head or an avatar.
        headView = ImageView(context).apply {
            loadResourceRounded(R.drawable.shape_icon_add, 0)
        }

        timeView = DarkModeTextView(requireContext(), null).apply {
            textSize = 22f
            setTextColor(R.color.SF_Color02.resolveColor(this))
        }

        // visible true puts the head on the left, followed by the time; any other value, null
        // included, right-aligns the time followed by the head.
        StatusBarUiService.instance.state.observe(viewLifecycleOwner) { visible ->

            with(binding) {

                // 先从旧容器中移除复用的视图
                val ivHead = headView
                val parent = ivHead.parent

                // Clearing the old container also detaches timeView, which shares it, so both
                // views can be added to a new parent without Android rejecting a view that already
                // has one.
                if (null != parent) {
                    (parent as LinearLayout).removeAllViews()
                }

                // Drops the previous container so the row never holds two.
                removeAllViews()

                if (visible == true) {

                    // Head first with a start margin of 23, then the time 18 further on, inside a
                    // row 52 high with padding 10 above and below, all passed through
                    // resolveDimen.
                    val container = LinearLayout(context)

                    container.gravity = Gravity.CENTER_VERTICAL
                    container.setPadding(0, 10.resolveDimen(container), 0, 10.resolveDimen(container))

                    container.addView(
                        headView,
                        LinearLayout.LayoutParams(31.resolveDimen(container), 31.resolveDimen(container)).apply {
                            marginStart = 23.resolveDimen(container)
                        }
                    )

                    container.addView(
                        timeView,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            marginStart = 18.resolveDimen(container)
                        }
                    )

                    addView(
                        container,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            52.resolveDimen(this)
                        )
                    )

                } else {
                    val container = LinearLayout(context)

                    // Gravity END pushes both views to the right edge; the margins are end
                    // margins: 14 after the time, 18 after the head.
                    container.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    container.setPadding(0, 10.resolveDimen(container), 0, 10.resolveDimen(container))

                    container.addView(
                        timeView,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            marginEnd = 14.resolveDimen(container)
                        }
                    )

                    container.addView(
                        headView,
                        LinearLayout.LayoutParams(
                            31.resolveDimen(container), 31.resolveDimen(container),
                        )
                            .apply {
                                marginEnd = 18.resolveDimen(container)
                            }
                    )

                    addView(
                        container,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            52.resolveDimen(this)
                        )
                    )
                }
            }
        }

        // Shows the clock value already held, if any, before the observer below takes over
        // updates.
        SystemService.instance.clockService.time.value?.let {
            refreshTime(it)
        }

        SystemService.instance.clockService.time.observe(viewLifecycleOwner) {
            refreshTime(it)
        }

        timeView.setOnClickListener(TimeClickListener())

        // A null user or an empty avatar string both fall back to the default head.
        AccountService.instance.userInfoView.observe(viewLifecycleOwner) { userInfo ->
            if (null == userInfo || userInfo.avatar.isEmpty()) {
                showDefaultHead = true
                headView.loadResourceRounded(R.drawable.icon_default_head_home) {
                    transform(CircleCrop())
                }
            } else {
                showDefaultHead = false
                headView.loadImage(userInfo.avatar) {
                    transform(CircleCrop())
                }
            }
            // Re-applied after every image load so the small 31-unit head keeps a larger touch
            // target.
            ClickUtils.expandClickArea(headView, 14.resolveDimen(headView))
        }
        this.headView.setOnClickListener(LoginClickListener())
        // Must follow the setup above because the handler reads showDefaultHead and headView
        // state.
        BusUtils.register(this)
    }

    /**
     * Null or non-positive time gives an empty text; otherwise month and day, the Chinese weekday
     * and 24-hour time, e.g. 5 March at 14:07 shows "3月5日 <weekday> 14:07".
     */
    fun refreshTime(time: Long?) {
        timeView.text = if (time != null) {
            App.app
            if (time > 0) {
                "${TimeUtils.millis2String(time, "M月d日")} ${TimeUtils.getChineseWeek(time)} ${TimeUtils.millis2String(time, "HH:mm")}"
            } else {
                ""
            }
        } else {
            ""
        }
    }

    @BusUtils.Bus(
        tag = "net_state_enable", sticky = true
    )
    /**
     * Sticky bus handler: an event posted before register can still be delivered when initView
     * registers this fragment.
     */
    fun refreshUserLogin() {
        // Refetches only when a logged-in account still shows the default head, so a loaded avatar
        // is not fetched again.
        if (showDefaultHead && AccountService.instance.isLoggedIn()) {
            AccountService.fetchUserInfo(AccountService.instance)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Matches the register in initView so the bus stops calling a fragment whose views are
        // gone.
        BusUtils.unregister(this)
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
