/*
 * Holds the music sources the launcher can offer and the one the user has selected. The companion
 * builds the source list once from the notification-permission flag and from which apps are
 * installed, then caches it until setSourcesStale(true) asks for a rebuild. The saved package name
 * under "plugin_music_source" is matched against that list, both for the initial value of
 * selectedSource and in findPreferredSource. Every build puts qqMusic first, so an empty list
 * never occurs and qqMusic is always the fallback.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.local.LocalAppService

/**
 * MusicManager 是一个用于管理音乐源信息的工具类。
 */
class MusicManager {

    /**
     * Matches the saved package name against the current list. If nothing matches, first throws
     * NoSuchElementException, and the catch falls back to the list head, which is qqMusic.
     */
    private val selectedSource: MutableLiveData<MusicSource> = MutableLiveData(
        try {
            getSources().first {
                it.pkName == SPUtils.getInstance().getString(
                    "plugin_music_source",
                    "com.tencent.qqmusiccar"
                )
            }
        } catch (e: Exception) {
            getSources().first()
        }
    )
    /**
     * Refers to the same LiveData object as selectedSource, so observers of liveSource see every
     * value set on it.
     */
    val liveSource: MutableLiveData<MusicSource> = selectedSource

    companion object {

        /**
         * The lazy delegate is synchronized by default, so concurrent first calls still create a
         * single MusicManager.
         */
        val instance: MusicManager by lazy { MusicManager() }

        init {
            // 听伴源当前不加入音乐源列表
            LocalAppService.instance
            MusicSource(
                "com.buding.listener", R.string.listen_app_title, R.drawable.icon_listener_app
            )
        }

        private val qqMusic = MusicSource(
            "com.tencent.qqmusiccar", R.string.music_qq_title, R.drawable.icon_qq
        )
        private val kuwoCar = MusicSource(
            "cn.kuwo.kwmusiccar", R.string.music_kuwo_byd_title, R.drawable.icon_kuwo
        )
        private val kuwoSnp = MusicSource(
            "cn.kuwo.kwmusiccarsnp", R.string.music_kuwo_title, R.drawable.icon_kuwo
        )
        private val netEaseCloud = MusicSource(
            "com.netease.cloudmusic.iot", R.string.music_wangyiyun_title, R.drawable.icon_wangyiyun
        )
        private val kuGou = MusicSource(
            "com.kugou.android.auto", R.string.music_kugou_title, R.drawable.icon_kugou
        )
        private val qiShui = MusicSource(
            "com.luna.music", R.string.music_qishui_title, R.drawable.icon_qishui
        )
        private val aiQuTing = MusicSource(
            "com.tencent.wecarflow", R.string.music_aiquting_title, R.drawable.icon_aiquting
        )
        /**
         * Set to false once the list is built; setSourcesStale sets it again, so a change of the
         * notification permission shows up on the next getSources call.
         */
        private var sourcesDirty = true
        /**
         * getSources returns this very list, and a rebuild clears and refills it in place, so
         * callers holding a reference see the new contents.
         */
        private var musicSources: ArrayList<MusicSource> = arrayListOf()

        /**
         * Marks the cached list stale (MainActivity, when notification access changes), so the next
         * getSources call builds it again.
         */
        @JvmStatic
        fun setSourcesStale(stale: Boolean) {
            // Passing false only keeps the current cache; a rebuild happens only after true is
            // passed.
            sourcesDirty = stale
        }

        /**
         * 获取音乐源列表，首次调用时根据通知权限和已安装的应用生成并缓存
         */
        fun getSources(): ArrayList<MusicSource> {
            // For example, with permission granted and "com.byd.autovoice" installed but
            // "cn.kuwo.kwmusiccar" not installed, the result is [qqMusic, kuGou]. With no
            // permission and no autovoice, it is [qqMusic, kuwoSnp].
            if (sourcesDirty) {
                // The flag is cleared before the build, so the installed-app checks run only once
                // per stale mark.
                sourcesDirty = false
                musicSources.clear()
                val notiPermission = SPUtils.getInstance()
                    .getBoolean("KEY_IS_GET_NOTIFICATION_PERMISSION", false)
                val sources = arrayListOf<MusicSource>()
                sources.clear()
                if (notiPermission) {
                    // When this package is present, the list uses the kuwoCar package variant
                    // instead of kuwoSnp, and omits netEaseCloud, qiShui and aiQuTing.
                    if (AppUtils.isAppInstalled("com.byd.autovoice")) {
                        if (AppUtils.isAppInstalled("cn.kuwo.kwmusiccar")) {
                            sources.add(qqMusic)
                            sources.add(kuwoCar)
                        } else {
                            sources.add(qqMusic)
                        }
                        sources.add(kuGou)
                    } else {
                        sources.add(qqMusic)
                        sources.add(kuwoSnp)
                        sources.add(netEaseCloud)
                        sources.add(kuGou)
                        sources.add(qiShui)
                        sources.add(aiQuTing)
                    }
                } else {
                    if (AppUtils.isAppInstalled("com.byd.autovoice")) {
                        if (AppUtils.isAppInstalled("cn.kuwo.kwmusiccar")) {
                            sources.add(qqMusic)
                            sources.add(kuwoCar)
                        } else {
                            sources.add(qqMusic)
                        }
                    } else {
                        sources.add(qqMusic)
                        sources.add(kuwoSnp)
                    }
                }
                // The built entries are copied into the cached list, rather than the cached list
                // being replaced, so existing references remain valid.
                musicSources.addAll(sources)
            }
            return musicSources
        }

        /**
         * 自动寻找优先选择的源，如果没找到则返回默认源
         */
        fun findPreferredSource(): MusicSource {
            // The preference is read again on each call, so a newly saved package name takes
            // effect without a rebuild. An unmatched name falls back to qqMusic.
            return try {
                getSources().first {
                    it.pkName == SPUtils.getInstance().getString(
                        "plugin_music_source", "com.tencent.qqmusiccar"
                    )
                }
            } catch (e: Exception) {
                getSources().first()
            }
        }
    }
}
