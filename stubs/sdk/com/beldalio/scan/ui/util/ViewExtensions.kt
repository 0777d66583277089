/* Stand-in for the card-scan framework's view helpers (com.beldalio.scan.ui.util, not served). */
package com.beldalio.scan.ui.util

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * Android view helpers; hide sets INVISIBLE, so a hidden view keeps its layout space.
 */
fun View.show() { visibility = View.VISIBLE }

fun View.hide() { visibility = View.INVISIBLE }

fun View.setVisible(visible: Boolean) { if (visible) show() else hide() }

fun Context.getColorByRes(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun TextView.setTextSizeByRes(@DimenRes size: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(size))
}
