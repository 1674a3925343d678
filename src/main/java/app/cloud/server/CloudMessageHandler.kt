/*
 * Turns numbered messages from the HTTP cloud service into work on the handler's looper:
 * publishing the server address, installing or opening received files, opening links and showing
 * progress toasts. Case 3 can post message 2 back through the service's handler, so an APK is
 * installed on a later turn of the looper rather than inline. Case 1 writes the shared
 * HttpCloudService.statusMessage before broadcasting it, so readers of that field and receivers of
 * the broadcast see the same address.
 */
package app.cloud.server

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.filemanager.FileManagerListAct
import com.drarotia.launcher.main.filemanager.imagescan.file.MyFile
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.http.server.HttpCloudService
import util.MediaUtils
import java.io.File

class CloudMessageHandler(val server: HttpCloudService) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                server.server?.let { s ->
                    HttpCloudService.statusMessage = "http://${server.localIp}:${s.serverSocket.localPort}"
                    // Broadcast the server address locally
                    val intent = Intent().apply {
                        action = "com.calvatix.market.lan.server"
                        putExtra("com.calvatix.market.lan.server.ip", HttpCloudService.statusMessage)
                    }
                    LogUtils.d("http url: ${HttpCloudService.statusMessage}")
                    // A local broadcast reaches only receivers registered in this app's process.
                    LocalBroadcastManager.getInstance(server.app).sendBroadcast(intent)
                }
            }

            2 -> {
                val file = msg.obj
                // Any obj that is not a File is ignored, but the message still counts as handled.
                if (file is File) {
                    AppUtils.installApp(file)
                }
            }

            3 -> {
                val file = msg.obj
                if (file is File) {
                    if (file.name.endsWith(".apk")){
                        // APKs are routed through code 2 instead of being installed here, so both
                        // paths share one install step.
                        server.handler!!.obtainMessage(2, file).sendToTarget()
                    }else {
                        val mimetype: String? = MediaTypeUtils.getMimeType(file.path)
                        // Files with no known MIME type stop here with a toast; nothing is
                        // launched.
                        if (mimetype == null || mimetype.isEmpty()) {
                            ToastUtils.showLong(R.string.utilities_remote__unknow_type)
                        } else {
                            if (MediaUtils.isImageFile(file.name) || MediaUtils.isVideoFile(file.name)) {
                                // Without a foreground activity there is nothing to navigate from,
                                // and the file is silently not shown.
                                val atc = ActivityUtils.getTopActivity()
                                if (atc != null) {
                                    val argus = Bundle()
                                    val f = MyFile(file)
                                    argus.putParcelable("my_file", f)
                                    argus.putInt("scan_file_way", 1)
                                    // Images get type 1 and everything else reaching here, which
                                    // is video, gets type 2.
                                    argus.putInt("file_type", if (MediaUtils.isImageFile(file.name)) 1 else 2)
                                    // The viewer's media list is replaced with only this file
                                    // before navigating, so it shows just the received item.
                                    FileManagerListAct.mediaFiles = arrayListOf(f)
                                    NavRouter.navigateById(atc, R.id.imageWatcherFragment, argus)
                                }
                            } else {
                                var done = false
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.setDataAndType(UriUtils.file2Uri(file), mimetype)
                                    // Grant read access to the file uri
                                    intent.flags = 1
                                    // Assigning flags first and adding NEW_TASK afterwards keeps
                                    // both; NEW_TASK is required because the activity is started
                                    // from the application context, not from an activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    server.app.startActivity(intent)
                                    done = true
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // Any failure to resolve or start a viewer, such as no app
                                // handling the MIME type, ends in this toast.
                                if (!done) {
                                    ToastUtils.showLong(R.string.utilities_remote__unknow_unsupport)
                                }
                            }
                        }
                    }
                }
            }

            4 -> {
                val url = msg.obj as? String
                // A null or non-String obj is skipped.
                url?.let {
                    val uri = Uri.parse("drarotia://launcher/url")
                        .buildUpon()
                        .appendQueryParameter("url", Uri.encode(it))
                        .toString()
                    NavRouter.openRouter(ActivityUtils.getTopActivity(), uri)
                }
            }

            5 -> {
                val progress = msg.arg1
                // Values outside 0 to 100 are dropped, so arg1 = 150 or -1 shows no toast.
                if (progress in 0..100) {
                    Toast.makeText(server.app, "$progress%", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            else -> return false
        }
        // True marks the message as consumed; unknown codes return false above so the Handler
        // falls back to its own handleMessage.
        return true
    }
}
