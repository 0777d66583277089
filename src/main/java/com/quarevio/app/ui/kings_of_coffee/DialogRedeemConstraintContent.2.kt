/*
 * Draws the body of a redeem dialog inside a ConstraintLayout scope: a close button, an image, a
 * title, a description, a submit button and an error text, stacked top to bottom.
 * DialogRedeemContent keeps a remembered tracker state, opens a ConstraintLayout and builds a
 * DialogRedeemConstraintContent with that layout's scope, which it then invokes right away. Each
 * invocation writes the tracker and resets the scope before it creates any references. Each
 * element is linked below the one before it and held between two vertical guidelines.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.quarevio.app.ui.components.CircleButton
import com.quarevio.app.ui.theme.BlackApp
import com.quarevio.app.ui.theme.BrandonGrotesqueBold
import com.quarevio.app.ui.theme.ButtonDisable
import com.quarevio.app.ui.theme.GilroyBold
import com.quarevio.app.ui.theme.GilroyExtraBold
import com.quarevio.app.ui.theme.LatoBold
import com.quarevio.app.ui.theme.RedApp
import com.quarevio.app.ui.theme.WhiteApp

/**
 * Holds everything one composition of the dialog body needs; image is a drawable resource id
 * handed to painterResource, and the three callbacks are run by the close and submit buttons.
 */
class DialogRedeemConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val image: Int,
    private val titleText: String,
    private val descriptionText: String,
    private val onSubmitButtonClick: () -> Unit,
    private val msjError: String,
    private val buttonText:String
) {
    @Composable
    operator fun invoke() {
        // Layout bookkeeping: helpers created during composition are reported after it
        contentTracker.value = Unit
        // Clears the scope before the refs and guidelines below are created, so each invocation
        // builds them anew on the same scope.
        scope.reset()
        with(scope) {
            // Destructured in order: image, close, title, description, button, error; the names
            // come only from the componentN position.
            val ref = scope.createRefs()
            val imageRef = ref.component1()
            val closeRef = ref.component2()
            val titleRef = ref.component3()
            val descriptionRef = ref.component4()
            val buttonRef = ref.component5()
            val errorRef = ref.component6()
            // The top guideline sits 20.dp down, and the side guidelines sit 30.dp in from each
            // edge, which sets the horizontal margins of every element below.
            val topGuide = scope.createGuidelineFromTop(20.dp)
            val endGuideline = scope.createGuidelineFromEnd(30.dp)
            val startGuideline = scope.createGuidelineFromStart(30.dp)

            // The close button is the anchor of the vertical stack, pinned to the top guideline
            // and the end guideline, so it sits in the top-end corner.
            CircleButton(
                modifier = Modifier
                    .size(40.dp)
                    .constrainAs(closeRef) {
                        top.linkTo(topGuide)
                        end.linkTo(endGuideline)
                    },
                iconSize = 20.dp,
                onClick = { onDismissRequest() },
            )

            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.constrainAs(
                    imageRef
                ) {
                    // The image starts under the close button, so a taller close button pushes the
                    // whole column down.
                    top.linkTo(closeRef.bottom)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                    // fillToConstraints stretches the width to the space between the guidelines;
                    // in a 360.dp wide layout that is 360 - 30 - 30 = 300.dp.
                    width = Dimension.fillToConstraints
                },
            )

            Text(
                text = titleText,
                style = TextStyle(
                    textAlign = TextAlign.Center,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = GilroyBold,
                    color = MaterialTheme.colorScheme.BlackApp
                ),
                modifier = Modifier.constrainAs(
                    titleRef
                ) {
                    // The title hangs from the image's bottom, with the same 30.dp side insets.
                    top.linkTo(imageRef.bottom)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                    width = Dimension.fillToConstraints
                },
            )

            Text(
                text = descriptionText,
                style = TextStyle(
                    textAlign = TextAlign.Center,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = GilroyExtraBold,
                    color = MaterialTheme.colorScheme.BlackApp
                ),
                modifier = Modifier.constrainAs(
                    descriptionRef
                ) {
                    // The description follows the title; with both fixed to full width, their
                    // centred text wraps inside the same column.
                    top.linkTo(titleRef.bottom)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                    width = Dimension.fillToConstraints
                },
            )

            // Zero content padding lets the label fill the button, and the disabled colours only
            // apply if the button is disabled, which this code never does.
            Button(
                onClick = { onSubmitButtonClick() }, modifier = Modifier.constrainAs(
                    buttonRef
                ) {
                    // The button goes under the description, stretched across the same column.
                    top.linkTo(descriptionRef.bottom)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                    width = Dimension.fillToConstraints
                },
                contentPadding = PaddingValues(all = 0.dp),
                colors = ButtonDefaults.buttonColors(
                    contentColor = MaterialTheme.colorScheme.WhiteApp,
                    containerColor = MaterialTheme.colorScheme.BlackApp,
                    disabledContainerColor = MaterialTheme.colorScheme.ButtonDisable,
                    disabledContentColor = MaterialTheme.colorScheme.WhiteApp,
                )
            ) {
                Text(
                    text = buttonText, style = TextStyle(
                        textAlign = TextAlign.Center,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = LatoBold,
                        color = MaterialTheme.colorScheme.WhiteApp
                    )
                )
            }

            Text(
                text = msjError,
                style = TextStyle(
                    textAlign = TextAlign.Center,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = BrandonGrotesqueBold,
                    color = MaterialTheme.colorScheme.RedApp,
                ),
                modifier = Modifier.constrainAs(
                    errorRef
                ) {
                    // The error text is the last link in the chain, placed directly under the
                    // button in red.
                    top.linkTo(buttonRef.bottom)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                    width = Dimension.fillToConstraints
                },
            )
        }
    }
}

/**
 * Body of the redeem dialog: the content above, laid out in its own ConstraintLayout.
 */
@Composable
fun DialogRedeemContent(
    onDismissRequest: () -> Unit,
    drawableId: Int,
    title: String,
    message: String,
    buttonText: String,
    onSubmitButtonClick: () -> Unit,
    errorMessage: String
) {
    // remember keeps one MutableState across recompositions, and every invoke of the content
    // writes Unit into it.
    val contentTracker = remember { mutableStateOf(Unit) }
    ConstraintLayout {
        // Arguments are positional: errorMessage fills msjError and buttonText comes last, so the
        // argument order differs from this function's own parameter order. The empty lambda fills
        // onHelpersChanged, and the trailing () invokes the new instance at once in the layout's
        // scope.
        DialogRedeemConstraintContent(
            contentTracker, this, {}, onDismissRequest, drawableId, title, message,
            onSubmitButtonClick, errorMessage, buttonText
        )()
    }
}
