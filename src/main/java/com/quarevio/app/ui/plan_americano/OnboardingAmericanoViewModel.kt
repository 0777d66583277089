/*
 * Holds the onboarding screen state in a StateFlow and fills its args by parsing a JSON string
 * into an AvailablePlan. Events enter only through onEvent, which hands the string to the private
 * parser.
 */
package com.quarevio.app.ui.plan_americano

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.quarevio.app.domain.mi_quarevio_nav.model.AvailablePlan
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class OnboardingAmericanoViewModel @Inject constructor() : ViewModel() {
    private val _onboardingAmericanoUIState = MutableStateFlow(OnboardingAmericanoUIState())
    val onboardingAmericanoUIState: StateFlow<OnboardingAmericanoUIState> = _onboardingAmericanoUIState.asStateFlow()

    fun onEvent(event: OnboardingAmericanoUIEvent) {
        when (event) {
            is OnboardingAmericanoUIEvent.OnSaveArgsData -> onSaveArgsData(event.args)
        }
    }

    private fun onSaveArgsData(args: String) {
        // Adding KotlinJsonAdapterFactory last lets Moshi build AvailablePlan through Kotlin
        // reflection.
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(AvailablePlan::class.java)
        // copy keeps the other state fields, and a JSON literal null gives args null.
        _onboardingAmericanoUIState.value = onboardingAmericanoUIState.value.copy(
            args = jsonAdapter.fromJson(args)
        )
    }
}
