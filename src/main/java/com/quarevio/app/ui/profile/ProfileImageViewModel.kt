/*
 * Runs the profile-picture picker. load starts two concurrent coroutines: one fetches the
 * selectable images and the other fetches the customer to decide whether plus images are shown.
 * Each writes into the shared UiState. The profileImagesFailed flag is shared between them, so a
 * later customer success does not clear an error set by the image fetch. Selecting an image marks
 * only images with that id as selected and enables saving. Saving sends the selected id to the
 * repository and, on success, pushes Exit.
 */
package com.quarevio.app.ui.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.profile.ProfileRepository
import com.quarevio.app.domain.profile.model.ProfileImage
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileImageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    private val homeRepository: HomeRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<ProfileImageViewModel.UiState, ProfileImageViewModel.NavigationEvent>(
    ProfileImageViewModel.UiState(),
    application = applicationContext as SuperApp
) {

    data class UiState(
        override val isVisible: Boolean = true,
        val profileImages: List<ProfileImage>? = null,
        val enableSave: Boolean = false,
        val enablePlus: Boolean = false,
        val showPlus: Boolean = false,
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        object OpenPrivacyScreen : NavigationEvent()
    }

    /**
     * Actions the screen sends into onEvent.
     */
    sealed class ProfileImageViewModelEvent {
        data class OnProfileImageSelected(val image: ProfileImage) : ProfileImageViewModelEvent()
        object OnSaveConfigurationPress : ProfileImageViewModelEvent()
    }

    /**
     * Set when the image fetch fails and reset on each load. getCustomerInformation reads it
     * before clearing the fetch state.
     */
    private var profileImagesFailed = false

    override fun load() {
        profileImagesFailed = false
        setFetchState(FetchState.Loading())

        // Both requests run concurrently in viewModelScope, so their results can arrive in either
        // order.
        getProfileImages()
        getCustomerInformation()
    }

    fun onEvent(event: ProfileImageViewModelEvent) {
        when (event) {
            is ProfileImageViewModelEvent.OnProfileImageSelected -> updateSelection(event.image.idImage)
            ProfileImageViewModelEvent.OnSaveConfigurationPress -> {
                // Without a loaded list or a selected image, the press does nothing.
                uiState.profileImages?.find { it.selected }?.let { image ->
                    updateProfileImage(image.idImage)
                }
            }
        }
    }

    private fun getProfileImages() {
        viewModelScope.launch {
            when (val result = profileRepository.fetchProfileImages()) {
                is DataResult.Success -> {
                    result.data?.let { response ->
                        setFetchState(FetchState.None())
                        // Plus images are flagged and appended after the initial ones, so 3
                        // initial and 2 plus images give 5 entries, with isPlusImage set on the
                        // last two.
                        val plusImages = response.quarevioPlusImages.map { it.copy(isPlusImage = true) }
                        setUiState {
                            it.copy(
                                profileImages = response.initialImages + plusImages
                            )
                        }
                    }
                }

                is DataResult.Error -> {
                    profileImagesFailed = true
                    // Loading is cleared to None before the Error state is set.
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
    }

    private fun getCustomerInformation() {
        viewModelScope.launch {
            when (val result = homeRepository.getCustomer("")) {
                is DataResult.Success -> {
                    result.data?.let { customer ->
                        if (!profileImagesFailed) setFetchState(FetchState.None())
                        // showPlus comes from the customer's showMemberships flag, independent of
                        // whether the list holds any plus images.
                        setUiState { it.copy(showPlus = customer.showMemberships) }
                    }
                }
                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
    }

    private fun updateProfileImage(imageId: Int) {
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            when (val result = profileRepository.updateProfileImage(imageId)) {
                is DataResult.Success -> {
                    // Exit is pushed only when the update response carries data.
                    result.data?.let {
                        setFetchState(FetchState.None())
                        pushNavigationEvent(NavigationEvent.Exit)
                    }
                }

                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
    }

    private fun updateSelection(id: Int) {
        // Each image is copied with selected true only if its id matches, so selecting id 2 from
        // ids 1, 2, 3 gives false, true, false. The list is built from the current state before
        // setUiState runs.
        val selectedImages = uiState.profileImages?.map { it.copy(selected = it.idImage == id) }
        setUiState { uiState ->
            uiState.copy(
                profileImages = selectedImages,
                enableSave = true,
            )
        }
    }
}
