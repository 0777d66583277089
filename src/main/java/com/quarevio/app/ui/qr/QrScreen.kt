/*
 * Shows the QR code held in the view model's state inside an app bar scaffold, with an expiration
 * line and a button that asks the view model for a new code. While the screen is shown, it asks
 * once for permission to write system settings. It sets the device to manual maximum brightness on
 * start and back to automatic on stop, pause and dispose. It also sets FLAG_SECURE on the activity
 * window and clears it again when the composable leaves. Brightness writes happen only when
 * Settings.System.canWrite is true, so the brightness calls do nothing until the user grants that
 * permission.
 */
package com.quarevio.app.ui.qr

import android.app.Activity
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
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
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.qrNewRequest

/**
 * Stateful entry point that wires the view model, lifecycle events and window flags to the
 * stateless QrContentMain.
 */
@Composable
fun QrScreen(navController: NavController, vm: QrViewModel = hiltViewModel()) {
    // Every new QrUiState emitted by the ViewModel recomposes this screen, which shows the loading
    // overlay and the QR again; the toast shows once for each new error.
    val listState = vm.qrUiState.collectAsState()
    // Obtén el contexto actual
    val context = LocalContext.current
    // Esto lo hago para saber en que estado de ciclo de vida esta en activity para saber si por ejemplo hay que activar la luz o desactivarla cuando cambia de un estado a otro
    val lifecycleEvent = rememberLifecycleEvent()

    // Coge los permisos para poder modificar configuraciones del sistema, en este caso la pantalla a full luminosidad
    LaunchedEffect(true) {
        // The key true never changes, so this check runs once each time the screen enters
        // composition, not on every recomposition.
        val settingsCanWrite = Settings.System.canWrite(context)
        if (!settingsCanWrite) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            // The "package:" URI opens the write-settings page for this app itself rather than the
            // general list.
            intent.setData(Uri.parse("package:" + context.packageName))
            context.startActivity(intent)
        }
    }

    // Re-runs whenever the observed lifecycle event changes. ON_PAUSE and ON_STOP both restore
    // automatic mode, and repeating that write is harmless, so a pause followed by a stop leaves
    // the same result.
    LaunchedEffect(key1 = lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_START -> { // Cuando Activity Empieza
                brightness(context, true)
            }
            Lifecycle.Event.ON_STOP -> { // Cuando Activity Se para
                brightness(context, false)
            }
            Lifecycle.Event.ON_PAUSE -> { // Cuando Activity Se pausa
                brightness(context, false)
            }
            else -> Unit
        }
    }

    // The back action only pops the back stack. Brightness and the secure flag are restored by the
    // DisposableEffect below when this composable leaves.
    TopAppBarComp(
        null,
        title = stringResource(R.string.title_qr_screen),
        onBackClick = { backClick(navController) },
        actions = {}
    ) {
        // Reads the current state on every recomposition, so a new qrContent redraws the QR and a
        // new qrExpiration replaces the text.
        QrContentMain(
            qrContent = listState.value.qrContent,
            qrExpiration = listState.value.qrExpiration,
            onClickRequestQR = { vm.onClickRequestQR() }
        )
    }

    // Keyed on the error text, so the toast shows only when the string changes. An empty string
    // means no error, and an identical error emitted twice in a row shows only once.
    LaunchedEffect(listState.value.error) {
        if (listState.value.error.isNotEmpty()) {
            Toast.makeText(context, listState.value.error, Toast.LENGTH_LONG).show()
        }
    }

    // The loading component is composed only while isLoading is true and disappears on the next
    // state with it false.
    if (listState.value.isLoading) {
        LoadingComp()
    }

    // The Unit key makes this run once on entering composition and dispose once on leaving. The
    // casts require LocalContext to be an Activity and throw ClassCastException otherwise.
    DisposableEffect(Unit) {
        // Poner la pantalla a brillo máximo
        brightness(context, true)

        // Deshabilitar capturas de pantalla
        (context as Activity).disableScreenshots()

        // Liberar recursos al salir de la composición
        onDispose {
            // Restores automatic brightness on leaving, in addition to the lifecycle-driven
            // restores above.
            brightness(context, false)

            // Habilitar capturas de pantalla al salir de la composición
            (context as Activity).enableScreenshots()
        }
    }
}

// Controla el brillo de la pantalla
private fun brightness(context: Context, maximizeScreem: Boolean) {
    // Checked on every call because the user can grant or revoke the permission at any time.
    // Without it both branches are skipped and nothing changes.
    val settingsCanWrite = Settings.System.canWrite(context)
    if (settingsCanWrite) {
        // Manual mode is set first so the fixed value of 255, the top of the 0–255
        // SCREEN_BRIGHTNESS range, is not overridden by adaptive brightness.
        if (maximizeScreem) {
            // Cambiar a Modo Manual, para modificar el nivel de luminosidad
            Settings.System.putInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
            )
            // Configurar el nivel de brillo a máximo
            Settings.System.putInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                255
            )
        } else {
            // Cambiar a modo automático
            Settings.System.putInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
            )
            // Obtener el nivel de brillo por defecto
            Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS, -1
            )
        }
    }
}

//BACK CLICK
fun backClick(
    navController: NavController
) {
    // Returns to the previous destination; if the stack has nothing to pop, the call returns false
    // and nothing happens.
    navController.popBackStack()
}

/**
 * Stateless layout: everything comes from its parameters, so it can be previewed and reused
 * without the view model.
 */
@Composable
fun QrContentMain(qrContent: String, qrExpiration: String, onClickRequestQR: () -> Unit) {
    Column(
        modifier = Modifier.widthIn(300.dp, 500.dp).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Titulo
        Text(
            text = stringResource(R.string.title_qr),
            modifier = Modifier
                .widthIn(400.dp, 500.dp)
                .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                .fillMaxWidth(),
            fontSize = 30.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = gilroyExtraBold,
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(R.string.subtitle_qr),
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = brandomMedium,
            textAlign = TextAlign.Center
        )

        // Contenido
        Column(
            modifier = Modifier.widthIn(300.dp, 500.dp).fillMaxSize().weight(10f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The card takes 7 of the 10 weight units in the content column and the expiration
            // area takes the remaining 3, so the QR gets about 70% of the height left after the
            // titles.
            Card(
                modifier = Modifier
                    .widthIn(400.dp, 500.dp)
                    .padding(start = 10.dp, top = 30.dp, end = 10.dp)
                    .weight(7f),
                shape = RoundedCornerShape(4.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
            ) {
                // An empty qrContent, such as before the first code arrives, shows the
                // broken-image drawable instead of trying to render a QR.
                if (qrContent.count() == 0) {
                    Image(
                        painter = painterResource(R.drawable.ic_broken_image),
                        contentDescription = stringResource(R.string.desc_qr_image),
                        modifier = Modifier.fillMaxSize().padding(20.dp),
                    )
                } else {
                    // The painter is built from qrContent, so any new content string produces a
                    // new QR image.
                    Image(
                        painter = QrBitmapPainter(qrContent),
                        contentDescription = stringResource(R.string.desc_qr_image),
                        modifier = Modifier.fillMaxSize().padding(20.dp),
                    )
                }
            }

            // Informacion de Expiracion
            Column(
                modifier = Modifier.weight(3f),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom
            ) {
                // The expiration text is shown exactly as received, with no formatting here.
                Text(
                    text = qrExpiration,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    modifier = Modifier.padding(bottom = 10.dp)
                )

                // Boton para pedir otro QR
                Button(
                    onClick = onClickRequestQR,
                    modifier = Modifier.widthIn(300.dp, 500.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.qrNewRequest,
                        contentColor = Color.White
                    )
                ) {
                    // The button only forwards the click; loading, error and new content come back
                    // through the view model's state.
                    Text(stringResource(R.string.qr_code_btn))
                }
            }
        }
        // Keeps 70dp of empty space below the content column.
        Spacer(Modifier.padding(bottom = 70.dp))
    }
}

// Función en Kotlin para deshabilitar capturas de pantalla
fun Activity.disableScreenshots() {
    // FLAG_SECURE makes the system treat the window content as secure, blocking screenshots and
    // screen recording of it.
    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

// Función en Kotlin para habilitar capturas de pantalla
fun Activity.enableScreenshots() {
    // Clearing the flag allows screenshots again for the whole activity window, not just this
    // screen.
    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

@TabletPhonePreview
@Composable
fun QrScreenPreview() {
    // The preview renders only the stateless layout with sample text, so no view model,
    // permissions or window flags are involved.
    QrContentMain(
        qrContent = "Qr Content Test",
        qrExpiration = "Código caduca en 4 horas.",
        onClickRequestQR = {})
}
