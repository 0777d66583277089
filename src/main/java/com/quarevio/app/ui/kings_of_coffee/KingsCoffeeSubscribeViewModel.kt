package com.quarevio.app.ui.kings_of_coffee

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.kings_of_coffee.KingsCoffeeRepository
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeConfig
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeGenericResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
/**
 * ViewModel para la inscripción al programa Kings of Coffee.
 * 
 * Gestiona el proceso completo de inscripción:
 * 1. Carga la configuración desde preferencias
 * 2. Muestra términos y condiciones
 * 3. Envía la suscripción al repositorio
 * 4. Procesa la respuesta (éxito/error)
 * 
 * Implementa el patrón dual:
 * - StateFlow para gestionar el estado del UI
 * - SharedFlow para eventos de navegación
 * - Channel para eventos de un solo uso (toasts)
 * 
 * Características clave:
 * - Validación de términos antes de suscripción
 * - Navegación condicional basada en resultado
 * 
 */
class KingsCoffeeSubscribeViewModel @Inject constructor(
    private val kingsCoffeeRepository: KingsCoffeeRepository,
    private val quarevioPreferences: QuarevioPreferences,
    @ApplicationContext private val applicationContext: Context
) : ViewModel() {

    // Estado principal del UI
    private val _uiState = MutableStateFlow(UiState())
    /**
     * The state flow always holds the latest UiState, so a collector that starts late still sees
     * the current data, dialog and loading flag.
     */
    val uiState = _uiState.asStateFlow()

    // Eventos de navegación
    private val _event = MutableSharedFlow<Event>()
    /**
     * This shared flow has no replay and no buffer. emit suspends until every current collector
     * takes the event, and an event emitted while nobody collects is lost.
     */
    val event = _event.asSharedFlow()

    // Eventos para mostrar toast
    private val _showToastEvent = Channel<Unit>(Channel.BUFFERED)
    /**
     * The buffered channel keeps a toast request until the UI collects it, even one sent from
     * init. receiveAsFlow hands each request to a single collector.
     */
    val showToastEvent = _showToastEvent.receiveAsFlow()

    /**
     * Estado del UI con estructura jerárquica.
     * 
     * Separa el estado en tres niveles:
     * - Datos de inscripción
     * - Diálogos
     * - Estado de carga
     */
    data class UiState(
        val data: Data = Data(),
        val dialog: Dialog? = null,
        val isLoading: Boolean = false
    ) {

        /**
         * Datos de la inscripción.
         * 
         * Incluye configuración, respuesta y estado de términos.
         */
        data class Data(
            val acceptTermsAndConditions: Boolean = false,
            val kingsCoffeeGenericResponseResponse: KingsCoffeeGenericResponse? = null,
            val kingsCoffeeConfigInfo: KingsCoffeeConfig? = null,
            val currentNavigation: Event.NavigationEvent? = null
        )

        /**
         * Diálogos posibles en la ventana de inscripción.
         * 
         * - ShowDialogTermsAndConditions: Términos no aceptados
         */
        sealed interface Dialog {

            data object ShowDialogTermsAndConditions : Dialog
            
        }
    }

    /**
     * Eventos de navegación posibles.
     * 
     */
    sealed interface Event {

        // Eventos de navegación
        sealed interface NavigationEvent : Event {

            // Pantalla de éxito al subscribir
            data class OpenResultSuccesScreen(val kingsCoffeeGenericResponse: KingsCoffeeGenericResponse) : NavigationEvent

            // Pantalla de error al subscribir
            data class OpenResultErrorScreen(val kingsCoffeeGenericResponse: KingsCoffeeGenericResponse) : NavigationEvent

            // Pantalla de rules de Kings of Coffee.
            data class OpenKingsCoffeeRules(val urlBases: String) : NavigationEvent

            // Pantalla de términos y condiciones legales.
            data class OpenTermsAndConditios(val urlTermsAndConditions: String) : NavigationEvent

            //Para cerrar todas las ventanas hasta llegar al modal
            object CloseAllScreens : NavigationEvent

            //Para cerrar la ventana actual y volver atras
            object CloseScreen : NavigationEvent

            //Pantalla de Kings of Coffee Dashboard.
            object OpenKingsCoffeeDashboardScreen : NavigationEvent

        }
        
    }

    /**
     * Acciones disponibles en la pantalla.
     * 
     */
    sealed interface Action {

        // Cerrar ventana
        data object OnClickClose : Action

        // Intentar suscribirse
        data object  OnClickSubscribe : Action

        // Cambia aceptado o no los términos y condiciones
        data object OnCheckTermsAndConditionsChange : Action

        // Abre la ventana de términos y condiciones
        data object OnClickTermsAndConditions : Action

        // Abre la ventana de las bases de kings de coffee
        data object OnClickCoffeeKingsRules : Action

        // Acepta dialogo de que debes aceptar los términos y condiciones primero
        data object OnClickAcceptDialogTermsAndConditios : Action
    }

    /**
     * This runs once per ViewModel instance. load stays public, so the UI can call it again.
     */
    init {
        load()
    }

    /**
     * Carga la configuración desde preferencias.
     * 
     * Si no hay configuración disponible,
     * muestra un toast.
     */
    fun load() {
        // The config comes only from preferences. No network call is made here.
        val kingsCoffeeConfig = quarevioPreferences.getKingsCoffeeSubscribeInfo()

        if (kingsCoffeeConfig != null) {
            updateDataState { copy(kingsCoffeeConfigInfo = kingsCoffeeConfig) }
        } else {
            // send is a suspending call, so it is launched. With no stored config,
            // kingsCoffeeConfigInfo stays null.
            viewModelScope.launch { _showToastEvent.send(Unit) }
        }
    }

    /**
     * Maneja las acciones del usuario.
     */
    fun onAction(action: Action) {
        when (action) {
            is Action.OnClickClose -> emitEvent(Event.NavigationEvent.CloseScreen)
            is Action.OnClickSubscribe -> {
                // Subscribing requires accepted terms. Otherwise the dialog is set, and only
                // OnClickAcceptDialogTermsAndConditios clears it.
                if (uiState.value.data.acceptTermsAndConditions) {
                    subscribe()
                } else {
                    updateUiState { copy(dialog = UiState.Dialog.ShowDialogTermsAndConditions) }
                }
            }
            Action.OnCheckTermsAndConditionsChange -> onCheckTermsAndconditionsChange()
            Action.OnClickTermsAndConditions -> {
                // Without a config, the navigation event carries an empty URL.
                val urlTermsAndConditions = uiState.value.data.kingsCoffeeConfigInfo?.urlTermsAndConditions.orEmpty()
                emitEvent(Event.NavigationEvent.OpenTermsAndConditios(urlTermsAndConditions))
            }
            Action.OnClickCoffeeKingsRules -> {
                val urlTermsAndConditions = uiState.value.data.kingsCoffeeConfigInfo?.urlBases.orEmpty()
                emitEvent(Event.NavigationEvent.OpenKingsCoffeeRules(urlTermsAndConditions))
            }
            Action.OnClickAcceptDialogTermsAndConditios -> updateUiState { copy(dialog = null) }
        }
    }

    /**
     * Envía la suscripción al repositorio.
     * 
     * 1. Llama al repositorio
     * 2. Procesa la respuesta:
     *    - Loading: Muestra carga
     *    - Success: Navega a pantalla de éxito
     *    - Error: Navega a pantalla de error
     */
    private fun subscribe() {
        if (_uiState.value.isLoading) return
        updateUiState { copy(isLoading = true) }
        // The repository call runs on the IO dispatcher. The update helpers and emitEvent can be
        // called from it.
        viewModelScope.launch(Dispatchers.IO) {

            val result = kingsCoffeeRepository.subscribe()

            when (result) {
                is Resource.Loading -> updateUiState { copy(isLoading = true) }
                is Resource.Success -> {
                    // Loading is cleared before the result is stored and before navigation is
                    // emitted.
                    updateUiState { copy(isLoading = false) }

                    // The result and its navigation are also kept in state, because the shared
                    // event is not replayed to a later collector.
                    updateDataState {
                        copy(
                            kingsCoffeeGenericResponseResponse = result.data,
                            currentNavigation = Event.NavigationEvent.OpenResultSuccesScreen(result.data)
                        )
                    }

                    emitEvent(Event.NavigationEvent.OpenResultSuccesScreen(result.data))
                }

                is Resource.Error -> {
                    updateUiState { copy(isLoading = false) }

                    // An error without data also opens the error screen, with an empty message.
                    run {
                        //creo objeto KingsCoffeeGenericResponse con success a false y cambio el mensaje por kings_coffee_error_title
                        val kingsCoffeeGenericResponse = KingsCoffeeGenericResponse(
                            false,
                            400,
                            "",
                            applicationContext.getString(R.string.kings_coffee_error_title),
                            result.data?.message ?: ""
                        )

                        updateDataState {
                            copy(
                                kingsCoffeeGenericResponseResponse = kingsCoffeeGenericResponse,
                                currentNavigation = Event.NavigationEvent.OpenResultErrorScreen(kingsCoffeeGenericResponse)
                            )
                        }

                        emitEvent(Event.NavigationEvent.OpenResultErrorScreen(kingsCoffeeGenericResponse))
                    }
                }
            }
        }
    }

    /**
     * Cambia el estado de aceptación de términos.
     * 
     * Invierte el valor actual en el estado.
     */
    private fun onCheckTermsAndconditionsChange() {
        viewModelScope.launch {
            updateDataState {
                // The new value is the negation of the current acceptance flag, so each call flips
                // it.
                copy(acceptTermsAndConditions = !uiState.value.data.acceptTermsAndConditions)
            }
        }
    }

    /**
     * Emite un evento de navegación.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * Actualiza el estado principal del UI.
     * 
     * Implementación segura para concurrencia.
     */
    private fun updateUiState(block: UiState.() -> UiState) {
        // update may run block more than once when the state changes concurrently, so block must
        // only compute a new state.
        _uiState.update(block)
    }

    /**
     * Actualiza los datos de inscripción.
     * 
     */
    private fun updateDataState(block: UiState.Data.() -> UiState.Data) {
        // Only data is replaced. The dialog and isLoading are kept from the current state.
        _uiState.update { currentState ->
            currentState.copy(
                data = currentState.data.block()
            )
        }
    }
}
