/*
 * Holds the data and events for a generic response screen. On creation it reads a URL-encoded JSON
 * string from the saved state and parses it with Moshi into a response. It turns UI clicks into
 * navigation events that are emitted on a shared flow for the screen to collect.
 */
package com.quarevio.app.ui.kings_of_coffee

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeGenericResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.net.URLDecoder

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class KingsCoffeeGenericResponseViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * These are the outputs that the screen collects in order to navigate.
     */
    sealed class KingsCoffeeGenericNavigationEvent {
        object OnClose : KingsCoffeeGenericNavigationEvent()
        object OnActionButton : KingsCoffeeGenericNavigationEvent()
    }

    /**
     * These are the inputs that the UI sends through onEvent.
     */
    sealed class KingsCoffeeGenericUiEvent {
        object OnClickClose: KingsCoffeeGenericUiEvent()
        object OnClickButton: KingsCoffeeGenericUiEvent()
    }

    val responseSuscribe: KingsCoffeeGenericResponse

    /**
     * The flow has no replay, so an event emitted while nothing is collecting is lost.
     */
    private val _kingsCoffeeGenericNavigationEvent = MutableSharedFlow<KingsCoffeeGenericNavigationEvent>()
    val kingsCoffeeGenericNavigationEvent = _kingsCoffeeGenericNavigationEvent.asSharedFlow()

    init {
        val response: String? = savedStateHandle.get<String?>("coffee_kings_response_data")
        // The !! throws during construction if the decoded JSON is the literal null.
        responseSuscribe = Moshi.Builder().addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(KingsCoffeeGenericResponse::class.java)
            .fromJson(URLDecoder.decode(response, "UTF-8"))!!
    }

    suspend fun pushNavigationEvent(event: KingsCoffeeGenericNavigationEvent){
        _kingsCoffeeGenericNavigationEvent.emit(event)
    }

    /**
     * Each click launches its own coroutine in viewModelScope, so the emission suspends there and
     * not in the caller.
     */
    fun onEvent( event: KingsCoffeeGenericUiEvent ){
        when (event) {
            is KingsCoffeeGenericUiEvent.OnClickClose -> {
                viewModelScope.launch {
                    pushNavigationEvent(KingsCoffeeGenericNavigationEvent.OnClose)
                }
            }
            is KingsCoffeeGenericUiEvent.OnClickButton -> {
                viewModelScope.launch {
                    pushNavigationEvent(KingsCoffeeGenericNavigationEvent.OnActionButton)
                }
            }
        }
    }
}
