/*
 * Forwards each collected onboarding event to handleEvent, along with the Context and
 * NavController given at construction.
 */
package com.quarevio.app.ui.kings_of_coffee

import android.content.Context
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

class KingsCoffeeOnboardingEventCollector(
    private val context: Context,
    private val navController: NavController,
) : FlowCollector<KingsCoffeeOnboardingViewModel.Event> {
    override suspend fun emit(value: KingsCoffeeOnboardingViewModel.Event) {
        handleEvent(value, context, navController)
    }
}
