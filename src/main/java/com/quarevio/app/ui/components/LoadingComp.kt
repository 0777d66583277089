/*
 * Provides two small composable helpers. One is a full-screen spinner overlay. The other turns the
 * lifecycle owner's events into Compose state, so a screen recomposes whenever its owner moves to
 * a new lifecycle stage.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.quarevio.app.ui.theme.loadingBackground
import com.quarevio.app.ui.theme.progressBar

/** The full-screen loading overlay the screens show while a request runs. */
@Composable
fun LoadingComp() {
    // The box fills all the space its parent allows. It carries the "loading" test tag, so UI
    // tests can find the overlay.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.loadingBackground)
            .testTag("loading"),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.progressBar)
    }
}

/** The latest lifecycle event of the screen's owner (ON_CREATE, ON_START, ON_RESUME...). */
@Composable
fun rememberLifecycleEvent(): Lifecycle.Event {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds ON_ANY until the observer reports a real event. Each new event replaces it and
    // recomposes the caller.
    var event by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Keyed on the owner: a new owner removes the old observer and adds one to the new lifecycle.
    // Adding an observer replays the events up to the current state, so the value catches up at
    // once.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, newEvent -> event = newEvent }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    return event
}
