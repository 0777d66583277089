package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.quarevio.app.R
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.redApp
import java.math.RoundingMode

// Bottom panel with the item quantity control, the subtotal, and the add-product and pay actions.
@Composable
fun TotalCompose(
  state: ArticleViewModel.UiState?,
  onAddProductPressed: () -> Unit,
  onPayPressed: () -> Unit,
  onAddPressed: () -> Unit,
  onRemovePressed: () -> Unit,
) {
  val currencyFormatter = LocalCurrencyFormatter.current
  // Fills the available width, clamped to 300–500 dp. The zIndex 40 keeps the panel drawn above
  // siblings that share its parent.
  Box(
    modifier =
        Modifier
          .widthIn(min = 300.dp, max = 500.dp)
          .zIndex(40f)
          .fillMaxWidth()
          .wrapContentHeight(),
    contentAlignment = Alignment.BottomCenter,
  ) {
    Column {

      // The empty clickable consumes taps on the card so they are not handled by whatever is drawn
      // beneath this panel.
      Card(
        modifier =
            Modifier
              .widthIn(min = 300.dp, max = 500.dp)
              .clickable(onClick = {})
              .height(75.dp)
              .offset(y = 10.dp)
              .shadow(
                elevation = 20.dp,
                shape =
                  RoundedCornerShape(
                    topStart = 15.dp,
                    topEnd = 15.dp,
                    bottomStart = 1.dp,
                    bottomEnd = 1.dp,
                  ),
              )
              .background(
                color = Color.White,
                shape =
                  RoundedCornerShape(
                    topStart = 15.dp,
                    topEnd = 15.dp,
                    bottomStart = 1.dp,
                    bottomEnd = 1.dp,
                  ),
              )
              .fillMaxWidth(),
        colors =
          CardDefaults.cardColors(
            containerColor = Color.White,
          ),
      ) {
        Row(
          modifier = Modifier.padding(horizontal = 15.dp).fillMaxSize(),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.spacedBy(25.dp),
        ) {
          // Quantity falls back to 1 while the state is null.
          AddRemoveItemCompose(
            onRemovePressed,
            onAddPressed,
            state?.qty ?: 1,
          )

          // With no state the subtotal shows zero. HALF_EVEN sends ties to the even neighbour, so
          // at two decimals 0.125 becomes 0.12 and 0.375 becomes 0.38.
          val total = state?.totalPrice ?: 0.0
          val totalPrice = currencyFormatter.formatDecimal(total, RoundingMode.HALF_EVEN)
          // The weighted spacer takes all leftover width, pushing the subtotal text to the row's
          // end.
          Spacer(modifier = Modifier.weight(1f))
          Text(
            text = stringResource(R.string.article_detail_subtotal, totalPrice, state?.currency ?: ""),
            modifier = Modifier.padding(start = 15.dp),
            textAlign = TextAlign.End,
            style =
              TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
              ),
          )
        }
      }

      Card(
        modifier =
          Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .clickable(onClick = {})
            .height(92.dp)
            .shadow(
              elevation = 20.dp,
              shape =
                RoundedCornerShape(
                  topStart = 15.dp,
                  topEnd = 15.dp,
                  bottomStart = 1.dp,
                  bottomEnd = 1.dp,
                ),
            )
            .background(
              color = Color.White,
              shape =
                RoundedCornerShape(
                  topStart = 15.dp,
                  topEnd = 15.dp,
                  bottomStart = 1.dp,
                  bottomEnd = 1.dp,
                ),
            )
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
      ) {
        Row(
          modifier = Modifier.padding(horizontal = 30.dp).fillMaxSize(),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.spacedBy(25.dp),
        ) {
          Text(
            text = stringResource(R.string.combo_detail_add_more),
            modifier =
              Modifier.clickable(
                onClick = {
                  if (state?.enableConfirm == true) {
                    // The add-more action only fires when the state exists and enableConfirm is
                    // true. A null state or a false flag makes the tap a no-op. The pay button
                    // below has no such check.
                    onAddProductPressed()
                  }
                },
              ),
            textAlign = TextAlign.Start,
            style =
              TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
              ),
          )

          Box(
            contentAlignment = Alignment.TopStart,
          ) {

            // Fires on every tap, whatever the state.
            Button(
              onClick = { onPayPressed() },
              modifier =
                Modifier
                  .height(45.dp)
                  .widthIn(min = 300.dp, max = 500.dp),
              colors =
                ButtonDefaults.buttonColors(
                  containerColor = MaterialTheme.colorScheme.redApp,
                ),
            ) {
              Text(
                text = stringResource(R.string.article_detail_pay_now),
                textAlign = TextAlign.Center,
                style =
                  TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold,
                  ),
                )
            }

          }
        }
      }
    }
  }
}
