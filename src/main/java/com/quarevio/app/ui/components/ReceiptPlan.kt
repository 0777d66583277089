/*
 * Draws a receipt as a ticket image with text laid over it, capped between 300 and 500 dp wide. A
 * fixed-height Box stacks a stretched ticket drawable under a padded Column. That Column picks one
 * of two layouts from planTypeEnum. Any type other than RECARGA gets the plan layout, which reads
 * titlePlan, periodPlan, benefits and price. RECARGA gets the recharge layout, which reads amount,
 * frequency and extraInfo and ends with a total built from amount. The preview at the end passes
 * sample values and a non-RECARGA type, so it renders the plan layout.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.mi_quarevio_nav.model.PlanBenefitsResume
import com.quarevio.app.ui.plan_americano.PlanTypeEnum
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium

/**
 * Callers must fill in the inputs that match the chosen branch. The plan layout shows titlePlan,
 * periodPlan, benefits and price. The recharge layout shows only amount, frequency and extraInfo
 * beside fixed resource strings. The three nullable inputs default to null, so a plan caller can
 * omit them and a recharge caller can pass placeholders for the plan strings.
 */
@Composable
fun ReceiptPlan(
    navController: NavController,
    titlePlan: String,
    periodPlan: String,
    price: String,
    planTypeEnum: PlanTypeEnum,
    benefits: List<PlanBenefitsResume>? = null,
    frequency: String? = null,
    amount: String? = null,
    extraInfo: String? = null
) {


    // The width bound comes before fillMaxSize, so the fill is limited to at most 500 dp. On an
    // 800 dp wide screen the column is 500 dp wide, and the ticket is centered horizontally by the
    // alignment below.
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,


        ) {
        // Contenedor principal de la imagen
        Box(
            modifier = Modifier.height(500.dp), // Ajusta la altura del contenedor
            contentAlignment = Alignment.TopStart

        ) {
            // Imagen de fondo
            Image(
                painter = painterResource(id = R.drawable.ticket),
                contentDescription = stringResource(R.string.desc_ticket_image),
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )

            // Columna de contenido sobrepuesto
            Column(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(horizontal = 20.dp)
                    .fillMaxSize()
            ) {
                // The when has one real test, so RECARGA is the only value that reaches the else
                // branch. Every other PlanTypeEnum value, such as AGUA in the preview, draws the
                // plan layout.
                when {
                    // Plan layout order: heading, title, period, divider, benefit lines, divider,
                    // then the total row.
                    planTypeEnum != PlanTypeEnum.RECARGA -> {
                        // --- Caso 1: Plan ---
                        Text(
                            stringResource(R.string.plan_details), modifier = Modifier
                                .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 20.dp),
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.blackApp,
                                fontSize = 32.sp,
                                fontWeight = FontWeight.ExtraBold,
                                fontFamily = gilroyExtraBold,
                                textAlign = TextAlign.Start
                            )
                        )
                        // titlePlan is shown exactly as passed, with no padding of its own, so it
                        // sits right under the heading's 20 dp bottom padding.
                        Text(
                            titlePlan,
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.blackApp,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = gilroyBold,
                                textAlign = TextAlign.Start
                            )
                        )
                        // periodPlan follows directly under the title with no extra spacing.
                        Text(
                            periodPlan,
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.blackApp,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = brandomMedium,
                                textAlign = TextAlign.Start
                            )
                        )
                        // The 15 dp vertical padding gives 15 dp of space above and below the
                        // one-pixel line, separating the header block from the benefits.
                        Divider(
                            modifier = Modifier.padding(vertical = 15.dp),
                            thickness = 1.dp,
                            color = Color.LightGray
                        )
                        // A null or empty list draws nothing here, which leaves the two dividers
                        // next to each other. Every hyphen in a description becomes a percent
                        // sign, so "15- de descuento" shows as "15% de descuento". A benefit
                        // with a null description is skipped.
                        benefits?.filter { it.description != null }?.forEach {
                            // The filter has already dropped null descriptions, but that check
                            // does not carry into this lambda. So the safe call stays, and here it
                            // never produces null. Each surviving benefit becomes one line
                            // starting with a bullet and 4 dp of vertical padding.
                            Text(
                                text = "• ${it.description?.replace("-", "%")}",
                                modifier = Modifier.padding(vertical = 4.dp),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.blackApp,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = brandomMedium,
                                    textAlign = TextAlign.Start
                                )
                            )
                        }
                        // This divider closes the benefit list and is drawn even when no benefits
                        // were shown.
                        Divider(
                            modifier = Modifier.padding(vertical = 15.dp),
                            thickness = 1.dp,
                            color = Color.LightGray
                        )
                        // SpaceBetween pushes the label to the left edge and the amount to the
                        // right edge of the 20 dp padded column. Top alignment keeps both texts
                        // level when one wraps.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The label comes from a string resource, so its wording follows the
                            // device locale.
                            Text(
                                stringResource(R.string.total_ticket),
                                modifier = Modifier.padding(vertical = 4.dp),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.blackApp,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = gilroyBold,
                                    textAlign = TextAlign.Start
                                )
                            )
                            // Only " MXN" is appended, so price must already be formatted by the
                            // caller. For example, "$ 2,399.00" renders as "$ 2,399.00 MXN".
                            Text(
                                "$price MXN",
                                modifier = Modifier.padding(vertical = 4.dp),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.blackApp,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = gilroyBold,
                                    textAlign = TextAlign.Start
                                )
                            )

                        }
                    }

                    else -> {
                        // --- Caso 2: Recarga ---
                        Text(
                            stringResource(R.string.plan_details), modifier = Modifier
                                .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 20.dp),
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.blackApp,
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = gilroyExtraBold,
                                textAlign = TextAlign.Start
                            )
                        )
                        // The recharge layout swaps the plan title and period for one fixed
                        // subtitle resource. This subtitle has its own 15 dp top and 20 dp bottom
                        // padding, unlike the plan title.
                        Text(
                            stringResource(R.string.ticket_refill_subtitle),
                            modifier = Modifier.padding(
                                start = 0.dp,
                                top = 15.dp,
                                end = 0.dp,
                                bottom = 20.dp
                            ),
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.blackApp,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = gilroyBold,
                                textAlign = TextAlign.Start
                            )
                        )
                        // This divider uses 8 dp of vertical padding, tighter than the 15 dp used
                        // elsewhere, so the amount row sits closer to the subtitle.
                        Divider(
                            modifier = Modifier.padding(vertical = 8.dp),
                            thickness = 1.dp, color = Color.LightGray
                        )
                        // Monto a recargar
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The label is medium weight while the value beside it is bold, which
                            // sets the value apart within the row.
                            Text(
                                stringResource(R.string.amount_to_recharge),
                                modifier = Modifier.padding(vertical = 4.dp),

                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.blackApp,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = brandomMedium,
                                    textAlign = TextAlign.Start
                                )
                            )
                            // A null amount becomes an empty string, so the row still renders with
                            // only its label visible. The value is shown without any currency
                            // suffix here.
                            Text(
                                amount ?: "",
                                modifier = Modifier.padding(vertical = 4.dp),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.blackApp,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = brandonGrotesqueBold,
                                    textAlign = TextAlign.Start
                                )
                            )
                        }
                        // Frecuencia de recarga
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The frequency row mirrors the amount row: medium label on the left,
                            // bold value on the right.
                            Text(
                                stringResource(R.string.frequency_of_recharge),
                                modifier = Modifier.padding(vertical = 4.dp),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.blackApp,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = brandomMedium,
                                    textAlign = TextAlign.Start
                                )
                            )
                            // A null frequency is shown as empty text, leaving just the label. The
                            // value is printed as given, for example "Quincenal".
                            Text(
                                frequency ?: "",
                                modifier = Modifier.padding(vertical = 4.dp),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.blackApp,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = brandonGrotesqueBold,
                                    textAlign = TextAlign.Start
                                )
                            )
                        }
                        // Información adicional – solo si se completa
                        if (!extraInfo.isNullOrBlank()) {
                            // isNullOrBlank tells the compiler that extraInfo is non-null inside
                            // this block, so it can be passed to Text without a null check. A
                            // value made only of spaces counts as blank and is skipped like null.
                            Text(
                                extraInfo,
                                modifier = Modifier.padding(vertical = 4.dp),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.blackApp,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = brandomMedium,
                                    textAlign = TextAlign.Start
                                )
                            )
                        }

                        // This divider is drawn whether or not extraInfo appeared, separating the
                        // recharge details from the renewal text and total.
                        Divider(
                            modifier = Modifier.padding(vertical = 15.dp),
                            thickness = 1.dp,
                            color = Color.LightGray
                        )

                        // Descripción de la renovación de la recarga
                        Text(
                            stringResource(R.string.recharge_renewal_desc),
                            modifier = Modifier.padding(vertical = 4.dp),
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.blackApp,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = gilroyMedium,
                                textAlign = TextAlign.Start
                            )
                        )

                        // The recharge total row uses the same label resource and styling as the
                        // plan total row, so both receipts end the same way.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                stringResource(R.string.total_ticket),
                                modifier = Modifier.padding(vertical = 4.dp),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.blackApp,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = gilroyBold,
                                    textAlign = TextAlign.Start
                                )
                            )
                            // The recharge total is taken from amount, not from price. An amount
                            // of "250" shows as "250 MXN". A null amount leaves " MXN" with a
                            // leading space.
                            Text(
                                "${amount ?: ""} MXN",
                                modifier = Modifier.padding(vertical = 4.dp),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.blackApp,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = gilroyBold,
                                    textAlign = TextAlign.Start
                                )
                            )
                        }
                    }

                }
            }
        }
    }
}


/**
 * The custom preview annotation is applied together with Composable so the receipt can be rendered
 * in the IDE preview.
 */
@TabletPhonePreview
@Composable
fun ReceiptPlanPreview() {
    // AGUA is not RECARGA, so this renders the plan layout with the given title, period and price.
    // The empty benefits list draws no bullet lines, leaving the two dividers next to each other.
    // frequency, amount and extraInfo are passed but only the recharge layout reads them, so they
    // do not appear in this preview.
    ReceiptPlan(
        navController = rememberNavController(),
        titlePlan = "Plan Americano",
        periodPlan = "Plan Trimestral",
        price = "$ 2,399.00",
        planTypeEnum = PlanTypeEnum.AGUA,
        benefits = listOf(),
        frequency = "Quincenal",
        amount = "250",
        extraInfo = "• 3 Recargas con +10% de reembolso adicional de bienvenida"
    )
}
