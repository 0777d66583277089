/*
 * Runs the my-cards screen inside MainActivity against a local Backend, logged in through a token
 * written into preferences before launch. Cards are either seeded into the app's Room card table,
 * with numbers AES-encrypted under a key taken from the backend store, or added through the form.
 * The tests then check three things: the rendered rows, the isSelected flags in Room and the
 * backend's request log. Navigation goes through the home NavController on the main thread via
 * onActivity. The route argument is either the string false or a JSON payload used to change a
 * plan's card.
 */
package com.quarevio.app.payments

import com.quarevio.app.homeNavController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarevio.app.MainActivity
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.utils.encrypt.encryptAES
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.card.entity.CardEntity
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.backend.Backend
import com.quarevio.backend.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Job 1, my cards, from MainActivity with a stored valid token: the saved card is listed, then deleted through its alert. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyCardsTest {
    private val backend = Backend()
    /** Closed after the test: the test classes share one JVM, and an open activity keeps its screens running. */
    private var opened: ActivityScenario<MainActivity>? = null
    private val compose = createEmptyComposeRule()

    /**
     * The backend rule wraps the compose rule; after each test, the activity is closed first and
     * then the backend is stopped.
     */
    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() { backend.start() }
            override fun after() { opened?.close(); backend.shutdown() }
        })
        .around(compose)

    /**
     * A getter rather than a stored value, so the application is looked up only when used, after
     * the lazily created application exists.
     */
    private val context get() = ApplicationProvider.getApplicationContext<SuperApp>()

    /**
     * Polls for up to 15 seconds; a timeout throws and fails the test.
     */
    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun savedCardIsListedAndDeletedWithItsAlert() {
        val user = Store.User(backend.store.nextId(), "ana@example.com", "5512345678", "secreto1").also { backend.store.users += it }
        // Kept so the request log can be checked for calls made with this exact token.
        val token = backend.store.issueToken(user)
        QuarevioPreferences(PreferencesManager(context)).headerAuthToken = token
        // The app gets this same key from Recharge/KeyStore, so a number encrypted with it here
        // decrypts on screen.
        val key = backend.store.value("rechargeKeyStore") as String
        // The application's own database, so rows inserted here are the ones the screen reads.
        val dao = context.roomApp.cardDao
        // insertCard suspends, hence runBlocking; the card is stored already selected and with an
        // empty cvc.
        runBlocking { dao.insertCard(CardEntity(cardNumber = "4111111111111111".encryptAES(key), expDate = "12/30",
            holderName = "Ana Pérez", cvc = "", brand = "visa", isSelected = true)) }

        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        // The main graph shows (root at GraphRoute.Main); its home NavHost hangs on that entry's lifecycle.
        val home = compose.homeNavController(scenario)
        // The argument false opens the plain list, not the plan-card change mode.
        scenario.onActivity { home.navigate(AppRoutes.MyCardsScreen.passIsChangeMethod("false")) }

        // All but the last four digits are masked, so 4111111111111111 shows as **** **** ****
        // 1111 after the card label.
        val listed = context.getString(R.string.card) + " **** **** **** 1111"
        waitForText(listed)
        // The number was decrypted with the key the app fetched from Recharge/KeyStore.
        assertTrue(backend.requests.any { it.path.endsWith("Recharge/KeyStore") && it.token == token })

        // The test expects the delete_cards text after this tap, so the tap switches the list into
        // its delete state.
        compose.onNodeWithText(context.getString(R.string.save)).performClick()
        waitForText(context.getString(R.string.delete_cards))
        // The delete controls are found as clickable nodes with an empty content description, and
        // the last match is the one clicked.
        compose.waitUntil(15_000) { compose.onAllNodes(hasClickAction() and hasContentDescription("")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasClickAction() and hasContentDescription("")).onLast().performClick()
        waitForText(context.getString(R.string.delete_card_message))
        // The alert's confirm button carries the confirm_alert_register_sign_up_code text.
        compose.onNodeWithText(context.getString(R.string.confirm_alert_register_sign_up_code)).performClick()
        // Waits first for Room to be empty and then for the row to leave the screen, so both the
        // data and the UI show the deletion.
        compose.waitUntil(15_000) { runBlocking { dao.getCards() }.isEmpty() }
        compose.waitUntil(15_000) { compose.onAllNodesWithText(listed).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun twoAddedCardsLeaveOnlyTheLastOneSelected() {
        val user = Store.User(backend.store.nextId(), "ana@example.com", "5512345678", "secreto1").also { backend.store.users += it }
        QuarevioPreferences(PreferencesManager(context)).headerAuthToken = backend.store.issueToken(user)
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        val home = compose.homeNavController(scenario)
        scenario.onActivity { home.navigate(AppRoutes.MyCardsScreen.passIsChangeMethod("false")) }

        // Clicks through the nodes' actions: the add-card form runs past this screen's height.
        val card = context.getString(R.string.card)
        for (number in listOf("4242424242424242", "4111111111111111")) {
            // The list is shown again after each save. onNodeWithText matches the whole text by
            // default, so rows that start with the same label do not match.
            waitForText(card)
            compose.onNodeWithText(card).performSemanticsAction(SemanticsActions.OnClick)
            waitForText(context.getString(R.string.accept_card_terms))
            // The form has exactly three text fields, filled below in order with holder name,
            // number and expiry.
            compose.waitUntil(15_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 3 }
            val fields = compose.onAllNodes(hasSetTextAction())
            // 1230 is typed in MMYY form, month 12 of year 30.
            listOf("Ana Pérez", number, "1230").forEachIndexed { i, text -> fields[i].performTextInput(text) }
            // onNode fails unless exactly one node matches, so the terms checkbox must be the only
            // toggleable node on the form.
            compose.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
            compose.onNodeWithText(context.getString(R.string.btn_title_save_card)).performSemanticsAction(SemanticsActions.OnClick)
            // Saving returns to the list, where the new row ends in the number's last four digits.
            waitForText("$card **** **** **** ${number.takeLast(4)}")
        }
        waitForText("$card **** **** **** 4242")
        // The last card added is the only one selected, in Room (highest id first) and among the list's radio buttons.
        assertEquals(listOf(true, false), runBlocking { context.roomApp.cardDao.getCards() }.map { it.isSelected })
        // One radio button per card, and exactly one of them selected.
        val radio = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton)
        assertEquals(2, compose.onAllNodes(radio).fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodes(radio and SemanticsMatcher.expectValue(SemanticsProperties.Selected, true)).fetchSemanticsNodes().size)
    }

    @Test
    fun changePaymentMethodLeavesTheTappedCardSelected() {
        val user = Store.User(backend.store.nextId(), "ana@example.com", "5512345678", "secreto1").also { backend.store.users += it }
        QuarevioPreferences(PreferencesManager(context)).headerAuthToken = backend.store.issueToken(user)
        val key = backend.store.value("rechargeKeyStore") as String
        val dao = context.roomApp.cardDao
        runBlocking {
            // The visa card starts selected, so the first pass, which taps mastercard, must move
            // the selection.
            for ((number, brand) in listOf("4111111111111111" to "visa", "5555555555554444" to "mastercard"))
                dao.insertCard(CardEntity(cardNumber = number.encryptAES(key), expDate = "12/30",
                    holderName = "Ana Pérez", cvc = "", brand = brand, isSelected = brand == "visa"))
        }
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        val home = compose.homeNavController(scenario)
        val change = context.getString(R.string.change_payment_method)

        // Each save leaves the screen; by then Room holds the tapped card, and only it, as selected.
        for ((brand, last4) in listOf("mastercard" to "4444", "visa" to "1111", "mastercard" to "4444", "visa" to "1111")) {
            // The brands alternate, so each pass moves the selection away from the card chosen
            // before; the route is opened again because the previous save left the screen.
            scenario.onActivity { home.navigate(AppRoutes.MyCardsScreen.passIsChangeMethod("false")) }
            val row = context.getString(R.string.card) + " **** **** **** " + last4
            waitForText(row)
            compose.onNodeWithText(row).performClick()
            compose.onNodeWithText(change).performClick()
            // The change button is gone once the screen has been left, and only then is Room read.
            compose.waitUntil(15_000) { compose.onAllNodesWithText(change).fetchSemanticsNodes().isEmpty() }
            // Exactly one card is selected, and it has the tapped brand.
            assertEquals(listOf(brand), runBlocking { dao.getCards() }.filter { it.isSelected }.map { it.brand })
        }
    }

    @Test
    fun aCardRefusedByTheGatewaySendsNoPlanPaymentChange() {
        val user = Store.User(backend.store.nextId(), "ana@example.com", "5512345678", "secreto1").also { backend.store.users += it }
        QuarevioPreferences(PreferencesManager(context)).headerAuthToken = backend.store.issueToken(user)
        val key = backend.store.value("rechargeKeyStore") as String
        runBlocking {
            for ((number, brand) in listOf("4111111111111111" to "visa", "5555555555554444" to "mastercard"))
                context.roomApp.cardDao.insertCard(CardEntity(cardNumber = number.encryptAES(key), expDate = "1230",
                    holderName = "Ana Pérez", cvc = "", brand = brand, isSelected = brand == "visa"))
        }
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        val home = compose.homeNavController(scenario)
        // Opened as the plan details open it to change the plan's card, which ends in 1111.
        val change = """{"isChangeMethod":true,"last4digitCardNumber":"1111","planClientId":5,"planType":"AMERICANO"}"""
        scenario.onActivity { home.navigate(AppRoutes.MyCardsScreen.passIsChangeMethod(change)) }

        // The other card, ending in 4444, is the one tapped, so confirming would move the plan to
        // it.
        val row = context.getString(R.string.card) + " **** **** **** 4444"
        waitForText(row)
        compose.onNodeWithText(row).performClick()
        compose.onNodeWithText(context.getString(R.string.change_payment_method)).performClick()
        // A four-digit CVV for the Mastercard: the gateway refuses the card, and the plan keeps its payment.
        compose.waitUntil(15_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("1234")
        // Matching on text and click action together skips any plain text node with the same
        // words.
        compose.onNode(hasText(context.getString(R.string.confirm_change_payment_btn)) and hasClickAction())
            .performSemanticsAction(SemanticsActions.OnClick)
        waitForText("El código de seguridad es inválido.")
        // No UpdatePaymentInfo request was logged, so the refusal stopped the flow before the
        // plan's payment could change on the server.
        assertTrue(backend.requests.none { it.path.contains("UpdatePaymentInfo") })
    }
}
