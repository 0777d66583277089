package com.quarevio.app.ui.config_nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quarevio.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the bottom sheet coroutine on the given scope.
fun launchConfigSheet(
    scope: CoroutineScope,
    bottomSheetState: BottomSheetState
) {
    // show() and hide() are suspend functions, so they run in a coroutine. The visibility check
    // happens when the coroutine runs, so each call toggles the sheet from whatever state it is in
    // at that moment.
    scope.launch {
        if (bottomSheetState.isVisible) {
            bottomSheetState.hide()
        } else {
            bottomSheetState.show()
        }
    }
}

@Composable
fun ConfigNavMain(
    state: UiState,
    events: (ConfigNavEvent) -> Unit
) {
    val context = LocalContext.current

    // widthIn comes before fillMaxSize, so the column fills the available width but stays between
    // 300 and 500 dp. verticalScroll is applied after sizing, so the content may grow taller than
    // the screen and scroll.
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.padding(5.dp))

        // TARJETA: CONFIGURACIÓN DEL SISTEMA
        CardSystemConfig(
            state = state,
            events = events
        )

        // A Spacer takes its size from padding on both sides, so 7 dp gives a 14 dp gap between
        // cards.
        Spacer(Modifier.padding(7.dp))
        // TARJETA: SOPORTE
        CardSupport(
            state = state,
            context = context,
            onCallClick = { events(ConfigNavEvent.OnCallClick) },
            onShowConfirmWhatsapp = { events(ConfigNavEvent.OnShowConfirmWhatsappAlert(true)) },
            onSendEmail = { events(ConfigNavEvent.OnSendEmailClick) },
            onOpenWeb = { events(ConfigNavEvent.OnOpenQuarevioWeb) }
        )

        Spacer(Modifier.padding(7.dp))
        // TARJETA: VERSIÓN DE LA APLICACIÓN
        CardVersion()

        Spacer(Modifier.padding(7.dp))
        // MENÚ: TÉRMINOS Y CONDICIONES
        CardLink(
            cardTitle = stringResource(R.string.conf_terms_title),
            menuTitle = stringResource(R.string.conf_terms_subtitle),
            menuAction = { events(ConfigNavEvent.OnOpenTermsClick) }
        )

        Spacer(Modifier.padding(7.dp))
        // MENU: ELIMINACION DE CUENTA
        CardLink(
            cardTitle = stringResource(R.string.conf_account_title),
            menuTitle = stringResource(R.string.conf_account_subtitle),
            menuAction = { events(ConfigNavEvent.OnShowDeleteAccountAlert(true)) }
        )

        // Bottom-only padding gives 70 dp of empty space after the last card when scrolled to the
        // end.
        Spacer(Modifier.padding(bottom = 70.dp))
    }
}
