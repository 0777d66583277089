/*
 * A Hilt view model for a birthday selection screen. The screen sends Action values to
 * handleAction, which either flips dialog flags in UiState or stores a picked date and opens the
 * confirmation dialog. UpdateDOB formats the stored date as month-day-year text and sends it
 * through the profile repository in a coroutine. It shows loading, then clears the fetch state or
 * sets an error, and pushes Exit only when the success result carries data.
 */
package com.quarevio.app.ui.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.profile.modal.UpdateDOBRequest
import com.quarevio.app.domain.profile.ProfileRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SelectBirthdayViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<SelectBirthdayViewModel.UiState, SelectBirthdayViewModel.NavigationEvent>(
    UiState(), applicationContext as SuperApp
) {


    /**
     * Locale.ROOT keeps the digits ASCII on every device. No time zone is set, so the default zone
     * applies: 0L prints as 01-01-1970 in UTC but 12-31-1969 west of UTC.
     */
    @Suppress("SimpleDateFormat")
    private val parseDateFormatter = SimpleDateFormat("MM-dd-yyyy", Locale.ROOT)

    /** These are the possible UI actions on the birthday selection screen */
    sealed class Action {
        data class OnShowCalendarPress(val show: Boolean) : Action()
        // Epoch milliseconds, since updateDOB wraps the value in Date.
        data class BirthdayChanged(val birthday: Long) : Action()
        data class ShowDialog(val show: Boolean) : Action()
        object UpdateDOB : Action()
    }

    /** These are the possible navigation events */
    sealed class NavigationEvent {
        object Exit : NavigationEvent()
    }

    /** This is the state of the birthday selection screen. */
    data class UiState(
        override val isVisible: Boolean = true,
        val birthday: Long? = null,
        val showDialogConfirm: Boolean = false,
        val showCalendarDialog: Boolean = true,
        val signupData: NavigationData.SignUpWithCardInfo? = null
    ) : BaseStateViewModel.UiState

    init {
        load()
    }
    /**
     * Called from the `init` block; this screen has nothing to load.
     */
    override fun load() {
    }


    fun handleAction(
        action: Action
    ) {
        // The when covers the sealed Action class exhaustively, so adding an Action subtype will
        // not compile until it gets a branch here.
        return when (action) {
            is Action.BirthdayChanged -> {
                onDatePickerChangeLong(action.birthday)
            }

            is Action.OnShowCalendarPress -> {
                setUiState {
                    it.copy(showCalendarDialog = action.show)
                }
            }
            is Action.ShowDialog -> {
                setUiState {
                    it.copy(showDialogConfirm = action.show)
                }
            }

            Action.UpdateDOB -> {
                updateDOB()
            }
        }
    }



    private fun updateDOB() {
        // Loading is set synchronously, before the coroutine starts, so the screen shows progress
        // before the repository call begins.
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            val dataResult = profileRepository.updateDOB(
                UpdateDOBRequest(
                    uiState.birthday?.let {

                        parseDateFormatter.format(Date(it))
                    }
                        ?: "",

                )
            )
            if (dataResult is DataResult.Success) {
                setFetchState(FetchState.None())
                // A success whose data is null clears loading but stays on this screen.
                dataResult.data?.let {
                    pushNavigationEvent(NavigationEvent.Exit)
                }
            } else if (dataResult is DataResult.Error) {
                setFetchState(FetchState.Error(dataResult.exception.message))
            }
        }
    }

    private fun onDatePickerChangeLong(date: Long) {
        setUiState {
            // Choosing a date opens the confirmation dialog at once and leaves the calendar flag
            // unchanged.
            it.copy(
                birthday = date,
                showDialogConfirm = true
            )
        }

    }

    /**
     * Leaves the screen without calling updateDOB, so the picked date is not sent.
     */
    fun continuePressed() {
        viewModelScope.launch {
            pushNavigationEvent(NavigationEvent.Exit)
        }
    }
}
