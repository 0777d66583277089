/*
 * Calls NetPayTokenDelegate directly, outside any screen, with the gateway URL pointed at the
 * local Backend through a system property. Listener turns each success and error callback pair
 * into a CompletableFuture. The test blocks on get with a timeout, and an error callback surfaces
 * as an ExecutionException that wraps an AssertionError. The main test chains the steps in the
 * order the delegate needs: fingerprint, then a token built from it, then a cardinal token from
 * that token, then the challenge continuation. Each step is checked against rows the backend
 * stored.
 */
package com.quarevio.app.payments

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.core.payment.NetPayTokenDelegate
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.NetPayRequest
import com.quarevio.backend.Backend
import com.quarevio.backend.PaymentRoutes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** Job 4: the NetPay SDKs as the app's delegate calls them (fingerprint, tokenization, 3DS) against the gateway stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = android.app.Application::class) // SDK level: no Hilt app needed
class NetPaySdkTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // start returns the backend itself; the !! below fails setup at once if its API URL
        // property is missing.
        backend = Backend().start()
        System.setProperty(PaymentRoutes.GATEWAY_URL_SETTING, System.getProperty(Backend.API_URL_SETTING)!!)
    }

    @After
    fun tearDown() {
        // Cleared so that later test classes in the same JVM do not inherit the gateway URL.
        System.clearProperty(PaymentRoutes.GATEWAY_URL_SETTING)
        backend.shutdown()
    }

    /**
     * Each flow gets one future, and a CompletableFuture completes only once, so a second callback
     * for the same flow has no effect.
     */
    private class Listener : NetPayTokenDelegate.NetPayTokenDelegateListener {
        val token = CompletableFuture<NetPayRequest>()
        val cardinal = CompletableFuture<NetPayRequest?>()
        val challenge = CompletableFuture<NetPayRequest>()
        override fun onNetPayTokenDelegateSuccess(result: NetPayRequest) { token.complete(result) }
        /**
         * The error is stored inside the future, so get rethrows it wrapped in an
         * ExecutionException.
         */
        override fun onNetPayTokenDelegateError(error: String) { token.completeExceptionally(AssertionError(error)) }
        override fun onNetPayCardinalTokenSuccess(result: NetPayRequest?) { cardinal.complete(result) }
        override fun onNetPayCardinalTokenError(error: String) { cardinal.completeExceptionally(AssertionError(error)) }
        override fun onNetPayContinueCardinalSuccess(result: NetPayRequest) { challenge.complete(result) }
        override fun onNetPayContinueCardinalError(error: String) { challenge.completeExceptionally(AssertionError(error)) }
    }

    @Test
    fun fingerprintTokenizationAnd3ds() {
        val delegate = NetPayTokenDelegate(ApplicationProvider.getApplicationContext())
        // The suspend call runs under runBlocking; !! requires a non-null fingerprint, and the
        // next line requires it to be non-empty.
        val fingerprint = runBlocking { delegate.getTmxFingerprintNetPay() }!!
        assertTrue(fingerprint.isNotEmpty())

        val card = CardDetails(cardHolderName = "Ana Pérez", cvc = "123", expDate = "1230", cardNumber = "4111111111111111", brand = "visa")
        val listener = Listener()
        delegate.creteNetPayToken(card, fingerprint, listener)
        // Waits up to 20 seconds; a timeout or an error callback fails the test here.
        val tokenized = listener.token.get(20, TimeUnit.SECONDS)
        // the vault opened the sealed card and stored the token it handed out
        val stored = backend.store.table("vaultTokens").single()
        assertEquals(stored["token"], tokenized.tokenNetpay)
        assertEquals("1111", stored["lastFourDigits"])
        assertEquals(fingerprint, stored["deviceFingerPrint"])

        delegate.getCardinalToken(tokenized, listener)
        val withJwt = listener.cardinal.get(20, TimeUnit.SECONDS)!!
        // The cardinal token must equal the referenceId of the only session the backend created.
        assertEquals(backend.store.table("cardinalSessions").single()["referenceId"], withJwt.cardinalToken)

        // continueCardinal needs an Activity; a bare one built and set up by Robolectric is
        // enough.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // copy fills in the challenge fields, and the authenticationTransactionID sent here must
        // come back as transactionId.
        delegate.continueCardinal(withJwt.copy(acsUrl = "https://acs.example/challenge", paReq = "pareq-1", authenticationTransactionID = "auth-77"), activity, listener)
        assertEquals("auth-77", listener.challenge.get(20, TimeUnit.SECONDS).transactionId)
    }

    @Test
    fun anInvalidCardIsRefusedBeforeTheVault() {
        val delegate = NetPayTokenDelegate(ApplicationProvider.getApplicationContext())
        val listener = Listener()
        // a valid holder name but a number that fails Luhn: the delegate's pre-check refuses it, the vault never sees it
        delegate.creteNetPayToken(CardDetails(cardHolderName = "Ana", cvc = "123", expDate = "1230", cardNumber = "4111111111111112", brand = "visa"), "fp", listener)
        // runCatching catches the ExecutionException thrown by get; its cause is the
        // AssertionError from the error callback.
        val error = runCatching { listener.token.get(20, TimeUnit.SECONDS) }.exceptionOrNull()
        assertTrue(error?.cause is AssertionError)
        // Both the store and the request log have to show that the vault was never reached.
        assertFalse(backend.store.table("vaultTokens").isNotEmpty())
        assertTrue(backend.requests.none { it.path.endsWith("v3/tokenVault") })
    }
}
