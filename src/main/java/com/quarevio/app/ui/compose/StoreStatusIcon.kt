/*
 * Shows a store status icon, layering a matching ellipse drawable behind it when the icon is one
 * of four known resources. Any other resource is drawn on its own.
 */
package com.quarevio.app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quarevio.app.R

@Composable
fun StoreStatusIcon(
    modifier: Modifier,
    icon: Int
){
    // Box stacks its children in call order, so the ellipse composed first sits beneath the icon,
    // and both are pinned to the top-start corner.
    Box (modifier = modifier
        .padding(end = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Ellipse background drawn beneath known status icons
        val iconOverlay = when (icon) {
            R.drawable.carril_app -> R.drawable.elipse_carril_app
            R.drawable.drive -> R.drawable.elipse_drive
            R.drawable.empresa_privada -> R.drawable.elipse_empresa_privada
            R.drawable.drive_cerrado -> R.drawable.elipse_drive_cerrado
            else -> null
        }
        // A null from the when means the icon has no paired ellipse, so only one image is
        // composed.
        iconOverlay?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = "Icon Profile",
                modifier = modifier.size(52.dp),
                contentScale = ContentScale.None
            )
        }
        // Composed last so it draws on top of the ellipse.
        Image(
            painter = painterResource(id = icon),
            contentDescription = "Icon Profile",
            modifier = modifier.size(52.dp),
            contentScale = ContentScale.None
        )
    }
}
