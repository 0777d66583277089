package com.quarevio.app.bundled

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.beldalio.cardverify.ui.network.CardVerifyActivityResult
import com.beldalio.cardverify.ui.network.CardVerifyActivityResultHandler
import com.beldalio.cardverify.ui.zerofraud.CardVerifyActivity
import com.beldalio.scan.framework.Stats
import com.quarevio.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The card-verify screen shows, and the user's choice comes back to the caller's result handler. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = android.app.Application::class)
class CardVerifyScreenTest {

    private class RecordingHandler : CardVerifyActivityResultHandler {
        val calls = mutableListOf<String>()
        override fun enterManually(scanId: String?) { calls += "enterManually:$scanId" }
        override fun userCanceled(scanId: String?) { calls += "userCanceled:$scanId" }
        override fun userMissingCard(scanId: String?) { calls += "userMissingCard:$scanId" }
        override fun cameraError(scanId: String?) { calls += "cameraError:$scanId" }
        override fun canceledUnknown(scanId: String?) { calls += "canceledUnknown:$scanId" }
        override fun analyzerFailure(scanId: String?) { calls += "analyzerFailure:$scanId" }
        override fun cardScanned(
            scanId: String?, instanceId: String?, scanResult: CardVerifyActivityResult, payloadVersion: Int, encryptedPayload: String
        ) { calls += "cardScanned:$scanId" }
    }

    @Test
    fun enterManuallyAndCloseReachTheResultHandler() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = CardVerifyActivity.buildIntent(context, "key", "user-1", enableEnterCardManually = true)

        // enter manually
        val activity = Robolectric.buildActivity(CardVerifyActivity::class.java, intent).setup().get()
        assertEquals(context.getString(R.string.bouncer_processing_card), activity.processingTextView.text.toString())
        assertTrue(activity.enterManuallyButtonView.isShown)
        activity.enterManuallyButtonView.performClick()
        assertTrue(activity.isFinishing)
        val handler = RecordingHandler()
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_CANCELED, shadow.resultCode)
        CardVerifyActivity.parseVerifyResult(shadow.resultCode, shadow.resultIntent, handler)
        assertEquals(listOf("enterManually:${Stats.scanId}"), handler.calls)

        // back: the user canceled
        val second = Robolectric.buildActivity(CardVerifyActivity::class.java, intent).setup().get()
        @Suppress("DEPRECATION") second.onBackPressed()
        CardVerifyActivity.parseVerifyResult(shadowOf(second).resultCode, shadowOf(second).resultIntent, handler)
        assertEquals("userCanceled:${Stats.scanId}", handler.calls.last())
    }
}
