package cloudserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Message;
import com.sf.base.Result;
import com.sf.base.User;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import app.network.ApiClient;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.RequestContext;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's cloud API server (the host the app calls through app/network/ApiClient and
 * app/api/*; the real one can't be had). A small HTTP server on 127.0.0.1 (a free port), started in
 * process by tests and the start command, never by app code. It answers in protobuf built with the
 * app's own com.sf.base message classes (errors: HTTP 4xx with a Result.BaseError body) from the data
 * files in stubs/cloudserver/data, and keeps what the app posts:
 * <ul>
 * <li>POST /device/register (JSON DeviceInfo): issues a device token (DeviceToken); one per android_id/uuid.</li>
 * <li>GET /user/login/wx/mp/session: a WeChat QR login session (WXMPLoginReq); its QR code image is
 *   GET /stub/login/qrcode?session_id=. Nobody scans it with WeChat here: {@link #scan} or
 *   POST /stub/login/scan?session_id=&user_id= (user_id defaults to the first user) says it was.</li>
 * <li>GET /user/login/wx/mp/session/status?session_id=: UserToken, empty until scanned, then a user token.</li>
 * <li>GET /user/profile: the UserInfo of the user whose token is sent.</li>
 * <li>POST /log/upload (multipart userId + logFile): stores the file, answers JSON {"id": ...}.</li>
 * <li>the app store, light apps, wallpapers, backups, car services and inbox: see CloudCatalog.</li>
 * <li>upgrades, info news, news, weather, almanac, AI chat, and the outside hosts the app's code names
 *   (Kugou lyrics, the clean-up config): see CloudTools; the files the data names (/files/...): see CloudFiles.</li>
 * </ul>
 * Every call but /device/register, the outside hosts' and the files needs "Authorization: Bearer token" with an
 * issued token: none, or a device token it never issued, answers 401; a user token it never issued (or from an earlier
 * run) 403.
 * A data file's "{base}" stands for this server's base URL.
 */
public class CloudServer {

    private final File dataDir;
    private HttpServer server;
    private final Gson gson = new Gson();
    /** device token -> the DeviceInfo JSON it was issued for */
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** user token -> user id */
    private final Map<String, String> userTokens = new HashMap<>();
    /** login session id -> user id that scanned it ("" while not scanned) */
    private final Map<String, String> loginSessions = new HashMap<>();
    /** user id -> profile, from users.json */
    private final Map<String, User.UserInfo> users = new LinkedHashMap<>();
    /** log id -> the uploaded file's bytes */
    private final Map<String, byte[]> logs = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    /** "METHOD /path STATUS" of every request answered, in order */
    private final List<String> answered = new ArrayList<>();
    private final CloudCatalog catalog = new CloudCatalog();
    private final CloudTools tools = new CloudTools();
    final CloudFiles files;

    /** Uses the data files in stubs/cloudserver/data (relative to the project folder). */
    public CloudServer() {
        this(new File(System.getProperty("cloudserver.data", "stubs/cloudserver/data")));
    }

    public CloudServer(File dataDir) {
        this.dataDir = dataDir;
        this.files = new CloudFiles(dataDir);
    }

    /** Loads the data files and starts listening on 127.0.0.1 at a free port. */
    public synchronized CloudServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (JsonElement e : readArray("users.json")) {
            User.UserInfo user = (User.UserInfo) JsonMessages.toMessage(e.getAsJsonObject(), User.UserInfo.newBuilder());
            users.put(user.getId(), user);
        }
        catalog.load(this);
        tools.load(this, files);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** http://127.0.0.1:port/ — the value for the app's base URL setting. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Each address setting of the app (app/network/ApiClient) and the value that points it at this server: the API
     * base URL and the outside hosts the app's code names. Runs and tests set them all as system properties.
     */
    public Map<String, String> settings() {
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put(ApiClient.BASE_URL_KEY, getBaseUrl());
        settings.put(ApiClient.KUGOU_URL_KEY, getBaseUrl() + "kugou/");
        settings.put(ApiClient.CLEANUP_URL_KEY, getBaseUrl() + "config/");
        settings.put(ApiClient.PIP_ICON_URL_KEY, getBaseUrl() + "files/pip/");
        settings.put(ApiClient.PIP_APK_URL_KEY, getBaseUrl() + "files/pip/");
        return settings;
    }

    /** The stand-in for the user scanning the QR code of a login session with WeChat. */
    public synchronized boolean scan(String sessionId, String userId) {
        if (!loginSessions.containsKey(sessionId) || !users.containsKey(userId)) return false;
        loginSessions.put(sessionId, userId);
        return true;
    }

    /** "METHOD /path STATUS" of every request answered so far, in order (the start command prints them). */
    public synchronized List<String> answered() {
        return new ArrayList<>(answered);
    }

    /** The log files uploaded so far, by the id each was given. */
    public synchronized Map<String, byte[]> uploadedLogs() {
        return new LinkedHashMap<>(logs);
    }

    JsonArray readArray(String name) throws IOException {
        File file = new File(dataDir, name);
        if (!file.exists()) return new JsonArray();
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                .replace("{base}", getBaseUrl())).getAsJsonArray();
    }

    // ---- HTTP plumbing

    /** An answer that ends a request early (an error with its status). */
    static final class Answer extends Exception {
        final int code;

        Answer(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = parseQuery(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            }
            Object answer;
            synchronized (this) {
                answer = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), params, body, ex);
            }
            if (answer instanceof CloudFiles.Served) {
                sendFile(ex, (CloudFiles.Served) answer);
            } else if (answer instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) answer);
            } else if (answer instanceof Message) {
                send(ex, 200, "application/x-protobuf", ((Message) answer).toByteArray());
            } else {
                send(ex, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Answer a) {
            send(ex, a.code, "application/x-protobuf", Result.BaseError.newBuilder().setMessage(a.getMessage()).build().toByteArray());
        } catch (Exception e) {
            send(ex, 500, "application/x-protobuf", Result.BaseError.newBuilder().setMessage(String.valueOf(e)).build().toByteArray());
        }
    }

    private Object route(String method, String path, Map<String, String> params, byte[] body, HttpExchange ex) throws Exception {
        switch (method + " " + path) {
            case "POST /device/register":
                return registerDevice(gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class));
            case "GET /user/login/wx/mp/session": {
                checkToken(ex, false);
                String sessionId = "s" + ids.incrementAndGet();
                loginSessions.put(sessionId, "");
                return User.WXMPLoginReq.newBuilder().setSessionId(sessionId)
                        .setQrcodeUrl(getBaseUrl() + "stub/login/qrcode?session_id=" + sessionId).build();
            }
            case "GET /user/login/wx/mp/session/status": {
                checkToken(ex, false);
                String userId = loginSessions.get(params.get("session_id"));
                if (userId == null) throw new Answer(404, "no such login session");
                if (userId.isEmpty()) return User.UserToken.getDefaultInstance();
                loginSessions.remove(params.get("session_id"));
                String token = "usr-" + UUID.randomUUID();
                userTokens.put(token, userId);
                return User.UserToken.newBuilder().setAccessToken(token).build();
            }
            case "GET /stub/login/qrcode": {
                // the QR code the login screen shows: it holds the link that says it was scanned
                BitMatrix matrix = new QRCodeWriter().encode(getBaseUrl() + "stub/login/scan?session_id=" + params.get("session_id"),
                        BarcodeFormat.QR_CODE, 240, 240);
                BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < matrix.getWidth(); x++) {
                    for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                return png.toByteArray();
            }
            case "GET /stub/login/scan":
            case "POST /stub/login/scan":
                if (!scan(params.get("session_id"), params.getOrDefault("user_id", users.keySet().iterator().next()))) {
                    throw new Answer(404, "no such login session or user");
                }
                return "scanned";
            case "GET /user/profile": {
                String userId = checkToken(ex, true);
                return users.get(userId).toBuilder().setUnreadMsgCount(catalog.unread(userId)).build();
            }
            case "POST /log/upload":
                return uploadLog(checkToken(ex, true), ex, body);
            default:
                return routeMore(method, path, params, body, ex);
        }
    }

    /** The endpoints of the other screens (CloudCatalog). */
    private Object routeMore(String method, String path, Map<String, String> params, byte[] body, HttpExchange ex) throws Exception {
        Object answer = catalog.route(this, method, path, params, ex);
        if (answer == null) answer = tools.route(this, method, path, params, ex);
        if (answer == null && path.startsWith("/files/") && (method.equals("GET") || method.equals("HEAD"))) {
            answer = files.get(path.substring("/files/".length()));
        }
        if (answer == null) throw new Answer(404, "no such endpoint: " + method + " " + path);
        return answer;
    }

    /** A backup was stored for the user: the profile's backup_time becomes now. */
    void backedUp(String userId) {
        users.put(userId, users.get(userId).toBuilder().setBackupTime(System.currentTimeMillis()).build());
    }

    private User.DeviceToken registerDevice(JsonObject info) throws Answer {
        if (info == null) throw new Answer(400, "no device info");
        String key = deviceKey(info);
        if (key.isEmpty()) throw new Answer(400, "android_id or uuid is needed");
        for (Map.Entry<String, JsonObject> e : devices.entrySet()) {
            if (key.equals(deviceKey(e.getValue()))) {
                return User.DeviceToken.newBuilder().setAccessToken(e.getKey()).build();
            }
        }
        String token = "dev-" + UUID.randomUUID();
        devices.put(token, info);
        return User.DeviceToken.newBuilder().setAccessToken(token).build();
    }

    /** What tells a device: its android_id, or its uuid where the android_id is missing or empty. */
    private static String deviceKey(JsonObject info) {
        for (String name : new String[]{"android_id", "uuid"}) {
            JsonElement value = info.get(name);
            if (value != null && !value.isJsonNull() && !value.getAsString().isEmpty()) return value.getAsString();
        }
        return "";
    }

    /**
     * The Authorization header's token: for userOnly a signed-in user's token (gives the user id),
     * else also a device token (gives "").
     */
    String checkToken(HttpExchange ex, boolean userOnly) throws Answer {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) throw new Answer(401, "not signed in");
        String token = header.substring("Bearer ".length());
        String userId = userTokens.get(token);
        if (userId != null) return userId;
        // a user token it never issued (or from an earlier run) has expired: 403, which signs the user out
        if (token.startsWith("usr-")) throw new Answer(403, "unknown or expired sign-in");
        if (!devices.containsKey(token)) throw new Answer(401, "unknown device");
        if (userOnly) throw new Answer(401, "not signed in");
        return "";
    }

    /** The DeviceInfo JSON that the request's device token was issued for (null for a user token). */
    JsonObject deviceOf(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header == null ? null : devices.get(header.substring("Bearer ".length()));
    }

    private Map<String, String> uploadLog(String userId, HttpExchange ex, byte[] body) throws Exception {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        RequestContext context = new RequestContext() {
            @Override public String getCharacterEncoding() { return "UTF-8"; }
            @Override public String getContentType() { return type; }
            @Override public int getContentLength() { return body.length; }
            @Override public InputStream getInputStream() { return new ByteArrayInputStream(body); }
        };
        String sender = null;
        byte[] file = null;
        Map<String, List<FileItem>> parts = new FileUpload(new DiskFileItemFactory()).parseParameterMap(context);
        if (parts.containsKey("userId")) sender = parts.get("userId").get(0).getString("UTF-8");
        if (parts.containsKey("logFile")) file = parts.get("logFile").get(0).get();
        if (file == null) throw new Answer(400, "no logFile");
        if (sender != null && !sender.equals(userId)) throw new Answer(403, "userId is not the signed-in user");
        String id = "log-" + ids.incrementAndGet();
        logs.put(id, file);
        Map<String, String> answer = new HashMap<>();
        answer.put("id", id);
        return answer;
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Items [page-1)*size, page*size) of list (pages count from 1). */
    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    /** A file as the downloader asks: HEAD gives only its length, "Range: bytes=N-" the rest from N (206). */
    private void sendFile(HttpExchange ex, CloudFiles.Served file) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && !range.matches("bytes=\\d+-")) range = null;
        int from = range != null ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(file.bytes.length));
            send(ex, 200, file.type, new byte[0]);
        } else if (range == null) {
            send(ex, 200, file.type, file.bytes);
        } else if (from < file.bytes.length) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.bytes.length - 1) + "/" + file.bytes.length);
            send(ex, 206, file.type, Arrays.copyOfRange(file.bytes, from, file.bytes.length));
        } else {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + file.bytes.length);
            send(ex, 416, file.type, new byte[0]);
        }
    }

    private void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        synchronized (this) {
            answered.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + code);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
