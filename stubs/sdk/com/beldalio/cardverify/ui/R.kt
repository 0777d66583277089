/* Stand-in for the card-verify UI library's resource class (com.beldalio.cardverify.ui.R): its ids point at the app's resources of the same names. */
package com.beldalio.cardverify.ui

object R {
    object dimen {
        @JvmField val bouncerDebugWindowWidth = com.quarevio.app.R.dimen.bouncerDebugWindowWidth
        @JvmField val bouncerProcessingTextSize = com.quarevio.app.R.dimen.bouncerProcessingTextSize
    }

    object string {
        @JvmField val bouncer_debug_description = com.quarevio.app.R.string.bouncer_debug_description
        @JvmField val bouncer_processing_card = com.quarevio.app.R.string.bouncer_processing_card
    }

    object color {
        @JvmField val bouncerProcessingBackground = com.quarevio.app.R.color.bouncerProcessingBackground
        @JvmField val bouncerProcessingText = com.quarevio.app.R.color.bouncerProcessingText
    }
}
