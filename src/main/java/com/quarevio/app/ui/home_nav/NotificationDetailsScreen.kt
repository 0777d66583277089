/*
 * Shows one notification's details, an image above scrollable text, and chooses where the back
 * action leads based on whether the notification came from a push. Each time the lifecycle reaches
 * ON_START, the details view model reloads and a read event goes to the notifications view model.
 * Both the system back gesture and the top bar back button either broadcast a navigation reset and
 * open Home, or return to the notifications list. While the fetch state is Loading, a loading
 * component is composed after the app bar.
 */
package com.quarevio.app.ui.home_nav

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium

@Composable
fun NotificationDetailsScreen(
  navController: NavController,
  vm: NotificationDetailsViewModel = hiltViewModel(),
  nlv: NotificationViewModel = hiltViewModel()
) {
  val state = vm.uiStateFlow.collectAsState()
  val fetchState = vm.fetchStateFlow.collectAsState()
  val navigation = vm.navigationEventFlow.collectAsState(initial = null)
  val snackbarHostState = remember { SnackbarHostState() }
  rememberScrollState()
  val context = LocalContext.current
  val lifecycleEvent = rememberLifecycleEvent()
  // The notification counts as a push only when activityAndroid equals "PUSH" ignoring case, so
  // "push" also matches. A missing notification or a missing field gives false.
  var isFromPush =
    state.value.notification?.activityAndroid?.equals("PUSH", ignoreCase = true) ?: false

  // This does the same as the top bar's onBackClick. For a push, the current entry is popped and
  // Home is opened after the reset broadcast. Otherwise, the notifications list is opened.
  BackHandler {
    if (isFromPush) {
      sendBroadCastResetNav(context)
      navController.popBackStack()
      navController.navigate(AppRoutes.HomeScreen.route)
    } else {
      navController.popBackStack()
      navController.navigate(AppRoutes.NotificationsScreen.route)
    }
  }
  LaunchedEffect(lifecycleEvent) {
    when (lifecycleEvent) {
      Lifecycle.Event.ON_START -> {
        vm.load()
        // The id comes from the state as it stands once load() returns. If no notification is
        // there yet, 0 is sent as the read id.
        val id = state.value.notification?.notificationClientId ?: 0
        nlv.onEvent(
          NotificationViewModel.NotificationEvent.OnNotificationRead(id)
        )
      }

      else -> {}
    }
  }
  // Only an Exit event acts, popping one entry off the back stack. The initial null and any other
  // event are ignored.
  LaunchedEffect(navigation.value) {
    with(navigation.value) {
      when (this) {
        is NotificationDetailsViewModel.NavigationEvent.Exit -> {
          navController.popBackStack()
        }

        else -> {}
      }
    }
  } // UI Events

  isFromPush =
    state.value.notification?.activityAndroid?.equals("PUSH", ignoreCase = true) ?: false
  TopAppBarComp(
    snackbarHostState = snackbarHostState,
    title = state.value.notification?.titleNotification ?: "",
    onBackClick = {
      if (isFromPush) {
        sendBroadCastResetNav(context)
        navController.popBackStack()
        navController.navigate(AppRoutes.HomeScreen.route)
      } else {
        navController.popBackStack()
        navController.navigate(AppRoutes.NotificationsScreen.route)
      }
    }
  ) {
    NotificationDetailsScreenMain(
      state = state.value, events = vm::onEvent
    )
  }

  // This is composed after TopAppBarComp, so while Loading the loading component is placed on top
  // of the screen content.
  when (fetchState.value) {
    is BaseStateViewModel.FetchState.Loading -> {
      LoadingComp()
    }

    else -> {

    }
  }

}

/**
 * Tells listeners that navigation began from a push, with isPushOrigin set to true. On Android 14
 * and newer it sends a system broadcast. On older versions it uses the in-process
 * LocalBroadcastManager.
 */
fun sendBroadCastResetNav(context: Context) {
  val intent = Intent("com.quarevio.app.PUSH_NOTIFICATION_ORIGIN")
  intent.putExtra("isPushOrigin", true)
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14
    // This restricts delivery to this app's package. The second argument to sendBroadcast also
    // requires receivers to hold the permission named by the string resource.
    intent.setPackage(context.packageName)
    context.sendBroadcast(
      intent, context.getString(R.string.notification_permission)
    )
  } else { // older than Android 14
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
  }
}

@Composable
fun NotificationDetailsScreenMain(
  state: NotificationDetailsViewModel.UiState,
  events: (NotificationDetailsViewModel.NotificationDetailsViewModelEvent) -> Unit
) {
  // Width is held between 300 and 500 dp. The two weighted boxes split the leftover height 5:7, so
  // 1200 dp of leftover height gives 500 dp for the image and 700 dp for the text.
  Column(
    modifier = Modifier
      .widthIn(300.dp, 500.dp)
      .padding(horizontal = 25.dp, vertical = 15.dp)
      .fillMaxSize(),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top
  ) {
    Box(
      modifier = Modifier
        .widthIn(300.dp, 500.dp)
        .fillMaxWidth()
        .weight(5f),
      contentAlignment = Alignment.Center
    ) {
      // A missing image URL is passed as an empty string rather than null.
      AsyncImage(
        model = state.notification?.urlImage ?: "",
        modifier = Modifier.align(Alignment.Center),
        contentDescription = ""
      )
    }

    Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 10.dp))
    // Only this box scrolls, so a long description scrolls inside its 7/12 share while the image
    // stays in place.
    Box(
      modifier = Modifier
        .widthIn(300.dp, 500.dp)
        .weight(7f)
        .fillMaxWidth()
        .verticalScroll(rememberScrollState()),
      contentAlignment = Alignment.TopStart
    ) {

      Text(
        text = state.notification?.detailDescription ?: "", style = TextStyle(
          color = MaterialTheme.colorScheme.blackApp,
          fontSize = 16.sp,
          fontWeight = FontWeight.Medium,
          fontFamily = brandomMedium,
          textAlign = TextAlign.Start
        )
      )
    }
  }
}

@TabletPhonePreview
@Composable
fun NotificationDetailsScreenMainPreview() {
  // Neither string contains "/", so replace leaves both strings unchanged. The events lambda does
  // nothing in the preview.
  val uiState = NotificationDetailsViewModel.UiState(
    notification = NotificationData(
      detailDescription = "Title Notificartio Firebase".replace("/","@123"),
      titleNotification = "Title Notificartio Firebase".replace("/","@123")
    )
  )
  NotificationDetailsScreenMain(state = uiState, events = {})
}
