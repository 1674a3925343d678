/*
 * Makes real Retrofit calls over OkHttp to a local CloudServer, which is started before and
 * stopped after each test, and checks the ApiResponse each call yields. Each test sets token, and
 * the interceptor reads it on every request, so changing it between calls switches identity
 * without building a new Retrofit. The cases cover a device token traded for a user token after a
 * scan, an error answer from the server, and a port with nothing listening.
 */
package adapter

import android.app.Application
import app.api.DeviceApi
import app.api.UserApi
import cloudserver.CloudServer
import com.drarotia.launcher.service.account.bean.DeviceInfo
import com.google.gson.Gson
import com.sf.base.Result
import converter.ResponseLogger
import kotlinx.coroutines.runBlocking
import network.ApiResponse
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.ServerSocket

/**
 * The call adapter (HeaderInterceptor) and converter (ResponseLogger) that ApiClient adds, driven
 * through the app's UserApi and DeviceApi against the cloud API stand-in on 127.0.0.1. The
 * Authorization header, which BaseNetInterceptor adds in the app, is added here by [token].
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeaderInterceptorTest {

    private lateinit var server: CloudServer
    /**
     * While null, requests carry no Authorization header.
     */
    private var token: String? = null

    @Before
    fun startServer() {
        server = CloudServer().start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** A Retrofit built the way ApiClient builds it, for baseUrl. */
    private fun retrofit(baseUrl: String): Retrofit {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder().header("Accept", "application/x-protobuf")
            // token is read when each request runs, not when the client is built, so a value set
            // after retrofit() still takes effect.
            token?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        // Retrofit asks converter factories in the order they are added, so ResponseLogger sees
        // each body type first and Gson handles any type it declines.
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addCallAdapterFactory(HeaderInterceptor())
            .addConverterFactory(ResponseLogger())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    private fun registerDevice(): String {
        val response = retrofit(server.baseUrl).create(DeviceApi::class.java)
            .registerDevice(DeviceInfo(androidID = "a1b2c3", model = "T8", channel = "changxian_beta")).execute()
        // registerDevice runs as a plain Call with execute, so the body is read directly. A failed
        // registration stops the test here with a NullPointerException.
        return response.body()!!.accessToken
    }

    @Test
    fun registeredDeviceSignsInAndGetsItsProfile() = runBlocking {
        token = registerDevice()
        val api = retrofit(server.baseUrl).create(UserApi::class.java)
        // The session is requested with the device token set, and its sessionId keys the status
        // and scan calls that follow.
        val session = (api.getWxMpLoginSession() as ApiResponse.Success).data
        // not scanned yet: no user token
        assertEquals("", (api.getWxMpLoginStatus(session.sessionId) as ApiResponse.Success).data.accessToken)
        // After scan confirms the session for user u1002, the next status call returns that user's
        // token, and it replaces the device token for the profile request.
        assertTrue(server.scan(session.sessionId, "u1002"))
        token = (api.getWxMpLoginStatus(session.sessionId) as ApiResponse.Success).data.accessToken

        val profile = api.getUserProfile()

        assertTrue(profile is ApiResponse.Success)
        assertEquals("Zhao Lu", profile.data!!.username)
        assertEquals("u1002", profile.data!!.id)
    }

    @Test
    fun errorAnswerBecomesFailureWithItsBaseError() = runBlocking {
        // a device token is not a signed-in user's token
        token = registerDevice()

        val profile = retrofit(server.baseUrl).create(UserApi::class.java).getUserProfile()

        assertTrue(profile is ApiResponse.Failure)
        // The server's error message arrives as a Result.BaseError inside the Failure, and data
        // stays null.
        assertEquals("not signed in", ((profile as ApiResponse.Failure).error as Result.BaseError).message)
        assertNull(profile.data)
    }

    @Test
    fun unreachableServerBecomesFailure() = runBlocking {
        // Binding port 0 picks a free port and use closes it at once, so nothing listens there and
        // the connection is refused.
        val port = ServerSocket(0).use { it.localPort }

        val profile = retrofit("http://127.0.0.1:$port/").create(UserApi::class.java).getUserProfile()

        assertTrue(profile is ApiResponse.Failure)
        // A connection failure yields a Failure with a null error, unlike the server's error
        // answer in the test above.
        assertNull((profile as ApiResponse.Failure).error)
    }
}
