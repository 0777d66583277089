package com.beldalio.cardverifyui.bob

import com.beldalio.scan.payment.NamedModelManager

/** Fetches the card detect model of the completion loop. */
object AnalyzerModelManager : NamedModelManager("card_detect")
