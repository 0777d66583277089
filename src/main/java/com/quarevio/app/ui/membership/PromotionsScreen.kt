/*
 * Shows a promotions screen built with Jetpack Compose. At the top is a banner card with an entry
 * for adding a promo code, and below it is either an empty-state message or a list of promotion
 * cards. PromotionsScreen collects the view model's UI, fetch and navigation flows and calls load
 * on every ON_START. It passes the UI state and vm::onEvent down to PromotionsCompose, so each tap
 * becomes a view model event instead of navigating directly. Navigation happens only when the view
 * model emits a navigation event. For the detail screen, the chosen promotion is serialized to
 * JSON and URL-encoded into the route.
 */
package com.quarevio.app.ui.membership

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.quarevio.app.R
import com.quarevio.app.domain.membership.model.Promo
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.MessageInfoComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.consultMembershipColor
import com.quarevio.app.ui.theme.grayToggleButton
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Entry composable for the route. It wires the view model's flows to the UI and turns navigation
 * events into NavController calls, while PromotionsCompose and its children only render state and
 * report taps.
 */
@Composable
fun PromotionsScreen(
    navController: NavController,
    vm: PromotionsViewModel = hiltViewModel()
) {

    val uiState = vm.uiStateFlow.collectAsState()
    val fetchState = vm.fetchStateFlow.collectAsState()
    // The initial value is null, so no navigation branch matches until the view model emits its
    // first navigation event.
    val navigation = vm.navigationEventFlow.collectAsState(initial = null)
    val snackbarHostState = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val lifecycleEvent = rememberLifecycleEvent()

    /*  Includes */

    val topAppBarTitle = stringResource(R.string.promotions_title)

    /*  Lifecycle  */

    LaunchedEffect(lifecycleEvent) {
        // Runs load each time the observed lifecycle event becomes ON_START. That includes
        // returning from the add-code or detail screen, so the list is refreshed after those
        // screens close.
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            vm.load()
        }
    }

    /*  Navigation */

    LaunchedEffect(navigation.value) {
        val exit =
            navigation.value is PromotionsViewModel.NavigationEvent.Exit

        if (navigation.value is PromotionsViewModel.NavigationEvent.OpenAddPromotionScreen) {
            navController.navigate(AppRoutes.AddPromoCodeScreen.route)
        }

        if (navigation.value is PromotionsViewModel.NavigationEvent.OpenPromotionDetailScreen) {
            val promotion =
                (navigation.value as PromotionsViewModel.NavigationEvent.OpenPromotionDetailScreen).promotion

            // Each slash in urlImage becomes a dash before serialization, so the image value holds
            // no slash. For example, "img/a.png" becomes "img-a.png". The other fields are copied
            // unchanged and may be null.
            val promoDetail = NavigationData.PromoDetail(
                expire = promotion.expiration,
                image = promotion.urlImage?.replace("/", "-"),
                name = promotion.name,
                desc = promotion.promoDescriptionApp,
                restrictions = promotion.promoRestrictionApp,
                qrCode = promotion.qrCode
            )

            // KotlinJsonAdapterFactory is added last so that PromoDetail is serialized with
            // Moshi's reflection-based Kotlin adapter. The builder is created again on every
            // detail navigation.
            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()

            val jsonAdapter = moshi.adapter(NavigationData.PromoDetail::class.java)
            val encodedJson = jsonAdapter.toJson(promoDetail)
            // Form-style URL encoding turns the JSON into a single path-safe argument. Spaces
            // become '+' and quotes, colons and braces become escapes, so {"name":"A B"} becomes
            // %7B%22name%22%3A%22A+B%22%7D.
            val promoDetailJson = URLEncoder.encode(encodedJson, StandardCharsets.UTF_8.name())

            navController.navigate(AppRoutes.PromoDetailScreen.passPromoDetail(promoDetailJson))
        }
    }
    /*  Compose  */
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = topAppBarTitle,
        onBackClick = {
            navController.popBackStack()
        }
    ) {
        // The method reference hands every user event from the content tree to the view model's
        // onEvent.
        PromotionsCompose(uiState.value, vm::onEvent)
    }

    /*  Fetch  */

    if (fetchState.value is BaseStateViewModel.FetchState.Loading) {
        // The loading overlay is emitted after the screen content and only while the fetch state
        // is Loading.
        LoadingComp()
    }
}

/**
 * Renders the banner card with the add-code entry and then the promotions. State may be null
 * before the first load, and both branches below handle that.
 */
@Composable
fun PromotionsCompose(state: PromotionsViewModel.UiState?, events: (PromotionsViewModel.PromotionsViewModelEvent) -> Unit) {
    Box(
        Modifier
            .fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // widthIn bounds the width to 300–500dp before fillMaxWidth fills within that bound.
            // On a 411dp-wide screen the card is 411dp; on a 600dp-wide screen it stops at 500dp.
            // Only the bottom corners are rounded in the shadow and background shapes.
            Card(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .height(210.dp)
                    .clickable(onClick = {

                    })
                    .shadow(
                        elevation = 1.dp, shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 15.dp,
                            bottomStart = 15.dp
                        )
                    )
                    .border(BorderStroke(1.dp, MaterialTheme.colorScheme.grayToggleButton))
                    .background(
                        Color.White,
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 15.dp,
                            bottomStart = 15.dp
                        )
                    )
                    .fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    )
                    {
                        Image(
                            painter = painterResource(
                                id = com.quarevio.app.R.drawable.banner_promo
                            ),
                            contentDescription = "promo banner membership",
                            modifier = Modifier
                                .width(365.dp)
                                .height(86.dp)
                        )
                    }
                    // The tap is sent as a view model event, and the screen moves on only when the
                    // view model answers with a navigation event.
                    buttonEntryPromotionCodeCompose {
                        events(PromotionsViewModel.PromotionsViewModelEvent.onAddPromotionCodePress)
                    }
                }
            }
            // This is true only when the state and its list are both non-null and the list is
            // empty. A null state or null list falls to the else branch and builds a LazyColumn
            // with zero items, so no empty message appears before data arrives.
            if (state?.promotions?.isEmpty() == true) {
                PromoEmptyCompose()
            }
            else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The item count falls back to 0 when the state or list is null. Each index is
                    // read again from the current state, and a null lookup draws nothing for that
                    // slot.
                    items(state?.promotions?.size ?: 0) { index ->
                        val promotion = state?.promotions?.get(index)
                        if (promotion != null) {
                            PromotionItem(promotion) {
                                // Forwards the tapped Promo as a detail event. PromotionsScreen
                                // later turns the matching navigation event into the PromoDetail
                                // route.
                                events(PromotionsViewModel.PromotionsViewModelEvent.OnPromotionDetailPreseed(it))
                            }
                        }
                    }
                }
            }
        }
    }

}

/**
 * Pill-shaped, full-row tap target that calls the supplied callback. It has no state of its own,
 * so the caller decides what the press does.
 */
@Composable
fun buttonEntryPromotionCodeCompose(onAddPromoCodePressed: () -> Unit) {
    // The 60dp height includes 8dp of padding at the top and bottom. Because the border is applied
    // after that padding, the outlined pill is 44dp tall (60 − 16).
    Box(
        modifier = Modifier
            .height(60.dp)
            .padding(top = 8.dp, bottom = 8.dp)
            .padding(horizontal = 16.dp)
            .border(
                BorderStroke(2.5.dp, MaterialTheme.colorScheme.consultMembershipColor),
                RoundedCornerShape(40.dp)
            )
    ) {
        // clickable comes before the start padding, so the whole pill area reacts to taps while
        // only the content is indented by 16dp.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = {
                    onAddPromoCodePressed()
                })
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),

            ) {
            Box(
                modifier = Modifier
                    .size(35.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Color.Unspecified leaves the drawable's own colors untouched instead of applying
                // the theme tint.
                Icon(
                    painter = painterResource(id = R.drawable.moneda_recarga),
                    contentDescription = "icon arrow",
                    modifier = Modifier
                        .size(40.dp),
                    tint = Color.Unspecified
                )
            }

            Text(
                text = stringResource(id = R.string.promotions_add_code),
                modifier = Modifier.padding(
                    start = 8.dp
                ),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Start
                ),
            )

            // The weighted spacer takes all leftover width, which pushes the arrow icon to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))

            // The end padding is inside the 24dp size, so the arrow glyph gets 16dp of width (24 −
            // 8).
            Icon(
                painter = painterResource(id = R.drawable.baseline_arrow_black),
                contentDescription = "icon arrow",
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 8.dp),
                tint = Color.Unspecified
            )

        }
    }
}

/**
 * Draws one promotion as two overlapping cards in a Box. A tall image card is aligned to the
 * bottom center, and a shorter text card falls back to the Box's BottomEnd alignment, so it covers
 * the lower part of the image card.
 */
@Composable
fun PromotionItem(promotion: Promo, onPromotionPressed: (Promo) -> Unit) {
    Box(
        Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        // clip runs before padding, so the rounded corners apply to the outer 430dp bounds. The
        // 16dp padding then leaves a 398dp-tall inner area (430 − 32).
        Card(
            modifier = Modifier
                .height(430.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .padding(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
        ) {
            // A null urlImage is passed to Coil as an empty string. The image keeps a 1.5
            // width-to-height ratio; at 379dp wide it is about 253dp tall.
            Image(
                painter = rememberAsyncImagePainter(promotion.urlImage ?: ""),
                contentDescription = "Drink image",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.5f)
            )
        }
        // This card has no width modifier, so its width follows its content. Its 230dp height
        // minus 32dp of padding leaves 198dp for the text and button.
        Card(
            modifier = Modifier
                .height(230.dp)
                .clip(RoundedCornerShape(2.dp))
                .padding(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White),// Card background color
                contentAlignment = Alignment.Center       // Center content
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Column(modifier = Modifier
                        .padding(start = 16.dp)) {
                        // Each nullable promotion field is shown as an empty string instead of
                        // being left out, so the layout keeps its spacing when data is missing.
                        Text(
                            text = promotion.expiration ?: "",
                            modifier = Modifier.padding(top = 4.dp),
                            fontSize = 14.sp,
                            fontFamily = brandonGrotesqueReg
                        )
                        Text(
                            text = promotion.name ?: "",
                            modifier = Modifier.padding(top = 4.dp, end = 8.dp),
                            fontSize = 26.sp,
                            fontFamily = gilroyExtraBold
                        )
                        Text(
                            text = promotion.promoDescriptionApp ?: "",
                            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                            fontSize = 16.sp,
                            fontFamily = brandomMedium
                        )
                    }

                    // Passes the whole Promo to the callback, so the caller gets every field it
                    // needs for the detail route.
                    Button(
                        onClick = {
                            onPromotionPressed(promotion)
                        },
                        modifier = Modifier
                            .buttonLogin()
                            .padding(top = 12.dp, bottom = 12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = buttonRed
                        )
                    ) {
                        // The label is a literal string, not a string resource.
                        Text("Ordenar ahora")
                    }
                }
            }
        }
    }
}

/**
 * Shows the empty-state message when the loaded promotions list is empty. The texts come from
 * resources, and both buttons are disabled in effect because they have empty labels and no-op
 * actions.
 */
@Composable
fun PromoEmptyCompose() {

    val emptyMembershipTitle = stringResource(id = R.string.promotions_empty_title)

    // The subtitle is wrapped in AnnotatedString because MessageInfoComp's subtitle parameter
    // takes that type here.
    val emptyMembershipDescription = AnnotatedString(stringResource(id = R.string.promotions_empty_subtitle))

    /*  Const  */

    val targetValueMessageAlpha = 1f

    // The alpha target is the constant 1f. animateFloatAsState starts at its target, so the state
    // holds 1 and never animates.
    MessageInfoComp(
        imageUrl = null,
        title = emptyMembershipTitle,
        imageRes = R.drawable.caffecito_suscripciones,
        subtitle = emptyMembershipDescription,
        btnText = "",
        secondaryBtnTxt = "",
        secondaryBtnAction = {},
        showTerms = false,
        showTermsSecondary = false,
        onTermsClick = {},
        btnAction = {},
        state = animateFloatAsState(targetValueMessageAlpha)
    )

}

/**
 * Design-time preview of one promotion card. Its sample Promo has null ids and an empty urlImage,
 * so the image area previews with no picture.
 */
@Preview(showBackground = true)
@Composable
fun PromotionItemPreview() {

    val promotionItem = Promo(
        promoQRId = null,
        name = "Cupón de descuento -15 (A)",
        promotionId = null,
        dateStart = "",
        dateEnd = "",
        promoDescriptionApp = "Ordenar ahora",
        promoRestrictionApp ="",
        imagePathApp = "",
        urlImage = "",
        expiration = "Expira en 2 semanas",
        code = "",
        qrCode = "1439|LITY2OXA4JOBOLW7545392",
        typePromotion = 7,
        textButton = "",
        textQrCreate = "",
        order = false,
        apply = false,
        showButton = true
    )

    PromotionItem(promotionItem, {})

}

/**
 * Design-time preview of the add-code pill with a no-op callback.
 */
@Preview(showBackground = true)
@Composable
fun buttonEntryPromotionCodeComposePreview() {

    buttonEntryPromotionCodeCompose(onAddPromoCodePressed = {})

}
