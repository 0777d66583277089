/*
 * Shows a promotion's QR code on its own screen for redemption, reading the promotion and its
 * loading and error state from PromotionDetailQrViewModel. On entry it sends the user to the
 * system write-settings page if the app lacks that permission. Lifecycle events and a disposable
 * effect then turn the screen brightness to manual maximum while the screen is visible and back to
 * automatic when it stops, pauses or leaves composition. FLAG_SECURE blocks screenshots while the
 * screen is composed. QrContentMain lays out the headings, the promotion name and a card holding
 * either the generated QR image or a broken-image fallback.
 */
package com.quarevio.app.ui.membership

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.QrBitmapPainter
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold

@Composable
fun PromotionDetailQrScreen(
    navController: NavController,
    model: PromotionDetailQrViewModel = hiltViewModel(),
) {
    // collectAsState turns the view model's state flow into Compose state, so each new state
    // recomposes the screen with fresh promotion, loading and error values.
    val qrUiState = model.qrUiState.collectAsState()
    val mContext = LocalContext.current
    val lifecycleEvent = rememberLifecycleEvent()

    // Ask the user for permission to change system settings (screen brightness)
    LaunchedEffect(true) {
        // The effect is keyed on a constant, so this check runs once when the screen enters
        // composition. Without the permission, every call to brightness below does nothing.
        if (!Settings.System.canWrite(mContext)) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:${mContext.packageName}")
            mContext.startActivity(intent)
        }
    }

    // Keyed on the latest lifecycle event, so it reruns on every change. Coming back from the
    // settings page raises ON_START, which applies full brightness once the user has granted the
    // permission.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            brightness(mContext, true)
        }
        if (lifecycleEvent == Lifecycle.Event.ON_STOP) {
            brightness(mContext, false)
        }
        // Restoring on ON_PAUSE as well as ON_STOP lowers the brightness as soon as the screen
        // loses focus, not only when it is fully hidden.
        if (lifecycleEvent == Lifecycle.Event.ON_PAUSE) {
            brightness(mContext, false)
        }
    }

    TopAppBarComp(
        null,
        title = stringResource(R.string.title_promotion_qr_screen),
        onBackClick = { backClick(navController) },
        actions = {}
    ) {
        QrContentMain(
            qrContent = qrUiState.value.promoDetailObj?.qrCode!!,
            promoName = qrUiState.value.promoDetailObj?.name!!,
        )
    }

    // This runs on every recomposition in which the error text is non-empty, so a new toast can
    // appear each time the screen redraws with that error.
    if (qrUiState.value.error.isNotEmpty()) {
        Toast.makeText(mContext, qrUiState.value.error, Toast.LENGTH_SHORT).show()
    }

    // Drawn after the app bar content, so the loading indicator sits on top of it.
    if (qrUiState.value.isLoading) {
        LoadingComp()
    }

    // The Unit key makes this run once per entry into composition, and onDispose undoes both
    // changes when the screen leaves. mContext must be an Activity, or the cast throws
    // ClassCastException.
    DisposableEffect(Unit) {
        brightness(mContext, true)
        (mContext as Activity).disableScreenshots()

        onDispose {
            brightness(mContext, false)
            (mContext as Activity).enableScreenshots()
        }
    }
}

/**
 * Does nothing unless the app can write system settings. With isFull true it switches to manual
 * mode before writing 255, the top of the 0 to 255 brightness range, so automatic adjustment
 * doesn't replace the fixed value. With isFull false it hands control back to automatic mode.
 */
private fun brightness(context: Context, isFull: Boolean) {
    if (Settings.System.canWrite(context)) {
        if (isFull) {
            val cResolver: ContentResolver = context.contentResolver
            Settings.System.putInt(
                cResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            )
            Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, 255)
        } else {
            val cResolver: ContentResolver = context.contentResolver
            Settings.System.putInt(
                cResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
            )
            val brightnessCurrent = Settings.System.getInt(
                cResolver, Settings.System.SCREEN_BRIGHTNESS, -1
            )
        }
    }
}

/**
 * Popping the back stack removes this screen from composition, which triggers the disposable
 * effect's brightness and screenshot restore.
 */
fun backClick(navController: NavController) {
    navController.popBackStack()
}

@Composable
fun QrContentMain(qrContent: String, promoName: String) {
    // The column is 300 to 500 dp wide and centres its children horizontally.
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .widthIn(min = 400.dp, max = 500.dp)
                .padding(top = 20.dp, start = 20.dp, end = 20.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.title_promotion_qr),
            fontSize = 30.sp,
            lineHeight = 42.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = gilroyExtraBold,
            textAlign = TextAlign.Center,
        )

        Text(
            modifier = Modifier.padding(top = 20.dp, start = 20.dp, end = 20.dp),
            text = stringResource(id = R.string.title_coupon_promotion_qr),
            fontSize = 20.sp,
            lineHeight = 29.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = gilroyBold,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier.padding(top = 9.dp, start = 20.dp, end = 20.dp),
            text = promoName,
            fontSize = 20.sp,
            lineHeight = 29.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = gilroyBold,
            textAlign = TextAlign.Center
        )

        // weight(10f) lets this column take all the height left after the three text blocks and
        // the spacer. Inside it, weights 7 and 3 split that height 70/30. For example, 600 dp
        // remaining gives the card 420 dp and the footer 180 dp.
        Column(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxSize()
                .weight(10f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Card(
                modifier = Modifier
                    .widthIn(min = 400.dp, max = 500.dp)
                    .padding(top = 30.dp, start = 10.dp, end = 10.dp)
                    .weight(7f),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                shape = RoundedCornerShape(4.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
            ) {
                // An empty QR string shows the broken-image drawable instead of asking
                // QrBitmapPainter to encode empty content.
                if (qrContent.isEmpty()) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_broken_image),
                        contentDescription = stringResource(id = R.string.desc_qr_image),
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(20.dp)
                    )
                } else {
                    Image(
                        painter = QrBitmapPainter(content = qrContent),
                        contentDescription = stringResource(id = R.string.desc_qr_image),
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(20.dp),
                    )
                }
            }

            // Arrangement.Bottom pins the usage note to the bottom of its 30 percent slot, just
            // above the spacer.
            Column(
                modifier = Modifier
                    .weight(3f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier.padding(bottom = 10.dp),
                    text = stringResource(id = R.string.title_promotion_qr_not_available_after_use),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Start
                )
            }
        }

        // The padding gives the spacer a 70 dp height, leaving a gap below the card and note.
        Spacer(modifier = Modifier.padding(bottom = 70.dp))
    }
}

@TabletPhonePreview
@Composable
fun QrScreenPreview() {
    // Sample strings let the layout be previewed without a view model or navigation.
    QrContentMain("Qr Content Test", "Código caduca en 4 horas.")
}

/**
 * FLAG_SECURE stops screenshots and makes the window show as blank in screen recordings and the
 * recent-apps view.
 */
fun Activity.disableScreenshots() {
    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * Clearing the flag lets other screens of the same activity be captured again after the QR screen
 * is disposed.
 */
fun Activity.enableScreenshots() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
