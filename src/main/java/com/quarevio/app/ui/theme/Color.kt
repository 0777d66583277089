/*
 * Holds the app's fixed color palette: plain top-level Compose `Color` constants, plus extension
 * properties on Material3 `ColorScheme`. Each extension getter calls `isSystemInDarkTheme()` and
 * picks one of two colors. In every getter here, both branches hold the same color, so the result
 * never changes with the system theme and ignores the receiver's own colors. `String.toColor`
 * turns a hex string into a Compose color using the Android color parser.
 */
package com.quarevio.app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * `Color(Long)` reads the literal as 0xAARRGGBB, so the leading FF byte makes each of these colors
 * fully opaque.
 */
val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val White = Color(0xFFFFFFFF)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

/**
 * The value 0xFF518420 in `buttonGreen` is repeated as a separate literal in `greenApp`,
 * `loginForBuy` and `switchButtonBorderShoppingCart`, so editing one of them changes none of the
 * others.
 */
val buttonRed = Color(0xFFE31147)
val buttonPink = Color(0xFFCC0B19)
val buttonGreen = Color(0xFF518420)
val buttonGreenDetail = Color(0xFF7EBC42)

val blueText = Color(0xFF3657A3)

/**
 * `parseColor` returns a packed ARGB `Int`, which `Color(Int)` wraps. It accepts "#RRGGBB" or
 * "#AARRGGBB" and throws `IllegalArgumentException` on malformed input, so pass only strings known
 * to parse. For example, "#4A4A4A" has no alpha byte, so it is filled in as opaque, giving
 * 0xFF4A4A4A.
 */
fun String.toColor(): Color {
    return Color(android.graphics.Color.parseColor(this))
}

val ColorScheme.borderColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF4A4A4A) else Color(0xFF4A4A4A)

/**
 * Unlike its neighbours, this getter parses a string through `toColor` on every read. It yields
 * the same color as the 0xFF4A4A4A literal used by `borderColor` and `signUpInfo`.
 */
val ColorScheme.textAddress: Color
    @Composable
    get() = if (isSystemInDarkTheme()) "#4A4A4A".toColor() else "#4A4A4A".toColor()

val ColorScheme.blackApp: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF000000) else Color(0xFF000000)

val ColorScheme.progressBar: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF80BC00) else Color(0xFF80BC00)

val ColorScheme.planMenuQuarevioCardShoppingCart: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFFCAD0E) else Color(0xFFFCAD0E)

val ColorScheme.whiteApp: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

val ColorScheme.grayToggleButton: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFDDD7D7) else Color(0xFFDDD7D7)

val ColorScheme.switchButtonShoppingCart: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF80BC00) else Color(0xFF80BC00)

val ColorScheme.switchButtonBorderShoppingCart: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF518420) else Color(0xFF518420)

val ColorScheme.redApp: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFE61A4F) else Color(0xFFE61A4F)

val ColorScheme.grayBottomBar: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF6F6F6F) else Color(0xFF6F6F6F)

/**
 * The alpha byte E6 is 230 of 255, about 90% opacity, so whatever lies beneath shows through
 * slightly. `grayBottomBar` uses the same RGB fully opaque.
 */
val ColorScheme.grayBackground: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xE66F6F6F) else Color(0xE66F6F6F)

val ColorScheme.greenApp: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF518420) else Color(0xFF518420)

val ColorScheme.backgroundConfirmPay: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFEEEEEE) else Color(0xFFEEEEEE)

val ColorScheme.greenApp2: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF567F00) else Color(0xFF567F00)

val ColorScheme.greenBorderProfile: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF7EBC42) else Color(0xFF7EBC42)

val ColorScheme.membership: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFFF9100) else Color(0xFFFF9100)

val ColorScheme.myOrder: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFFCB515) else Color(0xFFFCB515)
val ColorScheme.btnStart: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF000000) else Color(0xFF000000)
val ColorScheme.onboardingBtnIndicator: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFD33652) else Color(0xFFD33652)

val ColorScheme.redVenues: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFE61A4F) else Color(0xFFE61A4F)

/**
 * All four channels, alpha included, are zero, so the color is fully transparent and its RGB has
 * no visible effect.
 */
val ColorScheme.transparent: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0x00000000) else Color(0x00000000)

val ColorScheme.qrNewRequest: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFE31147) else Color(0xFFE31147)

val ColorScheme.consultMembershipColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFE31147) else Color(0xFFE31147)

val ColorScheme.noReceiveCode: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFCC0B19) else Color(0xFFCC0B19)

/**
 * The alpha byte BF is 191 of 255, about 75% opacity, so content behind this background stays
 * partly visible.
 */
val ColorScheme.loadingBackground: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xBF555555) else Color(0xBF555555)

val ColorScheme.topBarBackground: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

val ColorScheme.topBarContent: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF000000) else Color(0xFF000000)

val ColorScheme.cbDontAskAgainBackground: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF000000) else Color(0xFF000000)

val ColorScheme.cbDontAskAgainMark: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFFFFFFF) else Color(0xFFFFFFFF)

/**
 * The alpha byte 0x73 is 115 of 255, about 45% opacity, so the divider blends with the surface
 * under it. `dividerConfig` is a separate, fully opaque color.
 */
val ColorScheme.divider: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0x73DDDDDD) else Color(0x73DDDDDD)

val ColorScheme.dividerConfig: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFE1E1E1) else Color(0xFFE1E1E1)

val ColorScheme.backgroundItems: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFF2F2F2) else Color(0xFFF2F2F2)

val ColorScheme.titleLocationList: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF567F00) else Color(0xFF567F00)

val ColorScheme.switchConfigBackground: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF567F00) else Color(0xFF567F00)

val ColorScheme.switchConfigCircle: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFECECEC) else Color(0xFFECECEC)

val ColorScheme.switchConfigBorder: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF707070) else Color(0xFF707070)

val ColorScheme.linkConfig: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFCC0B19) else Color(0xFFCC0B19)

/**
 * 0xFFF32735 is a different literal from the 0xFFE61A4F shared by `redApp` and `redVenues`, and
 * from the 0xFFE31147 of `buttonRed`, `qrNewRequest` and `consultMembershipColor`, so these colors
 * do not render the same.
 */
val ColorScheme.baseRed: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFF32735) else Color(0xFFF32735)

val ColorScheme.loginForBuy: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF518420) else Color(0xFF518420)

val ColorScheme.horizontalBar: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF80BC00) else Color(0xFF80BC00)

val ColorScheme.privacy: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF3657A3) else Color(0xFF3657A3)

val ColorScheme.link: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF3657A3) else Color(0xFF3657A3)

val ColorScheme.signUpInfo: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF4A4A4A) else Color(0xFF4A4A4A)

val ColorScheme.coffeeKingYellow: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFFFED40) else Color(0xFFFFED40)

val ColorScheme.coffeeKingGreen: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF2B7E52) else Color(0xFF2B7E52)

val ColorScheme.buttonDisable: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFA0A0A0) else Color(0xFFA0A0A0)

val ColorScheme.coffeeKingMaroon: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF8E1E15) else Color(0xFF8E1E15)

val ColorScheme.coffeeKingBlackText: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF121212) else Color(0xFF121212)

/**
 * This is the same opaque 0xFF6F6F6F as `grayBottomBar`, kept as its own literal, so the two can
 * be changed independently.
 */
val ColorScheme.coffeeKingDisabledText: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFF6F6F6F) else Color(0xFF6F6F6F)

val ColorScheme.coffeeKingRedError: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFCC0A3D) else Color(0xFFCC0A3D)

val ColorScheme.backgrooundProgressbar: Color
    @Composable
    get() = if (isSystemInDarkTheme()) Color(0xFFDEDEDE) else Color(0xFFDEDEDE)
