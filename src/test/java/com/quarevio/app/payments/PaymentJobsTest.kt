package com.quarevio.app.payments

import com.quarevio.app.homeNavController
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.cache.QuarevioSessionCache
import com.quarevio.app.core.utils.encrypt.decryptAES
import com.quarevio.app.core.utils.encrypt.encryptAES
import com.quarevio.app.data.card.entity.CardEntity
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.backend.Backend
import com.quarevio.backend.PaymentRoutes
import com.quarevio.backend.Store
import com.norvaria.conektasdk.Card
import com.norvaria.conektasdk.Token
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Payment jobs from MainActivity with a stored valid token, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PaymentJobsTest {
    private val backend = Backend()
    /** Closed after the test: the test classes share one JVM, and an open activity keeps its screens running. */
    private var opened: ActivityScenario<MainActivity>? = null
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() {
                backend.start()
                // The NetPay SDKs' gateway URL points at the stand-in
                System.setProperty(PaymentRoutes.GATEWAY_URL_SETTING, System.getProperty(Backend.API_URL_SETTING)!!)
            }
            override fun after() {
                opened?.close()
                backend.shutdown()
                System.clearProperty(PaymentRoutes.GATEWAY_URL_SETTING)
                // The session cache is process-wide: the next test's app must fetch its own KeyStore key
                QuarevioSessionCache.removeKeyStore()
            }
        })
        .around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<SuperApp>()
    private fun text(id: Int) = context.getString(id)

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun logIn(): String {
        val user = Store.User(backend.store.nextId(), "ana@example.com", "5512345678", "secreto1", "Ana", "Pérez").also { backend.store.users += it }
        return backend.store.issueToken(user).also { QuarevioPreferences(PreferencesManager(context)).headerAuthToken = it }
    }

    private lateinit var home: NavController

    /** Launches MainActivity and opens [route] in the home NavHost. */
    private fun launchAt(route: String) {
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        home = compose.homeNavController(scenario)
        scenario.onActivity { home.navigate(route) }
    }

    @Test
    fun addCardSavesItEncryptedAndRefusesTheSameNumberAgain() {
        logIn()
        val key = backend.store.value("rechargeKeyStore") as String
        launchAt(AppRoutes.MyCardsScreen.passIsChangeMethod("false"))

        fun addCard() {
            waitForText(text(R.string.card))
            compose.onNodeWithText(text(R.string.card)).performClick()
            waitForText(text(R.string.accept_card_terms))
            fillCardForm()
            compose.onNode(isToggleable()).performClick()
            compose.onNodeWithText(text(R.string.btn_title_save_card)).performClick()
        }
        addCard()
        // Back on my cards, the new card is listed; Room holds its number encrypted with the KeyStore key.
        waitForText(text(R.string.card) + " **** **** **** 4242")
        val dao = context.roomApp.cardDao
        val saved = runBlocking { dao.getCards() }.single()
        assertNotEquals("4242424242424242", saved.cardNumber)
        assertEquals("4242424242424242", saved.cardNumber.decryptAES(key))
        assertEquals("Ana Pérez" to "1230", saved.holderName to saved.expDate)

        addCard()
        waitForText(text(R.string.already_card_exist))
        assertEquals(1, runBlocking { dao.getCards() }.size)
    }

    /** The add-card screen's link [label] opens [page] in the web view; back returns to the form. */
    private fun opensInTheWebView(label: Int, page: String) {
        compose.onNodeWithText(text(label)).performClick()
        compose.waitUntil(15_000) { home.currentBackStackEntry?.arguments?.getString("web_view_url")?.contains(page) == true }
        opened!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText(text(R.string.accept_card_terms))
    }

    /** The add-card form's holder, number and expiry. */
    private fun fillCardForm() {
        compose.waitUntil(15_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 3 }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Ana Pérez")
        fields[1].performTextInput("4242424242424242")
        fields[2].performTextInput("1230")
    }

    /** Stores a selected card, then pays 150 on the recharge screen with [vendor] named by Recharge/?version=2. */
    private fun rechargeWith(vendor: String, currency: String = "MXN") {
        backend.store.values["rechargeVendorType"] = vendor
        val key = backend.store.value("rechargeKeyStore") as String
        runBlocking { context.roomApp.cardDao.insertCard(CardEntity(cardNumber = "4242424242424242".encryptAES(key), expDate = "1230",
            holderName = "Ana Pérez", cvc = "", brand = "visa", isSelected = true)) }
        launchAt(AppRoutes.RechargeCreditScreen.route)
        // The screen has its recharge config and the selected card before the amount is typed.
        compose.waitUntil(15_000) { QuarevioPreferences(PreferencesManager(context)).infoRechargeTemp != null }
        waitForText(text(R.string.card) + " **** **** **** 4242")

        compose.onNode(hasSetTextAction()).performTextInput("150")
        compose.onNodeWithText(text(R.string.btn_top_up)).performClick()
        // The confirmation sheet shows the amount in the customer's currency before any recharge reply.
        waitForText("150.0 $currency")
        payOnTheSheet()
    }

    /** The confirmation sheet holds the payer data from Recharge/?version=2; only the CVV is typed. */
    private fun payOnTheSheet() {
        waitForText(text(R.string.make_payment))
        compose.onNode(SemanticsMatcher("empty CVV field") { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "" })
            .performTextInput("123")
        compose.onNodeWithText(text(R.string.make_payment)).performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text(R.string.transaction_success)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun rechargeWithANewCardConfirmsOnTheSheetAndCharges() {
        logIn()
        backend.store.values["rechargeVendorType"] = "OpenPay"
        launchAt(AppRoutes.RechargeCreditScreen.route)
        compose.waitUntil(15_000) { QuarevioPreferences(PreferencesManager(context)).infoRechargeTemp != null }
        compose.onNode(hasSetTextAction()).performTextInput("150")
        compose.onNodeWithText(text(R.string.btn_top_up)).performClick()

        // No card on file: the add-card screen in its direct-recharge mode, whose confirm opens the recharge sheet.
        waitForText(text(R.string.accept_card_terms))
        opensInTheWebView(R.string.title_sign_up_terms, "TermsAndConditions")
        opensInTheWebView(R.string.privacy_notice_sign_up_birthday, "PrivacyPolicies")
        fillCardForm()
        compose.onAllNodes(isToggleable()).onLast().performClick()
        compose.onNodeWithText(text(R.string.btn_confirm_payment)).performClick()
        payOnTheSheet()
        val recharge = backend.store.table("recharges").single()
        assertEquals(150.0 to "OpenPay", recharge["amount"] to recharge["vendor"])
        assertTrue(recharge["CardToken"].toString().startsWith("tok_"))
    }

    @Test
    fun rechargeWithOpenpayTokenizesTheSelectedCardAndShowsTheResult() {
        val token = logIn()
        rechargeWith("OpenPay")
        val recharge = backend.store.table("recharges").single()
        assertEquals(150.0 to "OpenPay", recharge["amount"] to recharge["vendor"])
        assertTrue(recharge["CardToken"].toString().startsWith("tok_"))
        assertTrue(backend.requests.any { it.path.endsWith("nspv/v3/Recharge") && it.token == token })
        // Back on the recharge screen, the prepaid balance shown has risen by the 150 (from the seeded 100).
        compose.onNodeWithText(text(R.string.signup_continue)).performClick()
        waitForText("$250.00 MXN")
    }

    @Test
    fun rechargeWithConektaSendsItsCardToken() {
        logIn()
        // A customer whose currency is not MXN: the result screen shows it.
        @Suppress("UNCHECKED_CAST")
        backend.store.values["customerDefaults"] = (backend.store.value("customerDefaults") as Map<String, Any?>) + ("CodigoMoneda" to "USD")
        rechargeWith("Norvaria", "USD")
        waitForText("\$150.00 USD")
        // The Conekta SDK's token for the selected card (refill key, year widened) is the one the charge carries.
        var expected = ""
        Token(null).apply { onCreateTokenListener { expected = it.getString("id") } }.create(Card("Ana Pérez", "4242424242424242", "123", "12", "2030"))
        val recharge = backend.store.table("recharges").single()
        assertEquals(listOf(150.0, "Norvaria", expected), listOf(recharge["amount"], recharge["vendor"], recharge["CardToken"]))
    }

    @Test
    fun rechargeWithStripeSendsItsPaymentMethod() {
        logIn()
        rechargeWith("Stripe")
        val recharge = backend.store.table("recharges").single()
        assertEquals(150.0 to "Stripe", recharge["amount"] to recharge["vendor"])
        assertTrue(recharge["CardToken"].toString().startsWith("pm_"))
        assertTrue(backend.requests.any { it.path.endsWith("nspv/v3/Recharge") && it.str("CreditCardNumber") == "4242424242424242" })
    }

    @Test
    fun rechargeWithNetPayGoesThrough3dsAndConfirm() {
        logIn()
        rechargeWith("Netpay")
        // The vault tokenized the card, the charge went to review, the 3DS challenge's id came back in Confirm.
        val recharge = backend.store.table("recharges").single()
        assertEquals(backend.store.table("vaultTokens").single()["token"], recharge["CardToken"])
        assertEquals(backend.store.table("cardinalSessions").single()["referenceId"], recharge["ReferenceID"])
        assertEquals(true, recharge["confirmed"])
        assertTrue(backend.requests.any { it.path.endsWith("Recharge/NetPay/Confirm") && it.str("ProcessorTransactionId") == recharge["authTx"] })
    }
}
