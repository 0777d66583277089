package com.beldalio.cardverifyui.bob

import android.util.Size

/** Sizes and limits of the completion loop's card detect model. */
object ModelConstants {
    @JvmField val CARD_DETECT_INPUT_SIZE = Size(320, 320)
    const val CARD_DETECT_MAX_OBJECTS = 10
    const val CARD_DETECT_MIN_CONFIDENCE = 0.5f
}
