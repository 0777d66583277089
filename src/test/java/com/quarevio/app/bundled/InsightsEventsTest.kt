package com.quarevio.app.bundled

import android.app.Activity
import android.content.Context
import android.util.Base64
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.beldalio.insights.instrumentation.BouncerInstrumentedPaymentCardForm
import com.beldalio.insights.instrumentation.BouncerUserInstrumentation
import com.beldalio.insights.instrumentation.PaymentCardFormFieldType
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The insights events: a login attempt and a card form's field events reach the insights host. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class InsightsEventsTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        server.enqueue(MockResponse())
        System.setProperty("beldalio.api.url", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("beldalio.api.url")
        server.shutdown()
    }

    @Test
    fun failedLoginIsPostedAsClientEvent() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        BouncerUserInstrumentation.trackUserLogin("device-1").recordFailure(context, "ana@example.com")

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/insight/v1/client/events/add", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("user_login", body.getString("event_type"))
        assertEquals("ana@example.com", body.getString("login_identifier"))
        assertFalse(body.getBoolean("success"))
        assertEquals("device-1", body.getString("customer_device_id"))
    }

    @Test
    fun cardFormEventsArePostedEncrypted() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pan = EditText(activity).also { activity.setContentView(it) }
        val form = BouncerInstrumentedPaymentCardForm(CoroutineScope(Dispatchers.Unconfined))
        form.instrument(pan, PaymentCardFormFieldType.CardNumber)
        pan.setText("4242424242424242")
        form.onFormSubmit(activity, "user-7")

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/insight/v1/form", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("user-7", body.getString("user_id"))
        val encrypted = Base64.decode(body.getString("encrypted_form_events"), Base64.DEFAULT)
        // RSA-2048 blocks: the events went out encrypted, never as clear JSON
        assertTrue(encrypted.isNotEmpty() && encrypted.size % 256 == 0)
        assertFalse(String(encrypted, Charsets.ISO_8859_1).contains("4242"))
    }
}
