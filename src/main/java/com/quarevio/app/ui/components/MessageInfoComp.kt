/*
 * Renders a full-screen, scrollable message panel with an illustration, a bold title, a styled
 * subtitle, an optional large highlight line and a stack of actions. The caller supplies all text
 * and both click callbacks. The only state held here is a fade-in flag, so each time the panel
 * enters composition the local image fades from transparent to opaque over one second. Parameters
 * decide which pieces appear: a drawable resource takes precedence over a remote URL, the primary
 * button needs non-blank text, the secondary button needs non-null text, and two flags place a
 * terms link above the buttons, below them, or in both places.
 */
package com.quarevio.app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.compose.AutoSizeText
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.getPrivacy
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import kotlinx.coroutines.delay
import androidx.compose.ui.unit.dp

/**
 * Both image parameters default to null, and only one image is drawn; btnAction and
 * secondaryBtnAction must be passed even when their buttons end up hidden.
 */
@Composable
fun MessageInfoComp(
    imageUrl: String? = null,
    title: String,
    @DrawableRes imageRes: Int? = null,
    subtitle: AnnotatedString,
    btnText: String,
    highlight: String? = null,
    centerText: Boolean = false,
    onTermsClick: () -> Unit = {},
    showTerms: Boolean = false,
    showTermsSecondary:Boolean = false,
    btnAction: () -> Unit,
    secondaryBtnTxt: String? = null,
    secondaryBtnAction: () -> Unit,
    state: State<Float>? = null
) {

    // Starts false, so the first frame draws the image at alpha 0; the effect below flips it to
    // retarget the animation.
    val startAnimation = remember { mutableStateOf(false) }
    // Animates toward 1f once the flag is true, taking 1000 ms; with the flag false the target is
    // 0f.
    val alpha: Float by animateFloatAsState(
        targetValue = if (startAnimation.value) 1f else 0f,
        animationSpec = tween(durationMillis = 1000),
        label = ""
    )

    // The key is the constant true, so this runs once when the composable enters composition and
    // not on recomposition; the fade restarts only if the panel leaves and re-enters composition,
    // which also resets the remembered flag.
    LaunchedEffect(key1 = true) {
        startAnimation.value = true
        delay(1000)
    }


    // Keeps the panel between 300 and 500 dp wide on a white background and centres the content
    // column inside it.
    Box(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .background(Color.White)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // Vertical scrolling lets a long subtitle plus buttons stay reachable on short screens;
        // there is side and top padding but no bottom padding here.
        Column(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(start = 15.dp, top = 10.dp, end = 15.dp)
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // A local drawable wins whenever it is given, and imageUrl is then ignored; only
                // this branch applies the fade alpha.
                if (imageRes != null) {
                    // Recurso local
                    Image(
                        painter = painterResource(id = imageRes),
                        contentDescription = stringResource(R.string.desc_img_splash_screen),
                        modifier = Modifier
                            .size(300.dp)
                            .alpha(alpha),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // Imagen remota con Coil
                    AsyncImage(
                        model = imageUrl?.replace("-", "/") ?: "",
                        contentDescription = "Imagen de Bienvenida",
                        modifier = Modifier.size(300.dp),
                        contentScale = ContentScale.Fit
                    )
                }

            }

            // The 25 sp line height is one point below the 26 sp font size, so wrapped title lines
            // sit tightly together.
            Text(
                text = title,
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(15.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 26.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = gilroyExtraBold,
                    lineHeight = 25.sp,
                )
            )

            // Takes an AnnotatedString so spans set by the caller keep their styling; centerText
            // switches between centred and start-aligned text.
            Text(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth(),
                text = subtitle,
                textAlign = if (centerText) TextAlign.Center else TextAlign.Start,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyMedium,
                    lineHeight = 25.sp,
                )
            )

            // A Spacer with only bottom padding acts as a fixed 25 dp vertical gap before the
            // optional highlight and the actions.
            Spacer(modifier = Modifier.padding(bottom = 25.dp))



            // Drawn only when highlight is non-null, at 32 sp, the largest text in the panel.
            if (highlight != null) {
                Text(
                    textAlign = TextAlign.Center,
                    text = highlight,
                    modifier = Modifier
                        .padding(20.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        fontSize = 32.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = gilroyExtraBold
                    )
                )
            }

            // The action area is start-aligned, holding, in order, the optional upper terms row,
            // the primary button, the secondary button and the optional lower terms row.
            Column(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(bottom = 10.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {

                // Sección Términos y Condiciones
                if (showTerms) {
                    // Only the second, underlined text in this row is clickable; the first is a
                    // plain label placed before it.
                    Row(
                        modifier = Modifier
                            .padding(vertical = 15.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = stringResource(R.string.memplus_consult),
                            style = TextStyle(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = brandonGrotesqueBold
                            )
                        )

                        Text(
                            text = stringResource(R.string.memplus_terms),
                            style = TextStyle(
                                color = getPrivacy(MaterialTheme.colorScheme),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = brandonGrotesqueBold,
                                textDecoration = TextDecoration.Underline
                            ),
                            modifier = Modifier.clickable { onTermsClick() }
                        )
                    }
                }

                // isNotBlank hides the primary button for an empty or whitespace-only label such
                // as "  ", though btnAction must still be supplied.
                if (btnText.isNotBlank()){
                    // Botón principal
                    Box(
                        modifier = Modifier.padding(bottom = 10.dp),
                        contentAlignment = Alignment.BottomCenter
                    ){
                        // Fixed at 40 dp high with 8 dp side padding and always enabled; the
                        // project's buttonLogin modifier is applied last in the chain.
                        Button(
                            onClick = { btnAction() },
                            modifier = Modifier
                                .height(40.dp)
                                .padding(start = 8.dp, end = 8.dp)
                                .buttonLogin(),
                            enabled = true,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = buttonRed
                            )
                        ) {
                            // The label's size is capped at 18 sp through maxTextSize.
                            AutoSizeText(
                                text = btnText,
                                maxTextSize = 18.sp,
                                style = TextStyle(
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = brandonGrotesqueBold
                                )
                            )
                        }
                    }
                }

                // Shown only for a non-null label; it uses the same height and padding as the
                // primary button but a transparent container and a 1 dp black border.
                if (secondaryBtnTxt != null) OutlinedButton(
                    onClick = { secondaryBtnAction() },
                    modifier = Modifier
                        .height(40.dp)
                        .padding(start = 8.dp, end = 8.dp)
                        .buttonLogin(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.transparent)
                    ),
                    border = BorderStroke(1.dp, Color.Black)
                ) {
                    // Black text matches the black border, since the container is transparent over
                    // the white background.
                    AutoSizeText(
                        text = secondaryBtnTxt,
                        color = Color.Black,
                        maxTextSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        style = TextStyle(
                            fontWeight = FontWeight.Bold,
                            fontFamily = brandonGrotesqueBold
                        )
                    )
                }
                // Same content as the upper terms row but with 8 dp vertical padding, placed after
                // the buttons; both rows call the same onTermsClick, so enabling both flags shows
                // two links to one action.
                if (showTermsSecondary) {
                    Row(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = stringResource(R.string.memplus_consult),
                            style = TextStyle(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = brandonGrotesqueBold
                            )
                        )

                        Text(
                            text = stringResource(R.string.memplus_terms),
                            style = TextStyle(
                                color = getPrivacy(MaterialTheme.colorScheme),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = brandonGrotesqueBold,
                                textDecoration = TextDecoration.Underline
                            ),
                            modifier = Modifier.clickable { onTermsClick() }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the panel with every optional section turned on, so the layout can be checked on phone
 * and tablet sizes.
 */
@TabletPhonePreview
@Composable
fun MessageInfoCompPreview() {
    // String concatenation with newline separators yields a subtitle of three lines.
    val string = AnnotatedString(
        "Transacción Declinada\n" +
        "La transacción ha sido declinada por el banco emisor.\n" +
        "Por favor intente de nuevo con otra tarjeta o bien comuníquese al 800 555 0100 para más información."
    )
    val imageUrl = "http://images.example/suscripciones/suscripcion_error.png"
    // The target is fixed at 1f, so this state holds 1f.
    val state = animateFloatAsState(1f)
    // Both an image resource and a URL are passed; because the resource takes precedence, the
    // preview shows the drawable and never loads the URL.
    MessageInfoComp(
        imageUrl = imageUrl,
        title = "¡Ocurrió algo inesperado!",
        imageRes = R.drawable.caffecito_suscripciones,
        subtitle = string,
        btnText = "Continuar",
        highlight = null,
        centerText = false,
        onTermsClick = {},
        showTerms = true,
        showTermsSecondary = true,
        btnAction = {},
        secondaryBtnTxt = "Regresar",
        secondaryBtnAction = {},
        state = state
    )
}
