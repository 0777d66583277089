/*
 * Renders an article detail screen from a nullable ArticleViewModel.UiState and reports user
 * actions back through the events callback as ArticleViewModelEvent values. A ConstraintLayout
 * holds two pieces. The first is a scrolling column with the image, title, detail text, a
 * nutrition button, presentations, modifier groups and toppings. The second is a total bar pinned
 * to the bottom, shown only when a total price exists and confirming is enabled. The column's
 * bottom is linked to that bar while it is shown and to the parent otherwise, so content ends
 * where the bar begins. Picking a presentation or modifier detail sends its event and then
 * animates the scroll to the end, bringing content added below into view.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.ModifierDetail
import com.quarevio.app.domain.menu_nav.model.PresentationV2
import com.quarevio.app.domain.menu_nav.model.ToppingDetail
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.compose.ButtonLeftDrawable
import com.quarevio.app.ui.compose.DashedDivider
import com.quarevio.app.ui.theme.buttonGreenDetail
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import java.math.RoundingMode
import kotlinx.coroutines.launch

@Composable
fun ArticleScreenCompose(
    state: ArticleViewModel.UiState?,
    events: (ArticleViewModel.ArticleViewModelEvent) -> Unit
) {
    // One scroll state is shared by the column's verticalScroll and the selection lambdas below,
    // which call animateScrollTo on it.
    val scrollState = rememberScrollState()
    // animateScrollTo is a suspend function, so click handlers launch it in this composition-bound
    // scope; coroutines still running are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The formatter comes from a composition local and is used only for modifier detail prices.
    val formatter = LocalCurrencyFormatter.current
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // One ref is for the scrolling column and one is for the bottom total box.
        val (column, hiddenTotalBg) = createRefs()
        // The total area is only laid out when there is a price and confirming is enabled
        val showTotal = state?.totalPrice != null && state.enableConfirm

        // The column scrolls vertically and wraps its preferred width within the constraint
        // layout.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .constrainAs(column) {
                    // Depending on showTotal, the column is anchored either to the top of the
                    // total box or to the parent bottom. This condition matches the one guarding
                    // the total box, so the column never links to a box that is absent.
                    width = Dimension.preferredWrapContent
                    if (showTotal) {
                        bottom.linkTo(hiddenTotalBg.top, margin = 0.dp)
                    } else {
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                    }
                },
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Content width is held between 300 and 500 dp on a white background.
            Box(modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .background(Color.White),
                contentAlignment = Alignment.TopCenter) {
                Column(modifier = Modifier.padding(top = 10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // A null state or article falls back to an empty string model for the image.
                    val image = state?.article?.imageDetail ?: ""
                    AsyncImage(model = image, contentDescription = "", modifier = Modifier
                        .fillMaxWidth()
                        .alpha(1f), contentScale = ContentScale.FillWidth)
                    Column(modifier = Modifier
                        .padding(start = 15.dp, top = 10.dp, end = 15.dp),
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        // The article description serves as the large title, and an empty string
                        // is used when state or article is null.
                        Text(state?.article?.description ?: "", modifier = Modifier
                            .widthIn(min = 300.dp, max = 500.dp)
                            .padding(15.dp)
                            .fillMaxWidth(),
                            textAlign = TextAlign.Start, style = TextStyle(fontSize = 32.sp,
                                fontFamily = gilroyExtraBold, fontWeight = FontWeight.ExtraBold))
                        Text(state?.article?.descriptionDetail ?: "", modifier = Modifier
                            .padding(15.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(), textAlign = TextAlign.Start,
                            style = TextStyle(fontSize = 18.sp,
                                fontFamily = gilroyMedium, fontWeight = FontWeight.ExtraBold))
                        // The nutrition button only emits an event and carries no data from the
                        // state.
                        ButtonLeftDrawable({ events(ArticleViewModel.ArticleViewModelEvent.OnNutritionalButtonPress) },
                            stringResource(id = R.string.nutri_info),
                            buttonGreenDetail, Modifier.align(Alignment.End))
                        HorizontalDivider(modifier = Modifier.padding(vertical = 15.dp), thickness = 1.dp,
                            color = colorResource(id = R.color.dash_divider))
                        // Presentations appear only when isUnique is explicitly false and the list
                        // is non-empty. A null isUnique hides them just as true does.
                        if (state != null && state.article?.isUnique == false && state.presentations?.isNotEmpty() == true) {
                            run {
                                // The event is sent before scrolling inside the same coroutine.
                                // maxValue is read when the scroll runs, so it reflects the height
                                // at that moment.
                                val lambda: (PresentationV2) -> Unit = { presentation ->
                                    coroutineScope.launch {
                                        events(ArticleViewModel.ArticleViewModelEvent.OnPresentationSelected(presentation))
                                        scrollState.animateScrollTo(scrollState.maxValue)
                                    }
                                }
                                PresentationsArticleCompose(state, lambda)
                            }
                            DashedDivider(1.dp, colorResource(id = R.color.dash_divider),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp, end = 8.dp))
                        }
                        // Modifier groups use the same isUnique == false check, but they do not
                        // require presentations to exist.
                        if (state != null && state.article?.isUnique == false) {
                            state.modifiers?.forEachIndexed { index, it ->
                                var visible = true
                                // Groups are revealed step by step: group i shows only if group
                                // i-1 has at least one selected detail. With three groups and
                                // nothing selected, only group 0 shows. Selecting a detail in
                                // group 0 reveals group 1.
                                if (index > 0) {
                                    visible = state.modifiers!![index - 1].details.any { it1 -> it1.isSelected }
                                }
                                if (visible) {
                                    Column(modifier = Modifier.padding(top = 16.dp),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start) {
                                        Text(it.description ?: "", modifier = Modifier
                                            .widthIn(min = 300.dp, max = 500.dp)
                                            .padding(start = 8.dp)
                                            .fillMaxWidth(), textAlign = TextAlign.Start,
                                            style = TextStyle(fontSize = 24.sp,
                                                fontFamily = gilroyExtraBold, fontWeight = FontWeight.ExtraBold))
                                        it.details.forEach {
                                            // Only a strictly positive price is formatted with
                                            // HALF_EVEN rounding. A null, zero or negative price
                                            // gives null, so the item is passed no price text.
                                            val priceMD =
                                                if (it.price != null && (it.price)!! > 0.0) {
                                                    formatter.formatDecimal(it.price!!, RoundingMode.HALF_EVEN)
                                                } else null
                                            run {
                                                // The lambda ignores its argument and sends the
                                                // captured detail it. The trailing Unit makes it
                                                // return Unit rather than the Job from launch.
                                                val lambda = { _: ModifierDetail ->
                                                    coroutineScope.launch {
                                                        events(ArticleViewModel.ArticleViewModelEvent.OnModifierDetailSelected(it))
                                                        scrollState.animateScrollTo(scrollState.maxValue)
                                                    }
                                                    Unit
                                                }
                                                // A null currency is passed on as an empty string.
                                                ItemToCheckCompose(it.isSelected,
                                                    it.description, priceMD,
                                                    state.currency ?: "",
                                                    lambda, it)
                                            }
                                        }
                                    }
                                    DashedDivider(1.dp, colorResource(id = R.color.dash_divider),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 8.dp, end = 8.dp))
                                }
                            }
                        }
                    } // /Column with title&description
                    // The toppings block sits outside the padded title column, so it is laid out
                    // in the image column, and it appears only when the list is non-empty.
                    if (state?.toppings?.isNotEmpty() == true) {
                        Column(modifier = Modifier.padding(top = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start) {
                            Text(text = stringResource(id = R.string.toppings),
                                modifier = Modifier
                                    .widthIn(min = 300.dp, max = 500.dp)
                                    .padding(start = 8.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(fontSize = 24.sp,
                                    fontFamily = gilroyExtraBold,
                                    fontWeight = FontWeight.ExtraBold))
                            state.toppings?.forEachIndexed { index, it ->
                                val price = it.price.toString()
                                // Both a null and an empty currency end up as an empty string.
                                val currency =
                                    if (!state.currency.isNullOrEmpty()) state.currency else ""
                                run {
                                    // The add and remove events carry the topping's list index
                                    // plus the topping. Unlike the presentation and modifier
                                    // selections, these trigger no scroll.
                                    val lambda: (ToppingDetail) -> Unit = {
                                        events(ArticleViewModel.ArticleViewModelEvent.OnToppingAddSelected(index, it))
                                    }
                                    run {
                                        val lambda2: (ToppingDetail) -> Unit = {
                                            events(ArticleViewModel.ArticleViewModelEvent.OnToppingRemoveSelected(index, it))
                                        }
                                        ItemAddToppingCompose(lambda, price,
                                            lambda2, it,
                                            currency!!)
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        // This repeats showTotal's condition, so the box exists exactly when the column is
        // anchored to it.
        if (state?.totalPrice != null && state.enableConfirm) {
            Box(modifier = Modifier.constrainAs(hiddenTotalBg) {
                width = Dimension.preferredWrapContent
                bottom.linkTo(parent.bottom)
            }, contentAlignment = Alignment.TopStart) {
                // TotalCompose receives four callbacks in this order: add product, open cart, add
                // item and remove item. Each sends an event with no payload.
                TotalCompose(state,
                    { events(ArticleViewModel.ArticleViewModelEvent.OnAddProductSelected) },
                    { events(ArticleViewModel.ArticleViewModelEvent.OnOpenShoppingCart) },
                    { events(ArticleViewModel.ArticleViewModelEvent.OnAddItem) },
                    { events(ArticleViewModel.ArticleViewModelEvent.OnRemoveItem) })
            }
        }

    }
}
