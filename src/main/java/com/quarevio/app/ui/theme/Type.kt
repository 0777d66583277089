/*
 * Declares the Compose font families the screens use, each wrapping one res/font resource, then
 * exposes several of them again as capitalised properties and as get functions returning the same
 * FontFamily objects.
 */
package com.quarevio.app.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.quarevio.app.R

/** The app's font families, on the res/font files. */
val gilroyBold = FontFamily(Font(R.font.gilroy_bold))
val gilroyExtraBold = FontFamily(Font(R.font.gilroy_extrabold))
val gilroyMedium = FontFamily(Font(R.font.gilroy_medium))
val gilroyLight = FontFamily(Font(R.font.gilroy_light))
val gilroyRegular = FontFamily(Font(R.font.gilroy_medium))
val brandomMedium = FontFamily(Font(R.font.brandon_med))
val brandomBold = FontFamily(Font(R.font.brandon_grotesque_bold))
val brandonGrotesqueBold = FontFamily(Font(R.font.brandon_grotesque_bold))
val brandonGrotesqueReg = FontFamily(Font(R.font.brandon_reg))

// the names the screens also use
val GilroyBold: FontFamily @JvmName("gilroyBoldCapitalised") get() = gilroyBold
val GilroyExtraBold: FontFamily @JvmName("gilroyExtraBoldCapitalised") get() = gilroyExtraBold
val BrandomMedium: FontFamily @JvmName("brandomMediumCapitalised") get() = brandomMedium
val BrandomSemiBold: FontFamily @JvmName("brandomSemiBoldCapitalised") get() = brandomMedium
val BrandonGrotesqueBold: FontFamily @JvmName("brandonGrotesqueBoldCapitalised") get() = brandonGrotesqueBold
val BrandonGrotesqueReg: FontFamily @JvmName("brandonGrotesqueRegCapitalised") get() = brandonGrotesqueReg
/**
 * LatoBold builds its own FontFamily and has no lower-case twin here.
 */
val LatoBold = FontFamily(Font(R.font.lato_bold))

@JvmName("gilroyBoldFamily") fun getGilroyBold(): FontFamily = gilroyBold
@JvmName("gilroyExtraBoldFamily") fun getGilroyExtraBold(): FontFamily = gilroyExtraBold
@JvmName("brandomMediumFamily") fun getBrandomMedium(): FontFamily = brandomMedium
@JvmName("brandonGrotesqueRegFamily") fun getBrandonGrotesqueReg(): FontFamily = brandonGrotesqueReg
