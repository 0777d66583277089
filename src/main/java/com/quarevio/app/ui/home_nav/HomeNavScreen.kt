/*
 * Hosts the home area: a Scaffold whose bottom bar, centred floating button and body all follow
 * the current route of the nested controller, with HomeNavigation drawing the body. A broadcast
 * receiver created once per composition writes a badge count that the bottom bar content reads. A
 * DisposableEffect ties the receiver's registration to the composition's lifetime. Registering,
 * unregistering and sending each use a system broadcast on Android 14 and later, or
 * LocalBroadcastManager before it. sendBroadCast posts a NOTIFICATION_RECEIVED intent carrying a
 * count extra.
 */
package com.quarevio.app.ui.home_nav

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomAppBar
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.SCREEN_WITHOUT_BOTTOM_BAR
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.HomeNavigation
import com.quarevio.app.ui.theme.redApp

@Composable
fun HomeNavScreen(
    controller: NavHostController = rememberNavController(),
    notificationData: NotificationData?,
    rootNavController:NavController
 ) {


    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    // currentBackStackEntryAsState makes every navigation recompose this screen, and currentRoute
    // stays null while no destination is on the back stack.
    val navBackStackEntry by controller.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route

    // remember keeps one PreferencesManager across recompositions instead of building a new one
    // each time.
    val preferenceManager = remember { PreferencesManager(context) }

    // Held as MutableState and passed whole to the bottom bar content, so a write from the
    // receiver recomposes whatever reads the value.
    val badgeCount = remember { mutableStateOf(0) }
    // remember keeps a single receiver object, so the instance unregistered in onDispose is the
    // same one that was registered.
    val badgeUpdateReceiver = remember {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or a missing "badgeCount" extra resets the badge to 0.
                badgeCount.value = intent?.getIntExtra("badgeCount", 0) ?: 0
            }
        }
    }


    // Keyed on context: if the context changes, onDispose removes the old registration before the
    // effect registers again. Leaving the composition also unregisters, so the receiver does not
    // outlive the screen.
    DisposableEffect(context) {
        val filter = IntentFilter("UPDATE_BADGE_COUNT")

        // Android 14+ uses a permission-protected app broadcast, older versions a local broadcast
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // RECEIVER_NOT_EXPORTED keeps other apps from reaching the receiver, and the
            // permission argument means a sender must also hold the permission named by the
            // notification_permission string.
            ContextCompat.registerReceiver(
                context,
                badgeUpdateReceiver,
                filter,
                context.getString(R.string.notification_permission),
                null,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            LocalBroadcastManager.getInstance(context).registerReceiver(badgeUpdateReceiver, filter)
        }
        // Unregistering must go through the same mechanism that registered the receiver, so this
        // version check has to match the one above.
        onDispose {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                context.unregisterReceiver(badgeUpdateReceiver)
            } else {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(badgeUpdateReceiver)
            }
        }
    }


    Scaffold(
        scaffoldState = scaffoldState,
        bottomBar = {

            if (currentRoute !in SCREEN_WITHOUT_BOTTOM_BAR && preferenceManager.prefs.getInt("pref_drive_id", -1) != -1) {
                BottomAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(WindowInsets.navigationBars.asPaddingValues()),
                    backgroundColor = Color.White,
                    cutoutShape = CircleShape,
                ) {
                    // A null route is passed to the content as an empty string.
                    HomeNavBottomAppBarContent(currentRoute ?: "", controller, badgeCount)
                }
            }

        },
        isFloatingActionButtonDocked = false,
        floatingActionButton = {
            if (currentRoute !in SCREEN_WITHOUT_BOTTOM_BAR) {
                // Unlike the bottom bar, the button does not check pref_drive_id. The 50 dp offset
                // moves it down toward the bar.
                FloatingActionButton(
                    modifier = Modifier.offset(y = 50.dp),
                    onClick = {
                        if (currentRoute != AppRoutes.QrScreen.route) {
                            // Runs only when the QR screen is not already current. launchSingleTop
                            // avoids stacking a second copy, and restoreState brings back any
                            // state saved for that route.
                            controller.navigate(AppRoutes.QrScreen.route) {
                                launchSingleTop = true
                                restoreState = true
                            }
                        }
                    },
                    shape = CircleShape,
                    containerColor = MaterialTheme.colorScheme.redApp,
                    contentColor = Color.White
                ) {
                    HomeNavFabContent()
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // A null notificationData is replaced with a default NotificationData, so
            // HomeNavigation always receives a value.
            HomeNavigation(controller,rootNavController, notificationData ?: NotificationData())
        }
    }
}

fun sendBroadCast(context: Context, newNotificationCount: Int) {
    val broadcastIntent = Intent("NOTIFICATION_RECEIVED").apply {
        putExtra("count", newNotificationCount)
    }

    // On Android 14 and later, setPackage limits delivery to this app and receivers must hold the
    // notification permission. Earlier versions use LocalBroadcastManager, which delivers only
    // within the process.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        broadcastIntent.setPackage(context.packageName)
        context.sendBroadcast(
            broadcastIntent,
            context.getString(R.string.notification_permission)
        )
    } else {
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
    }
}

@TabletPhonePreview
@Composable
fun HomeNavScreenPreview() {
    // Passes null notification data, so the preview uses the default NotificationData.
    HomeNavScreen(
        rememberNavController(), null, rememberNavController()
    )
}
