/*
 * Shows the notification list screen and links it to NotificationViewModel. NotificationsScreen
 * collects three flows from the model (UI state, fetch state and one-off navigation events) and
 * sends user actions back only through model.onEvent. NotificationsMain draws the menu button and
 * the list and, in delete mode, a bulk-remove button, and the last row that is shown asks for the
 * next page. Opening a notification takes one of two paths: action id 3 goes to the in-app detail
 * route with the data as Moshi JSON, and any other id restarts MainActivity with the data as an
 * intent extra. The bottom sheet's visibility is local state shared by the screen, the menu icon
 * and the sheet.
 */
package com.quarevio.app.ui.home_nav

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.MainActivity
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.core.utils.findActivity
import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.BottomSheetComp
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.compose.showSnackbar
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.redApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.Serializable

/**
 * Entry composable, which gets its model from Hilt by default. Effects here react to flow changes
 * and dialogs are drawn from flags in uiState. The bottom sheet flag lives here so that the sheet
 * and NotificationsMain can both change it.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun NotificationsScreen(
    navController: NavController, model: NotificationViewModel = hiltViewModel()
) {
    val uiState by model.uiStateFlow.collectAsState()
    val fetchState by model.fetchStateFlow.collectAsState()
    // Starts as null, so the navigation effect below does nothing until the model emits an event.
    val navigationEvent by model.navigationEventFlow.collectAsState(initial = null)

    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = rememberLifecycleEvent()
    // Held with remember rather than in the view model, so the sheet starts closed again whenever
    // the screen re-enters composition.
    val isVisibleBottomSheet = remember { mutableStateOf(false) }

    // Keyed on fetchState, so each distinct error value shows its key in a toast once. After that
    // the model is asked to reset the fetch state.
    if (fetchState is BaseStateViewModel.FetchState.Error) {
        LaunchedEffect(fetchState) {
            Toast.makeText(context, fetchState.key.toString(), Toast.LENGTH_SHORT).show()
            model.resetFetchState()
        }
    }

    // Keyed on the latest lifecycle event from rememberLifecycleEvent. Init is sent every time
    // ON_START arrives, so it goes out again each time the screen returns to the started state,
    // not only on first display.
    LaunchedEffect(lifecycleOwner) {
        if (lifecycleOwner == Lifecycle.Event.ON_START) {
            model.onEvent(NotificationViewModel.NotificationEvent.Init)
        }
    }

    // Only OpenNotificationDetail is handled. A null or any other event falls to the else branch
    // and does nothing.
    LaunchedEffect(navigationEvent) {
        when (val navEvent = navigationEvent) {
            is NotificationViewModel.NavigationEvent.OpenNotificationDetail -> {
                // On both paths the current back-stack entry is popped before anything else is
                // done.
                navController.popBackStack()
                // Action id 3 is the only value that stays inside this NavController. Every other
                // id leaves through launchMainActivity.
                if (navEvent.notification.notificationActionId != 3) {
                    // This is a field-for-field copy, except that slashes in the detail, message
                    // and title texts become the marker "@123". For example, "50% / today" becomes
                    // "50% @123 today". urlImage keeps its slashes on this path.
                    val navNotificationData = NotificationData(
                        activityAndroid = navEvent.notification.activityAndroid,
                        clientId = navEvent.notification.clientId,
                        detailDescription = navEvent.notification.detailDescription?.replace(
                            "/",
                            "@123"
                        ),
                        link = navEvent.notification.link,
                        messageNotification = navEvent.notification.messageNotification?.replace(
                            "/",
                            "@123"
                        ),
                        notificationActionId = navEvent.notification.notificationActionId,
                        notificationActionName = navEvent.notification.notificationActionName,
                        notificationCategoryId = navEvent.notification.notificationCategoryId,
                        notificationCategoryName = navEvent.notification.notificationCategoryName,
                        notificationClientId = navEvent.notification.notificationClientId,
                        notificationScreenId = navEvent.notification.notificationScreenId,
                        notificationScreenName = navEvent.notification.notificationScreenName,
                        notificationTypeId = navEvent.notification.notificationTypeId,
                        notificationTypeName = navEvent.notification.notificationTypeName,
                        titleNotification = navEvent.notification.titleNotification?.replace(
                            "/",
                            "@123"
                        ),
                        typeNotification = navEvent.notification.typeNotification,
                        urlImage = navEvent.notification.urlImage,
                        versionAppMin = navEvent.notification.versionAppMin,
                        viewControllerIos = navEvent.notification.viewControllerIos,
                        viewed = navEvent.notification.viewed,
                        screenParams = navEvent.notification.screenParams,
                        badgeNumber = navEvent.notification.badgeNumber
                    )
                    launchMainActivity(context, navNotificationData)
                } else {
                    val navNotificationData = NotificationData(
                        activityAndroid = null,
                        clientId = null,
                        detailDescription = navEvent.notification.detailDescription?.replace(
                            "/",
                            "@123"
                        ),
                        link = null,
                        messageNotification = navEvent.notification.messageNotification?.replace(
                            "/",
                            "@123"
                        ),
                        notificationActionId = null,
                        notificationActionName = null,
                        notificationCategoryId = null,
                        notificationCategoryName = null,
                        notificationClientId = navEvent.notification.notificationClientId,
                        notificationScreenId = null,
                        notificationScreenName = null,
                        notificationTypeId = null,
                        notificationTypeName = null,
                        titleNotification = navEvent.notification.titleNotification?.replace(
                            "/",
                            "@123"
                        ),
                        typeNotification = null,
                        urlImage = navEvent.notification.urlImage?.replace("/", "@123"),
                        versionAppMin = null,
                        viewControllerIos = null,
                        viewed = null,
                        screenParams = navEvent.notification.screenParams,
                        badgeNumber = null
                    )
                    // A Moshi instance with the reflective Kotlin adapter is built on each event
                    // and used to turn the trimmed NotificationData into one JSON string.
                    val moshi =
                        Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                    val jsonAdapter =
                        moshi.adapter(NotificationData::class.java)
                    val notificationJson =
                        jsonAdapter.toJson(navNotificationData)
                    // Navigation routes are URI-like, so a slash inside the JSON would read as an
                    // extra path segment. The replacements above keep that out of the fields they
                    // cover.
                    navController.navigate(
                        AppRoutes.NotificationDetailsScreen.passNotificationDetail(
                            notificationJson
                        )
                    )
                }

            }
            else -> Unit
        }
    }

    // The same error key is also shown in the top bar's snackbar. This effect runs again only when
    // fetchState changes.
    LaunchedEffect(key1 = fetchState) {
        if (fetchState is BaseStateViewModel.FetchState.Error) {
            coroutineScope.showSnackbar(
                snackbarHostState = snackbarHostState,
                message = fetchState.key.toString(),
                duration = SnackbarDuration.Short
            )
        }
    }

    // The sheet is composed only while the shared flag is true. Dismissing it from outside clears
    // the flag.
    if (isVisibleBottomSheet.value) {
        BottomSheetComp(
            onDismissDialog = { isVisibleBottomSheet.value = false }
        ) {
            BottomSheetContent(
                navController = navController,
                isVisibleBottomSheet = isVisibleBottomSheet,
                state = uiState,
                onDeleteNotification = {
                    model.onEvent(
                        NotificationViewModel.NotificationEvent.OnDeleteNotificationFlag(true)
                    )
                }
            )
        }
    }
    // Confirm closes the alert first and then sends the delete event. onDismissRequest is empty,
    // so tapping outside or pressing back leaves the dialog open, and only its two buttons close
    // it.
    if (uiState.isShowDeleteNotificationAlert) {
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                TextButton(onClick = {
                    model.onEvent(
                        NotificationViewModel.NotificationEvent.OnShowDeleteNotificationAlert(
                            false
                        )
                    )
                    model.onEvent(NotificationViewModel.NotificationEvent.OnDeleteNotificationClick)
                }) {
                    Text(stringResource(R.string.notif_delete))
                }
            },
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            dismissButton = {
                TextButton(onClick = {
                    model.onEvent(
                        NotificationViewModel.NotificationEvent.OnShowDeleteNotificationAlert(
                            false
                        )
                    )
                }) {
                    Text(stringResource(R.string.notif_cancel))
                }
            },
            title = {
                Text(stringResource(R.string.notif_title_delete_alert))
            },
            text = {
                Text(stringResource(R.string.notif_message_delete_alert))
            }
        )
    }

    // Built the same way as the single-delete alert. It is opened by the bulk-remove button in
    // NotificationsMain, and confirm sends OnDeleteNotificationMultipleClick.
    if (uiState.isShowDeleteNotificationMultipleAlert) {
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                TextButton(onClick = {
                    model.onEvent(
                        NotificationViewModel.NotificationEvent.OnShowDeleteNotificationMultipleAlert(
                            false
                        )
                    )
                    model.onEvent(NotificationViewModel.NotificationEvent.OnDeleteNotificationMultipleClick)
                }) {
                    Text(stringResource(R.string.notif_delete))
                }
            },
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            dismissButton = {
                TextButton(onClick = {
                    model.onEvent(
                        NotificationViewModel.NotificationEvent.OnShowDeleteNotificationMultipleAlert(
                            false
                        )
                    )
                }) {
                    Text(stringResource(R.string.notif_cancel))
                }
            },
            title = {
                Text(stringResource(R.string.notif_title_multiple_delete_alert))
            },
            text = {
                Text(stringResource(R.string.notif_message_multiple_delete_alert))
            }
        )
    }




    // Hosts the snackbarHostState used above. The actions slot is empty, and back pops the stack.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.notif_top_bar_title), onBackClick = {
            navController.popBackStack()
        },
        actions = {
        }
    ) {

        // The flag is passed as a MutableState, so the menu icon can open the sheet without going
        // through the model.
        NotificationsMain(
            state = uiState,
            isVisibleBottomSheet = isVisibleBottomSheet,
            navController = navController,
            events = model::onEvent
        )

    }


    // Emitted after the bar and its content, and only while the fetch state is Loading.
    if (fetchState is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }

}

/**
 * Finishes the hosting activity, when findActivity finds one, and starts a fresh MainActivity in a
 * new task. The copied data goes in under the extra key "notificationData".
 */
private fun launchMainActivity(context: Context, navNotificationData: NotificationData) {
    Log.d("NOTIFICATION EXTRAS", "MAPAAAAA: $navNotificationData")
    val mainIntent = Intent(context, MainActivity::class.java)
    // The cast picks the Serializable overload of putExtra. It throws ClassCastException at
    // runtime unless NotificationData implements Serializable.
    mainIntent.putExtra("notificationData", navNotificationData as Serializable)
    // If the context chain holds no activity, nothing is finished, and the new activity is still
    // started.
    context.findActivity()?.finish()
    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity context.
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(mainIntent)
}


/**
 * Stateless apart from the sheet flag. Everything it shows comes from state, and every change it
 * asks for goes out through events.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun NotificationsMain(
    state: NotificationViewModel.UiState,
    isVisibleBottomSheet: MutableState<Boolean>,
    navController: NavController,
    events: (NotificationViewModel.NotificationEvent) -> Unit
) {


    // In delete mode, a full-size box pins the bulk-remove button to the bottom. The button only
    // opens the confirmation alert, and the delete itself waits for that dialog.
    if (state.deleteNotification) {
        Box(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Its 70dp height matches the extra bottom padding the list takes in delete mode.
            Button(
                onClick = {
                    events(
                        NotificationViewModel.NotificationEvent.OnShowDeleteNotificationMultipleAlert(
                            true
                        )
                    )
                },
                modifier = Modifier
                    .height(70.dp)
                    .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 10.dp)
                    .widthIn(min = 300.dp, max = 500.dp)
                    .buttonLogin()
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.blackApp
                )
            ) {
                Text(stringResource(R.string.notif_btn_remove_selection))
            }
        }
    }


    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(horizontal = 10.dp, vertical = 10.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(
            modifier = Modifier
                .padding(end = 10.dp, bottom = 15.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The click handler on this outer circle is empty, so only the smaller icon inside
            // reacts to taps.
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clickable {

                    }
                    .background(
                        MaterialTheme.colorScheme.redApp, CircleShape
                    ), contentAlignment = Alignment.Center
            ) {
                // One icon serves both modes. Close leaves delete mode, and MoreHoriz toggles the
                // options sheet.
                Icon(
                    imageVector = if (state.deleteNotification) {
                        Icons.Default.Close
                    } else {
                        Icons.Default.MoreHoriz
                    },
                    contentDescription = if (state.deleteNotification) {
                        stringResource(R.string.notif_desc_close)
                    } else {
                        stringResource(R.string.notif_desc_show_more)
                    },
                    modifier = Modifier
                        .size(25.dp)
                        .clickable {
                            if (state.deleteNotification) {
                                events(
                                    NotificationViewModel.NotificationEvent.OnDeleteNotificationFlag(
                                        false
                                    )
                                )
                            } else {
                                isVisibleBottomSheet.value = !isVisibleBottomSheet.value
                            }

                        },
                    tint = Color.White
                )
            }
        }

        // A null notification list is shown as an empty list.
        var notificationList = state.notifications
        if (notificationList == null) {
            notificationList = emptyList()
        }
        // Taken from the nullable list, so it is null when there are no notifications and -1 for
        // an empty list. Neither matches any index, so no page request fires.
        val lastNotification = state.notifications?.lastIndex
        val listState = rememberLazyListState()

        // Bottom padding grows to 70dp in delete mode, the height of the bulk-remove button.
        LazyColumn(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(bottom = if (state.deleteNotification) 70.dp else 15.dp)
                .fillMaxWidth(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The item value is unused. notificationItem reads the row by index, so it can also
            // compare that index with lastNotification.
            itemsIndexed(notificationList) { index, _ ->
                notificationItem(
                    index = index,
                    notificationList = notificationList,
                    lastNotification = lastNotification,
                    events = events,
                    state = state
                )
            }
        }
    }
}

/**
 * One row of the list: a tap selects it in delete mode, else marks it read and opens it. Showing
 * the last row asks for the page after the loaded one.
 */
@Composable
private fun notificationItem(
    index: Int,
    notificationList: List<NotificationData>,
    lastNotification: Int?,
    events: (NotificationViewModel.NotificationEvent) -> Unit,
    state: NotificationViewModel.UiState
) {
    // The same click action serves both the delete-mode callback and the plain selection callback.
    val onClick = NotificationItemClickAction(state, events, index)
    NotificationItem(
        item = notificationList[index],
        isDelete = state.deleteNotification,
        onItemSelectedDeleted = onClick,
        onItemSelected = { onClick() },
        onDeleteClick = DeleteAlertAction(events, state, index)
    )
    // Because the effect is keyed on index, the request fires once when the last row is composed,
    // and again if that row scrolls out and back. With 20 rows, lastNotification is 19, so
    // composing row 19 sends OnGetNotification. If the list then grows to 40, row 39 becomes the
    // trigger.
    if (index == lastNotification) {
        LaunchedEffect(index) {
            // Nothing is requested while notificationsList is null. The offset comes from
            // notificationsList, not from the notifications list being shown.
            state.notificationsList?.let { events(NotificationViewModel.NotificationEvent.OnGetNotification(it.offset)) }
        }
    }
}

/**
 * Options sheet with a single delete row. It closes itself through isVisibleBottomSheet and leaves
 * the state change to onDeleteNotification.
 */
@Composable
private fun BottomSheetContent(
    navController: NavController,
    isVisibleBottomSheet: MutableState<Boolean>,
    state: NotificationViewModel.UiState,
    onDeleteNotification: (Boolean) -> Unit
) {
    // The fixed 160dp height holds the title and the one option row.
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .height(160.dp)
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.options),
            modifier = Modifier
                .widthIn(
                    min = 300.dp, max = 500.dp
                )
                .padding(bottom = 25.dp)
                .fillMaxWidth(),
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 26.sp,
                fontFamily = gilroyExtraBold,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The sheet flag is cleared before the callback, so the sheet closes whatever
                    // the callback does.
                    isVisibleBottomSheet.value = false
                    // Passes the current delete mode as the argument. NotificationsScreen's lambda
                    // does not read it.
                    if (state.deleteNotification) {
                        onDeleteNotification(true)
                    } else {
                        onDeleteNotification(false)
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Tint Unspecified keeps the drawable's own colours.
            Icon(
                painter = painterResource(id = R.drawable.ic_delete_sheet),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Text(
                text = stringResource(R.string.notif_delete_title),
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(start = 10.dp, end = 15.dp)
                    .weight(1f),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                )
            )
        }
    }
}

/**
 * Preview that uses a default UiState and a local NavController, with no view model.
 */
@TabletPhonePreview
@Composable
fun NotificationsScreenPreview() {
    val uiState = NotificationViewModel.UiState()
    val isBottomSheetVisible = remember { mutableStateOf(true) }
    val navController = rememberNavController()
    // Only the main content is previewed. The sheet flag is true, but the sheet itself is drawn by
    // NotificationsScreen, and all events are dropped.
    NotificationsMain(state = uiState, isVisibleBottomSheet = isBottomSheetVisible, navController = navController) { }
}
