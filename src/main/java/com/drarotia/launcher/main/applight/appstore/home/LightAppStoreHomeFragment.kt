/*
 * Builds the tile grid of a light-app store home screen from the view model's app list. On each
 * emission it puts four fixed category entries first, then the fetched apps, and rebuilds the root
 * layout as up to three horizontal rows of four, five and four tiles. initView binds to
 * requireRootView, so the root view must exist before it runs. Each tile gets a
 * LightAppClickListener for its LightApp. A category key picks a bundled drawable as the icon; any
 * other icon string goes to loadImage.
 */
package com.drarotia.launcher.main.applight.appstore.home

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.widgets.DarkModeTextView
import base.BaseFragment
import databinding.UploadItemBinding
import app.ui2.loadImage
import app.ui2.loadResourceRounded
import app.ui2.resolveDimen
import app.ui2.setInvisible
import app.ui2.setVisible
import app.lightapp.ui.LightAppListViewModel as LightAppHomeViewModel
import app.lightapp.ui.LightAppClickListener
import app.lightapp.ui.request

class LightAppStoreHomeFragment : BaseFragment() {

    private lateinit var binding: UploadItemBinding
    private val viewModel by viewModels<LightAppHomeViewModel>()

    override fun getLayoutResId(): Int {
        return R.layout.layout_fragment_light_appstore_home
    }

    override fun initView() {
        binding = UploadItemBinding.bind(requireRootView())
        // Every emission rebuilds the list from scratch, so the four category entries are always
        // at indices 0 to 3 and fetched apps start at index 4.
        viewModel.apps.observe(viewLifecycleOwner) {
            val apps = mutableListOf<LightApp>()
            apps.add(
                LightApp.newBuilder()
                    .setName(getString(R.string.light_app_hot_title))
                    .setIcon("hot")
                    .setType("hot").build()
            )
            apps.add(
                LightApp.newBuilder()
                    .setName(getString(R.string.light_app_new_title))
                    .setIcon("new")
                    .setType("latest").build()
            )
            apps.add(
                LightApp.newBuilder()
                    .setName(getString(R.string.light_app_video_title))
                    .setIcon("video")
                    .setType("video_hot").build()
            )
            apps.add(
                LightApp.newBuilder()
                    .setName(getString(R.string.light_app_game_title))
                    .setIcon("game")
                    .setType("game_hot").build()
            )
            // A null or empty result leaves only the four categories, which fill the first row
            // only.
            apps.addAll(it.orEmpty())
            binding.root.apply {
                // Clearing first keeps rows from piling up when the list is emitted again.
                removeAllViews()
                addAppRow(this, apps.take(4), 4)
                // Indices 4..8 are five entries, matching weight 5. For example, with 10 fetched
                // apps there are 14 entries: indices 4 to 8 go to row two, 9 to 12 to row three,
                // and index 13 is never shown.
                addAppRow(this, apps.filterIndexed { index, _ ->
                    index in 4..8
                }, 5)
                addAppRow(this, apps.filterIndexed { index, _ ->
                    index in 9..12
                }, 4)
            }
        }
        viewModel.request(viewLifecycleOwner)
    }

    /**
     * weight is the tile count a row is padded up to; a longer list is not trimmed.
     */
    private fun addAppRow(linearLayout: LinearLayout, list: List<LightApp>, weight: Int) {
        // An empty slice adds no row at all, so short lists produce fewer rows.
        list.takeUnless { it.isEmpty() }?.let { nonNullList ->
            val finalList = mutableListOf<LightApp>()
            // Short rows are padded in front with empty, hidden placeholders
            if (nonNullList.size < weight) {
                // For example, a third row with 2 apps and weight 4 gets 2 placeholders first,
                // which pushes the real tiles to the end of the row.
                repeat(weight - nonNullList.size) {
                    finalList.add(LightApp.newBuilder().build())
                }
            }
            finalList.addAll(nonNullList)

            val container = LinearLayout(linearLayout.context).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            finalList.forEach { app ->
                val view =
                    layoutInflater.inflate(R.layout.layout_fragment_light_appstore_home_item_item,
                        container, false).apply {
                        (findViewById<AppCompatImageView>(R.id.icon)
                            ?: throw NullPointerException(
                                "Missing required view with ID: ".plus(resources.getResourceName(R.id.icon))
                            )).let { icon ->
                            (findViewById<DarkModeTextView>(R.id.name)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: ".plus(resources.getResourceName(R.id.name))
                                )).let { name ->
                                this.setOnClickListener(LightAppClickListener(app))
                                // Placeholders have both icon and name empty, so only they are
                                // hidden. A named entry without an icon still shows its label.
                                if (app.icon.isNullOrEmpty()) {
                                    if (app.name.isNullOrEmpty()) {
                                        this.setInvisible()
                                    } else {
                                        this.setVisible()
                                    }
                                } else {
                                    this.setVisible()
                                }
                                if (!app.icon.isNullOrEmpty()) {
                                    // The keys "hot", "new", "game" and "video" are the icon
                                    // values given to the category entries above.
                                    when (app.icon) {
                                        "hot" -> {
                                            icon.loadResourceRounded(R.drawable.icon_light_app_hot)
                                        }

                                        "new" -> {
                                            icon.loadResourceRounded(R.drawable.icon_light_app_new_app)
                                        }

                                        "game" -> {
                                            icon.loadResourceRounded(R.drawable.icon_light_app_game)
                                        }

                                        "video" -> {
                                            icon.loadResourceRounded(R.drawable.icon_light_app_video)
                                        }

                                        else -> {
                                            // Any icon string other than the category keys, such
                                            // as a fetched app's icon, is handed to loadImage.
                                            icon.loadImage(app.icon)
                                        }
                                    }
                                }
                                name.text = app.name
                            }
                        }
                    }
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The margins are given as plain numbers and converted by resolveDimen against
                    // the row container.
                    bottomMargin = 50.resolveDimen(container)
                    leftMargin = 10.resolveDimen(container)
                    rightMargin = 10.resolveDimen(container)
                }
                container.addView(view, params)
            }
            // Rows are appended in call order, so they appear in the root in the order addAppRow
            // is called.
            linearLayout.addView(
                container, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }
}
