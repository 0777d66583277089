/*
 * Holds the state of a notification detail screen, filled from a JSON navigation argument when the
 * view model is created and from later OnSaveArgsData events. At init the argument is parsed with
 * Moshi, and four text fields are unescaped before being stored. onEvent routes events to
 * onSaveArgsData, which replaces the notification with a plain parse of the given string. Inside
 * this class the nested NavigationEvent shadows the package-level type of the same name.
 */
package com.quarevio.app.ui.home_nav

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.SavedStateHandle

import com.quarevio.app.SuperApp
import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.extension.isJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class NotificationDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val applicationContext: Context,
) : BaseStateViewModel<NotificationDetailsViewModel.UiState, NotificationDetailsViewModel.NavigationEvent>(
    UiState(),
    applicationContext as SuperApp
) {
    sealed class NavigationEvent {
        object Exit : NavigationEvent()
    }

    /**
     * Null when the argument is absent, in which case init leaves the notification null.
     */
    private val noti: String? = savedStateHandle["notification_detail_screen"]

    data class UiState(
        override val isVisible: Boolean = true,
        val notification: NotificationData? = null,
    ) : BaseStateViewModel.UiState

    init {
        // Only a string that isJson accepts is parsed; anything else keeps the default UI state.
        if (noti?.isJson() == true) {
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val jsonAdapter: JsonAdapter<NotificationData> =
                moshi.adapter(NotificationData::class.java)
            val data = jsonAdapter.fromJson(noti!!)
            // Restores the slashes that are encoded as "@123" in the argument
            setUiState { uiState ->
                uiState.copy(
                    notification = data?.copy(
                        titleNotification = data.titleNotification?.replace(
                            "@123",
                            "/"
                        ),
                        messageNotification = data.messageNotification?.replace(
                            "@123",
                            "/"
                        ),
                        detailDescription = data.detailDescription?.replace(
                            "@123",
                            "/"
                        ),
                        urlImage = data.urlImage?.replace(
                            "@123",
                            "/"
                        )
                    )
                )
            }
        }
    }

    fun onEvent(event: NotificationDetailsViewModelEvent) {
        when (event) {
            is NotificationDetailsViewModelEvent.OnSaveArgsData -> onSaveArgsData(event.args)
        }
    }

    private fun onSaveArgsData(args: String) {
        setUiState { uiState ->
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val jsonAdapter: JsonAdapter<NotificationData> =
                moshi.adapter(NotificationData::class.java)
            uiState.copy(notification = jsonAdapter.fromJson(args))
        }
    }

    /**
     * Nothing to load, since all state comes from the navigation argument or from events.
     */
    override fun load() = Unit

    sealed class NotificationDetailsViewModelEvent {
        data class OnSaveArgsData(val args: String) : NotificationDetailsViewModelEvent()
    }
}
