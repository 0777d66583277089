/*
 * Draws a row of outlined buttons that act as one segmented selector, keeping the selected index
 * as local Compose state and reporting each tap through onItemSelection. For each item it works
 * out an overlap offset, a corner shape from its position, a width modifier and colors, all based
 * on whether that index is the selected one. A tap therefore recomposes every segment with the new
 * highlight.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.quarevio.app.ui.theme.brandonGrotesqueBold

@Composable
fun SegmentedControl(
    items: List<String>,
    defaultSelectedItemIndex: Int = 0,
    useFixedWidth: Boolean = false,
    itemWidth: Dp = 120.dp,
    cornerRadius: Int = 10,
    color: Color,
    onItemSelection: (selectedItemIndex: Int) -> Unit
) {
    // This is remembered without a key, so the default index is read only on first composition,
    // and later changes to defaultSelectedItemIndex do not move the selection.
    var selectedIndex by remember { mutableStateOf(defaultSelectedItemIndex) }

    Row(verticalAlignment = Alignment.Top) {
        items.forEachIndexed { index, item ->
            // Shift each following button left by its index so adjacent borders overlap
            val offset = if (index == 0) {
                // Each button is placed after the previous, already shifted one. Index 1 at -1dp
                // and index 2 at -2dp therefore end up exactly 1dp apart in shift, so each
                // neighbor pair shares one 1dp border line.
                0.dp
            } else {
                (-1 * index).dp
            }

            // Percentages are of the button's smaller side, so only the outer ends of the strip
            // are rounded. A single item takes this first branch and rounds only its left corners.
            val outerCornerRadius = if (index == 0) {
                RoundedCornerShape(
                    topStartPercent = cornerRadius,
                    topEndPercent = 0,
                    bottomEndPercent = 0,
                    bottomStartPercent = cornerRadius
                )
            } else if (index == items.size-1) {
                RoundedCornerShape(
                    topStartPercent = 0,
                    topEndPercent = cornerRadius,
                    bottomEndPercent = cornerRadius,
                    bottomStartPercent = 0
                )
            } else {
                RoundedCornerShape(
                    topStartPercent = 0,
                    topEndPercent = 0,
                    bottomEndPercent = 0,
                    bottomStartPercent = 0
                )
            }

            // The selected segment is raised with zIndex so its full-strength border draws over
            // the faded border of the neighbor it overlaps. The click updates state before calling
            // back, and it calls back even when the segment is already selected.
            OutlinedButton(
                onClick = {
                    selectedIndex = index
                    onItemSelection(selectedIndex)
                },
                modifier =
                    if (index == 0) {
                        // A Row measures each child against the width still left over, so the
                        // first segment takes half and later ones fill what remains. With two
                        // items they split the row evenly.
                        if (useFixedWidth) {
                            Modifier
                                .fillMaxWidth(0.5f)
                                .offset(x = offset, y = 0.dp)
                                .zIndex(if (selectedIndex == index) 1f else 0f)
                        } else {
                            Modifier
                                .wrapContentSize()
                                .offset(x = offset, y = 0.dp)
                                .zIndex(if (selectedIndex == index) 1f else 0f)
                        }
                    } else {
                        if (useFixedWidth) {
                            Modifier
                                .fillMaxWidth(1f)
                                .offset(x = offset, y = 0.dp)
                                .zIndex(if (selectedIndex == index) 1f else 0f)
                        } else {
                            Modifier
                                .wrapContentSize()
                                .offset(x = offset, y = 0.dp)
                                .zIndex(if (selectedIndex == index) 1f else 0f)
                        }
                    },
                shape = outerCornerRadius,
                colors = if (selectedIndex == index) {
                    ButtonDefaults.outlinedButtonColors(
                        containerColor = color
                    )
                } else {
                    ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.Transparent
                    )
                },
                border = BorderStroke(1.dp, if (selectedIndex != index) {
                    // Unselected borders use color at 75% alpha, so where borders overlap the
                    // selected edge stays visibly darker.
                    color.copy(alpha = 0.75f)
                } else {
                    color
                })
            ) {
                // The label is white on the filled selected segment and black on transparent ones,
                // and long labels are cut to one line ending in an ellipsis.
                Text(
                    text = item,
                    color = if (selectedIndex == index) {
                        Color.White
                    } else {
                        Color.Black
                    },
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = brandonGrotesqueBold
                    )
                )
            }
        }
    }
}
