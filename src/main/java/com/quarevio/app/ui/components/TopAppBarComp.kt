/*
 * Builds a reusable Jetpack Compose screen frame. TopAppBarComp wraps a Material 3 Scaffold,
 * chooses one of two center-aligned top bars, and places the caller's content, bottom bar,
 * floating button and optional snackbar host around it. The back-click handler is built once
 * inside TopAppBarComp and passed to whichever toolbar is shown, so both toolbars share the same
 * lock state. MyToolbar shows either an image or a one-line title, an optional circular back
 * button, an optional cart icon with a count badge, and then the caller's actions.
 * MyToolbarWithSearch shows only a plain title and a navigation button.
 */
package com.quarevio.app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.compose.AutoSizeText
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.backgroundConfirmPay
import com.quarevio.app.ui.theme.redApp
import com.quarevio.app.ui.theme.topBarBackground
import com.quarevio.app.ui.theme.topBarContent
import com.quarevio.app.ui.theme.transparent
import com.quarevio.app.ui.theme.whiteApp

/**
 * Many parameters are only forwarded to MyToolbar, so they have no effect while showSearchBar is
 * true. These are showShoppingCart, onShoppingCart, shoppingCartCount, showBackButton,
 * iconBackButton, titleImg and actions.
 */
@Composable
fun TopAppBarComp(
    snackbarHostState: SnackbarHostState?,
    title: String? = null,
    showSearchBar: Boolean = false,
    onBackClick: () -> Unit,
    noStayScreen: Boolean = true,
    showShoppingCart: Boolean = false,
    onShoppingCart: () -> Unit = {},
    shoppingCartCount: Int = 0,
    showBackButton: Boolean = true,
    iconBackButton: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    floatingActionButton: @Composable () -> Unit = {},
    titleImg: Int? = null,
    actions: @Composable RowScope.() -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    // Kept with remember, so it survives recompositions of this call. Nothing in this code sets it
    // back to false. Once a locked back tap has run, later taps are ignored for as long as this
    // composable stays in the composition.
    val lockBtn = remember { mutableStateOf(false) }
    Scaffold(
        /*
        Agregamos la barra personalizada en topBar y funciona como contenedor global para centrar el Composable de forma global ahorrandonos repetir.
        Funciona como si apliaramos padding de forma global todos los Composable que colocaremos dentro. Ya no es necesario que lo centremos despues pero en dado caso no funciona correctamente no se vuelver a colocar manual usando wrapContentSize al mismo Composable :)
        */
        topBar = {
            val onClickIcon: () -> Unit = {
                if (noStayScreen) {
                    // With noStayScreen true, only the first tap reaches onBackClick. For example,
                    // a fast double tap would otherwise call it twice.
                    if (!lockBtn.value) {
                        lockBtn.value = true
                        onBackClick()
                    }
                } else {
                    // With noStayScreen false, the lock is bypassed and every tap calls
                    // onBackClick.
                    onBackClick()
                }
            }
            if (showSearchBar) {
                // A null title becomes empty text. This variant takes only the title and the
                // shared click handler.
                MyToolbarWithSearch(title ?: "", onClickIcon)
            } else {
                MyToolbar(
                    titleImg,
                    title ?: "", onClickIcon,
                    onShoppingCart,
                    showShoppingCart,
                    shoppingCartCount,
                    showBackButton,
                    iconBackButton,
                    actions
                )
            }
        },
        snackbarHost = {
            if (snackbarHostState != null) {
                // The snackbar host is only added when a state is supplied. With null, the slot
                // stays empty, so any snackbars have nowhere to appear.
                SnackbarHost(hostState = snackbarHostState)
            }
        },
        bottomBar = bottomBar,
        floatingActionButton = floatingActionButton,
        containerColor = MaterialTheme.colorScheme.whiteApp
    ) {
        // padding(it) applies the Scaffold's inner padding so content is not drawn under the top
        // or bottom bar. fillMaxSize followed by wrapContentSize lets this Box shrink to its
        // content and be centered in the padded area. This is the centering the Spanish note above
        // relies on. contentAlignment only positions children inside that shrunken Box.
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyToolbar(
    titleImg: Int?,
    title: String,
    onClickIcon: () -> Unit,
    onShoppingCart: () -> Unit,
    showShoppingCart: Boolean = false,
    shoppingCartCount: Int = 0,
    showBackButton: Boolean = true,
    iconBackButton: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // When showBackButton is false, the navigation slot is empty. When showShoppingCart is false,
    // only the caller's actions appear.
    CenterAlignedTopAppBar(
        title = {
            if (titleImg != null) {
                // titleImg is treated as a drawable resource id. When it is set, the text title is
                // not shown at all and the image is drawn at a fixed 150dp.
                Image(
                    painter = painterResource(titleImg),
                    contentDescription = "Imagen de la barra de menu Cafetal.",
                    modifier = Modifier.size(150.dp)
                )
            } else {
                // The 30dp start padding, combined with fillMaxWidth, shifts the centered text
                // slightly to the right of the bar's center. The text is capped at 18sp and one
                // line.
                AutoSizeText(
                    text = title,
                    Modifier
                        .padding(start = 30.dp)
                        .fillMaxWidth(),
                    MaterialTheme.colorScheme.topBarContent,
                    maxTextSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold,
                    alignment = Alignment.Center,
                    maxLines = 1
                )
            }
        },
        modifier = Modifier.shadow(
            elevation = 12.dp,
            ambientColor = MaterialTheme.colorScheme.backgroundConfirmPay
        ),
        navigationIcon = {
            if (showBackButton) {
                // The outer Box adds a circular shadow and an offset from the bar's start and
                // bottom edges. The IconButton inside is limited to a 35dp white circle.
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp, bottom = 10.dp)
                        .shadow(
                            elevation = 4.dp,
                            shape = CircleShape
                        )
                ) {
                    // The click goes through onClickIcon, so the noStayScreen lock from
                    // TopAppBarComp applies here.
                    IconButton(
                        onClick = {
                            onClickIcon();
                        },

                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .clip(CircleShape)
                            .shadow(
                                elevation = 4.dp,
                                shape = CircleShape
                            )
                            .background(Color.White, CircleShape)
                            .align(Alignment.TopStart)
                            .size(35.dp)
                    ) {
                        // The content description always comes from R.string.desc_ic_close,
                        // whatever icon is passed in iconBackButton.
                        Icon(
                            imageVector = iconBackButton,
                            contentDescription = stringResource(R.string.desc_ic_close)
                        )
                    }
                }
            }
        },
        actions = {
            if (showShoppingCart) {
                // The whole 33dp box is clickable and calls onShoppingCart. The caller's actions
                // are added after this box, so they sit to its right.
                Box(
                    modifier = Modifier
                        .padding(end = 15.dp)
                        .size(33.dp)
                        .clickable {
                            onShoppingCart()
                        }
                        .background(MaterialTheme.colorScheme.transparent, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The badge appears only for a positive count. A count of 0 or a negative
                    // count shows the bare icon.
                    if (shoppingCartCount > 0) {
                        BadgedBox(
                            badge = {
                                Badge(
                                    containerColor = MaterialTheme.colorScheme.redApp,
                                    contentColor = MaterialTheme.colorScheme.whiteApp
                                ) {
                                    // The count is printed as is, with no upper cap. For example,
                                    // 3 shows "3" and 150 shows "150" in the red badge.
                                    Text(text = "$shoppingCartCount")
                                }
                            }) {
                            // Color.Unspecified turns off tinting, so the vector's own fill color
                            // is used instead of the bar's content color. The same applies in the
                            // unbadged branch.
                            Icon(
                                imageVector = Icons.Outlined.ShoppingCart,
                                contentDescription = null,
                                modifier = Modifier.size(25.dp),
                                tint = Color.Unspecified
                            )
                        }
                    } else {
                        // This branch is identical to the badged icon but has no wrapper, so the
                        // layout matches whether or not a badge is shown.
                        Icon(
                            imageVector = Icons.Outlined.ShoppingCart,
                            contentDescription = null,
                            modifier = Modifier.size(25.dp),
                            tint = Color.Unspecified
                        )

                    }
                }
            }
            actions()
        },
        colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.topBarBackground
        )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyToolbarWithSearch(
    title: String,
    onClickIcon: () -> Unit
) {
    // No search input is drawn here, and the actions slot is empty. The navigation IconButton has
    // no icon content, so it appears as a blank tap target that still runs onClickIcon. The title
    // is cut with an ellipsis when it is too long.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.topBarContent,
                fontFamily = gilroyExtraBold,
                overflow = TextOverflow.Ellipsis,
            )
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    onClickIcon()
                }
            ) {

            }
        },
        actions = {

        },
        colors = TopAppBarDefaults.mediumTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.topBarBackground,
        )
    )
}
