package com.quarevio.app.ui.kings_of_coffee

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeGenericResponse
import com.quarevio.app.ui.components.ButtonImageBackground
import com.quarevio.app.ui.components.CircleButton
import com.quarevio.app.ui.navigation.AppRoutes

/*
 * Action returned to the previous screen through the navigation back stack
 * (as "result_data"):
 *
 * - Trigger the main button action.
 * - Close the screen (without performing any action).
 */
const val BUTTON_ACTION = 1
/**
 * The previous screen reads these values from "result_data", so it must compare against these same
 * constants.
 */
const val CLOSE_ACTION = 2

/**
 * Response screen for Kings Coffee.
 *
 * Navigation:
 * - Exit: sets `BUTTON_ACTION` or `CLOSE_ACTION` as "result_data" and this screen's route as
 *   "screen_identify" on the previous back stack entry, so the entry screen can act on it.
 */
@Composable
fun KingsCoffeeGenericResponseScreen(
	navController: NavController,
	model: KingsCoffeeGenericResponseViewModel = hiltViewModel()
) {
	// Handles system back press and intercepts the back navigation event.
	// It allows the response to be sent to the previous screen before
	// executing the actual pop navigation.
	BackHandler(enabled = true) {
		// Results are written before popBackStack(), because afterwards previousBackStackEntry
		// points to a different entry. If there is no previous entry, nothing is written but the
		// pop still runs.
		navController.previousBackStackEntry?.savedStateHandle?.set(
			"result_data",
			CLOSE_ACTION
		)
		// Lets the receiving screen tell which screen produced "result_data".
		navController.previousBackStackEntry?.savedStateHandle?.set(
			"screen_identify",
			AppRoutes.KingsCoffee.KingsCoffeeGenericResponseScreen.route
		)
		navController.popBackStack()
	}

	// The initial null value hits the `null -> Unit` branch, so nothing happens on first
	// composition.
	val navigationEvent by model.kingsCoffeeGenericNavigationEvent.collectAsState(initial = null)
	// Reacts to navigation events emitted by the ViewModel and hands
	// the chosen action back to the previous screen.
	LaunchedEffect(navigationEvent) {
		// The effect restarts only when the event value changes. An equal event emitted twice in a
		// row does not run it again.
		when (navigationEvent) {
			is KingsCoffeeGenericResponseViewModel.KingsCoffeeGenericNavigationEvent.OnClose -> {
				navController.previousBackStackEntry?.savedStateHandle?.set(
					"result_data",
					CLOSE_ACTION
				)
				navController.previousBackStackEntry?.savedStateHandle?.set(
					"screen_identify",
					AppRoutes.KingsCoffee.KingsCoffeeGenericResponseScreen.route
				)
				navController.popBackStack()
			}
			is KingsCoffeeGenericResponseViewModel.KingsCoffeeGenericNavigationEvent.OnActionButton -> {
				// Same handoff as the close path, except that the main button action is returned.
				navController.previousBackStackEntry?.savedStateHandle?.set(
					"result_data",
					BUTTON_ACTION
				)
				navController.previousBackStackEntry?.savedStateHandle?.set(
					"screen_identify",
					AppRoutes.KingsCoffee.KingsCoffeeGenericResponseScreen.route
				)
				navController.popBackStack()
			}

			null -> Unit
		}
	}

	val responseSuscribe = model.responseSuscribe

	KingsCoffeeGenericResponse(
		response =  responseSuscribe,
		events = model::onEvent
	)
}

/**
 * Takes plain data and a callback with no ViewModel, so the preview can render it.
 */
@Composable
fun KingsCoffeeGenericResponse(
	response: KingsCoffeeGenericResponse,
	events: (KingsCoffeeGenericResponseViewModel.KingsCoffeeGenericUiEvent) -> Unit
){
	ConstraintLayout(
		modifier = Modifier.fillMaxSize()
	) {
		val (close, content, containerButton) = createRefs()
		val startGuide = createGuidelineFromStart(20.dp)
		val topGuide = createGuidelineFromTop(20.dp)
		val bottomGuide = createGuidelineFromBottom(20.dp)
		val endGuide = createGuidelineFromEnd(20.dp)

		//Image
		Image(
			modifier = Modifier.fillMaxSize(),
			painter = painterResource(R.drawable.kings_coffee_response_background),
			contentDescription = null,
			contentScale = ContentScale.Crop
		)

		CircleButton(
			modifier = Modifier
				.size(40.dp)
				.constrainAs(close){
					top.linkTo(topGuide)
				},
			icon = Icons.Filled.ArrowBackIosNew,
			onClick = { events(KingsCoffeeGenericResponseViewModel.KingsCoffeeGenericUiEvent.OnClickClose) }
		)

		//Response content
		ConstraintLayout (
			modifier = Modifier
				.constrainAs(content){
					// Content starts just below the close button and stays within the 20 dp start
					// and end guidelines.
					top.linkTo(close.bottom)
					start.linkTo(startGuide)
					end.linkTo(endGuide)
				}
		) {
			val (titleText, subtitleText) = createRefs()
			Text(
				modifier = Modifier
					.constrainAs(titleText){
						top.linkTo(parent.top)
					},
				text = response.title.orEmpty()
			)
			Text(
				modifier = Modifier
					.constrainAs(subtitleText){
						top.linkTo(titleText.bottom)
					},
				text = response.message.orEmpty()
			)
		}

		//Action button
		Row (
			modifier = Modifier
				.padding(horizontal = 40.dp)
				.padding(bottom = 40.dp)
				.constrainAs(containerButton){
					// The 40 dp bottom padding sits inside the constrained bounds. The button
					// therefore ends about 60 dp (20 + 40) above the screen bottom.
					bottom.linkTo(bottomGuide)
				}
				.fillMaxWidth(),
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.Top

		){
			val img = painterResource(id = R.drawable.kings_coffee_btn_background)
			ButtonImageBackground(
				modifier = Modifier
					.width(230.dp)
					.wrapContentHeight()
					,
				painter = img,
				scale = ContentScale.FillBounds,
				onClick = { events(KingsCoffeeGenericResponseViewModel.KingsCoffeeGenericUiEvent.OnClickButton) }
			){

			}
		}
	}
}

@Preview
@Composable
fun KingsCoffeeGenericResponsePreview(){
	// Sample data used only for rendering the preview.
	val response = KingsCoffeeGenericResponse(
		isSuccess = true,
		code = 400,
		messageTop = "",
		title = "Te has registrado con éxito",
		message = "Conoce más a partir del 1 de agosto de 2025."
	)
	KingsCoffeeGenericResponse(
		response = response,
		events = {}
	)
}
