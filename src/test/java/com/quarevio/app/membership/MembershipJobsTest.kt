package com.quarevio.app.membership

import com.quarevio.app.homeNavController
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import com.quarevio.backend.Reply
import com.quarevio.backend.Store
import com.norvaria.conektasdk.Card
import com.norvaria.conektasdk.Token
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Membership jobs from MainActivity, logged in, reached by their routes on the home graph. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MembershipJobsTest {
    private val backend = Backend()
    /** Closed after the test: the test classes share one JVM, and an open activity keeps its screens running. */
    private var opened: ActivityScenario<MainActivity>? = null
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            override fun before() { backend.start() }
            override fun after() { opened?.close(); backend.shutdown() }
        })
        .around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<SuperApp>()
    private fun str(id: Int) = context.getString(id)
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun waitForText(text: String) = try { compose.waitUntil(20_000) { shown(text) } } catch (e: Throwable) { runCatching { dump() }; throw e }
    private fun dump() = compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().forEach { root ->
        fun walk(n: androidx.compose.ui.semantics.SemanticsNode, d: Int) { println("DUMP " + " ".repeat(d) + n.boundsInRoot + " " + n.config); n.children.forEach { walk(it, d + 1) } }
        walk(root, 0)
    }
    /** Idles the app between checks, so its coroutines resume on the main looper while waiting for the request. */
    private fun waitForCall(path: String) = compose.waitUntil(20_000) { compose.waitForIdle(); backend.requests.any { it.path.contains(path) } }
    /** Clicks through the node's action: some pages lay their content out at zero size here (images without a size). */
    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    /** From the screen after a plan's payment, back to the home tab and into the details of the acquired plan [name]. */
    private fun openAcquiredPlan(name: String) {
        waitForText(str(R.string.home_menu_home))
        compose.onNodeWithText(str(R.string.home_menu_home)).performClick()
        waitForText(name)
        compose.onNodeWithText(name).performClick()
        waitForText(str(R.string.plan_details))
    }

    private val prefs get() = QuarevioPreferences(PreferencesManager(context))

    /** Logs [user] in, starts MainActivity and opens [route] on the home graph once [ready]. */
    private fun open(user: Store.User, route: String, ready: () -> Boolean = { true }) {
        backend.store.users += user
        prefs.apply { setUUID("device-1"); headerAuthToken = backend.store.issueToken(user); driveId = 12 }
        val scenario = ActivityScenario.launch(MainActivity::class.java).also { opened = it }
        val home = compose.homeNavController(scenario, ready = ready)
        scenario.onActivity {
            home.navigate(route)
        }
    }

    private fun saveCard() {
        val key = backend.store.value("rechargeKeyStore") as String
        runBlocking { context.roomApp.cardDao.insertCard(CardEntity(cardNumber = "4242424242424242".encryptAES(key), expDate = "1230",
            holderName = "Luis Mora", cvc = "", brand = "visa", isSelected = true)) }
    }

    private fun user() = Store.User(backend.store.nextId(), "luis@example.com", "5587654321", "secreto1", name = "Luis", lastName = "Mora")

    @Test
    fun membershipIsBoughtWithAnAddressAndASavedCard() {
        saveCard()
        val user = user()
        open(user, AppRoutes.MembershipOnboardingScreen.route)

        waitForText("Beneficios todos los días")
        compose.onNodeWithText(str(R.string.btn_see_plans)).tap()
        waitForText("Quarevio+ Mensual")
        compose.onNodeWithText(str(R.string.membership_continue)).tap()

        // The detail of the monthly plan needs an address.
        waitForText(str(R.string.memaddress_no_address))
        compose.onNodeWithText(str(R.string.membership_info_title)).performClick()
        waitForCall("Membership/State")
        waitForText("México")
        val fields = compose.onAllNodes(hasSetTextAction())
        listOf("juarez", "Calle 1 y 2", "10", "83000", "Centro").forEachIndexed { i, text -> fields[i].performTextInput(text) }
        val pickers = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Disabled) and
            SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))
        pickers[1].performClick()
        compose.onNodeWithText("Sonora").performClick()
        waitForCall("Membership/City")
        pickers[2].performClick()
        waitForText("Hermosillo")
        compose.onNodeWithText("Hermosillo").performClick()
        compose.onNode(hasText(str(R.string.membership_info_confirm)) and hasClickAction()).performClick()

        // Back on the detail with the address; on to the receipt, paid with the saved card.
        waitForText("83000")
        compose.onNodeWithText(str(R.string.continue_general)).performClick()
        // The receipt opens the payment sheet (card and CVV) on "Continuar".
        waitForCall("Recharge/KeyStore")
        waitForText("Continuar")
        // Under load the first tap can come before the receipt has its card: tap again until the sheet shows.
        repeat(3) { if (!shown("4242")) { compose.onNodeWithText("Continuar").tap(); runCatching { compose.waitUntil(7_000) { shown("4242") } } } }
        waitForText("4242")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("123")
        compose.onNode(hasText(str(R.string.to_do_payment)) and hasClickAction()).performClick()

        waitForText("Membresía activa")
        @Suppress("UNCHECKED_CAST")
        val membership = user.data["membership"] as Map<String, Any?>
        assertEquals("Quarevio+ Mensual", membership["Name"])
        assertEquals(true, membership["Active"])
        assertTrue((membership["Address"] as Map<*, *>).containsValue("83000"))
    }

    @Test
    fun theQuarevioPlusHubCancelsTheRenewal() {
        val user = user()
        user.data["membership"] = mutableMapOf<String, Any?>("MembershipId" to 77, "MembershipIdType" to 1, "Name" to "Quarevio+ Mensual",
            "TextPrice" to "$199", "Price" to 199.0, "Active" to true, "DatePurchase" to "2026-03-15")
        open(user, AppRoutes.QuarevioPlusScreen.route)

        // The next charge is one month (the monthly type's period) after the purchase.
        confirmOnTheHub("Next charge 15/04/2026", R.string.memplus_suspend_btn, R.string.memplus_suspend_membership_title)

        waitForText("Renovación suspendida")
        @Suppress("UNCHECKED_CAST")
        assertEquals(false, (user.data["membership"] as Map<String, Any?>)["Active"])
    }

    /** On the hub showing [status], [button] opens its dialog ([title]), whose button of the same name confirms. */
    private fun confirmOnTheHub(status: String, button: Int, title: Int) {
        waitForText(status)
        compose.onNodeWithText(str(button)).performClick()
        waitForText(str(title))
        compose.waitUntil(10_000) { !shown(status) }
        compose.onNodeWithText(str(button)).performClick()
    }

    @Test
    fun theQuarevioPlusHubShowsTheMembershipAddress() {
        val user = user()
        // As the stand-in stores a membership bought with the address the app posts.
        user.data["membership"] = mutableMapOf<String, Any?>("MembershipId" to 78, "MembershipIdType" to 1, "Name" to "Quarevio+ Mensual",
            "Active" to true, "Address" to mapOf("AddressId" to 5L, "Street" to "juarez", "Suburb" to "Centro", "References" to "Calle 1 y 2",
                "Number" to "10", "ZipCode" to "83000", "Country" to "Mexico", "Providence" to "Sonora", "City" to "Hermosillo"))
        open(user, AppRoutes.QuarevioPlusScreen.route)

        waitForText(str(R.string.memaddress_detail_top_bar_title))
        compose.onNodeWithText(str(R.string.memaddress_detail_top_bar_title)).performClick()
        waitForText(context.getString(R.string.memaddress_address, 1))
        compose.onNodeWithText(context.getString(R.string.memaddress_address, 1)).performClick()
        waitForText("juarez")
        assertTrue(shown("Calle 1 y 2") && shown("Centro") && shown("Sonora"))
    }

    @Test
    fun aMembershipAnsweredWithoutDataEndsTheHubsLoading() {
        // a 404 reads as a success without data
        backend.routeFirst("GET", "nspv/v2/Client/Membership") { Reply.error(404, "Sin membresía") }
        open(user(), AppRoutes.QuarevioPlusScreen.route)
        waitForCall("v2/Client/Membership")
        compose.waitUntil(15_000) { compose.onAllNodes(hasTestTag("loading")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun thePlansScreenSaysWhyThePlansDidNotLoad() {
        val user = user()
        user.data["membership"] = mutableMapOf<String, Any?>("MembershipId" to 77, "MembershipIdType" to 1, "Name" to "Quarevio+ Mensual", "Active" to true)
        open(user, AppRoutes.QuarevioPlusScreen.route)

        // The session ends on the hub: the plans screen's requests are refused and it says why.
        waitForText(str(R.string.membership_update))
        backend.store.revoke(prefs.headerAuthToken)
        compose.onNodeWithText(str(R.string.membership_update)).performClick()
        waitForText("Sesión no válida")
    }

    @Test
    fun quarevioPlusIsReactivatedWithAnotherCard() {
        saveCard()
        val key = backend.store.value("rechargeKeyStore") as String
        runBlocking { context.roomApp.cardDao.insertCard(CardEntity(cardNumber = "4111111111111111".encryptAES(key), expDate = "1230",
            holderName = "Luis Mora", cvc = "", brand = "visa", isSelected = false)) }
        val user = user()
        user.data["membership"] = mutableMapOf<String, Any?>("MembershipId" to 77, "MembershipIdType" to 1, "Name" to "Quarevio+ Mensual",
            "TextPrice" to "$199", "Price" to 199.0, "Active" to false, "DatePurchase" to "2026-03-15")
        open(user, AppRoutes.QuarevioPlusScreen.route)

        confirmOnTheHub("Renewal suspended", R.string.memplus_activate_btn, R.string.memplus_activate_membership_title)

        // The cards screen in its activation mode: the other card is chosen, then paid on the sheet with its CVV.
        waitForText(str(R.string.select_payment_method))
        compose.onNodeWithText(str(R.string.card) + " **** **** **** 1111").performClick()
        compose.onNodeWithText(str(R.string.select_payment_method)).performClick()
        waitForText(str(R.string.make_payment))
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("123")
        compose.onNode(hasText(str(R.string.make_payment)) and hasClickAction()).performClick()

        waitForText("Membresía reactivada")
        waitForText("15/04/2026") // the next charge, as the hub computes it
        var expected = ""
        Token(null).apply { onCreateTokenListener { expected = it.getString("id") } }.create(Card("Luis Mora", "4111111111111111", "123", "12", "2030"))
        val resume = backend.requests.single { it.path.endsWith("Membership/Resume") }
        assertEquals("77" to expected, resume.str("MembershipId") to (resume.body()["Payment"] as Map<*, *>)["CardToken"])
        // The holder's name is the user's, from Membership/ClientInfo.
        assertEquals("Luis Mora", resume.str("Name"))
        @Suppress("UNCHECKED_CAST")
        assertEquals(true, (user.data["membership"] as Map<String, Any?>)["Active"])
    }

    @Test
    fun kingsOfCoffeeSubscriptionLeadsToTheDashboardPoints() {
        val user = user().also { it.data["kingsPoints"] = 250.0 }
        repeat(4) { backend.store.table("orders") += mutableMapOf<String, Any?>("UserId" to user.id) } // four visits
        // The home stores the Kings of Coffee config that the subscribe screen reads.
        open(user, AppRoutes.KingsCoffee.route, ready = { prefs.getKingsCoffeeSubscribeInfo() != null })

        waitForText(str(R.string.register))
        compose.onNodeWithText(str(R.string.register)).performClick()
        waitForText(str(R.string.kings_coffee_subscribe_text_5))
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState)).tap()
        compose.onAllNodes(hasText(str(R.string.kings_coffee_subscribe_text_5)) and hasClickAction())[0].tap()

        waitForText(str(R.string.kings_coffee_see_my_points))
        assertEquals(true, user.data["kings"])
        compose.onNodeWithText(str(R.string.kings_coffee_see_my_points)).performClick()
        waitForText("250 " + str(R.string.kings_coffee_points))
        // The counter card shows the visits.
        waitForText("4 de 10 visitas")
        assertTrue(shown(str(R.string.kings_coffee_visits_title)))
        // The redeem button opens the redeem screen.
        compose.onNodeWithText(str(R.string.kings_coffee_redeem)).performClick()
        waitForText(str(R.string.calculate))
    }

    @Test
    fun kingsOfCoffeeRedeemNotAvailableShowsADialogThatClosesOnTheDashboard() {
        val user = user().also { it.data["kings"] = true; it.data["kingsPoints"] = 250.0; it.data["kingsBuyPoints"] = false }
        open(user, AppRoutes.KingsCoffee.KingsCoffeeDashboardScreen.route)

        waitForText("250 " + str(R.string.kings_coffee_points))
        // Buying points is not available to this user: the redeem button shows its dialog instead.
        compose.onNodeWithText(str(R.string.kings_coffee_redeem)).performClick()
        waitForText("Monedero disponible")
        compose.onNodeWithText("OK").performClick()
        // Accepting closes the dialog and the dashboard keeps its points.
        compose.waitUntil(20_000) { !shown("Monedero disponible") }
        assertTrue(shown("250 " + str(R.string.kings_coffee_points)))
    }

    @Test
    fun planAmericanoIsContractedPaidWithASavedCardAndItsRenewalTurnedOff() {
        saveCard()
        // The home's plan card opens the onboarding with the plan it was served.
        open(user(), AppRoutes.HomeScreen.route)
        waitForText("Plan Café Americano")
        compose.onNodeWithText("Plan Café Americano").performClick()

        waitForText("Un americano cada día")
        compose.onNodeWithText(str(R.string.text_button_start_order_plan)).tap()
        waitForText("**** 4242")
        compose.onNodeWithText("Mensual $299").performClick()
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState))[0].performClick() // automatic renewal
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState))[1].performClick()
        compose.onNodeWithText(str(R.string.continue_general)).performClick()

        // The receipt opens the payment sheet (card and CVV) on "Continuar".
        waitForText("Continuar")
        compose.onNodeWithText("Continuar").tap()
        waitForText("4242")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("123")
        compose.onNode(hasText(str(R.string.to_do_payment)) and hasClickAction()).performClick()

        waitForText("Plan contratado")
        val stored = backend.store.table("userPlans").single()
        assertEquals("plan_americano_mensual", stored["PlanNorvariaId"])
        assertTrue(stored["CardToken"].toString().startsWith("tok_"))

        // The gift goes with the new plan's id.
        compose.onNodeWithText(str(R.string.btn_see_location)).tap()
        waitForText("Drive Norte")
        compose.onNodeWithText("Drive Norte").performClick()
        waitForText(str(R.string.confirm_delivery_dialog_title))
        compose.onNodeWithText(str(R.string.confirm_alert_register_sign_up_code)).performClick()
        waitForText("Tu regalo te espera en Drive Norte")
        val order = backend.store.table("giftOrders").single()
        assertEquals(8.0, order["locationDestinationId"])
        assertEquals((stored["PlanClientId"] as Long).toDouble(), order["planClientId"])

        // Back on the home, the plan is listed as acquired; its details show it.
        compose.onNodeWithText(str(R.string.btn_continue_gift)).tap()
        openAcquiredPlan("Plan Café Americano")
        waitForText("Mensual")
        compose.onNodeWithText("Plan Café Americano").assertExists()
        waitForText("**** 4242") // the card the app sent in full, stored masked

        // Its renewal is turned off from the details.
        compose.onNodeWithText(str(R.string.suspend_renewal)).tap()
        waitForText(str(R.string.renewal_title_suspend))
        compose.waitUntil(10_000) { compose.onAllNodesWithText(str(R.string.suspend_renewal)).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText(str(R.string.suspend_renewal)).tap()
        waitForText(str(R.string.suspended_plan_title))
        waitForText("Plan Café Americano ya no se renovará automáticamente")
        assertTrue(backend.requests.any { it.path.contains("RemoveRecurringCharge/${stored["PlanClientId"]}") })
        assertEquals(false, stored["IsRecurringCharge"])
    }

    /** A recharge plan as the stand-in stores a created one, with what Recharge/info and Suscriptions/Info read. */
    private fun rechargePlan(user: Store.User, history: List<Map<String, Any?>> = emptyList()): Long {
        val id = backend.store.nextId()
        backend.store.table("userPlans") += mutableMapOf<String, Any?>("UserId" to user.id, "PlanClientId" to id,
            "PlanRechargeClientId" to id, "Recharge" to true, "IsRecurringCharge" to true, "ShowRecurringCharge" to true,
            "History" to history.toMutableList(), "Name" to "Plan Recargas", "PlanRechargeId" to 3, "Amount" to "\$200",
            "AmountRechargeId" to 1, "Frequency" to "Mensual", "FrequencyRechargeId" to 2, "CardNumber" to "**** 4242",
            "BrandCard" to "visa", "BrandCardImageUrl" to "", "DateNextPayment" to "01/01/2030", "PlanBenefit" to "",
            "ImageBackground" to "", "Subtitle" to "", "UrlHowToUse" to "", "BorderColor" to "#7A1F1F",
            "PlanId" to 3, "PlanTypeId" to 1, "Price" to 200.0, "PlanTypeAmountDays" to 30, "IntervalMinXExchange" to 0,
            "FloatPercentageProgress" to 0.0, "HasGift" to false, "StatusGift" to 0, "ShowGift" to false)
        return id
    }

    @Test
    fun planDetailsChangeTheRechargeConfiguration() {
        val user = user()
        val id = rechargePlan(user)
        open(user, AppRoutes.AmericanoPlanDetailsScreen.passPlanId(id.toString()))

        waitForText("Plan Recargas")
        compose.onNodeWithText(str(R.string.frecuency_recharge)).tap()
        waitForText("Recarga de \$200")
        compose.onNodeWithText("Recarga de \$200").performClick()
        waitForText("\$500")
        compose.onNodeWithText("\$500").performClick()
        compose.onNodeWithText(str(R.string.accept)).performClick()
        waitForText("Recarga de \$500")
        compose.onNodeWithText(str(R.string.save_configuration)).tap()

        waitForText("Plan actualizado")
        val stored = backend.store.table("userPlans").single()
        assertEquals("\$500", stored["Amount"])
        assertEquals("Mensual", stored["Frequency"])
    }

    @Test
    fun planDetailsListTheRechargeHistory() {
        val user = user()
        val id = rechargePlan(user, listOf(mapOf("PlanRechargeHistoricId" to 1, "RechargePlan" to "Recarga automática",
            "RechargeDate" to "15/12/2026", "RechargeAmount" to 200.0, "AmountPromotion" to 20.0, "HavePromotion" to true)))
        open(user, AppRoutes.AmericanoPlanDetailsScreen.passPlanId(id.toString()))

        waitForText("Plan Recargas")
        compose.onNodeWithText(str(R.string.recharge_historic_title)).tap()
        waitForText("15/12/2026")
        assertTrue(shown("Recarga automática"))
        assertTrue(backend.requests.any { it.path.endsWith("Recharge/Historic/$id") })
    }

    @Test
    fun rechargePlanIsContractedAndItsDetailsShowTheChoice() {
        saveCard()
        open(user(), AppRoutes.HomeScreen.route)
        // The third plan of the home's plans row is composed once the row scrolls to it.
        waitForText("Plan Café Americano")
        compose.onNode(hasScrollToNodeAction() and hasAnyChild(hasText("Plan Café Americano")))
            .performSemanticsAction(SemanticsActions.ScrollToIndex) { it(2) }
        compose.onNodeWithText("Plan Recargas").performClick()

        waitForText("Recargas automáticas a tu monedero")
        compose.onNodeWithText(str(R.string.text_button_start_order_plan)).tap()
        waitForText("**** 4242")
        // The seed recommends $200 and Mensual: the other amount and frequency are chosen.
        waitForText("\$200")
        compose.onNodeWithText("\$200").performClick()
        waitForText("\$500")
        compose.onNodeWithText("\$500").performClick()
        compose.onNodeWithText("Mensual").performClick()
        waitForText("Semanal")
        compose.onNodeWithText("Semanal").performClick()
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState))[1].performClick()
        compose.onNodeWithText(str(R.string.continue_general)).performClick()

        // The receipt shows the amount as the app writes amounts, then pays on the sheet.
        waitForText("500 MXN")
        assertTrue(!shown("500.0"))
        compose.onNodeWithText("Continuar").tap()
        waitForText("4242")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("123")
        compose.onNode(hasText(str(R.string.to_do_payment)) and hasClickAction()).performClick()

        // Back on the home, the plan is listed as acquired; its details show the choice and the card.
        waitForText("Plan contratado")
        compose.onNodeWithText(str(R.string.btn_continue_error_transaction)).tap()
        openAcquiredPlan("Plan Recargas")
        waitForText("\$500")
        assertTrue(shown("Plan Recargas") && shown("Semanal"))
        waitForText(java.time.LocalDate.now().plusDays(7).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        waitForText("**** 4242")
        // Past the view model's 1 s delay after Suscriptions/Info is read, the loading overlay is gone.
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.onAllNodes(hasTestTag("loading")).fetchSemanticsNodes().isEmpty()
        }
    }
}
