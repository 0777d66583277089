/*
 * Draws one cart line as a white rounded card, from a ShoppingCartItem plus the screen's UiState,
 * which supplies only the currency code. The isHomeService flag switches the row between two
 * layouts: a normal article with image, modifiers, toppings and quantity stepper, or a service
 * charge with a fixed icon, a prefixed title and no stepper. Quantity changes are not made here;
 * the plus and minus icons pass the article to the caller's callbacks. The new quantity comes back
 * through the article parameter, and that change drives the animated counter.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.menu_nav.addAnimation
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.gilroyBold
import java.math.RoundingMode

// A single article row in the cart: image, name, toppings, price and quantity controls.
@Composable
fun ArticleItem(
    isHomeService:Boolean=false,
    uiState: ShoppingCartV2ViewModel.UiState,
    article: ShoppingCartItem,
    onAddArticleClick: (ShoppingCartItem) -> Unit,
    onRemoveArticleClick: (ShoppingCartItem) -> Unit,
) {
    // The card is kept between 300 and 500 dp wide and at least 100 dp tall, with no upper height
    // bound. The shadow and the white background use the same 15 dp rounded shape, so the shadow
    // follows the card's corners.
    Card(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(bottom = 15.dp)
            .clickable { }
            .heightIn(min = 100.dp, Dp.Infinity)
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(15.dp),

                )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(15.dp),

                )
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),

        ) {
        // The flag is remembered across recompositions of this row and stores the direction of the
        // last tap. Each icon sets it before calling its callback, so it already holds the right
        // value when the returned quantity recomposes the counter and AnimatedContent reads it in
        // transitionSpec.
        var isIncrement = remember { mutableStateOf(false) }

        // The weights 1:3:2 split the row's width into sixths. On a 480 dp card the image column
        // gets 80 dp, the text column 240 dp and the price column 160 dp, before each column's own
        // padding.
        Row(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Imagen
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center) {
                // A home-service row shows a bundled drawable instead of loading a remote image.
                // Both branches use the same 77 dp size, so the columns line up across rows of
                // either kind.
                if (isHomeService){
                    Image(
                        painter = painterResource(id = R.drawable.home_service_ic),
                        contentDescription = null,
                        modifier = Modifier
                            .size(77.dp)
                    )
                }else{
                    // The model is the string form of article.urlImage, which Coil loads
                    // asynchronously. contentDescription is null, so accessibility services skip
                    // the image.
                    AsyncImage(
                        model = "${article.urlImage}",
                        contentDescription = null,
                        modifier = Modifier
                            .size(77.dp)
                    )
                }

            }

            // The text stack is centred vertically in the middle column, which has the largest
            // weight. Long names get an ellipsis rather than pushing into the price column.
            Column(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .weight(3f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start) {
                // Home-service rows show the charge label joined directly to the article name. If
                // articleName is null, only the label appears.
                if(isHomeService){
                    Text(text =stringResource(id = R.string.shoppingcar_charge)+(article.articleName?:""),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = brandonGrotesqueBold)
                }else{
                    Text(text =article.articleName?:"",
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = brandonGrotesqueBold)
                    // modifiersOneRow is used as one already-joined string. Each topping then gets
                    // its own line below it.
                    Text(text =  article.modifiersOneRow,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = brandomMedium)

                    // One Text is emitted per entry, in list order. An empty list adds nothing,
                    // and every extra topping makes the card taller, since it has no maximum
                    // height.
                    article.toppingsOneRowList.forEach { topping->
                        Text(text =  topping,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = brandomMedium)
                    }
                }


            }

            Column(
                modifier = Modifier
                    .weight(2f)
                    .padding(top = 10.dp, end = 15.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
                ) {
                // The formatter comes from a CompositionLocal, so the screen that provides it
                // decides the number format.
                val currencyFormatter = LocalCurrencyFormatter.current
                // HALF_EVEN rounds ties toward the even digit. If the formatter uses two decimals,
                // 2.345 becomes 2.34 and 2.355 becomes 2.36.
                var price = currencyFormatter.formatDecimal(article.totalPrice, RoundingMode.HALF_EVEN)

                // The formatted price and the branch currency code fill the placeholders of the
                // price string resource. A null currency code is replaced by an empty string.
                Text(
                    text = stringResource(R.string.shoppingcar_article_price, price, uiState.currencyCodeSucursal?:""),
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.End,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold
                )
                // Home-service rows are fixed charges and show only the price, with no quantity
                // stepper.
                if(!isHomeService){
                    Box(modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd) {
                        // The grey pill holds the minus icon, the animated count and the plus
                        // icon, spaced 15 dp apart. CenterEnd alignment in the surrounding Box
                        // pushes it to the right edge of the price column.
                        Row(
                            modifier = Modifier
                                .background(
                                    colorResource(id = R.color.gray_stroke_card),
                                    shape = CircleShape
                                )
                                .border(
                                    width = 1.dp,
                                    color = Color.Transparent, shape = CircleShape,
                                )
                                .clickable { },
                            horizontalArrangement = Arrangement.spacedBy(
                                15.dp,
                                Alignment.CenterHorizontally
                            ),
                            verticalAlignment = Alignment.CenterVertically

                        ) {
                            Icon(modifier = Modifier
                                .size(25.dp)
                                .clickable {
                                    // The direction is set before the callback runs, so the
                                    // animation for the resulting quantity change picks up "down".
                                    isIncrement.value = false
                                    onRemoveArticleClick(article)
                                },
                                imageVector = Icons.Filled.Remove,
                                contentDescription = stringResource(id = R.string.shoppingcar_desc_delete_product_icon),
                                tint = Color.Gray)


                            // The target state is article.quantity, so an animation runs only when
                            // the caller passes back a different quantity. If a tap leaves the
                            // quantity unchanged, nothing moves. SizeTransform(clip = true) clips
                            // the entering and leaving numbers to the 20 dp text slot.
                            AnimatedContent(article.quantity, transitionSpec = {
                                addAnimation(upOrDown = isIncrement.value) using
                                        SizeTransform(clip = true)
                            }, label = "") { quantity ->
                                Text(text = "$quantity",
                                    modifier = Modifier.width(20.dp),
                                    fontSize = 20.sp,
                                    fontFamily = brandonGrotesqueBold,
                                    maxLines = 1,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }

                            Icon(modifier = Modifier
                                .size(25.dp)
                                .clickable {
                                    // This mirrors the minus icon: "up" is recorded before
                                    // onAddArticleClick, so the next quantity change animates in
                                    // that direction.
                                    isIncrement.value = true
                                    onAddArticleClick(article)
                                },
                                imageVector = Icons.Default.Add,
                                contentDescription = stringResource(id = R.string.shoppingcar_desc_add_product_icon),
                                tint = Color.Black)
                        }
                    }
                }

            }
        }

        // The card's content is laid out as a column, so this Spacer sits below the row and adds
        // 10 dp of empty height inside the card.
        Spacer(modifier = Modifier.padding(bottom =10.dp))
    }
}
