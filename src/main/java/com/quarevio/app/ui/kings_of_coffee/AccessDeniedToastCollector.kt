/*
 * Collects a Unit flow and shows a short Spanish toast saying the user lacks access to this
 * screen, once per emission.
 */
package com.quarevio.app.ui.kings_of_coffee

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

internal class AccessDeniedToastCollector(
    private val context: Context,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Toast.makeText(
            context,
            "Tu usuario no tiene acceso necesario para esta pantalla",
            Toast.LENGTH_SHORT,
        ).show()
    }
}
