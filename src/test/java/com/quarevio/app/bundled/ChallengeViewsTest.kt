package com.quarevio.app.bundled

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeHTMLView
import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView
import mx.com.quavito.sdk_3ds.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The 3DS challenge screens' listeners: details toggles, resend, whitelisting, busy state, finish and cancel. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class ChallengeViewsTest {

    @Test
    fun nativeChallengeListeners() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChallengeNativeView::class.java)
            .putExtra(ChallengeNativeView.EXTRA_TRANSACTION_ID, "acs-1")
        val view = Robolectric.buildActivity(ChallengeNativeView::class.java, intent).setup().get()
        val whyLabel = view.requireViewById<TextView>(R.id.whyInfoLableTextview)
        val whyText = view.requireViewById<View>(R.id.whyInfoDecTextview)
        val submit = view.requireViewById<Button>(R.id.submitAuthenticationButton)

        whyLabel.performClick()
        assertEquals(View.VISIBLE, whyText.visibility)
        whyLabel.performClick()
        assertEquals(View.GONE, whyText.visibility)

        view.requireViewById<Button>(R.id.resendInfoButton).performClick()
        val request = view.sentRequests.single()
        assertEquals("acs-1", request.transactionId)
        assertEquals("Y", String(request.input.resendChallenge))
        assertEquals(View.VISIBLE, view.d_3.visibility)
        assertFalse(submit.isEnabled)
        view.mL()
        assertEquals(View.GONE, view.d_3.visibility)
        assertTrue(submit.isEnabled)

        view.requireViewById<CheckBox>(R.id.whiteListCheckboxHolder).performClick()
        assertTrue(view.whitelisted)

        LocalBroadcastManager.getInstance(view).sendBroadcastSync(Intent("challenge_timeout_activity"))
        assertTrue(view.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(view).resultCode)
    }

    @Test
    fun htmlChallengeListeners() {
        val view = Robolectric.buildActivity(ChallengeHTMLView::class.java).setup().get()
        val address = "https://acs.example/challenge?code=1234"

        shadowOf(view.aR).webViewClient.shouldOverrideUrlLoading(view.aR, address)
        assertEquals(Uri.parse(address), view.submitted)
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.pbHeaderProgress).visibility)

        view.requireViewById<Button>(R.id.toolbarButton).performClick()
        assertTrue(view.isFinishing)
    }
}
