/*
 * Provides two composable row-content lambdas for the Americano plan receipt screen; one aliases
 * an existing lambda, the other draws a bold white payment label.
 */
package com.quarevio.app.ui.plan_americano

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.compose.AutoSizeText
import com.quarevio.app.ui.theme.whiteApp

/**
 * Exposes receiptAmericanoPlanScreenLambda1 under the same RowScope composable type, so it can be
 * passed as row content.
 */
internal val lambda1: @Composable (RowScope.() -> Unit) = receiptAmericanoPlanScreenLambda1
/**
 * Resolves the to_do_payment string and the theme's whiteApp color during composition. The
 * TextStyle carries only color, weight and font family, while the 18 sp size goes to
 * AutoSizeText's separate fontSize parameter.
 */
internal val lambda2: @Composable (RowScope.() -> Unit) = { val sp = 18.sp
val s = stringResource(id = R.string.to_do_payment)
val whiteApp = MaterialTheme.colorScheme.whiteApp
val brandonGrotesqueBold = com.quarevio.app.ui.theme.brandonGrotesqueBold
val bold = FontWeight.Bold
AutoSizeText(s, textStyle = TextStyle(color = whiteApp, fontWeight = bold, fontFamily = brandonGrotesqueBold), fontSize = sp) }
