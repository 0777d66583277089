/*
 * Renders the shopping cart from the view model's state flow. The top-level composable shows a
 * full-screen placeholder for the loading, empty, signed-out and error states, and otherwise
 * passes the state to a totals panel. The panel checks the customer's wallet and prepaid balances
 * against the cart total to decide on a low-balance notice. It formats subtotal, tax and total
 * with the ambient currency formatter, and lays a button card over the totals card. Navigation
 * stays with the caller through lambdas, and a preview renders the panel from a fixed state.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.getLinkConfig
import com.quarevio.app.ui.theme.getRedApp
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyMedium
import java.math.RoundingMode

/**
 * Entry screen for the cart: it maps each status to one view and routes the add-product, pay,
 * sign-in and sign-up actions to the caller's lambdas, with pay going to the address-selection
 * callback.
 */
@Composable
fun ShoppingCartV2Screen(
    modifier: Modifier = Modifier,
    viewModel: ShoppingCartV2ViewModel = getViewModel(),
    onNavigateToTopupRecharge: () -> Unit,
    onAddProductPressed: () -> Unit,
    onNavigateToAddressSelected: () -> Unit,
    onNavigateToOrderConfirmation: () -> Unit,
    onSignInClick: () -> Unit,
    onSignUpClick: () -> Unit
) {

    // Collecting as state recomposes this screen each time the view model emits a new UiState, so
    // the branch below always follows the latest status.
    val state by viewModel.state.collectAsState()

    // Each status gets its own view, and any status not listed falls into the empty else branch,
    // which draws nothing.
    when (state.status) {
        Status.LOADING -> {
            // The coffee theme is passed to every placeholder, so all non-cart states share one
            // colour scheme.
            LoadingScreen(
                themeColorTypes = ThemeColorTypes.COFFEE,
                modifier = modifier.fillMaxSize()
            )
        }

        // A status with no data reuses the same empty view as a successful load that has no items.
        Status.NO_DATA -> {
            NoDataScreen(
                modifier = modifier,
                themeColorTypes = ThemeColorTypes.COFFEE,
            )
        }

        // An unknown status is treated as having no session, so the user is offered sign-in and
        // sign-up instead of the cart.
        Status.UNKNOWN -> {
            SessionState(
                themeColorTypes = ThemeColorTypes.COFFEE,
                onSignInClick = onSignInClick,
                onSignUpClick = onSignUpClick,
                modifier = modifier.fillMaxSize(),
            )
        }

        // Every error shows the generic unknown error state, whatever made the load fail.
        Status.ERROR -> {
            ErrorScreen(
                state = ErrorState.Unknown,
                modifier = modifier,
                themeColorTypes = ThemeColorTypes.COFFEE,
            )
        }

        Status.SUCCESS -> {
            // A successful load can still hold an empty list, so the totals panel is shown only
            // when at least one item is present.
            if (state.shoppingCartItems.isNotEmpty()) {
                // The caller's modifier is not passed here, so the panel sizes itself from its own
                // width bounds.
                TotalAmountComposeShoppingCart(
                    state,
                    onAddProductPressed = { onAddProductPressed.invoke() },
                    onShoppingCartPayClick = { onNavigateToAddressSelected.invoke() }
                )
            } else {
                // An empty cart on success looks the same as the NO_DATA case above.
                NoDataScreen(
                    modifier = modifier,
                    themeColorTypes = ThemeColorTypes.COFFEE,
                )
            }
        }

        else -> {
            // Nada aun
        }
    }
}

/**
 * Totals panel: it draws two white cards aligned to the bottom of one Box, with the totals card
 * behind and the action card in front, plus an optional low-balance notice.
 */
@Composable
fun TotalAmountComposeShoppingCart(
    state: ShoppingCartV2ViewModel.UiState,
    onAddProductPressed: () -> Unit,
    onShoppingCartPayClick: () -> Unit
) {
    // Definimos la forma: 16dp de esquinas redondeadas
    val shape = RoundedCornerShape(16.dp)

    // The formatter comes from a composition local, so the currency format depends on the provider
    // above this composable.
    val currencyFormatter = LocalCurrencyFormatter.current

    // The width is held between 300 and 500 dp. Both cards align to BottomCenter, and the second
    // is declared later, so it draws over the bottom part of the first.
    Box(modifier = Modifier.widthIn(min = 300.dp, max = 500.dp)) {

        // Card con el resumen de totales
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .graphicsLayer {
                    // Aplico sombra y forma al Card
                    shadowElevation = 20.dp.toPx()
                    // The shape set on the layer gives the 20 dp shadow the same rounded outline
                    // as the background drawn next.
                    this.shape = shape
                }
                .background(
                    color = Color.White,
                    shape = shape
                )
                .padding(top = 16.dp, bottom = 112.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // The low-balance check adds the wallet balance to the prepaid balance and compares
            // the sum with the cart total. For each balance it uses the converted value first,
            // then the raw one, then 0. With only a prepaid balance of 100 and a total of 133.4,
            // the sum 100 is below 133.4, so the balance counts as insufficient.
            Row(
                modifier = Modifier
                    .padding(horizontal = 32.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                // Texto de insuficiencia de saldo
                val isBalanceInsufficient =
                    (state.customer?.saldoMonederoConvertido
                        ?: state.customer?.saldoMonedero
                        ?: 0.00)
                        .plus(
                            state.customer?.saldoPrepagoConvertido
                                ?: state.customer?.saldoPrepago
                                ?: 0.00
                        ) < (state.shoppingCartTotal ?: 0.00)

                // This is true only when home delivery is enabled and the total is below the
                // delivery minimum. With a minimum of 150 and a total of 133.4 it is true, and in
                // that case the low-balance notice is not shown.
                val isHomeDeliveryNotAvailable =
                    state.isHomeDeliveryEnable &&
                            (state.shoppingCartTotal
                                ?: 0.00) < (state.minimumPurchaseAmountHomeService ?: 0.00)

                // The notice appears only when the balance is short and the delivery minimum does
                // not apply. It shares the row with the totals column and is spaced 32 dp from it.
                if (isBalanceInsufficient && !isHomeDeliveryNotAvailable) {
                    Text(
                        text = stringResource(id = R.string.shoppingcar_insufficiente_balance),
                        modifier = Modifier,
                        color = getLinkConfig(MaterialTheme.colorScheme),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = brandomMedium,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }

                // A missing total is formatted as zero, so the total line still shows even when
                // the pay button is disabled.
                val totalFormatted =
                    currencyFormatter.formatDecimal(
                        state.shoppingCartTotal ?: 0.00,
                        RoundingMode.HALF_EVEN
                    )
                // All three amounts use HALF_EVEN, so a value exactly halfway between two digits
                // rounds to the even neighbour instead of always rounding up.
                val totalTaxFormatted = currencyFormatter.formatDecimal(
                    state.taxTotal,
                    RoundingMode.HALF_EVEN
                )
                val subTotalFormatted = currencyFormatter.formatDecimal(
                    state.subTotal,
                    RoundingMode.HALF_EVEN
                )
                // With no branch currency code, the sign is an empty string, and the amounts print
                // without a currency mark.
                val currencySign = state.currencyCodeSucursal ?: ""
                // The column right-aligns the subtotal, tax and total lines, and each one passes
                // the formatted amount and then the currency sign to its string resource.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The subtotal line comes from the state's subTotal as given; it is not
                    // recomputed from the items.
                    Text(
                        text = stringResource(
                            id = R.string.shoppingcar_subtotal_cart,
                            subTotalFormatted,
                            currencySign
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 3.dp),
                        textAlign = TextAlign.End,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = gilroyMedium,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // The tax line shows the state's taxTotal in the same 16 sp bold style as the
                    // subtotal.
                    Text(
                        text = stringResource(
                            id = R.string.shoppingcar_total_tax_cart,
                            totalTaxFormatted,
                            currencySign
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 3.dp),
                        textAlign = TextAlign.End,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = gilroyMedium,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // The grand total uses a larger 22 sp bold face to set it apart from the
                    // subtotal and tax lines.
                    Text(
                        text = stringResource(
                            id = R.string.shoppingcar_total_cart,
                            totalFormatted,
                            currencySign
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 3.dp),
                        textAlign = TextAlign.End,
                        style = TextStyle(
                            fontSize = 22.sp,
                            fontFamily = gilroyBold,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }

        // Card inferior que sobresale un poco con contenido adicional
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
                .align(Alignment.BottomCenter)
                .graphicsLayer {
                    // Aplico sombra y forma también al Card inferior
                    shadowElevation = 20.dp.toPx()
                    // The front card has a fixed height of 96 dp, which is why the card behind it
                    // reserves 112 dp of bottom padding: 96 dp for this card plus 16 dp of clear
                    // space.
                    this.shape = shape
                }
                .background(
                    color = Color.White,
                    shape = shape
                ),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // The row fills the 96 dp card, so its text link and button are centred vertically in
            // the strip.
            Row(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                // Botón para agregar más productos
                Text(
                    text = stringResource(R.string.shoppingcar_add_more),
                    modifier = Modifier.clickable {
                        // This plain text is made clickable instead of using a button, and a tap
                        // calls the add-product lambda directly.
                        onAddProductPressed.invoke()
                    },
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = gilroyBold,
                        fontWeight = FontWeight.Bold
                    )
                )

                // Botón para pagar
                Button(
                    onClick = onShoppingCartPayClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    enabled = !state.insufficientBalance && state.shoppingCartTotal != null, // Botón deshabilitado si insuficiente
                    shape = RoundedCornerShape(48.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = getRedApp(MaterialTheme.colorScheme)
                    )
                ) {
                    // The pay button is enabled only when the state's insufficientBalance flag is
                    // false and a total exists. It reads that flag from the state, not the local
                    // balance check above.
                    Text(
                        text = stringResource(R.string.shoppingcar_pay_btn),
                        fontSize = 16.sp,
                        fontFamily = gilroyBold
                    )
                }
            }
        }
    }
}

/**
 * Design-time preview that renders only the totals panel, without the view model or any status
 * handling.
 */
@Preview(showBackground = true)
@Composable
fun PreviewShoppingCartScreen() {

    // These two items are not used by the panel itself; only the totals and customer in the state
    // below affect what is drawn.
    val items = listOf(
        CartItem(
            asignarProducto = 1,
            idempresa = 123,
            sucursalId = 45,
            sucursal = null,
            slug = "quarevio-coffee",
            imageUrl = null,
            precioConvertido = 50.0,
            larga = "Quarevio Coffee",
            descripcion = "Rich, bold espresso blend.",
            fotos = null,
            precio = 50.0,
            comision = 5.0,
            fechaActualizacion = "2025-04-10",
            esPopular = true,
            cantidad = 2,
            porcentajeIva = 16.0,
            montoIva = 8.0,
            precioNeto = 58.0
        ),
        CartItem(
            asignarProducto = 2,
            idempresa = 123,
            sucursalId = 45,
            sucursal = null,
            slug = "quarevio-latte",
            imageUrl = null,
            precioConvertido = 65.0,
            larga = "Quarevio Latte",
            descripcion = "Smooth and creamy latte.",
            fotos = null,
            precio = 65.0,
            comision = 6.5,
            fechaActualizacion = "2025-04-10",
            esPopular = true,
            cantidad = 1,
            porcentajeIva = 16.0,
            montoIva = 10.4,
            precioNeto = 75.4
        ),
    )

    // The customer here has only a prepaid balance of 100 against a total of 133.4, so the local
    // check finds the balance short. The flag stays false, so the pay button is still enabled.
    val shoppingCartData = ShoppingCartV2ViewModel.UiState(
        status = Status.SUCCESS,
        shoppingCartItems = items,
        isLoading = false,
        customer = Customer(
            id = 101,
            nombre = "Juan",
            apaterno = "Pérez",
            amaterno = "Garcia",
            genero = "M",
            email = "juan.perez@example.com",
            telefono = "+123456789",
            confirmacionTelefono = 1,
            confirmacionEmail = 1,
            imagen = "https://example.com/image.jpg",
            fechaNacimiento = "1990-01-01",
            saldoPrepago = 100.0
        ),
        shoppingCartTotal = 133.4,
        subTotal = 110.0,
        insufficientBalance = false
    )

    // The panel is wrapped in a plain MaterialTheme, so the theme colour helpers used by the panel
    // read that scheme.
    MaterialTheme {
        // All callbacks are empty lambdas, so taps in the preview do nothing.
        TotalAmountComposeShoppingCart(
            shoppingCartData,
            onAddProductPressed = {},
            onShoppingCartPayClick = {}
        )
    }
}
