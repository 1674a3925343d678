/*
 * Runs a small HTTP/1.0 server that serves pages and files from the app's "server" asset folder,
 * fills placeholders in HTML templates, and saves multipart uploads into StoragePaths.lclDir. An
 * accept loop on a daemon thread hands each connection to a ClientHandler, which drops clients
 * whose address does not match its private-range pattern and handles the rest on a thread of their
 * own. Each request follows one path: readHeaderBlock, then parseRequest, then handleUpload for
 * POST, then serve, then sendResponse2. Results go back to the caller's Handler as messages 1, 3
 * and 4, and any error ends the request through sendError.
 */
package com.drarotia.launcher.service.http.server

import android.content.Context
import android.os.Handler
import android.os.StatFs
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap
import app.cloud.server.MediaTypeUtils
import app.cloud.server.OnStateChangedListener
import app.storage4.StoragePaths
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.App
import kotlin.jvm.internal.Ref
import org.apache.commons.fileupload.MultipartStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.UnsupportedEncodingException
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.StringTokenizer
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern

/**
 * The port goes to ServerSocket(port), which binds all local interfaces, so host is used only to
 * build the URL written into templates.
 */
class HttpServer(mContext: App, private val handler: Handler?, private val host: String, port: Int) {

    private val context: Context = mContext
    /**
     * The socket is opened while the object is built, so a port already in use makes the
     * constructor throw.
     */
    val serverSocket: ServerSocket = ServerSocket(port)
    val serverThread: Thread
    /**
     * Optional callback that readAssetTemplate runs whenever a template contains the screencap
     * placeholder.
     */
    var screencapChecker: OnStateChangedListener? = null
    /**
     * Receives every GET whose asset path contains "interface" and fills that response.
     */
    private val responseDecorator: HttpJsonpManager
    init {
        // gmtFrmt lives in the companion object, so each new server replaces the formatter shared
        // by all instances; sendResponse2 locks it because SimpleDateFormat is not safe across
        // threads.
        gmtFrmt = SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        gmtFrmt.timeZone = TimeZone.getTimeZone("GMT")
        // Message 1 is sent once the socket is bound and before the accept thread starts.
        handler?.sendEmptyMessage(1)
        responseDecorator = HttpJsonpManager(mContext)
        serverThread = Thread({
            // The interrupt flag is checked only between accepts, so an interrupt while accept()
            // blocks takes effect only after the next connection arrives or the socket closes.
            while (!Thread.interrupted()) {
                try {
                    @Suppress("SENSELESS_COMPARISON")
                    if (serverSocket == null || serverSocket.isClosed) {
                        return@Thread
                    }
                    // Building a ClientHandler is enough: its init either closes the socket or
                    // starts a thread for it, so this loop never waits on a client.
                    val paramClientSocket = serverSocket.accept() ?: continue
                    ClientHandler(paramClientSocket)
                } catch (ignored: SocketException) {
                    // Closing serverSocket from another thread makes a blocked accept() throw
                    // SocketException, which ends the loop and the thread.
                    LogUtils.d(
                            "HTTPD Server",
                            "Server soket closed: " + ignored.message
                    )
                    break
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        })
        // As a daemon, the accept thread does not keep the process alive.
        serverThread.isDaemon = true
        serverThread.start()
    }

    /**
     * Reads a UTF-8 asset line by line, appending a newline after each line, then replaces the
     * template placeholders in a fixed order: host first, then screencap, then max file size.
     */
    fun readAssetTemplate(assetPath: String): String {
        var result = ""
        val hostUrl = "http://$host:${serverSocket.localPort}"
        try {
            val buf = StringBuffer()
            val isr = BufferedReader(InputStreamReader(context.assets.open(assetPath), "UTF-8"))
            while (true) {
                val line = isr.readLine() ?: break
                buf.append(line)
                buf.append("\n")
            }
            isr.close()
            result = buf.toString().replace("{{ \$host }}", hostUrl)
            if (result.contains("{{ \$can_screencap }}")) {
                // The callback runs before the substitution, but the placeholder always becomes
                // the literal "false".
                screencapChecker?.onStateChanged()
                result = result.replace("{{ \$can_screencap }}", "false")
            }
            if (result.contains("{{ \$max_file_size }}")) {
                // Free space is counted as available blocks times block size; for example, 1000
                // blocks of 4096 bytes give 4096000. Both are widened to Long first, so the
                // product cannot overflow Int.
                val sf = StatFs(StoragePaths.lclDir)
                val availCnt = sf.availableBlocks
                val blockSz = sf.blockSize
                result = result.replace("{{ \$max_file_size }}", "" + (availCnt.toLong() * blockSz.toLong()))
            }
        } catch (e: FileNotFoundException) {
            // A missing asset is rethrown, so serve's catch turns it into a 404. Any other failure
            // is logged, and whatever text has been replaced so far is returned, which is "" if
            // the read itself failed.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtils.d("selfup", result)
        return result
    }

    /**
     * Picks a response from the method and URI alone; the upload itself has already run in
     * ClientHandler.run, and files holds "result" only if a part was saved.
     */
    private fun serve(
            uri: String?,
            method: String?,
            params: Properties?,
            files: Properties?
    ): Response? {
        var res: Response? = null
        if ("GET" == method) {
            try {
                // The root path always renders server/index.html as a template.
                if ("/" == uri) {
                    val inow = ByteArrayInputStream(
                            readAssetTemplate(ASSETS_DIR + "/index.html").toByteArray(
                                    Charset.forName("UTF-8")
                            )
                    )
                    res = Response(inow, HTTP_OK, MIME_HTML)
                } else if ("/calvatix_screencap.png" != uri) {
                    if ("/send_url.html" == uri) {
                        if (!TextUtils.isEmpty(params!!.getProperty("url"))) {
                            // Message 4 carries the URL text. The parameter is then removed and
                            // serve is called again, so the second pass skips this block and
                            // serves send_url.html like any other page.
                            handler!!.obtainMessage(4, params.getProperty("url"))
                                    .sendToTarget()
                            params.remove("url")
                            return serve(uri, method, params, files)
                        }
                    }
                    // The leading "/" is replaced by the asset folder; for example, "/js/app.js"
                    // becomes "server/js/app.js", and its extension "js" is used to look up the
                    // MIME type.
                    val assetUri =
                            if (uri == null) null else ASSETS_DIR + File.separator + uri!!.substring(1)
                    val fileEx = if (assetUri == null) null else assetUri!!.substring(
                            assetUri!!.lastIndexOf('.') + 1
                    )
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileEx)
                    if (assetUri != null) {
                        // This test is a substring match on the whole asset path, so it is checked
                        // before the ".html" test and takes priority over it.
                        if (assetUri!!.contains("interface")) {
                            res = Response("text/javascript")
                            responseDecorator.handleRequest(res, params)
                        } else if (assetUri!!.contains(".html")) {
                            val `is` = ByteArrayInputStream(
                                    readAssetTemplate(assetUri!!).toByteArray(
                                            Charset.forName("UTF-8")
                                    )
                            )
                            res = Response(`is`, HTTP_OK, mimeType)
                        } else {
                            // Any other asset is streamed as is; sendResponse2 closes the stream
                            // after sending it.
                            val `is` = context.assets.open(assetUri!!)
                            res = Response(`is`, HTTP_OK, mimeType)
                        }
                    } else {
                        // Reached only when uri is null: status 200, with a MIME type looked up
                        // from a null extension and no body.
                        res = Response(mimeType)
                    }
                }
            } catch (e: Exception) {
                // Any failure in the GET branch, including a missing asset, becomes a 404 with a
                // short HTML body.
                e.printStackTrace()
                res = Response(HTTP_NOTFOUND, "404 you kown it")
            }
        } else if ("POST" == method) {
            try {
                // files is filled only by handleUpload, so a non-empty set means at least one part
                // was written to disk.
                if (!files!!.isEmpty()) {
                    val `is` = context.assets.open("server/success.html")
                    res = Response(`is`, HTTP_OK, MIME_HTML)
                } else if (params!!.getProperty("fallback") != null) {
                    val `is` = context.assets.open("server/failed.html")
                    res = Response(`is`, HTTP_BADREQUEST, MIME_HTML)
                } else {
                    res = Response(HTTP_BADREQUEST, "upload failed")
                }
            } catch (e: Exception) {
                res = Response(HTTP_NOTFOUND, "404 you kown it")
            }
        }
        return res
    }

    /**
     * Handles one connection: init decides whether to serve the client, and run processes exactly
     * one request before closing the socket.
     */
    private inner class ClientHandler(private val socket: Socket) : Runnable {
        /**
         * Set by parseRequest when the request line contains "?fallback". It makes sendError reply
         * with the failed.html page and status 200 instead of a plain-text error.
         */
        private var fallbackMode = false

        init {
            val ip = socket.inetAddress.hostAddress
            Log.d("HTTPSERVER", "$ip")
            // Accepts a dotted address whose first group is 10, 172 or 192, followed by three more
            // numeric groups. IPv6 text never matches.
            val pattern = "(10|172|192)\\.([0-1]?[0-9]{0,2}|[2][0-5]{0,2}|[3-9][0-9]{0,1})\\.([0-1]?[0-9]{0,2}|[2][0-5]{0,2}|[3-9][0-9]{0,1})\\.([0-1]?[0-9]{0,2}|[2][0-5]{0,2}|[3-9][0-9]{0,1})"
            val r = Pattern.compile(pattern)
            val m = r.matcher(ip)
            // Rejected clients are closed at once, before any byte is read.
            if (!m.matches()) {
                Log.d("HTTPSERVER", "非内网 ip")
                try {
                    socket.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Each accepted client gets its own daemon thread, which runs run().
                val client = Thread(this)
                client.isDaemon = true
                client.start()
            }
        }

        /**
         * Fills pre with "method" and "uri", parms with the query pairs, and headers with
         * lowercased header names. A syntax error leaves through sendError, which throws.
         */
        private fun parseRequest(
                `in`: BufferedReader,
                pre: Properties,
                parms: Properties,
                headers: Properties
        ) {
            try {
                // Read the request line
                val inLine = `in`.readLine()
                // This is a plain substring test on the raw request line, done before any
                // decoding.
                if (inLine != null && inLine.contains("?fallback")) {
                    fallbackMode = true
                }
                // A null request line throws here, and run's generic catch logs it before closing
                // the socket.
                Log.i("HTTP", inLine!!)
                // For "GET /a.html?x=1 HTTP/1.1", the tokens are the method, then the URI; the
                // protocol token is never read.
                val st = StringTokenizer(inLine)
                if (!st.hasMoreTokens()) {
                    sendError(
                            HTTP_BADREQUEST,
                            "BAD REQUEST: Syntax error. Usage: GET /example/file.html"
                    )
                }
                pre["method"] = st.nextToken()
                if (!st.hasMoreTokens()) {
                    sendError(
                            HTTP_BADREQUEST,
                            "BAD REQUEST: Missing URI. Usage: GET /example/file.html"
                    )
                }
                var uri = st.nextToken()
                // Decode parameters from the URI
                val qmi = uri.indexOf('?')
                // For "/a.html?x=1", the query "x=1" goes to decodeParms and the path "/a.html" is
                // percent-decoded separately.
                if (qmi >= 0) {
                    decodeParms(uri.substring(qmi + 1), parms)
                    uri = decodePercent(uri.substring(0, qmi))
                } else {
                    uri = decodePercent(uri)
                }

                pre["uri"] = uri

                // Parse the HTTP headers; header names are stored lowercase
                // since they are case insensitive and vary by client.
                var line: String? = `in`.readLine()
                // Reading stops at the first empty line. The reader only holds the bytes from
                // readHeaderBlock, so it also ends there.
                while (line != null && !line.isEmpty()) {
                    Log.i("HTTP", line)
                    val p = line.indexOf(':')
                    // Lines whose colon is the first or last character are skipped, so header
                    // names and values are never empty. A repeated name keeps its last value.
                    if (p > 0 && p < line.length - 1) {
                        headers.put(
                                line.substring(0, p).trim { it <= ' ' }.lowercase(Locale.getDefault()),
                                line.substring(p + 1).trim { it <= ' ' }
                        )
                    }
                    line = `in`.readLine()
                }
            } catch (ioe: IOException) {
                sendError(
                        HTTP_INTERNALERROR,
                        "SERVER INTERNAL ERROR: IOException: " + ioe.message
                )
            }

        }

        /**
         * Decodes parameters in percent-encoded URI-format
         * ( e.g. "name=some%20value&key=other%20value" ) and
         * adds them to given Properties.
         */
        private fun decodeParms(p: String, parms: Properties) {
            // For example, "name=some%20value&flag" yields name="some value"; "flag" is dropped
            // because it has no "=". Keys are trimmed but values are not.
            val st = StringTokenizer(p, "&")
            while (st.hasMoreTokens()) {
                val e = st.nextToken()
                val sep = e.indexOf('=')
                if (sep >= 0) {
                    parms.put(decodePercent(e.substring(0, sep)).trim { it <= ' ' }, decodePercent(e.substring(sep + 1)))
                }
            }
        }

        /**
         * Decodes the percent encoding scheme. <br></br>
         * For example: "an+example%20string" -> "an example string"
         */
        private fun decodePercent(str: String): String {
            var decoded: String? = null
            try {
                val sb = StringBuffer()
                var i = 0
                while (i < str.length) {
                    val c = str[i]
                    when (c) {
                        '+' -> sb.append(' ')
                        '%' -> {
                            // Each %XX escape becomes one char holding that byte value, so a
                            // multi-byte UTF-8 sequence such as "%C3%A9" turns into two separate
                            // chars.
                            sb.append(Integer.parseInt(str.substring(i + 1, i + 3), 16).toChar())
                            i += 2
                        }
                        else -> sb.append(c)
                    }
                    i++
                }
                decoded = sb.toString()
            } catch (e: Exception) {
                // A short or non-hex escape ends the request here. sendError always throws, so the
                // !! below is only reached when decoding succeeded.
                sendError(HTTP_BADREQUEST, "BAD REQUEST: Bad percent-encoding.")
            }

            return decoded!!
        }

        /**
         * Reads the request body straight from the socket, past the header block that
         * readHeaderBlock consumed. Each file part is saved under StoragePaths.lclDir, reported to
         * the Handler, and recorded in files.
         */
        private fun handleUpload(
                boundary: ByteArray,
                inputStream: InputStream,
                length: Long,
                files: Properties
        ) {
            try {
                val multipartStream = MultipartStream(inputStream, boundary)
                // skipPreamble reports whether a first part exists, and readBoundary at the end of
                // the loop reports whether another part follows.
                var nextPart = multipartStream.skipPreamble()
                while (nextPart) {
                    val header = multipartStream.readHeaders()
                    // Only parts whose headers have filename="..." followed by a Content-Type line
                    // are saved. Group 1 is everything between the first filename=" and the last
                    // quote before Content-Type.
                    val filename = Pattern.compile("[\\s\\S]*filename=\"(.*)\"\\s*Content-Type: (.*)[\\s\\S]*").matcher(header)
                    if (filename.matches()) {
                        var f = filename.group(1)
                        if (f == null) {
                            f = ""
                        }
                        val media = MediaTypeUtils.getFileExtension(f)
                        val newFileName: String
                        // With a known extension, the time is inserted before it; for example,
                        // "photo.jpg" becomes "photo" plus a yyyyMMdd-HHmmss stamp plus ".jpg".
                        // Without one, a random UUID is used as the name.
                        if (media == null || media.isEmpty()) {
                            newFileName = UUID.randomUUID().toString()
                        } else {
                            val fileNameNoExtension =
                                    FileUtils.getFileNameNoExtension(File(f))
                            val timestamp =
                                    TimeUtils.date2String(TimeUtils.getNowDate(), "yyyyMMdd-HHmmss")
                            newFileName = "$fileNameNoExtension$timestamp.$media"
                        }
                        val parentDir = StoragePaths.lclDir
                        val file = Ref.ObjectRef<File>()
                        file.element = File(parentDir, newFileName)
                        // File(parentDir, ".") canonicalizes to parentDir. A name holding
                        // separators or ".." resolves somewhere else, so it is replaced by a UUID,
                        // which keeps every write directly inside lclDir.
                        if (!isDirectChild(File(parentDir, "."), file.element!!)) {
                            file.element = File(parentDir, UUID.randomUUID().toString())
                        }
                        // An existing file with the same name is deleted and then overwritten.
                        if (file.element!!.exists()) {
                            file.element!!.delete()
                        }
                        // If the upload directory path exists but is not a directory, it is
                        // deleted so mkdirs can create the directory.
                        val parent = file.element!!.parentFile
                        if (!parent.isDirectory) {
                            FileUtils.delete(parent)
                        }
                        file.element!!.parentFile.mkdirs()
                        file.element!!.createNewFile()
                        // The anonymous FileOutputStream counts bytes as readBodyData writes them,
                        // and use closes it when the part ends.
                        object : FileOutputStream(file.element!!) {
                            private var prgs: Int = 0
                            private var total: Long = 0

                            // Tracks upload progress in percent of the content length
                            @Throws(IOException::class)
                            override fun write(buffer: ByteArray, offset: Int, count: Int) {
                                total += count.toLong()
                                // Percent of the request's Content-Length, which includes the
                                // multipart framing. For example, 300 of 1000 bytes gives 30.
                                val progress = (total * 100 / length).toInt()
                                // The stored percent only moves on a jump of more than 2 points,
                                // or on reaching 100.
                                if (progress - prgs > 2 || progress == 100) {
                                    prgs = progress
                                }
                                super.write(buffer, offset, count)
                            }
                        }.use { multipartStream.readBodyData(it) }
                        if (media == null || media.isEmpty()) {
                            // For UUID-named files, MediaTypeUtils.getMimeType is applied to the
                            // saved path, and MimeTypeMap turns the result into an extension.
                            val currMime = file.element!!.path.let { MediaTypeUtils.getMimeType(it) }
                            val newExt =
                                    MimeTypeMap.getSingleton().getExtensionFromMimeType(currMime)
                            if (newExt != null && !newExt.isEmpty()) {
                                val temp = File("${file.element!!.path}.$newExt")
                                if (temp.exists()) {
                                    temp.delete()
                                }
                                // The file keeps its UUID name if the rename fails.
                                if (file.element!!.renameTo(temp)) {
                                    file.element = temp
                                }
                            }
                        }
                        try {
                            val element = file.element
                            if (element != null && element.exists()) {
                                // Makes the file readable by everyone; write and execute are set
                                // for the owner only.
                                element.setReadable(true, false)
                                element.setWritable(true)
                                element.setExecutable(true)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Message 3 carries the saved File, sent once for each saved part.
                        val message = handler!!.obtainMessage(3, file.element)
                        handler!!.sendMessage(message)
                        files.put("result", "success")
                    }
                    nextPart = multipartStream.readBoundary()
                }
            } catch (e: MultipartStream.MalformedStreamException) {
                sendError(
                        HTTP_INTERNALERROR,
                        "SERVER INTERNAL ERROR: MalformedStreamException: " + e.message
                )
            } catch (e: IOException) {
                e.printStackTrace()
                sendError(
                        HTTP_INTERNALERROR,
                        "SERVER INTERNAL ERROR: IOException: " + e.message
                )
            }

        }

        /**
         * True only when the canonical parent of file is exactly the canonical dir; a file in a
         * subfolder returns false.
         */
        @Throws(IOException::class)
        private fun isDirectChild(dir: File, file: File): Boolean {
            return file.canonicalFile.parentFile == dir.canonicalFile
        }

        /**
         * Returns Nothing: the reply is written, the socket is closed, and an InterruptedException
         * is thrown. That exception unwinds through parseRequest, handleUpload or run, and run's
         * generic catch ends the thread.
         */
        private fun sendError(status: String, msg: String): Nothing {
            // In fallback mode the status and msg are ignored, and failed.html is sent with status
            // 200.
            if (fallbackMode) {
                try {
                    sendResponse2(HTTP_OK, "text/html", Properties(), context.assets.open("server/failed.html"))
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            } else {
                sendResponse2(
                        status,
                        "text/plain",
                        null,
                        ByteArrayInputStream(msg.toByteArray())
                )
            }
            // The answer has no length: closing the connection ends it. Then handling of the request is aborted.
            socket.close()
            // Callers can use sendError as an expression, for example after ?:, because it never
            // returns normally.
            throw InterruptedException()
        }

        /**
         * Writes a complete HTTP/1.0 reply: status line, optional Content-Type, a Date line unless
         * header has one, the given headers, a blank line and the body. data is closed in every
         * case.
         */
        @Throws(IOException::class)
        private fun sendResponse2(
                status: String?,
                mime: String?,
                header: Properties?,
                data: InputStream?
        ) {
            // A null status throws an Error, which is not an Exception, so run's catches do not
            // handle it.
            if (status == null) {
                throw Error("sendResponse(): Status can't be null.")
            }

            try {
                val out = socket.getOutputStream()
                val pw = PrintWriter(out)
                pw.print("HTTP/1.0 $status \r\n")

                if (mime != null) {
                    pw.print("Content-Type: $mime\r\n")
                }

                if (header == null || header.getProperty("Date") == null) {
                    // trimIndent reduces the template to "Date: <GMT time>" followed by a newline,
                    // formatted under the shared formatter's lock.
                    pw.print("\n  Date: ${synchronized(gmtFrmt) { gmtFrmt.format(Date()) }}\n  \n  ".trimIndent())
                }

                if (header != null) {
                    val e = header.keys()
                    while (e.hasMoreElements()) {
                        val key = e.nextElement() as String
                        val value = header.getProperty(key)
                        pw.print("$key: $value\r\n")
                    }
                }

                pw.print("\r\n")
                pw.flush()

                if (data != null) {
                    // The byte count comes from data.available() taken once at the start. For
                    // example, 5000 bytes go out as chunks of 2048, 2048 and 904.
                    var pending = data.available()
                    while (pending > 0) {
                        val buf = ByteArray(if (pending > 2048) 2048 else pending)
                        val read = data.read(buf, 0, buf.size)
                        if (read > 0) {
                            out.write(buf, 0, read)
                            pending -= read
                        }
                    }
                }
                out.flush()
            } catch (ioe: IOException) {
                ioe.printStackTrace()
                // Couldn't write? No can do.
            } catch (t: Throwable) {
                // Any other throwable closes data first and is then rethrown to the caller.
                try {
                    data?.close()
                } catch (ignored: IOException) {
                }
                throw t
            }
            try {
                data?.close()
            } catch (ignored: IOException) {
            }

        }

        /**
         * Handles one request from start to end. The finally block closes the socket on every
         * path, including the socket already closed by sendError.
         */
        override fun run() {
            try {
                val inputStream = socket.getInputStream()
                if (inputStream == null) {
                    return
                }
                // Headers are read byte by byte from the raw stream rather than through a
                // BufferedReader. A buffered reader would read ahead into the body, which
                // handleUpload then reads from the same inputStream.
                val headerBlock = readHeaderBlock(inputStream)
                if (headerBlock != null) {
                    // Only the header bytes are wrapped in a reader, so parseRequest can never
                    // consume body bytes.
                    val headerStream = ByteArrayInputStream(headerBlock)
                    val reader = BufferedReader(InputStreamReader(headerStream))
                    val pre = Properties()
                    val parms = Properties()
                    val headers = Properties()
                    val files = Properties()

                    // First line of HTTP request:
                    // Method URI HTTP Version
                    parseRequest(reader, pre, parms, headers)

                    val method = pre.getProperty("method")
                    val uri = pre.getProperty("uri")

                    // A POST without this header fails in parseLong below, and the generic catch
                    // only logs that.
                    val contentLength = headers.getProperty("content-length")

                    if ("POST" == method) {// 文件上传
                        // Handle multipart/form-data
                        val contentType = headers.getProperty("content-type")
                        // sendError returns Nothing, so after these checks contentType is known to
                        // be non-null.
                        if (contentType == null || !contentType.contains("multipart/form-data")) {
                            sendError(
                                    HTTP_BADREQUEST,
                                    "BAD REQUEST: Content type is not multipart/form-data."
                            )
                        }
                        if (!contentType.contains("boundary")) {
                            sendError(
                                    HTTP_BADREQUEST,
                                    "BAD REQUEST: Content type is multipart/form-data but boundary missing."
                            )
                        }

                        // For "multipart/form-data; boundary=xyz", the last ';' comes before
                        // "boundary", so the substring runs to the end and gives "boundary=xyz".
                        val boundaryIndex = contentType.indexOf("boundary")
                        var endIndex = contentType.lastIndexOf(';')
                        // With a later parameter, as in "...; boundary=xyz; charset=UTF-8", the
                        // substring stops at the last ';' and still gives "boundary=xyz".
                        if (endIndex <= boundaryIndex) {
                            endIndex = contentType.length
                        }
                        val boundary = contentType.substring(boundaryIndex, endIndex)
                        // Splitting on "=" must give exactly two pieces, so a boundary value that
                        // itself contains "=" is rejected.
                        val boundaryTmp = boundary.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (boundaryTmp.size != 2) {
                            sendError(
                                    HTTP_BADREQUEST,
                                    "BAD REQUEST: Content type is multipart/form-data but boundary syntax error. Usage: GET /example/file.html"
                            )
                        }

                        // The upload is finished before serve runs, so serve only reads the
                        // outcome from files.
                        handleUpload(boundaryTmp[1].toByteArray(), inputStream, java.lang.Long.parseLong(contentLength), files)
                    }
                    // Ok, now do the serve()
                    val r = serve(uri, method, parms, files) ?: sendError(HTTP_INTERNALERROR, "SERVER INTERNAL ERROR: Serve() returned a null response.")
                    // The Response fields go straight to the socket; a null result from serve was
                    // already turned into a 500 by sendError on the line above.
                    sendResponse2(r.status, r.mimeType, r.headers, r.data)
                    // Closing the socket's input stream here also closes the socket.
                    inputStream.close()
                }
            } catch (e: IOException) {
                try {
                    // The InterruptedException that sendError always throws is caught right here,
                    // so this path then falls through to finally.
                    sendError(HTTP_INTERNALERROR, "SERVER INTERNAL ERROR: IOException: " + e.message)
                } catch (e1: InterruptedException) {
                    // to terminate
                }

            } catch (e: Exception) {
                // This catch also takes the InterruptedException thrown by sendError elsewhere in
                // the request, so an aborted request only leaves a stack trace.
                e.printStackTrace()
            } finally {
                try {
                    socket.close()
                } catch (ignored: IOException) {
                }
            }

        }
    }

    /**
     * Holds what serve chooses to send; sendResponse2 writes its status, MIME type, headers and
     * data.
     */
    internal class Response {
        /**
         * MIME type of content, e.g. "text/html"
         */
        var mimeType: String? = null
        /**
         * Data of the response, may be null.
         */
        var data: InputStream? = null
        /**
         * Headers for the HTTP response.
         */
        val headers: Properties = Properties()
        /**
         * HTTP status code after processing, e.g. "200 OK", HTTP_OK
         */
        var status: String? = null

        /**
         * Response with status HTTP_OK, the given mime type and no data
         */
        constructor(mimeType: String?) {
            // The status is always 200, with no body.
            this.status = HTTP_OK
            this.mimeType = mimeType
        }

        /**
         * The status text is sent as given, for example "200 OK".
         */
        constructor(data: InputStream?, status: String?, mimeType: String?) {
            this.data = data
            this.status = status
            this.mimeType = mimeType
        }

        /**
         * Wraps msg as a UTF-8 HTML body with the given status; used for the 404 and 400 text
         * replies.
         */
        constructor(status: String, msg: String) {
            this.status = status
            this.mimeType = MIME_HTML
            try {
                this.data = ByteArrayInputStream(msg.toByteArray(charset("UTF-8")))
            } catch (uee: UnsupportedEncodingException) {
                uee.printStackTrace()
            }

        }
    }

    companion object {
        /**
         * CR LF CR LF, the blank line that ends an HTTP header section.
         */
        val headerTerminator =
                byteArrayOf('\r'.toByte(), '\n'.toByte(), '\r'.toByte(), '\n'.toByte())
        /**
         * Root of all served assets; URI paths and the fixed page names are resolved below it.
         */
        protected const val ASSETS_DIR = "server"
        /**
         * Common mime type for dynamic content: html
         */
        protected const val MIME_HTML = "text/html"
        /**
         * HTTP status code after processing, e.g. "200 OK", HTTP_OK
         */
        protected const val HTTP_OK = "200 OK"
        protected const val HTTP_NOTFOUND = "404 Not Found"
        protected const val HTTP_BADREQUEST = "400 Bad Request"
        protected const val HTTP_INTERNALERROR = "500 Internal Server Error"

        /**
         * Assigned by each HttpServer constructor, and locked while formatting in sendResponse2.
         */
        private lateinit var gmtFrmt: SimpleDateFormat

        /**
         * Returns the header bytes up to and including the terminator, or null if the stream ends,
         * fails, or passes 10240 bytes. The body stays unread in inputStream.
         */
        @Throws(IOException::class)
        private fun readHeaderBlock(inputStream: InputStream): ByteArray? {
            var headerBytes = 0
            val buffer = ByteArrayOutputStream()

            // Counts how many terminator bytes in a row have just been matched; the loop ends when
            // all four match.
            var nextMatchIndex = 0

            while (nextMatchIndex < headerTerminator.size) {
                val readByte: Int
                try {
                    readByte = inputStream.read()
                } catch (exc: IOException) {
                    LogUtils.e("HttpServer", "Stream ended unexpectedly")
                    return null
                }

                if (readByte == -1) {
                    LogUtils.e("HttpServer", "Stream ended unexpectedly")
                    return null
                }

                // The count includes the terminator bytes, so a header section of more than 10240
                // bytes in total is refused.
                if (++headerBytes > 10240) { // Maximum header size in bytes
                    LogUtils.e(
                            "HttpServer",
                            "Header section has more than 10240 bytes (maybe it is not properly terminated)"
                    )
                    return null
                }

                if (readByte.toByte() == headerTerminator[nextMatchIndex]) {
                    nextMatchIndex++
                } else {
                    // Any byte that breaks the sequence restarts matching from the first
                    // terminator byte.
                    nextMatchIndex = 0
                }
                // Every byte is kept, so the returned block ends with the terminator.
                buffer.write(readByte)
            }
            return buffer.toByteArray()
        }
    }
}
