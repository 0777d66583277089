/*
 * Exposes the ColorScheme colour properties under further names: for each colour, a plain function
 * taking the scheme and an extension function on it, then capitalised extension properties and a
 * few standalone aliases. Every getter here only forwards to another property, so changing a
 * colour means changing the property it reads, and all its aliases follow. The @JvmName
 * annotations give declarations that would share a JVM signature with another one in this file
 * names of their own.
 */
package com.quarevio.app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/*
 * The colour getters as the screens call them: getX(colorScheme) and colorScheme.getX(), beside the
 * capitalised names. Kept in their own file so their JVM names do not clash with the properties in Color.kt.
 */

@Composable fun getBackgrooundProgressbar(colorScheme: ColorScheme): Color = colorScheme.backgrooundProgressbar
/**
 * getX(colorScheme) and ColorScheme.getX() would both compile to a static getX(ColorScheme) in
 * this file's class, so each extension gets an Ext suffix on the JVM; Kotlin callers still write
 * colorScheme.getX().
 */
@JvmName("getBackgrooundProgressbarExt") @Composable fun ColorScheme.getBackgrooundProgressbar(): Color = backgrooundProgressbar
@Composable fun getBackgroundItems(colorScheme: ColorScheme): Color = colorScheme.backgroundItems
@JvmName("getBackgroundItemsExt") @Composable fun ColorScheme.getBackgroundItems(): Color = backgroundItems
@Composable fun getBlackApp(colorScheme: ColorScheme): Color = colorScheme.blackApp
@JvmName("getBlackAppExt") @Composable fun ColorScheme.getBlackApp(): Color = blackApp
@Composable fun getBtnStart(colorScheme: ColorScheme): Color = colorScheme.btnStart
@JvmName("getBtnStartExt") @Composable fun ColorScheme.getBtnStart(): Color = btnStart
@Composable fun getCbDontAskAgainBackground(colorScheme: ColorScheme): Color = colorScheme.cbDontAskAgainBackground
@JvmName("getCbDontAskAgainBackgroundExt") @Composable fun ColorScheme.getCbDontAskAgainBackground(): Color = cbDontAskAgainBackground
@Composable fun getCbDontAskAgainMark(colorScheme: ColorScheme): Color = colorScheme.cbDontAskAgainMark
@JvmName("getCbDontAskAgainMarkExt") @Composable fun ColorScheme.getCbDontAskAgainMark(): Color = cbDontAskAgainMark
@Composable fun getCoffeeKingBlackText(colorScheme: ColorScheme): Color = colorScheme.coffeeKingBlackText
@JvmName("getCoffeeKingBlackTextExt") @Composable fun ColorScheme.getCoffeeKingBlackText(): Color = coffeeKingBlackText
@Composable fun getCoffeeKingMaroon(colorScheme: ColorScheme): Color = colorScheme.coffeeKingMaroon
@JvmName("getCoffeeKingMaroonExt") @Composable fun ColorScheme.getCoffeeKingMaroon(): Color = coffeeKingMaroon
@Composable fun getDivider(colorScheme: ColorScheme): Color = colorScheme.divider
@JvmName("getDividerExt") @Composable fun ColorScheme.getDivider(): Color = divider
@Composable fun getDividerConfig(colorScheme: ColorScheme): Color = colorScheme.dividerConfig
@JvmName("getDividerConfigExt") @Composable fun ColorScheme.getDividerConfig(): Color = dividerConfig
@Composable fun getGrayBottomBar(colorScheme: ColorScheme): Color = colorScheme.grayBottomBar
@JvmName("getGrayBottomBarExt") @Composable fun ColorScheme.getGrayBottomBar(): Color = grayBottomBar
@Composable fun getGrayToggleButton(colorScheme: ColorScheme): Color = colorScheme.grayToggleButton
@JvmName("getGrayToggleButtonExt") @Composable fun ColorScheme.getGrayToggleButton(): Color = grayToggleButton
@Composable fun getLinkConfig(colorScheme: ColorScheme): Color = colorScheme.linkConfig
@JvmName("getLinkConfigExt") @Composable fun ColorScheme.getLinkConfig(): Color = linkConfig
@Composable fun getPlanMenuQuarevioCardShoppingCart(colorScheme: ColorScheme): Color = colorScheme.planMenuQuarevioCardShoppingCart
@JvmName("getPlanMenuQuarevioCardShoppingCartExt") @Composable fun ColorScheme.getPlanMenuQuarevioCardShoppingCart(): Color = planMenuQuarevioCardShoppingCart
@Composable fun getPrivacy(colorScheme: ColorScheme): Color = colorScheme.privacy
@JvmName("getPrivacyExt") @Composable fun ColorScheme.getPrivacy(): Color = privacy
@Composable fun getProgressBar(colorScheme: ColorScheme): Color = colorScheme.progressBar
@JvmName("getProgressBarExt") @Composable fun ColorScheme.getProgressBar(): Color = progressBar
@Composable fun getRedApp(colorScheme: ColorScheme): Color = colorScheme.redApp
@JvmName("getRedAppExt") @Composable fun ColorScheme.getRedApp(): Color = redApp
@Composable fun getRedVenues(colorScheme: ColorScheme): Color = colorScheme.redVenues
@JvmName("getRedVenuesExt") @Composable fun ColorScheme.getRedVenues(): Color = redVenues
@Composable fun getSwitchButtonBorderShoppingCart(colorScheme: ColorScheme): Color = colorScheme.switchButtonBorderShoppingCart
@JvmName("getSwitchButtonBorderShoppingCartExt") @Composable fun ColorScheme.getSwitchButtonBorderShoppingCart(): Color = switchButtonBorderShoppingCart
@Composable fun getSwitchButtonShoppingCart(colorScheme: ColorScheme): Color = colorScheme.switchButtonShoppingCart
@JvmName("getSwitchButtonShoppingCartExt") @Composable fun ColorScheme.getSwitchButtonShoppingCart(): Color = switchButtonShoppingCart
@Composable fun getSwitchConfigBackground(colorScheme: ColorScheme): Color = colorScheme.switchConfigBackground
@JvmName("getSwitchConfigBackgroundExt") @Composable fun ColorScheme.getSwitchConfigBackground(): Color = switchConfigBackground
@Composable fun getSwitchConfigBorder(colorScheme: ColorScheme): Color = colorScheme.switchConfigBorder
@JvmName("getSwitchConfigBorderExt") @Composable fun ColorScheme.getSwitchConfigBorder(): Color = switchConfigBorder
@Composable fun getSwitchConfigCircle(colorScheme: ColorScheme): Color = colorScheme.switchConfigCircle
@JvmName("getSwitchConfigCircleExt") @Composable fun ColorScheme.getSwitchConfigCircle(): Color = switchConfigCircle
@Composable fun getTextAddress(colorScheme: ColorScheme): Color = colorScheme.textAddress
@JvmName("getTextAddressExt") @Composable fun ColorScheme.getTextAddress(): Color = textAddress
@Composable fun getTitleLocationList(colorScheme: ColorScheme): Color = colorScheme.titleLocationList
@JvmName("getTitleLocationListExt") @Composable fun ColorScheme.getTitleLocationList(): Color = titleLocationList
@Composable fun getTopBarBackground(colorScheme: ColorScheme): Color = colorScheme.topBarBackground
@JvmName("getTopBarBackgroundExt") @Composable fun ColorScheme.getTopBarBackground(): Color = topBarBackground
@Composable fun getTransparent(colorScheme: ColorScheme): Color = colorScheme.transparent
@JvmName("getTransparentExt") @Composable fun ColorScheme.getTransparent(): Color = transparent
@Composable fun getWhiteApp(colorScheme: ColorScheme): Color = colorScheme.whiteApp
/**
 * whiteApp is also reachable as ColorScheme.WhiteApp below, so three names return this one value.
 */
@JvmName("getWhiteAppExt") @Composable fun ColorScheme.getWhiteApp(): Color = whiteApp

/**
 * getLoginTextColor has no property of its own: it returns the same colour as getTextAddress, so
 * the two always change together.
 */
@Composable fun getLoginTextColor(colorScheme: ColorScheme): Color = colorScheme.textAddress
fun getButtonGreen(): Color = buttonGreen

/**
 * A property BlackApp on ColorScheme would get the JVM getter getBlackApp(ColorScheme), the same
 * signature as the getBlackApp function above, so these getters carry a Capitalised suffix.
 */
val ColorScheme.BlackApp: Color @Composable @JvmName("blackAppCapitalised") get() = blackApp
val ColorScheme.WhiteApp: Color @Composable @JvmName("whiteAppCapitalised") get() = whiteApp
val ColorScheme.RedApp: Color @Composable @JvmName("redAppCapitalised") get() = redApp
val ColorScheme.GrayToggleButton: Color @Composable @JvmName("grayToggleButtonCapitalised") get() = grayToggleButton
/**
 * GrayBackground, ButtonDisable and BackgroundConfirmPay have no get-function pair in this file,
 * so these capitalised properties are their only aliases here.
 */
val ColorScheme.GrayBackground: Color @Composable @JvmName("grayBackgroundCapitalised") get() = grayBackground
val ColorScheme.ButtonDisable: Color @Composable @JvmName("buttonDisableCapitalised") get() = buttonDisable
val ColorScheme.BackgroundConfirmPay: Color @Composable @JvmName("backgroundConfirmPayCapitalised") get() = backgroundConfirmPay
val ButtonRed: Color get() = buttonRed
/**
 * blueAddress is a lower-case, non-composable alias that reads blueText under another name.
 */
val ColorScheme.blueAddress: Color get() = blueText
