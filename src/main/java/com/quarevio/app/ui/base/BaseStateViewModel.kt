/*
 * Base for screen ViewModels that keep UI state in a StateFlow, send navigation and snackbar
 * events through SharedFlows, and track a fetch state separately. Subclasses change UI state only
 * through setUiState and report loading progress with setFetchState. Events are emitted from
 * viewModelScope coroutines. showNonFatalError reads the fetch state, so a snackbar is not raised
 * while a fatal Error state is showing.
 */
package com.quarevio.app.ui.base

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * UI状態・ナビゲーションイベント・取得状態をFlowとして公開するBaseViewModel。
 */
abstract class BaseStateViewModel<
        UiStateT: BaseStateViewModel.UiState,
        NavigationEventT : Any,
        >(
    initialUiState: UiStateT,
    application: Application
) : AndroidViewModel(application) {

    interface UiState {
        val isVisible: Boolean
    }

    sealed class InternalEvent {
        data class SnackbarEvent(@StringRes val messageResId: Int) : InternalEvent()
    }

    private val _uiStateFlow = MutableStateFlow(initialUiState)
    val uiStateFlow = _uiStateFlow.asStateFlow()
    val uiState: UiStateT get() = _uiStateFlow.value

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the event,
     * and an event emitted while nobody collects is dropped.
     */
    private val _internalEventFlow = MutableSharedFlow<InternalEvent>()
    val internalEventFlow = _internalEventFlow.asSharedFlow()

    /**
     * Same delivery rules as the internal event flow, so a collector that subscribes later, for
     * example after a configuration change, does not receive earlier navigation events.
     */
    private val _navigationEventFlow = MutableSharedFlow<NavigationEventT>()
    val navigationEventFlow = _navigationEventFlow.asSharedFlow()

    /**
     * 描画対象のUiStateを更新する。
     *
     * 基本的にこの関数を経ずにUiStateの要素を更新してはならない。
     * The current state is both the receiver and the parameter, so callers write `{ copy(...) }`,
     * `{ it.copy(...) }` or `{ state -> state.copy(...) }`.
     */
    fun setUiState(function: UiStateT.(UiStateT) -> UiStateT) {
        // update retries the lambda when another thread changed the value in between, so function
        // may run more than once and should have no side effects.
        _uiStateFlow.update {
            function(it, it)
        }
    }

    /**
     * ナビゲーションイベントを発行する。
     */
    fun pushNavigationEvent(event: NavigationEventT): Job =
        viewModelScope.launch {
            // Launched rather than suspended, so callers need not be in a coroutine; the returned
            // Job lets them wait for delivery or cancel it.
            _navigationEventFlow.emit(event)
        }

    /**
     * Fetch state of the ViewModel
     */
    sealed class FetchState {
        /**
         * Data class equality includes the key, so Loading(1) followed by Loading(2) reaches
         * StateFlow collectors, while setting Loading(1) twice is conflated into one emission.
         */
        abstract val key: Any?

        data class None(override val key: Any? = null) : FetchState()
        data class Loading(override val key: Any? = null) : FetchState()
        data class Success(override val key: Any? = null) : FetchState()
        data class Error(override val key: Any? = null) : FetchState()
    }

    private val _fetchStateFlow = MutableStateFlow<FetchState>(FetchState.None())
    val fetchStateFlow = _fetchStateFlow.asStateFlow()

    fun setFetchState(fetchState: FetchState) {
        _fetchStateFlow.value = fetchState
    }

    /**
     * 初回起動時に実行する処理。
     */
    abstract fun load()

    /**
     * Update the ViewModel fetch state.
     */
    @Deprecated("Use setFetchState() instead.", replaceWith = ReplaceWith("setFetchState(FetchState.Loading())"))
    protected fun setLoading(isLoading: Boolean) {
        // Passing false always resets to None, even when the current state is Error.
        if(isLoading) {
            _fetchStateFlow.value = FetchState.Loading()
        } else {
            _fetchStateFlow.value = FetchState.None()
        }
    }

    @Deprecated("Use setFetchState() instead.", replaceWith = ReplaceWith("setFetchState(FetchState.Error())"))
    protected fun setFatalError(isError: Boolean) {
        if(isError) {
            _fetchStateFlow.value = FetchState.Error()
        } else {
            _fetchStateFlow.value = FetchState.None()
        }
    }

    @Deprecated("Use showNonFatalError() instead.", replaceWith = ReplaceWith("showNonFatalError()"))
    protected fun setError(isError: Boolean) {
        // Clearing to None first means the Error check in showNonFatalError no longer blocks the
        // snackbar.
        setFetchState(FetchState.None())
        if (isError) showNonFatalError(Unit)
    }

    /**
     * Show non-fatal errors. The method shows default non-fatal message.
     */
    protected fun showNonFatalError(any: Any) {
        // The check runs inside the coroutine, so it sees the fetch state at the time the
        // coroutine runs, not when the call was made.
        viewModelScope.launch {
            // If state is FetchState.Error, do nothing because a fatal error is in progress.
            if (_fetchStateFlow.value is FetchState.Error) return@launch
            // The message is always the generic error string, whatever argument was passed.
            _internalEventFlow.emit(InternalEvent.SnackbarEvent(messageResId = R.string.error_message_generic))
        }
    }
}
