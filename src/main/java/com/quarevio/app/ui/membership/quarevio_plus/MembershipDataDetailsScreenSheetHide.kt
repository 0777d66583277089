/*
 * Private suspending extension on the sheet state that forwards to its hide call.
 */
package com.quarevio.app.ui.membership.quarevio_plus

import androidx.compose.material3.SheetState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
private suspend fun SheetState.hide() {
  hide()
}
