/*
 * Holds the login screen's labels as composable lambdas kept in vals of one object, so each lambda
 * is created once and the same instance is reused wherever it is read. There are two shapes of
 * label. The first is a plain 18sp bold Text. The second is a full-width Row that pairs a 20dp
 * tinted icon with black 18sp text, for Facebook, Google, email, phone and loyalty-account
 * sign-in. Lambdas with a RowScope receiver fit slots that supply one, such as a Material 3
 * Button's content. The rest fit parameterless slots.
 */
package com.quarevio.app.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold

/**
 * As an object, its vals are initialised once on first access, so editing one lambda changes that
 * label everywhere it is read.
 */
internal object ComposableSingletonsLoginScreenKt {
    /**
     * No colour argument is passed, so the text colour resolves from the surrounding
     * LocalContentColor or text style instead of being fixed to Color.Black like the rows below.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.login_option_email_title),
            fontSize = 18.sp,
            fontFamily = brandonGrotesqueBold
        )
    }
    /**
     * This is the Facebook row without a receiver. spacedBy(8.dp, Alignment.Start) leaves an 8dp
     * gap between icon and text and packs both to the start side. fillMaxWidth stretches the row
     * across its parent.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The arguments are painter, content description, modifier and then tint by position.
            // The drawable is recoloured with black_app at 20dp square, while the text next to it
            // uses Color.Black.
            Icon(
                painterResource(R.drawable.ic_facebook_login),
                "",
                modifier = Modifier.size(20.dp),
                colorResource(R.color.black_app)
            )
            // CenterVertically on the row lines up the middle of this 18sp text with the middle of
            // the 20dp icon, whatever their heights turn out to be.
            Text(
                text = stringResource(R.string.login_option_facebook_title),
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = brandonGrotesqueBold
            )
        }
    }
    /**
     * The RowScope receiver is not used inside. It only lets this Google row be passed where a
     * RowScope content slot is expected, and the inner Row still fills the width it is given.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            Icon(
                painterResource(R.drawable.ic_google_login),
                "",
                modifier = Modifier.size(20.dp),
                colorResource(R.color.black_app)
            )
            Text(
                text = stringResource(R.string.login_option_google_title),
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = brandonGrotesqueBold
            )
        }
    }
    /**
     * This email row shows the same string resource as lambda_1, but adds the icon and fixes the
     * text colour to black.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            Icon(
                painterResource(R.drawable.ic_email),
                "",
                modifier = Modifier.size(20.dp),
                colorResource(R.color.black_app)
            )
            Text(
                text = stringResource(R.string.login_option_email_title),
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = brandonGrotesqueBold
            )
        }
    }
    /**
     * This phone row takes no receiver. lambda_8 draws the same content but takes a RowScope
     * receiver, so the choice between them depends only on the slot's type.
     */
    internal val lambda_5: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            Icon(
                painterResource(R.drawable.ic_phone),
                "",
                modifier = Modifier.size(20.dp),
                colorResource(R.color.black_app)
            )
            Text(
                text = stringResource(R.string.login_option_phone_title),
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = brandonGrotesqueBold
            )
        }
    }
    /**
     * Same text as StartSessionSignUpLabel.Content without a receiver; like
     * lambda_1 it keeps the slot's content colour.
     */
    internal val lambda_6: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            text = stringResource(R.string.btn_sign_up),
            fontSize = 18.sp,
            fontFamily = brandonGrotesqueBold
        )
    }
    /**
     * Renders the same as StartSessionMenuLabel.Content.
     */
    internal val lambda_7: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = stringResource(R.string.btn_menu),
            color = Color.Black,
            fontSize = 18.sp,
            fontFamily = brandonGrotesqueBold
        )
    }
    /**
     * This is the RowScope version of lambda_5. Each one builds its own Row, so a change to the
     * icon, string or styling of one does not reach the other.
     */
    internal val lambda_8: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            Icon(
                painterResource(R.drawable.ic_phone),
                "",
                modifier = Modifier.size(20.dp),
                colorResource(R.color.black_app)
            )
            Text(
                text = stringResource(R.string.login_option_phone_title),
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = brandonGrotesqueBold
            )
        }
    }
    /**
     * This loyalty-account row is also for RowScope slots. Its ic_quarevio drawable gets the same
     * black_app tint as every other icon in this object.
     */
    internal val lambda_9: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            Icon(
                painterResource(R.drawable.ic_quarevio),
                "",
                modifier = Modifier.size(20.dp),
                colorResource(R.color.black_app)
            )
            Text(
                text = stringResource(R.string.login_option_loyalty_account_title),
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = brandonGrotesqueBold
            )
        }
    }
}
