/*
 * Shows the details of one promotion and hands it on to a QR screen. PromoDetailScreen collects
 * the view model's UI, fetch and navigation flows. It calls load whenever the lifecycle event
 * becomes ON_START. It passes the UI state and the view model's onEvent to the stateless
 * PromotionDetailCompose, whose button sends onGenerateQRPress with the current detail. When the
 * navigation flow yields OpenPromotionQrScreen, the promotion is serialized to JSON with Moshi,
 * URL-encoded and passed to the QR route, while a loading composable is added only during the
 * Loading fetch state.
 */
package com.quarevio.app.ui.membership

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.quarevio.app.R
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.whiteApp
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Screen entry point that wires the view model's flows to the app bar, the detail content,
 * navigation and the loading indicator; the view model comes from Hilt unless a caller supplies
 * one.
 */
@Composable
fun PromoDetailScreen(
    navController: NavController,
    vm: PromoDetailViewModel = hiltViewModel()
) {
    val uiState = vm.uiStateFlow.collectAsState()
    val fetchState = vm.fetchStateFlow.collectAsState()
    // Starts as null, so on first composition the navigation effect below falls into its else
    // branch and does nothing.
    val navigation =
        vm.navigationEventFlow.collectAsState(initial = null)
    // Remembered so the same snackbar host state is kept across recompositions and shared with
    // TopAppBarComp.
    val snackbarHs = remember {
        SnackbarHostState()
    }
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val lifecycleEvent = rememberLifecycleEvent()

    // Keyed on the lifecycle event, so the effect restarts on every change, but only ON_START
    // triggers load; each later ON_START reloads the data again.
    LaunchedEffect(lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_START -> {
                vm.load()
            }

            else -> {
            }
        }
    }
    TopAppBarComp(
        snackbarHostState = snackbarHs,
        title = stringResource(R.string.promotions_detail_title),
        onBackClick = remember(navController) {
            {
                navController.popBackStack()
            }
        },
        bottomBar = {}
    ) {
        PromotionDetailCompose(
            state = uiState.value,
            events = remember(vm) {
                // Remembered per view model so the event callback passed down stays the same
                // object between recompositions.
                vm::onEvent
            }
        )
    }

    // The effect relaunches only when the navigation value changes by equality; a later event
    // equal to the current one does not start it again.
    LaunchedEffect(navigation.value) {
        when (val navCommand = navigation.value) {

            is PromoDetailViewModel.NavigationEvent.OpenPromotionQrScreen -> {
                // KotlinJsonAdapterFactory is added last, so it handles the Kotlin class by
                // reflection after any other registered adapters.
                val gson = Moshi.Builder().addLast(KotlinJsonAdapterFactory())
                    .build().adapter(NavigationData.PromoDetail::class.java)
                // Every field is read null-safely, so a null promotion still serializes to a
                // PromoDetail whose fields are all null.
                val gsonString =
                    gson.toJson(NavigationData.PromoDetail(
                        expire = navCommand.promotion?.expire,
                        image = navCommand.promotion?.image?.replace("/", "-"),
                        name = navCommand.promotion?.name,
                        desc = navCommand.promotion?.desc,
                        restrictions = navCommand.promotion?.restrictions,
                        qrCode = navCommand.promotion?.qrCode,
                    ))
                navController.navigate(
                    AppRoutes.PromotionDetailQrScreen.passPromoQrDetail(
                        value = URLEncoder.encode(gsonString, StandardCharsets.UTF_8.name())
                    )

                )
            }
            else -> {}
        }
    }

    // Only the Loading state adds the indicator; every other fetch state adds nothing, and the
    // detail content stays composed underneath either way.
    when (fetchState.value) {
        is BaseStateViewModel.FetchState.Loading -> {
            LoadingComp()
        }

        else -> {}
    }
}


/**
 * Stateless body of the screen. A null state or null promoDetail renders every text as an empty
 * string and the image with an empty model, and user actions leave only through events.
 */
@Composable
fun PromotionDetailCompose(
    state: PromoDetailViewModel.UiState?,
    events: (PromoDetailViewModel.PromoDetailViewModelEvent) -> Unit
) {

    Column(
        modifier = Modifier
        , verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.Start
    ) {

        Box(
            modifier = Modifier.padding(16.dp)
        ) {
            // This inner column owns its own remembered scroll state, so the whole detail body
            // scrolls within the 16dp padded box.
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                , verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,

                ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The width fills the parent and aspectRatio(1.5f) sets height to width / 1.5,
                    // so a 300dp-wide image is 200dp tall. The clip uses 20dp corners and the
                    // border stroke uses 10dp corners.
                    Image(
                        modifier = Modifier
                            .clip(shape = RoundedCornerShape(20.dp))
                            .border(
                                BorderStroke(1.dp, MaterialTheme.colorScheme.whiteApp),
                                shape = RoundedCornerShape(10.dp)
                            )
                            .fillMaxWidth()
                            .aspectRatio(1.5f)
                        ,
                        painter = rememberAsyncImagePainter(model = state?.promoDetail?.image ?: ""),
                        contentDescription = "promo image",
                    )
                }

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column(
                        Modifier
                            .padding(start = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The expire value is shown exactly as received, with no date parsing or
                        // formatting.
                        Text(text = state?.promoDetail?.expire ?: "",
                            modifier = Modifier
                                .padding(4.dp)
                            ,
                            fontSize = 14.sp,
                            fontFamily = brandonGrotesqueReg
                        )

                        Text(
                            text = state?.promoDetail?.name ?: "",
                            fontFamily = gilroyExtraBold,
                            modifier = Modifier
                                .padding(start = 4.dp, top = 4.dp, end = 8.dp)
                                ,
                            fontSize = 26.sp,

                        )

                        Text(
                            text = state?.promoDetail?.desc ?: "",
                            fontFamily = brandomMedium,

                            fontSize = 16.sp,
                            modifier = Modifier
                                .padding(start = 4.dp, top = 4.dp)
                            ,

                        )

                        // The restrictions heading always comes from a string resource, so it is
                        // shown even when the restrictions text is empty.
                        Text(
                            text = stringResource(R.string.promotions_restrictions),
                            fontFamily = gilroyBold,
                            fontSize = 20.sp,
                            modifier = Modifier
                                .padding(start = 4.dp, top = 16.dp),

                        )

                        Text(
                            text = state?.promoDetail?.restrictions ?: "",
                            fontFamily = brandomMedium,
                            fontSize = 16.sp,
                            modifier = Modifier
                                .padding(start = 4.dp, top = 4.dp)
                            ,

                        )
                    }
                    Button(
                        onClick = remember(events, state) {
                            {
                                events(
                                    PromoDetailViewModel.PromoDetailViewModelEvent.onGenerateQRPress(state?.promoDetail)
                                )
                            }
                        },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Black,
                        ),
                        modifier = Modifier
                            .buttonLogin()
                            .padding(top = 24.dp, bottom = 12.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.promotions_generate_qr)
                            , style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp,
                                fontFamily = brandonGrotesqueReg
                            )
                        )
                    }
                }
            }
        }
    }


}
