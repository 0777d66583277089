/*
 * Shows a scrollable history of past recharges under a titled app bar, and leaves the screen when
 * the view model emits an exit event or the back button is pressed. HistoryRechargeScreen collects
 * the view model's flows as Compose state, so any new emission recomposes the screen. It hands
 * each entry of rechargeHistoricList to HistoriaItem. HistoriaItem formats the promotion and
 * recharge amounts with the ambient currency formatter and shows them right-aligned beside the
 * plan name and date. A preview composable renders one row with fixed sample values.
 */
package com.quarevio.app.ui.plan_americano

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.compose.AutoSizeText
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.gilroyBold

/**
 * The default model comes from hiltViewModel, so it is scoped to the current ViewModelStoreOwner
 * rather than created fresh on each recomposition.
 */
@Composable
fun HistoryRechargeScreen(
    navController: NavController,
    model: HistoryRechargeViewModel = hiltViewModel()
) {

    // collectAsState on these flows starts from their current value, and each later emission
    // triggers a recomposition.
    val uiStateLocal by model.uiStateFlow.collectAsState()
    val flowFetch by model.fetchStateFlow.collectAsState()
    // The explicit null initial value means no event exists on first composition, so the effect
    // below does nothing until the flow actually emits.
    val flowNavEvent by model.navigationEventFlow.collectAsState(initial = null)

    val snackbarHostState = remember { SnackbarHostState() }

    // The effect restarts only when the key changes. Compose state uses structural equality, so a
    // second event equal to the current one leaves the key unchanged and does not run the effect
    // again.
    LaunchedEffect(key1 = flowNavEvent) {
        // Only Exit acts here; null and any other event type fall into the empty else branch.
        when(flowNavEvent){
            is HistoryRechargeViewModel.NavigationEvent.Exit -> {
                // This has the same result as the app bar's back button: the screen leaves the
                // navigation stack.
                navController.popBackStack()
            }
            else -> {}
        }
    }


    // The snackbar host state is held with remember so the same instance survives recompositions
    // of this screen.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.recharge_historic_app_title),
        onBackClick = {
            navController.popBackStack()
        },
        bottomBar = {}
    ) {

        Column(
            modifier = Modifier.fillMaxSize()
        ) {

            // widthIn followed by fillMaxWidth takes the available width clamped to 300–500dp. For
            // example, an 800dp-wide tablet gives 500dp and a 360dp phone gives 360dp.
            Text(
                text = stringResource(R.string.recharge_historic_title),
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(
                        start = 29.dp,
                        top = 15.dp,
                        end = 29.dp,
                        bottom = 25.dp
                    )
                    .fillMaxWidth(),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    fontFamily = gilroyBold
                )
            )



            // The list uses the same 300–500dp clamp as the title, so the title and the rows stay
            // the same width, and rows are centered inside it.
            LazyColumn(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // A null list gives a count of 0, so nothing is drawn. For a present list, each
                // index is below its size. If an entry is null, the row falls back to empty text
                // and null amounts.
                items(
                    count = uiStateLocal.rechargeHistoricList?.size ?: 0,
                    itemContent ={ it ->
                        val itemList = uiStateLocal.rechargeHistoricList?.get(it)
                        HistoriaItem(
                            rechargePlan = itemList?.rechargePlan ?: "",
                            rechargeDate = itemList?.rechargeDate ?: "",
                            amountPromotion = itemList?.amountPromotion,
                            rechargeAmount = itemList?.rechargeAmount
                        )
                    }
                )


            }

        }

    }
}



/**
 * Draws one history row: an icon, the plan and date stacked on the left, and two amounts stacked
 * on the right. A null amount shows as empty text, but its currency prefix and suffix are still
 * appended.
 */
@Composable
fun HistoriaItem(
    rechargePlan: String,
    rechargeDate: String,
    amountPromotion: Double?,
    rechargeAmount: Double?
) {
    // The formatter is read from a CompositionLocal, so it is whatever an ancestor provides, or
    // the local's default otherwise.
    val formatter = LocalCurrencyFormatter.current

    // Formatting happens only for non-null values; the exact text, such as for 25.0 in the
    // preview, depends on formatDecimal.
    val amountInFormat : String = if (amountPromotion != null ) formatter.formatDecimal(amount = amountPromotion)  else ""
    val amountRechargeInFormat : String = if(rechargeAmount != null) formatter.formatDecimal(amount = rechargeAmount) else ""


    // The row uses the same 300–500dp clamp as the list, with the Row centered inside the Box.
    Box(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon has a fixed 40dp size and is always tinted black whatever the drawable's
            // own colors. Its content description is empty.
            Icon(
                painter = painterResource(R.drawable.celular),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp),
                tint = Color.Black
            )


            // Weights 1.5 and 1 split the width left after the icon in a 3:2 ratio. For example,
            // 250dp of remaining width gives 150dp to the text column and 100dp to the amounts
            // column.
            Column(
                modifier = Modifier
                    .weight(1.5f)
                    .fillMaxWidth()
            ) {
                // AutoSizeText is given a 16sp maximum text size, so long plan names or dates are
                // rendered at up to 16sp.
                AutoSizeText(
                    text = rechargePlan,
                    modifier = Modifier,
                    maxTextSize = 16.sp,
                    style = TextStyle(
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        fontFamily = brandonGrotesqueReg
                    )
                )
                AutoSizeText(
                    text = rechargeDate,
                    modifier = Modifier,
                    maxTextSize = 16.sp,
                    style = TextStyle(
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        fontFamily = brandonGrotesqueReg
                    )
                )
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // The promotion line joins three spans: the plus-with-currency prefix and the
                // amount in bold, then the currency code in regular weight. It is right-aligned
                // through both the alignment and the textAlign settings.
                AutoSizeText(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold,
                                fontFamily = brandonGrotesqueBold
                            )
                        ) {
                            append(stringResource(R.string.plus_currency_symbol))
                        }
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold,
                                fontFamily = brandonGrotesqueBold
                            )
                        ) {
                            append(amountInFormat)
                        }
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Medium,
                                fontFamily = brandonGrotesqueReg
                            )
                        ) {
                            append(stringResource(R.string.currency_mxn))
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    maxTextSize = 16.sp,
                    alignment = Alignment.CenterEnd,
                    style = TextStyle(
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        fontFamily = brandonGrotesqueBold
                    )
                )
                // The recharge line uses the same three-span pattern, but with the plain currency
                // symbol prefix and the recharge amount.
                AutoSizeText(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold,
                                fontFamily = brandonGrotesqueBold
                            )
                        ) {
                            append(stringResource(R.string.currency_symbol))
                        }
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Bold,
                                fontFamily = brandonGrotesqueBold
                            )
                        ) {
                            append(amountRechargeInFormat)
                        }
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Medium,
                                fontFamily = brandonGrotesqueReg
                            )
                        ) {
                            append(stringResource(R.string.currency_mxn))
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    maxTextSize = 16.sp,
                    alignment = Alignment.CenterEnd,
                    style = TextStyle(
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        fontFamily = brandonGrotesqueBold
                    )
                )
            }

        }
    }
}

/**
 * Renders one row with sample plan text, a placeholder date pattern and amounts 25.0 and 250.0.
 * This checks the layout at both of the annotation's preview sizes without a view model.
 */
@TabletPhonePreview
@Composable
fun HistoriaItemPreview(){
    HistoriaItem(
        rechargePlan = "Recarga PLANDEMO",
        rechargeDate = "00:00 a.m. DD/MM/AAAA",
        amountPromotion = 25.0,
        rechargeAmount = 250.0
    )
}
