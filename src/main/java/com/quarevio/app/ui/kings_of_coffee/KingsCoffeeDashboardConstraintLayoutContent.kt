/*
 * Draws a dashboard screen as one ConstraintLayout, inset by four guidelines. Three white cards
 * stack downward from the top guideline: user info, an optional counter-progress card, then user
 * actions. A counter row is placed below them. Two centered text rows are stacked up from the
 * bottom guideline. The nullable userInfo is passed to each child content composable, and every
 * click is forwarded to the caller as a KingsCoffeeAction through onAction, so this composable
 * holds no state of its own.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo
import com.quarevio.app.ui.theme.BrandonGrotesqueBold
import com.quarevio.app.ui.theme.whiteApp

/**
 * Recomposes with each new userInfo. A null value still draws the info card, actions card, counter
 * row and both link rows, but hides the progress card.
 */
@Composable
fun KingsCoffeeDashboardConstraintLayoutContent(
    userInfo: KingsCoffeeUserInfo?,
    onAction: (KingsCoffeeAction) -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier = modifier) {
        // One createRefs() call supplies all six references through component1 to component6. The
        // variable named createRefs holds the first reference, which is used by the info card, not
        // the function.
        val component1 = createRefs()
        val createRefs = component1.component1()
        val image = component1.component2()
        val colRef = component1.component3()
        val counterRow = component1.component4()
        val consultRow = component1.component5()
        val barRow = component1.component6()
        // Every child links its start and end to the 10dp side guidelines, so each one is centered
        // horizontally between them. The top card hangs from the 35dp top guideline, and the last
        // row rests on the 35dp bottom guideline.
        val paddingTopRef = createGuidelineFromTop(35.dp)
        val paddingEndRef = createGuidelineFromEnd(10.dp)
        val paddingStartRef = createGuidelineFromStart(10.dp)
        val paddingBottomRef = createGuidelineFromBottom(35.dp)
        // Only the info card uses this shape. The other cards build their own 10dp
        // RoundedCornerShape.
        val shape = RoundedCornerShape(10.dp)

        Card(
            modifier = Modifier.heightIn(min = 250.dp).constrainAs(createRefs) {
                start.linkTo(paddingStartRef)
                top.linkTo(paddingTopRef)
                end.linkTo(paddingEndRef)
            },
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            )
        ) {
            UserInfoCardContent(userInfo)
        }

        // The safe calls make a null userInfo or a null counterInfo count as false, so the
        // progress card is left out entirely.
        if (userInfo?.counterInfo?.showProgress == true) {
            Card(
                modifier = Modifier.heightIn(min = 80.dp).constrainAs(image) {
                    start.linkTo(paddingStartRef)
                    // Hangs directly under the info card, whose reference is the variable named
                    // createRefs.
                    top.linkTo(createRefs.bottom)
                    end.linkTo(paddingEndRef)
                },
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 4.dp
                )
            ) {
                CounterProgressCardContent(userInfo)
            }
        }

        // The actions card's top anchor follows the same showProgress test as the progress card.
        // For example, with showProgress false it attaches to the info card's bottom, leaving no
        // gap.
        Card(
            modifier = Modifier.heightIn(min = 190.dp).constrainAs(colRef) {
                start.linkTo(paddingStartRef)
                // Sits below the progress card only when that card is shown
                if (userInfo?.counterInfo?.showProgress == true) {
                    top.linkTo(image.bottom)
                } else {
                    top.linkTo(createRefs.bottom)
                }
                end.linkTo(paddingEndRef)
            },
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            )
        ) {
            UserActionsCardContent(userInfo, onAction)
        }

        Row(
            modifier = Modifier.heightIn(min = 115.dp).constrainAs(counterRow) {
                start.linkTo(paddingStartRef)
                top.linkTo(colRef.bottom)
                end.linkTo(paddingEndRef)
                // Linking both top and bottom centers the row vertically in the space between the
                // actions card and the consult row, with a minimum height of 115dp.
                bottom.linkTo(consultRow.top)
            }
        ) {
            // Gives CounterRowContent its own ConstraintLayout scope that fills the row.
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                CounterRowContent(userInfo, onAction)
            }
        }

        Row(
            modifier = Modifier.constrainAs(consultRow) {
                start.linkTo(paddingStartRef)
                end.linkTo(paddingEndRef)
                bottom.linkTo(barRow.top)
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The trailing space separates this plain prefix from the underlined link text beside
            // it in the same Row.
            val spString = stringResource(R.string.consult) + " "
            val fontWeight = FontWeight.Medium
            val brandonFontFamily = BrandonGrotesqueBold
            val textSize = 16.sp

            // whiteApp is read from the theme's color scheme. These rows sit on the screen
            // background, outside the white cards.
            val textColor = MaterialTheme.colorScheme.whiteApp

            Text(
                text = spString,
                style = TextStyle(
                    color = textColor,
                    fontSize = textSize,
                    fontWeight = fontWeight,
                    fontFamily = brandonFontFamily
                )
            )
            // Only this underlined text is clickable; tapping it sends OnPrivacyClick. The period
            // is appended here rather than taken from the string resource.
            val privacyText = stringResource(R.string.privacy_advise) + "."

            Text(
                text = privacyText,
                modifier = Modifier.clickable { onAction(KingsCoffeeAction.OnPrivacyClick) },
                style = TextStyle(
                    color = textColor,
                    fontSize = textSize,
                    fontWeight = fontWeight,
                    fontFamily = brandonFontFamily,
                    textDecoration = TextDecoration.Underline
                )
            )
        }

        Row(
            modifier = Modifier.constrainAs(barRow) {
                start.linkTo(paddingStartRef)
                end.linkTo(paddingEndRef)
                bottom.linkTo(paddingBottomRef)
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Repeats the consult prefix and styling of the row above. Each row keeps its own
            // local copies of the text style values.
            val consultText = stringResource(R.string.consult) + " "
            val fontWeight2 = FontWeight.Medium
            val brandonFontFamily2 = BrandonGrotesqueBold
            val textSize2 = 16.sp
            val textColor2 = MaterialTheme.colorScheme.whiteApp

            Text(
                text = consultText,
                style = TextStyle(
                    color = textColor2,
                    fontSize = textSize2,
                    fontWeight = fontWeight2,
                    fontFamily = brandonFontFamily2
                )
            )
            // Unlike the privacy text, nothing is appended to this resource string. Tapping it
            // sends OnTermsClick.
            val acceptText = stringResource(R.string.accept_terms_2)

            Text(
                text = acceptText,
                modifier = Modifier.clickable { onAction(KingsCoffeeAction.OnTermsClick) },
                style = TextStyle(
                    color = textColor2,
                    fontSize = textSize2,
                    fontWeight = fontWeight2,
                    fontFamily = brandonFontFamily2,
                    textDecoration = TextDecoration.Underline
                )
            )
        }
    }
}
