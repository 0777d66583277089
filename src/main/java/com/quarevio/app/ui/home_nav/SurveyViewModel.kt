/*
 * Drives a survey screen: it reads a survey passed as a JSON string in saved state, lets the user
 * pick one answer and type a comment, then submits or skips through the home repository. The UI
 * sends SurveyEvent values to onEvent. The survey is parsed at construction, but state starts
 * without it until an Init event copies it in. Submit and skip both send a SurveyRequestDTO. On
 * success they store the response, push Exit and clear the fetch state; on error they expose the
 * exception message as a fetch error.
 */
package com.quarevio.app.ui.home_nav

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.home.model.SurveyRequestDTO
import com.quarevio.app.data.network.model.GeneralResponse
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.home.model.Answer
import com.quarevio.app.domain.home.model.Survey
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.extension.isJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SurveyViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    @ApplicationContext private val applicationContext: Context,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<SurveyViewModel.UiState, SurveyViewModel.NavigationEvent>(
    UiState(),
    application = applicationContext as SuperApp
) {

    /**
     * Parsed once when the view model is built. If the saved string fails isJson this stays null,
     * so every later use falls back to null or an order id of 0.
     */
    private val surveyData =
        if (savedStateHandle.get<String>("survey_data").isJson()) {
            savedStateHandle.get<String>("survey_data")!!
                .let {
                    val moshi = Moshi.Builder()
                        .addLast(KotlinJsonAdapterFactory())
                        .build()

                    val jsonAdapter: JsonAdapter<Survey> =
                        moshi.adapter(Survey::class.java)

                    return@let jsonAdapter.fromJson(it)
                }
        } else {
            null
        }

    override fun load() {
        // empty function
    }

    private fun init() {
        // This is the only place the parsed survey reaches state, because load does nothing.
        setUiState { it.copy(survey = surveyData) }
    }

    fun onEvent(event: SurveyEvent) {
        when (event) {
            SurveyEvent.Init -> init()
            SurveyEvent.OnSaveSurveyOrderClick -> saveSurveyOrder()
            is SurveyEvent.OnAnswerSelectedClick -> onAnswerSelectedClick(event.answer)
            SurveyEvent.OnSkipeSurveyClick -> onSkipeSurveyClick()
            is SurveyEvent.OnCommentChanged -> onCommentChanged(event.comment)
        }
    }

    /**
     * Gives single-choice behaviour by rebuilding every answer's flag from an id match. For
     * example, with answers 1, 2, 3, clicking 2 yields false, true, false.
     */
    private fun onAnswerSelectedClick(answerSelected: Answer) = setUiState {
        it.copy(survey = it.survey?.copy(answers = it.survey.answers?.map { answer ->
            answer.copy(isSelected = answer.surveyAnswerId == answerSelected.surveyAnswerId)
        }))
    }


    private fun onCommentChanged(comment: String) {
        // Input of 255 characters or more is ignored, so the stored comment is at most 254
        // characters and keeps its last accepted value.
        if (comment.length >= 255) return
        setUiState { it.copy(comment = comment) }
    }

    private fun onSkipeSurveyClick() {
        // The trailing positional argument is 2 here and 1 on submit; no answer, comment or
        // response is sent.
        val model = SurveyRequestDTO(
            orderId = surveyData?.order?.orderId ?: 0,
            surveyAnswerId = null,
            surveyComment = null,
            surveyResponse = null,
            2
        )

        viewModelScope.launch {
            when (val result = homeRepository.saveSurvayOrder(model)) {
                is DataResult.Success -> {
                    // Order matters: the response is stored before Exit is pushed, and the fetch
                    // state is cleared last.
                    setUiState { it.copy(generalResponse = result.data) }
                    pushNavigationEvent(NavigationEvent.Exit)
                    setFetchState(FetchState.None())
                }

                is DataResult.Error -> {
                    setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
    }

    /**
     * Lets the UI clear an error after it has been shown.
     */
    fun resetFetchState() = setFetchState(FetchState.None())

    private fun saveSurveyOrder() {

        viewModelScope.launch {
            // Quietly does nothing when there is no survey or it has no answers.
            if (uiState.survey?.answers == null) return@launch

            val answrsSelected = uiState.survey?.answers?.filter { it.isSelected == true }

            // Stops with a user-facing error when nothing is selected.
            if (answrsSelected?.isEmpty() == true) {
                setFetchState(FetchState.Error("Necesitas seleccionar una opcion."))
                return@launch
            }

            // Sends only the first selected answer's id; the comment may be null if the user never
            // typed one.
            val model = SurveyRequestDTO(
                orderId = surveyData?.order?.orderId ?: 0,
                surveyAnswerId = answrsSelected?.firstOrNull()?.surveyAnswerId ?: 0,
                surveyComment = uiState.comment,
                surveyResponse = false,
                1
            )

            when (val result = homeRepository.saveSurvayOrder(model)) {
                is DataResult.Success -> {
                    setUiState { it.copy(generalResponse = result.data) }
                    pushNavigationEvent(NavigationEvent.Exit)
                    setFetchState(FetchState.None())
                }

                is DataResult.Error -> {
                    setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
    }

    sealed class SurveyEvent {
        object Init : SurveyEvent()
        object OnSaveSurveyOrderClick : SurveyEvent()
        data class OnAnswerSelectedClick(val answer: Answer) : SurveyEvent()
        data class OnCommentChanged(val comment: String) : SurveyEvent()
        object OnSkipeSurveyClick : SurveyEvent()
    }

    sealed class NavigationEvent {
        object Exit : NavigationEvent()
    }

    data class UiState(
        override val isVisible: Boolean = true,
        val generalResponse: GeneralResponse? = null,
        val survey: Survey? = null,
        val comment: String? = null,
    ) : BaseStateViewModel.UiState

}
