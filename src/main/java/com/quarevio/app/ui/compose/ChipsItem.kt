/*
 * Shows a horizontal, scrollable row of rounded chips, each with an asynchronously loaded image
 * and a label taken from a ChipsItemContent. The highlighted chip is a remembered index, set at
 * first from the given language id minus one, so ids are expected to start at 1 and follow list
 * order. Tapping a chip moves the highlight locally and reports that item's idLanguage to the
 * caller.
 */
package com.quarevio.app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.quarevio.app.R
import com.quarevio.app.domain.menu.model.ChipsItemContent
import com.quarevio.app.ui.theme.gilroyExtraBold

/**
 * Because remember has no key, a later change to idLanguageSelected from the caller does not move
 * the highlight; only taps do.
 */
@Composable
fun ChipsItem(
    items : List<ChipsItemContent>,
    idLanguageSelected : Int,
    onCountryPressed : (Int) -> Unit
){
    // Chip index derived from the selected language id
    var selectedChipIndex by remember { mutableIntStateOf(idLanguageSelected-1)}

    // The row composes chips lazily, only for the positions that are scrolled into view.
    LazyRow (){
        // The position index is used for selection and to look up each item. For example,
        // idLanguageSelected = 3 highlights the item at position 2. An id of 0 gives -1, which
        // matches no position, so no chip starts highlighted.
        items(items.size){
           index ->
            Box(
                modifier = Modifier
                    .width(140.dp)
                    .padding(horizontal = 10.dp, vertical = 10.dp)
                    .clip(RoundedCornerShape(50.dp))
                    .background(if (selectedChipIndex == index) Color.Black  else colorResource(id = R.color.light_gray))
                    .border(
                        width = 1.dp,
                        color =if (selectedChipIndex == index) Color.Transparent else  Color.Black.copy(alpha = 0.1f),
                        RoundedCornerShape(50.dp)
                    )
                    .clickable {
                        // Writing the state makes the row recompose, so the background, border and
                        // text colors follow the new selection.
                        selectedChipIndex = index
                        // The callback receives the item's language id, not its position in the
                        // list.
                        onCountryPressed(items[index].idLanguage)
                    },
                contentAlignment  = Alignment.Center
            ) {
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .wrapContentWidth(Alignment.Start),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // A 25dp rounded frame around a 20dp image; ContentScale.Inside only scales
                    // the image down, never up.
                    Box (
                        modifier = Modifier
                            .size(25.dp)
                            .clip(RoundedCornerShape(30.dp))
                            .background(Color.Transparent),
                        contentAlignment  = Alignment.TopStart
                    ){
                        Image(
                            painter = rememberAsyncImagePainter(model = items[index].image),
                            contentDescription = items[index].text,
                            modifier = Modifier
                                .fillMaxWidth()
                                .width(20.dp)
                                .height(20.dp)
                                .align(Alignment.Center),
                            contentScale = ContentScale.Inside
                        )
                    }
                    // Text turns white on the black selected background and stays black on the
                    // light gray ones.
                    Text(
                        text = items[index].text,
                        modifier = Modifier.padding(start = 16.dp,end = 8.dp),
                        color = if (selectedChipIndex == index) Color.White  else Color.Black,
                        fontSize = 16.sp,
                        fontFamily = gilroyExtraBold
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun ChipsItemPreview(){
    // A single item with id 1, so idLanguageSelected = 1 maps to position 0 and the preview shows
    // it selected.
    val items = listOf(
        ChipsItemContent(
            1,"México",""
        )
    )
    ChipsItem(
        items = items,
        idLanguageSelected = 1,
        onCountryPressed = {}
        )
}
