package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.ui.components.provider.CurrencyFormatter
import com.quarevio.app.ui.compose.ButtonLeftDrawable
import com.quarevio.app.ui.compose.DashedDivider
import com.quarevio.app.ui.theme.buttonGreenDetail
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class ArticleScreenConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val state: ArticleViewModel.UiState?,
    private val scrollState: ScrollState,
    private val events: (ArticleScreenEvents) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val currencyFormatter: CurrencyFormatter
) {
    @Composable
    operator fun invoke() {
        // Writes the shared tracker on every composition, so code holding the same state can tell
        // that this content has been composed. The value is always Unit and carries no data of its
        // own.
        contentTracker.value = Unit
        // The source only ever moves from Unknown to Content. Any other value already stored is
        // left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs made on the previous pass, so the createRefs call below starts from a
        // fresh set instead of adding to the old one.
        scope.reset()
        // Two refs are needed: one for the scrolling column and one for the bottom total bar.
        val (firstRef, bottomNavRef) = scope.createRefs()
        // The !! cannot throw here, because the left operand is only non-null when state itself is
        // non-null. This uses the same test as the bottom box below. As a result, the column is
        // tied to bottomNavRef exactly when that box is composed.
        val isRow =
            state?.totalPrice != null && state!!.enableConfirm

        // The column's scroll position lives in the caller's scrollState, so the scroll helpers
        // used by the selection callbacks move this same column.
        Column(
            modifier = with(scope) {
                Modifier
                    .verticalScroll(scrollState)
                    .constrainAs(firstRef) {
                        constrainTopToBottom(isRow, bottomNavRef)
                    }
            },
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            // Width is held between 300 and 500 dp whatever the screen size. The white background
            // covers only this box, not the whole scroll area.
            Box(
                contentAlignment = Alignment.TopCenter,
                modifier = Modifier
                    .widthIn(300.dp, 500.dp)
                    .background(Color.White)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .padding(top = 10.dp)
                ) {
                    // A missing article or image falls back to an empty model instead of null.
                    AsyncImage(
                        model = state?.article?.imageDetail ?: "",
                        contentDescription = "",
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(1f)
                    )

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .padding(start = 15.dp, top = 10.dp, end = 15.dp)
                    ) {
                        // The title falls back to an empty text when there is no article, so the
                        // layout keeps its place while state is loading or null.
                        Text(
                            text = state?.article?.description ?: "",
                            style = TextStyle(
                                fontFamily = gilroyExtraBold,
                                fontWeight = FontWeight.W800,
                                fontSize = 32.sp
                            ),
                            textAlign = TextAlign.Start,
                            modifier = Modifier
                                .widthIn(300.dp, 500.dp)
                                .padding(15.dp)
                                .fillMaxWidth()
                        )
                        Text(
                            state?.article?.descriptionDetail ?: "",
                            style = TextStyle(
                                fontFamily = gilroyMedium,
                                fontWeight = FontWeight.W800,
                                fontSize = 18.sp
                            ),
                            textAlign = TextAlign.Start,
                            modifier = Modifier
                                .padding(15.dp)
                                .fillMaxWidth()
                                .wrapContentHeight()
                        )
                        // remember(events) returns the same click lambda across recompositions
                        // while the callback is unchanged. The qualified this@ sends the outer
                        // call to the constructor's callback, whatever the name events means
                        // inside the builder lambda.
                        ButtonLeftDrawable(
                            onClick = remember(events) {
                                {
                                    this@ArticleScreenConstraintLayoutContent.events(
                                        ScreenEventGroup() { events() { UserDialogAction.NutriInfoClick } }
                                    )
                                }
                            },
                            modifier = Modifier.align(Alignment.End),
                            text = stringResource(R.string.nutri_info),

                            textColor = buttonGreenDetail
                        )


                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 15.dp),
                            thickness = 1.dp,
                            color = colorResource(R.color.dash_divider)
                        )

                        // The section needs a non-null state, an article that is not unique, and
                        // at least one presentation. For example, a null article makes isUnique()
                        // ?: true give true, the negation gives false, and the section is skipped.
                        // An empty or null presentation list also hides it.
                        if (state != null && !(state.article?.isUnique() ?: true) && state.presentations?.isNotEmpty() == true) {
                            // Each selection calls scrollToPresentation afresh and applies the
                            // function it returns to the chosen index. The outer lambda is
                            // remembered against the scope, the scroll state and the callback.
                            PresentationsArticleCompose(
                                state,
                                onSelected = remember(
                                    coroutineScope,
                                    scrollState,
                                    events
                                ) {
                                    { presentationIndex: Int ->
                                        scrollToPresentation(
                                            coroutineScope,
                                            events,
                                            scrollState,
                                        )(presentationIndex)
                                    }
                                }
                            )
                            // The dashed line after the presentations is drawn only when the
                            // presentations themselves are shown.
                            DashedDivider(
                                thickness = 1.dp,
                                color = colorResource(R.color.dash_divider),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp, end = 8.dp)
                            )
                        }

                        // This uses the same uniqueness rule as the presentations. A null article
                        // or a unique one hides every modifier group, and so does a null or empty
                        // list.
                        if (state != null && !(state.article?.isUnique() ?: true) && !state.modifiers.isNullOrEmpty()) {


                            state.modifiers?.forEachIndexed { modifierIndex, modifier ->

                                // A modifier group is shown only once the previous group has a selection.
                                if (
                                    modifierIndex == 0 || state.modifiers[modifierIndex - 1].details.any {
                                        // The check looks only at the group right before. For
                                        // example, group 2 is shown when group 1 has any selected
                                        // detail, whether or not group 0 has one.
                                        it.isSelected
                                    }
                                ) {
                                    // Each visible group gets its own column with 16 dp of space
                                    // above it.
                                    Column(

                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,

                                        modifier = Modifier
                                            .padding(top = 16.dp)
                                    ) {

                                        Text(
                                            text = modifier.description ?: "",
                                            style = TextStyle(
                                                fontFamily = gilroyExtraBold,
                                                fontWeight = FontWeight.W800,
                                                fontSize = 24.sp
                                            ),
                                            textAlign = TextAlign.Start,
                                            modifier = Modifier
                                                .widthIn(300.dp, 500.dp)
                                                .padding(start = 8.dp)
                                                .fillMaxWidth()
                                        )

                                        modifier.details.let {

                                            // One row is drawn per detail, in list order, with its
                                            // own selected flag taken from the detail.
                                            it.forEach { detail ->
                                                ItemToCheckCompose(
                                                    itemName = detail.description,
                                                    price = detail.price?.takeIf {
                                                        // Only a positive price is formatted. Null, zero or
                                                        // a negative price gives a null price, so for
                                                        // example a price of 0 is passed on as null.
                                                        it > 0
                                                    }?.let {
                                                        // HALF_EVEN rounds a tie toward the even neighbour.
                                                        // So if rounding lands on a tie such as 1.125 to two
                                                        // places, it gives 1.12 rather than 1.13.
                                                        currencyFormatter.formatDecimal(
                                                            it,
                                                            RoundingMode.HALF_EVEN
                                                        )
                                                    },
                                                    isSelected = detail.isSelected,

                                                    onSelected = remember(
                                                        coroutineScope,
                                                        scrollState,
                                                        events,
                                                        detail
                                                    ) {
                                                        // The remember key includes the detail. So each row
                                                        // keeps its own callback and gets a new one when its
                                                        // detail compares unequal to the last. The value
                                                        // scrollToDetail returns is passed on directly as
                                                        // the row's callback.
                                                        scrollToDetail(
                                                            coroutineScope,
                                                            events,
                                                            detail,
                                                            scrollState,
                                                        )
                                                    }, modifierDetail = detail,
                                                    currency = state.currency ?: ""
                                                )
                                            }

                                        }

                                    }
                                    // The divider sits inside the visibility check, so hidden
                                    // groups leave no line behind.
                                    DashedDivider(
                                        thickness = 1.dp,
                                        color = colorResource(R.color.dash_divider),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 8.dp, end = 8.dp)
                                    )
                                }
                            }
                        }
                    }

                    // The toppings section sits outside the padded inner column, so it does not
                    // get the 15 dp side padding. It does not depend on the article's uniqueness
                    // either: a non-null, non-empty toppings list is enough.
                    if (state?.toppings != null && !state.toppings.isEmpty()) {

                        // The toppings get their own column with 16 dp of space above it, under a
                        // fixed header taken from a string resource.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .padding(top = 16.dp)
                        ) {

                            Text(
                                text = stringResource(R.string.toppings),
                                style = TextStyle(
                                    fontFamily = gilroyExtraBold,
                                    fontWeight = FontWeight.W800,
                                    fontSize = 24.sp
                                ),
                                textAlign = TextAlign.Start,
                                modifier = Modifier
                                    .widthIn(300.dp, 500.dp)
                                    .padding(start = 8.dp)
                                    .fillMaxWidth()
                            )


                            // Both buttons are remembered against the callback and the row index.
                            // The events they send carry only the step, -1 or +1.
                            state.toppings.forEachIndexed { index, value ->

                                ItemAddToppingCompose(
                                    decOnClick = remember(events, index) {
                                        {
                                            events(ScreenEventGroup() {
                                                events() { UserDialogAction.ModifierPrice(-1) }
                                            })
                                        }
                                    }, plusOnClick = remember(events, index) {
                                        {
                                            events(ScreenEventGroup() {
                                                events() { UserDialogAction.ModifierPrice(+1) }
                                            })
                                        }
                                    }, topingInfo = value,
                                    price = value.price.toString(),
                                    currency = state.currency?.takeIf { it.isNotEmpty() } ?: ""
                                )
                            }
                        }
                    }
                }

            }


        }

        // The bottom box is composed only under the same rule as isRow. So when there is no total,
        // or confirming is disabled, bottomNavRef is left with no composable.
        if (state?.totalPrice != null && state!!.enableConfirm) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = with(scope) {
                    Modifier
                        .constrainAs(bottomNavRef) {
                            constrainFallback()
                        }
                }
            ) {
                // Each of the four callbacks is remembered against events alone. All four use the
                // qualified this@ form to reach the constructor callback, and skip sends the same
                // OnAdd action as onAdd.
                TotalCompose(
                    state = state,
                    onIncrement = remember(events) {
                        {
                            this@ArticleScreenConstraintLayoutContent.events(
                                ScreenEventGroup() { events() { UserDialogAction.Increment } }
                            )
                        }
                    },
                    onDecrement = remember(events) {
                        {
                            this@ArticleScreenConstraintLayoutContent.events(
                                ScreenEventGroup() { events() { UserDialogAction.Decrement } }
                            )
                        }
                    },
                    onAdd = remember(events) {
                        {
                            this@ArticleScreenConstraintLayoutContent.events(
                                ScreenEventGroup() { events() { UserDialogAction.OnAdd } }
                            )
                        }
                    },
                    skip = remember(events) {
                        {
                            this@ArticleScreenConstraintLayoutContent.events(
                                ScreenEventGroup() { events() { UserDialogAction.OnAdd } }
                            )
                        }
                    }
                )
            }
        }
        // Hands the measured constraints back to the layout after every composition.
        val block = remember(scope, channel) {
            // launchEffect runs again only when the scope or the channel changes. start and end
            // are not keys, so a change to just those instances reuses the block built before.
            launchEffect(scope, start, end, channel)
        }
        // SideEffect runs the block after each composition that commits, so it sees the refs and
        // constraints set up above.
        SideEffect(block)
    }
}
