/*
 * initView looks up the two views by id, throwing a NullPointerException that names the first one
 * missing, then reads the app info from the arguments. It hands the description to the text view
 * and the screenshot URLs to ScreenshotAdapter. The adapter builds one ImageView per URL in code,
 * with no layout file, and loads the URL each time a row is bound.
 */
package intro

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui2.loadImage
import app.ui2.resolveDimen
import base.BaseFragment
import com.drarotia.launcher.beta.R
import com.sf.base.appinfo.Sfgj

/**
 * Page 0 of the app detail: the app's screenshots in a row above its description, both from the
 * argument "appInfo" that AppDetailPagerAdapter sets. Without it the page stays empty.
 */
class AppDetailIntroFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.layout_fragment_appdetail_intro

    override fun initView() {
        val rootView = getRootView()
        val screenshots = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.screenshots)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.screenshots)
            )
        val desc = ViewBindings.findChildViewById<TextView>(rootView, R.id.desc)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.desc)
            )
        // The safe cast also turns an argument of another type into null, so the description
        // becomes an empty string and the adapter gets an empty list instead of the page throwing.
        val info = arguments?.getSerializable("appInfo") as? Sfgj.AppInfo
        desc.text = info?.description ?: ""
        screenshots.adapter = ScreenshotAdapter(info?.screenshotsList ?: emptyList())
    }

    class ScreenshotAdapter(private val urls: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            // Each screenshot gets a fixed width from resolveDimen(360) and fills the list's
            // height, with a resolveDimen(16) gap after it.
            image.layoutParams = RecyclerView.LayoutParams(parent.resolveDimen(360), ViewGroup.LayoutParams.MATCH_PARENT)
                .apply { marginEnd = parent.resolveDimen(16) }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).loadImage(urls[position], 12)
        }

        override fun getItemCount() = urls.size
    }
}
