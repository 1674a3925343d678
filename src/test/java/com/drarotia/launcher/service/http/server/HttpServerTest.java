package com.drarotia.launcher.service.http.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.drarotia.launcher.LauncherRun;
import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.main.carservice.utilities.item.http.UtilitiesHttpView;
import com.drarotia.launcher.router.NavRouter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import app.storage4.StoragePaths;

/** The LAN file server as a phone on the car's Wi-Fi uses it, started by the utilities page's panel. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class HttpServerTest extends LauncherTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private HttpServer http;

    @Before
    public void openUtilities() throws Exception {
        // The host's part: the car is on Wi-Fi at 192.168.1.20. HttpCloudService, made once a JVM, asks the App of the
        // test that made it: that App is on the same Wi-Fi.
        for (Application host : Arrays.asList(app, HttpCloudService.Companion.getInstance().getApp())) {
            // Each host reports connected Wi-Fi, and its WifiManager's connection info carries the
            // address the pages must print.
            shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            shadowOf(((WifiManager) host.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo())
                    .setInetAddress(InetAddress.getByName("192.168.1.20"));
        }
        activity = launcher.start();
        NavRouter.openRouter(activity, "drarotia://launcher/car_service");
        // Navigation and page setup are queued on the main looper; advancing its clock two seconds
        // lets them run.
        idle(2);
        ViewPager2 pages = activity.findViewById(R.id.car_service_view_pager);
        // getItemCount() - 1 selects the last page without a smooth scroll; with 4 pages, for
        // example, that is index 3.
        pages.setCurrentItem(pages.getAdapter().getItemCount() - 1, false);
        idle(2);
        // The server is read only after the page has settled and the looper has run.
        http = HttpCloudService.Companion.getInstance().getServer();
    }

    private static void idle(int seconds) {
        // idleFor moves the main looper's clock forward by the duration and runs each task that
        // falls due, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /**
     * One request from a phone at 10.0.0.7, and the server's whole answer. The server reads the client's address from
     * the connection's socket: its session gets the connection's car side under that address.
     */
    private String fromPhone(byte[] request) throws Exception {
        return fromClient(lanAddress(), request);
    }

    private String fromClient(InetAddress client, byte[] request) throws Exception {
        // Port 0 lets the system pick a free loopback port; the phone socket connects first, and
        // accept returns the car side of that same connection. All three close at the end of the
        // try.
        try (ServerSocket link = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket phone = new Socket(InetAddress.getLoopbackAddress(), link.getLocalPort());
             Socket car = link.accept()) {
            // A five-second read timeout turns a handler that never answers into a
            // SocketTimeoutException rather than a hung test.
            phone.setSoTimeout(5000);
            // An unconnected Socket that reports the chosen address as its peer but routes reads,
            // writes and close to the accepted socket, so the handler's address check sees that
            // client while bytes still flow.
            Socket fromLan = new Socket() {
                @Override
                public InetAddress getInetAddress() {
                    return client;
                }

                @Override
                public InputStream getInputStream() throws IOException {
                    return car.getInputStream();
                }

                @Override
                public OutputStream getOutputStream() throws IOException {
                    return car.getOutputStream();
                }

                @Override
                public synchronized void close() throws IOException {
                    // Closing it closes the real connection, which ends readAllBytes on the phone
                    // side.
                    car.close();
                }
            };
            // The whole request is written first and waits, buffered in the loopback connection,
            // for the handler to read it.
            phone.getOutputStream().write(request);
            // ClientHandler is an inner class of HttpServer, so its constructor takes the
            // enclosing server first and the socket second; building it by reflection skips the
            // server's own accept loop.
            Constructor<?> session = Class.forName(HttpServer.class.getName() + "$ClientHandler")
                    .getDeclaredConstructor(HttpServer.class, Socket.class);
            session.setAccessible(true);
            session.newInstance(http, fromLan);
            // readAllBytes returns once the handler closes the connection; an empty string means
            // it closed without writing.
            return new String(phone.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static InetAddress lanAddress() {
        try {
            // getByAddress does no lookup and only throws for a byte array of the wrong length.
            return InetAddress.getByAddress(new byte[]{10, 0, 0, 7});
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] get(String target) {
        // The smallest request the server is given: request line, a Host header naming the car's
        // address, and the blank line that ends the headers.
        return ("GET " + target + " HTTP/1.1\r\nHost: 192.168.1.20\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void theTransferPageShowsTheCarsAddressAndFreeSpaceToALanClientOnly() throws Exception {
        // StatFs for lclDir reports 750 available blocks; with ShadowStatFs's 4096-byte blocks,
        // the page must show 750 × 4096 = 3072000.
        ShadowStatFs.registerStats(StoragePaths.lclDir, 2000, 1000, 750);
        // The port is whichever one the server bound; the page's links must carry the car's Wi-Fi
        // address with that port.
        String host = "http://192.168.1.20:" + http.getServerSocket().getLocalPort();

        String answer = fromPhone(get("/"));

        // The server answers with an HTTP/1.0 status line even to an HTTP/1.1 request.
        assertTrue(answer, answer.startsWith("HTTP/1.0 200 OK"));
        assertTrue(answer, answer.contains("<form method=\"post\" action=\"" + host + "/?fallback=1\" enctype=\"multipart/form-data\">"));
        assertTrue(answer, answer.contains(">" + 750L * 4096 + "</span>"));
        assertTrue(answer, answer.contains("href=\"" + host + "/send_url.html\""));
        // The server's own check: a client outside 10./172./192. gets no answer.
        try (Socket outside = new Socket(InetAddress.getLoopbackAddress(), http.getServerSocket().getLocalPort())) {
            outside.setSoTimeout(5000);
            outside.getOutputStream().write(get("/"));
            assertEquals(-1, outside.getInputStream().read());
        }
        // Only a whole LAN address counts, not one that merely holds one.
        assertEquals("", fromClient(InetAddress.getByAddress(new byte[]{110, 0, 0, 7}), get("/")));
        // A path the server has no page for gets a 404 status line.
        String missing = fromPhone(get("/nope.html"));
        assertTrue(missing, missing.startsWith("HTTP/1.0 404"));
    }

    @Test
    public void aSentAddressOpensInTheWebPageOnTheCar() throws Exception {
        String answer = fromPhone(get("/send_url.html?url=https%3A%2F%2Fexample.org%2Fnews%3Fid%3D7"));
        // Opening the web page goes through the main looper; one second of looper time lets the
        // navigation run before it is checked.
        idle(1);

        assertTrue(answer, answer.startsWith("HTTP/1.0 200 OK"));
        assertTrue(answer, answer.contains("action=\"http://192.168.1.20:" + http.getServerSocket().getLocalPort() + "/send_url.html\""));
        assertEquals(R.id.webviewFragment, nav().getCurrentDestination().getId());
        // The argument is decoded once more here, which leaves this url the same whether it was
        // stored encoded or plain.
        assertEquals("https://example.org/news?id=7",
                Uri.decode(nav().getCurrentBackStackEntry().getArguments().getString("url")));
    }

    @Test
    public void anUploadedApkIsSavedAndHandedToTheInstaller() throws Exception {
        byte[] apk = {0x50, 0x4b, 3, 4, 20, 0, 8, 0};
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The multipart body: the boundary line, the part headers naming field file and maps.apk,
        // a blank line, the raw bytes, then CRLF and the closing boundary with its trailing --.
        body.write(("--b0undary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"maps.apk\"\r\n"
                + "Content-Type: application/vnd.android.package-archive\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(apk);
        body.write("\r\n--b0undary--\r\n".getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        // Content-Length counts only the body bytes, taken after the body is built; the boundary
        // parameter matches the b0undary lines in it.
        request.write(("POST /?fallback=1 HTTP/1.1\r\nHost: 192.168.1.20\r\nContent-Type: multipart/form-data; boundary=b0undary\r\n"
                + "Content-Length: " + body.size() + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        request.write(body.toByteArray());

        String answer = fromPhone(request.toByteArray());
        idle(1);

        assertTrue(answer, answer.startsWith("HTTP/1.0 200 OK"));
        assertTrue(answer, answer.contains("<h1>上传成功</h1>"));
        // The saved name is the upload's base name followed by eight digits, a dash and six
        // digits, such as maps12345678-123456.apk; exactly one such file must exist.
        File[] saved = new File(StoragePaths.lclDir).listFiles((dir, name) -> name.matches("maps\\d{8}-\\d{6}\\.apk"));
        assertEquals(1, saved.length);
        assertArrayEquals(apk, Files.readAllBytes(saved[0].toPath()));
        // After saving, an install intent is started with the apk type and a content URI from the
        // file provider.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.drarotia.launcher.beta.utilcode.fileprovider", install.getData().getAuthority());

        // An upload the server can't read gets the failed page, and the answer ends there.
        String broken = fromPhone(("POST /?fallback=1 HTTP/1.1\r\nHost: 192.168.1.20\r\nContent-Type: multipart/form-data\r\n"
                + "Content-Length: 0\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        assertTrue(broken, broken.contains("<h1>上传失败</h1>"));
    }

    @Test
    public void anEnabledPanelComesBackEnabledWhenTheSystemRestoresIt() {
        UtilitiesHttpView panel = activity.findViewById(R.id.http);
        LauncherRun.forgetClicks();
        // Tapping the icon switches the panel on before its state is saved.
        panel.findViewById(R.id.icon).performClick();
        SparseArray<Parcelable> saved = new SparseArray<>();
        // saveHierarchyState keys each view's state by its id, so the recreated panel must carry
        // the same id, R.id.http, to get it back.
        panel.saveHierarchyState(saved);
        // the system parcels the state when it ends the process, and reads it back for the new panel
        Parcel parcel = Parcel.obtain();
        // Writing the state into a Parcel and reading it back from position 0 puts it through the
        // same marshalling as a process restart, so only what the saved state's parcel code keeps
        // survives.
        parcel.writeSparseArray((SparseArray) saved);
        parcel.setDataPosition(0);
        // The panel's class loader is passed so the panel's own saved-state classes can be
        // unmarshalled.
        SparseArray<Parcelable> restored = parcel.readSparseArray(UtilitiesHttpView.class.getClassLoader());
        parcel.recycle();

        // A new panel, not the one on screen, so only what came through the parcel can switch it
        // on.
        UtilitiesHttpView recreated = new UtilitiesHttpView(activity);
        recreated.setId(R.id.http);
        recreated.restoreHierarchyState(restored);

        // The restored panel must not be showing the utilities_http_file_fetch string.
        assertNotEquals(activity.getString(R.string.utilities_http_file_fetch),
                ((TextView) recreated.findViewById(R.id.website)).getText().toString());
    }
}
