/*
 * Runs the card-verify activity under Robolectric and passes its result code and intent to
 * parseVerifyResult with a handler that records each callback. The first test finishes the screen
 * through enter-manually and then back, and the second feeds a saved frame to the scan listener
 * and polls the main looper until the activity finishes. Each expected call carries Stats.scanId,
 * so the handler output and the stats are checked against the same scan.
 */
package com.quarevio.app.bundled

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.beldalio.cardverify.ui.base.SavedFrame
import com.beldalio.cardverify.ui.network.CardVerifyActivityResult
import com.beldalio.cardverify.ui.network.CardVerifyActivityResultHandler
import com.beldalio.cardverify.ui.zerofraud.CardVerifyActivity
import com.beldalio.cardverifyui.analysis.CardVerifyAnalyzer
import com.beldalio.scan.camera.CameraPreviewImage
import com.beldalio.scan.framework.Stats
import com.beldalio.scan.framework.TrackedImage
import com.beldalio.scan.payment.FrameDetails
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

    /**
     * Stores each callback as its name and scan id, in call order, and a scanned card adds its
     * number, so a test compares one list.
     */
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
        ) { calls += "cardScanned:$scanId:${scanResult.pan}" }
    }

    @Test
    fun enterManuallyAndCloseReachTheResultHandler() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Enter-manually is enabled so that its button is shown and can be clicked.
        val intent = CardVerifyActivity.buildIntent(context, "key", "user-1", enableEnterCardManually = true)

        // enter manually
        val activity = Robolectric.buildActivity(CardVerifyActivity::class.java, intent).setup().get()
        assertEquals(context.getString(R.string.bouncer_processing_card), activity.processingTextView.text.toString())
        assertTrue(activity.enterManuallyButtonView.isShown)
        activity.enterManuallyButtonView.performClick()
        assertTrue(activity.isFinishing)
        val handler = RecordingHandler()
        val shadow = shadowOf(activity)
        // Entering manually finishes with RESULT_CANCELED, and parseVerifyResult tells it apart
        // from a user cancel by the result intent.
        assertEquals(Activity.RESULT_CANCELED, shadow.resultCode)
        CardVerifyActivity.parseVerifyResult(shadow.resultCode, shadow.resultIntent, handler)
        assertEquals(listOf("enterManually:${Stats.scanId}"), handler.calls)

        // back: the user canceled
        val second = Robolectric.buildActivity(CardVerifyActivity::class.java, intent).setup().get()
        @Suppress("DEPRECATION") second.onBackPressed()
        CardVerifyActivity.parseVerifyResult(shadowOf(second).resultCode, shadowOf(second).resultIntent, handler)
        assertEquals("userCanceled:${Stats.scanId}", handler.calls.last())
    }

    @Test
    fun aScannedCardsSavedFramesGoThroughTheCompletionLoopToTheResult() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = CardVerifyActivity.buildIntent(context, "key", "user-1")
        val activity = Robolectric.buildActivity(CardVerifyActivity::class.java, intent).setup().get()
        // The task name "frame" prefixes the stats keys checked below.
        val image = TrackedImage(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888), Stats.trackTask("frame"))
        val frame = SavedFrame(
            "4242424242424242",
            CardVerifyAnalyzer.Input(CameraPreviewImage(image, Rect(0, 0, 480, 640)), Rect(40, 200, 440, 450)),
            FrameDetails(0.9F, 0.1F, 0F, true)
        )

        activity.resultListener.cardScanned(frame.pan, listOf(frame), false)
        // Completion runs off the main thread and posts back, so the loop idles the main looper
        // every 20 ms until the activity finishes or 10 s pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // the frame was cropped for both the bob and the card detect models, and the card came back to the caller
        assertTrue(Stats.recorded().containsAll(listOf("frame:bob_detect_image_cropped", "frame:object_detection_image_cropped")))
        val handler = RecordingHandler()
        CardVerifyActivity.parseVerifyResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent, handler)
        assertEquals(listOf("cardScanned:${Stats.scanId}:4242424242424242"), handler.calls)
    }
}
