package com.quarevio.app

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario

/**
 * The NavController of the NavHost attached to [owner]'s lifecycle (the activity for the root graph, the root's current
 * back-stack entry for the home graph), found among the lifecycle's observers: tests use it to open a screen by its route.
 */
fun navControllerOf(owner: LifecycleOwner): NavController? {
    val lifecycle = owner.lifecycle
    val map = lifecycle.javaClass.declaredFields.first { it.type.simpleName == "FastSafeIterableMap" }
        .apply { isAccessible = true }.get(lifecycle) as Iterable<*>
    return map.map { (it as Map.Entry<*, *>).key!! }.firstNotNullOfOrNull { observer ->
        observer.javaClass.declaredFields.firstNotNullOfOrNull { field ->
            field.isAccessible = true
            field.get(observer) as? NavController
        }
    }
}

/**
 * Waits until [scenario]'s MainActivity shows its home graph (the root's current back-stack entry carries the home
 * NavHost) and [ready] holds, then returns the home graph's NavController.
 */
fun ComposeTestRule.homeNavController(
    scenario: ActivityScenario<MainActivity>, timeoutMillis: Long = 20_000, ready: () -> Boolean = { true }
): NavController {
    var home: NavController? = null
    waitUntil(timeoutMillis) {
        scenario.onActivity { home = navControllerOf(it)?.currentBackStackEntry?.let(::navControllerOf) }
        home != null && ready()
    }
    return home!!
}
