package com.quarevio.app.ui.components

import androidx.annotation.DrawableRes
import com.quarevio.app.R

fun String.formatCrediCardNumber(leadingText :String, brand:String): String {
    // Brand is matched case-insensitively. Unknown brands return a fixed placeholder that drops
    // both leadingText and the digits.
    return when (brand.lowercase()) {
        "mastercard" -> "$leadingText **** **** **** ${takeLast(4)}"
        "amex" -> "$leadingText **** ****** ${takeLast(4)}"
        "visa" -> "$leadingText **** **** **** ${takeLast(4)}"
        else -> {
            "--- --- ---"
        }
    }
}

@DrawableRes
fun String.getCardDrawable():Int {
    return when (lowercase()) {
        "mastercard" -> R.drawable.ic_mc
        "amex" -> R.drawable.ic_amx
        "visa" -> R.drawable.ic_visa
        else -> {
            // Unrecognised brands get the generic card icon.
            R.drawable.ic_credit_card
        }
    }
}
