package com.quarevio.app.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Round top-bar icon button that fires once: the first tap locks it and reports the lock through
 * isPressedOut, like LockButton does for the back arrow.
 */
@Composable
fun LockIT(onClick: () -> Unit, icon: ImageVector, isPressedOut: (Boolean) -> Unit) {
    val locked = remember { mutableStateOf(false) }
    IconButton(
        onClick = {
            if (!locked.value) {
                locked.value = true
                isPressedOut(true)
                onClick()
            }
        },
        modifier = Modifier
            .padding(start = 10.dp, bottom = 10.dp)
            .clip(CircleShape)
            .shadow(4.dp, shape = CircleShape)
            .background(Color.White, shape = CircleShape)
            .size(35.dp)
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = Color.Unspecified, modifier = Modifier.size(20.dp))
    }
}
