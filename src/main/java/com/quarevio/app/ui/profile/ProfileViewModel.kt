/*
 * Backs the profile screen by loading the user's profile into UI state and turning screen events
 * into state changes or one-shot navigation events. Data flows from load() through
 * ProfileRepository into setFetchState and setUiState on the BaseStateViewModel parent. Each
 * network call first sets the fetch state to Loading and later returns it to None or Error. Logout
 * clears the stored header auth token and sends the user to login.
 */
package com.quarevio.app.ui.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.profile.ProfileRepository
import com.quarevio.app.domain.profile.model.ProfileData
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    @ApplicationContext private val applicationContext: Context,
    private val quarevioPreferences: QuarevioPreferences
) : BaseStateViewModel<ProfileViewModel.UiState, ProfileViewModel.NavigationEvent>(
    UiState(),
    applicationContext as SuperApp
) {

    sealed class NavigationEvent {

        object OpenPrivacyScreen : NavigationEvent()

        object OpenBirthDayScreen : NavigationEvent()

        object OpenCarColorSelector : NavigationEvent()

        object OpenCarTypeSelector : NavigationEvent()

        object OpenEditProfileImage : NavigationEvent()

        object OpenLogin : NavigationEvent()

        object Exit : NavigationEvent()
    }

    /**
     * enableBod is true only when the fetched profile had a blank or null birth date, and
     * isShowLogoutAlert follows the latest OnShowLogoutAlert event.
     */
    data class UiState(override val isVisible: Boolean = true,
                       val profile: ProfileData? = null, val birthday: String? = null,
                       val enableBod: Boolean = false,val signupData: NavigationData.SignUpWithCardInfo? = null,
                       val isShowLogoutAlert: Boolean = false) : BaseStateViewModel.UiState {

    }

    sealed class ProfileViewModelEvent {

        data class OnShowLogoutAlert(val showDialog: Boolean) : ProfileViewModelEvent()

        object OnLogOutPress : ProfileViewModelEvent()

        object ChangeProfileImagePress : ProfileViewModelEvent()

        object OnCarColorPress : ProfileViewModelEvent()

        object OnCarTypePress : ProfileViewModelEvent()

        object OnBirthdayPress : ProfileViewModelEvent()
    }

    override fun load() {
        getProfile()
    }


    /**
     * Only the logout alert changes UI state directly; OnLogOutPress starts the logout request,
     * and each remaining press just emits its matching navigation event.
     */
    fun onEvent(event: ProfileViewModelEvent) {
        when (event) {
            is ProfileViewModelEvent.OnShowLogoutAlert -> {
                onShowLogoutAlert(event.showDialog)
            }

            is ProfileViewModelEvent.OnLogOutPress -> {
                logOut()
            }

            is ProfileViewModelEvent.ChangeProfileImagePress -> {
                // The push runs in a viewModelScope coroutine, so it is cancelled if the ViewModel
                // is cleared before it runs.
                viewModelScope.launch {
                    pushNavigationEvent(NavigationEvent.OpenEditProfileImage)
                }
            }

            is ProfileViewModelEvent.OnBirthdayPress -> {
                viewModelScope.launch {
                    pushNavigationEvent(NavigationEvent.OpenBirthDayScreen)
                }
            }

            is ProfileViewModelEvent.OnCarColorPress -> {
                viewModelScope.launch {
                    pushNavigationEvent(NavigationEvent.OpenCarColorSelector)
                }
            }

            is ProfileViewModelEvent.OnCarTypePress -> {
                viewModelScope.launch {
                    pushNavigationEvent(NavigationEvent.OpenCarTypeSelector)
                }
            }
        }

    }


    private fun onShowLogoutAlert(showDialog: Boolean) {
        setUiState { it.copy(isShowLogoutAlert = showDialog) }
    }


    private fun getProfile() {
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            val response = profileRepository.getProfile()

            if (response is DataResult.Success) {
                response.data?.let { data ->
                    setFetchState(FetchState.None())
                    // enableBod is computed from the original birthDate, not the substituted
                    // prompt text. For example, a blank birthDate shows the profile_select string
                    // and sets enableBod to true. A non-blank value is kept as is and sets
                    // enableBod to false.
                    setUiState {
                        it.copy(
                            // A missing birth date is shown as the "select" prompt
                            profile = data.copy(
                                birthDate = if (data.birthDate.isNullOrBlank()) applicationContext.getString(
                                    R.string.profile_select
                                ) else data.birthDate
                            ),
                            enableBod = data.birthDate.isNullOrBlank()
                        )
                    }
                }
            } else if (response is DataResult.Error) {
                // On error only the loading indicator is cleared. No message is shown, and any
                // earlier profile in the UI state is kept.
                setFetchState(FetchState.None())
            }

        }
    }

    /**
     * This lets the screen return the fetch state to None, for example after it has shown the
     * logout error.
     */
    fun resetFetchState() {
        setFetchState(FetchState.None())
    }


    private fun logOut() {
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            // The stored auth token is cleared only after the server confirms logout, with or
            // without data; on error it is kept and an error state is shown.
            val response = profileRepository.logOut()
            if (response is DataResult.Success) {
                // The order matters here. Loading is cleared and the token is removed before the
                // login navigation event is pushed.
                run {
                    setFetchState(FetchState.None())
                    quarevioPreferences.setHeaderAuthToken(null)
                    pushNavigationEvent(NavigationEvent.OpenLogin)
                }
            } else if (response is DataResult.Error) {
                // The failure is reported through the fetch state as a localized message, and no
                // navigation happens.
                setFetchState(FetchState.Error(applicationContext.getString(R.string.log_out_error)))
            }
        }
    }

}
