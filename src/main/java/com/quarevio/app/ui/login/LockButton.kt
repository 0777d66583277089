/*
 * Draws a round, white, shadowed back-arrow button that sends a NavigateBack action when tapped.
 * The lock flag is a MutableState passed in by the caller, so the caller can also read or reset
 * it. A tap sets the flag to true, and nothing here sets it back to false.
 */
package com.quarevio.app.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quarevio.app.R

class LockButton(
    private val onAction: (LoginViewModel.Action) -> Unit,
    private val lockBtn : MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The outer Box adds 10dp of start and bottom padding and puts a circular shadow on a
        // white background behind the button.
        Box(
            modifier = Modifier
                .padding(start = 10.dp, bottom = 10.dp)
                .shadow(4.dp, shape = CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // The clickable area is a 35dp circle. It is clipped and painted white with its own
            // circular shadow.
            IconButton(
                onClick = {
                    // Lock the button so repeated taps navigate back only once
                    if (!lockBtn.value) {
                        lockBtn.value = true
                        // This runs only on the tap that flips the flag from false to true. Later
                        // taps do nothing until the caller clears the flag.
                        onAction(LoginViewModel.Action.NavigateBack)
                    }
                },
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .clip(CircleShape)
                    .shadow(4.dp, shape = CircleShape)
                    .background(Color.White, shape = CircleShape)
                    .align(Alignment.TopStart)
                    .size(35.dp)
            ) {
                // An unspecified tint keeps the drawable's own colors. With a null content
                // description, accessibility services treat the icon as decorative.
                Icon(
                    painter = painterResource(id = R.drawable.ic_left_arrow),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(20.dp)
                        .align(Alignment.TopStart)
                )
            }
        }
    }
}
