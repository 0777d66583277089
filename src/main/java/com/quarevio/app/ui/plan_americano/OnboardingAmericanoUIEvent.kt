/*
 * Defines onboarding UI events; one event carries a raw argument string.
 */
package com.quarevio.app.ui.plan_americano

sealed class OnboardingAmericanoUIEvent {
    data class OnSaveArgsData(val args: String) : OnboardingAmericanoUIEvent()
}
