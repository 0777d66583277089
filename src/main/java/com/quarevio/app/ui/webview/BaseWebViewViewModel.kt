/*
 * Turns the web view screen's navigation argument into UI state. The argument under "web_view_url"
 * is URL-decoded and parsed as JSON once, when the view model is built. load() copies its title,
 * URL and title image into the state and marks the fetch as Loading. The screen clears that
 * Loading state through dismissLoading when the page finishes.
 */
package com.quarevio.app.ui.webview

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.quarevio.app.SuperApp
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BaseWebViewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<BaseWebViewViewModel.UiState, BaseWebViewViewModel.NavigationEvent>(
    UiState(),
    applicationContext as SuperApp
) {

    /**
     * Property initialisers and init blocks run in source order, so this is parsed before load()
     * reads it. A missing argument makes checkNotNull throw. A null parse result leaves all three
     * UI fields null.
     */
    private val argsUrl =
        run {
            val urlParam: String = checkNotNull(savedStateHandle.get<String>("web_view_url"))
            val decodeUrlParam = Uri.decode(urlParam)
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            moshi.adapter(NavigationData.OpenWebViewData::class.java).fromJson(decodeUrlParam)
        }


    init {
        load()
    }

    override fun load() {
        setFetchState(FetchState.Loading())

        setUiState { uiState ->
            uiState.copy(
                topBarTitle = argsUrl?.title,
                url = argsUrl?.url,
                titleImg = argsUrl?.titleImg
            )
        }
    }

    fun dismissLoading(){
        setFetchState(FetchState.None())
    }


    data class UiState(
        override val isVisible: Boolean = true,
        val topBarTitle: String? = null,
        val url: String? = null,
        val titleImg: Int? = null
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        object OpenSignUpWithCardScreen : NavigationEvent()
        object OpenSignUpWithOutCardScreen : NavigationEvent()
    }
}
