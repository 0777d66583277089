/*
 * Top-level composable that wraps the app's navigation in the theme, a full-screen surface and a
 * date formatter built from the device's first locale. The notification data passes straight
 * through to the navigation.
 */
package com.quarevio.app.ui.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.ui.components.provider.DateFormatter
import com.quarevio.app.ui.components.provider.LocalDateFormatter
import com.quarevio.app.ui.navigation.RootNavigation
import com.quarevio.app.ui.theme.SuperAppTheme
import com.quarevio.app.ui.theme.whiteApp

@Composable
fun RootContent(notificationData: NotificationData) {

    val configuration = LocalConfiguration.current
    // Index 0 is the most preferred locale in the configuration's list.
    val locale = configuration.locales[0]

    SuperAppTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.whiteApp
        ) {
            CompositionLocalProvider(LocalDateFormatter provides DateFormatter(locale!!)) {
                // Remembered, so the same controller survives recomposition.
                val navController = rememberNavController()
                RootNavigation(navController = navController, notificationData = notificationData)
            }
        }
    }
}
