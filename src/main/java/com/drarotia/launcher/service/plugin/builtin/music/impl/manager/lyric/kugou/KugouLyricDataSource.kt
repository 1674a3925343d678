/*
 * Fetches LRC lyrics from a Kugou lyrics service in two HTTP steps: a search by title and artist,
 * then a download of the first candidate using its id and accesskey. The base64 "content" of the
 * download is decoded into the lyric text. Any non-200 status, empty candidate list, non-"lrc"
 * format or thrown error yields an empty string.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.kugou

import app.network.ApiClient

import androidx.annotation.Keep

import com.blankj.utilcode.util.EncodeUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.nio.charset.Charset

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

class KugouLyricDataSource {

    /**
     * The keyword joins title and artist with a hyphen. For example, "Hello" and "Adele" give
     * "Hello-Adele", while an empty artist gives just "Hello".
     */
    suspend fun request(name: String, artist: String): String {
        try {
            val api: KugouApi = ApiClient.createService(KugouApi::class.java)
            val searchMap = mapOf(
                "ver" to "1",
                "man" to "yes",
                "client" to "pc",
                "keyword" to name + if (artist.isNotEmpty()) "-${artist}" else ""
            )
            // The endpoint name is appended directly to ApiClient.getKugouUrl(), with no separator
            // added.
            val searchRes = api.search(ApiClient.getKugouUrl() + "search", searchMap)
            // Only the first candidate is used; any others are ignored.
            if (searchRes.status == 200 && searchRes.candidates.isNotEmpty()) {
                val downloadMap = mapOf(
                    "ver" to "1",
                    "client" to "pc",
                    "id" to searchRes.candidates[0].id,
                    "accesskey" to searchRes.candidates[0].accesskey,
                    "charset" to "utf8",
                    "fmt" to "lrc"
                )
                val downloadRes = api.download(ApiClient.getKugouUrl() + "download", downloadMap)
                if (downloadRes.status == 200 && downloadRes.fmt == "lrc") {
                    // The bytes are decoded with the platform default charset, which on Android is
                    // UTF-8, matching the charset=utf8 requested above.
                    return String(
                        EncodeUtils.base64Decode(downloadRes.content),
                        Charset.defaultCharset()
                    )
                }
            }
            return ""
        } catch (e: Throwable) {
            e.printStackTrace()
            return ""
        }
    }

    interface KugouApi {
        @GET
        suspend fun search(
            @Url url: String,
            @QueryMap map: Map<String, String>? = null
        ): KugouLyricSearch

        @GET
        suspend fun download(
            @Url url: String,
            @QueryMap map: Map<String, String>? = null
        ): KugouLyricDownload
    }

    @Keep
    data class KugouLyricSearch(
        @Expose @SerializedName("status")
        val status: Int = 0,
        @Expose @SerializedName("candidates")
        val candidates: List<KugouLyricSearchAccesskey> = arrayListOf()
    )

    @Keep
    data class KugouLyricSearchAccesskey(
        @Expose @SerializedName("accesskey")
        val accesskey: String = "",
        @Expose @SerializedName("id")
        val id: String = "",
    )

    @Keep
    data class KugouLyricDownload(
        @Expose @SerializedName("status")
        val status: Int = 0,
        @Expose @SerializedName("content")
        val content: String = "",
        @Expose @SerializedName("fmt")
        val fmt: String = ""
    )
}
