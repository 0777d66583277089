package com.quarevio.app.ui.config_nav

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.ui.theme.grayToggleButton
import com.quarevio.app.ui.theme.gilroyBold

// Titled card holding a heading and a link item.
@Composable
fun CardLink(cardTitle: String, menuTitle: String, menuAction: () -> Unit) {
    // Width is clamped to 300–500dp and then filled, so the card takes the parent's width up to
    // 500dp: 500dp in an 800dp-wide parent, 360dp in a 360dp one. The square shadow shape matches
    // the border's default rectangle, so their corners line up.
    Card(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .clickable {
            }
            .shadow(
                elevation = 10.dp, // Define a altura da sombra.
                shape = RoundedCornerShape(0.dp)
            )
            .border(
                border = BorderStroke(1.dp, color = MaterialTheme.colorScheme.grayToggleButton)
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(0.dp)
            )
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
    ) {
        Column(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(start = 20.dp, top = 15.dp, bottom = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Column's 20dp side padding leaves at most 460dp, so this text fills the content
            // width and never reaches 500dp.
            Text(
                text = cardTitle,
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth()
                ,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Start
                )
            )
            // A Spacer has no content, so the top padding alone gives it 20dp of height between
            // heading and link.
            Spacer(modifier = Modifier.padding(top = 20.dp))
            // menuAction is passed only to the link item, not to the card's own click handler.
            ConfigLinkItem(menuTitle, menuAction)
        }
    }
}
