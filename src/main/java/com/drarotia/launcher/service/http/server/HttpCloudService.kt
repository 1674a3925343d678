/*
 * Runs a local HTTP server that follows network connectivity: the NetworkUtils listener restarts
 * it on connect and stops it on disconnect. startServer checks connectivity, resolves a local
 * address and posts a task to a main-looper Handler that builds HttpServer on port 18899, trying
 * higher ports if that fails. The shared statusMessage holds the latest error text. stopServer
 * cancels a pending start, closes the server socket and waits for its thread.
 */
package com.drarotia.launcher.service.http.server

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.beta.R
import app.cloud.server.CloudMessageHandler
import app.cloud.server.OnStateChangedListener
import android.util.Patterns
import java.io.IOException
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import kotlin.LazyThreadSafetyMode

class HttpCloudService {

    companion object {
        /**
         * Built once on first access under a lock; init reads App.app, so that must be set first.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpCloudService() }

        @JvmField
        var statusMessage: String? = null
    }

    val app: App
    val handler: Handler
    var server: HttpServer? = null
    var localIp: String? = null
    /**
     * Set by any startServer call, even one that returns early for no network, until stopServer;
     * onConnectionChanged stops before restarting when it is true.
     */
    private var running = false
    private val statusListener: OnStateChangedListener
    @JvmField val networkListener: NetworkUtils.OnNetworkStatusChangedListener
    private val startTask: Runnable

    init {
        app = App.app
        // Messages sent through handler are processed by CloudMessageHandler on the main thread;
        // the same handler is passed to each HttpServer.
        val callback: Handler.Callback = CloudMessageHandler(this)
        handler = Handler(Looper.getMainLooper(), callback)
        statusListener = object : OnStateChangedListener {
            override fun onStateChanged() {
                // State changes need no handling here.
            }
        }
        networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
            override fun onConnected(networkType: NetworkUtils.NetworkType?) {
                // A null type, NETWORK_NO and NETWORK_UNKNOWN all count as disconnected.
                val isConnected = networkType != null && networkType != NetworkUtils.NetworkType.NETWORK_NO &&
                        networkType != NetworkUtils.NetworkType.NETWORK_UNKNOWN
                onConnectionChanged(isConnected)
            }

            override fun onDisconnected() {
                onConnectionChanged(false)
            }
        }
        startTask = object : Runnable {
            override fun run() {
                var i = 18900
                try {
                    server = HttpServer(app, handler, localIp ?: "", 18899)
                    server!!.screencapChecker = statusListener
                } catch (e: IOException) {
                    // Default port is taken: try the following ports one by one
                    while (i < 65536) {
                        // Ports from 18900 upward are tried in turn and failures skipped silently;
                        // if all through 65535 fail, server keeps its previous value.
                        try {
                            server = HttpServer(app, handler, localIp ?: "", i)
                            server!!.screencapChecker = statusListener
                            break
                        } catch (ee: IOException) {
                        }
                        i++
                    }
                } catch (e: Error) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun onConnectionChanged(connected: Boolean) {
        if (connected) {
            // A connect event while running rebuilds the server, and startServer resolves the
            // address again.
            if (running) stopServer()
            startServer()
        } else {
            stopServer()
        }
    }

    fun startServer() {
        running = true
        // With no connection only statusMessage is set; running stays true, so the next connect
        // event stops and then starts.
        if (!NetworkUtils.isConnected()) {
            try {
                statusMessage = app.getString(R.string.utilities_http_network_unconnected)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return
        }
        // The Wi-Fi address from WifiManager is preferred. Otherwise the first non-loopback
        // interface address matching Patterns.IP_ADDRESS is used, and null means no usable
        // address.
        localIp = run {
            try {
                // 1. 获取ConnectivityManager
                val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // 2. 获取活跃的网络
                val network = cm.activeNetworkInfo

                // 3. 检查是否是WiFi网络
                if (network != null && network.type == ConnectivityManager.TYPE_WIFI ) {

                    // 4. 获取WifiInfo
                    val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo

                    // 5. 获取IP地址的整数值
                    val intIp = wifiInfo.ipAddress

                    // 6. 如果IP地址不为0，说明已获取到有效IP
                    if (intIp != 0) {
                        // 7. 解析IP地址
                        val ip = (intIp and 0xFF).toString() + "." +
                                ((intIp shr 8) and 0xFF) + "." +
                                ((intIp shr 16) and 0xFF) + "." +
                                ((intIp shr 24) and 0xFF)
                        return@run ip
                    }
                }
            } catch (e2: Throwable) {
            }
            // Reached when the active network isn't Wi-Fi, Wi-Fi reports 0, or the lookup above
            // throws.
            try {
                val ifaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (intf in ifaces) {
                    val enumInetAddress = Collections.list(intf.inetAddresses)
                    for (inetAddress in enumInetAddress) {
                        if (!inetAddress.isLoopbackAddress) {
                            val ipAddress = inetAddress.hostAddress
                            // Only host strings matching Patterns.IP_ADDRESS are taken, so IPv6
                            // addresses are passed over; the first match in interface order wins.
                            if (Patterns.IP_ADDRESS.matcher(ipAddress).matches()) {
                                return@run ipAddress
                            }
                        }
                    }
                }
            } catch (e: SocketException) {
                e.printStackTrace()
            } catch (e: Throwable) {
                System.gc()
            }
            return@run null
        }
        if (localIp != null) {
            // The server is built later on the main looper, not inside this call.
            handler.post(startTask)
        } else {
            try {
                statusMessage = app.getString(R.string.utilities_http_wlan_error)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun stopServer() {
        running = false
        // Drops a start still queued, so a stop right after startServer keeps that server from
        // being built.
        handler?.removeCallbacks(startTask)
        val server = server
        if (server != null) {
            try {
                // The socket is closed before the join, which then blocks the calling thread until
                // the server thread ends.
                server.serverSocket.close()
                server.serverThread.join()
            } catch (ignored: InterruptedException) {
            } catch (ignored: IOException) {
            }
        }
        try {
            // Every stop leaves the Wi-Fi error text as the status, or an empty string if the
            // resource can't be read.
            statusMessage = app.getString(R.string.utilities_http_wlan_error)
        } catch (ex: Throwable) {
            statusMessage = ""
        }
    }
}
