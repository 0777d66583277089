/*
 * Runs a suspend block every time the owner's lifecycle reaches the given state (STARTED by
 * default), cancels it when the lifecycle falls below that state, and restarts it on return.
 */
package com.quarevio.app.ui.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LifecycleOwner.launchOnLifecycle(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
) {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(
            state = state,
            block = block,
        )
    }
}
