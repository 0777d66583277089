/*
 * Shows a picker of profile images driven by ProfileImageViewModel: regular images go in one
 * three-column grid, and plus images go in a second grid shown only while the state's showPlus
 * flag is set. ProfileImageScreen collects the view model's UI, fetch and navigation flows. It
 * calls load on every ON_START lifecycle event and pops the back stack when an Exit navigation
 * event arrives. Taps on available images and presses of the confirm button go to the view model's
 * onEvent; the screen keeps no selection of its own and redraws from the state it gets back. A
 * loading overlay is added while the fetch state is Loading.
 */
package com.quarevio.app.ui.profile

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.quarevio.app.R
import com.quarevio.app.domain.profile.model.ProfileImage
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.redApp

@Composable
fun ProfileImageScreen(
    navController: NavController,
    vm: ProfileImageViewModel = hiltViewModel()
) {
    val uiState by vm.uiStateFlow.collectAsState()
    val fetchState = vm.fetchStateFlow.collectAsState().value
    // The null initial value means the first run of the effect below sees null and does nothing
    // until the flow emits.
    val navEvent = vm.navigationEventFlow.collectAsState(null)
    val snackBar = remember { SnackbarHostState() }
    rememberScrollState()
    val context = LocalContext.current
    val lifecycleEvent = rememberLifecycleEvent()

    // Keyed on the lifecycle event, so this effect restarts on each change, and load runs again
    // every time the screen returns to the started state, not only on first display.
    LaunchedEffect(lifecycleEvent) {
        when(lifecycleEvent){
            Lifecycle.Event.ON_START -> vm.load()
            else -> { }
        }
    }

    // Only an Exit event navigates; the effect restarts when the collected value changes, and any
    // other value or null is ignored.
    LaunchedEffect(navEvent.value) {
        navEvent.value.also { event ->
            when(event){
                is ProfileImageViewModel.NavigationEvent.Exit -> {
                    navController.popBackStack()
                }
                else -> { }
            }
        }
    }

    // The bar's back arrow pops the stack directly, without going through the view model.
    TopAppBarComp(
        snackbarHostState = snackBar,
        title = stringResource(id = R.string.profile_edit_image_title),
        onBackClick = { navController.popBackStack() },
        actions = { }
    ) {
        // The content gets only the state and an event callback, so every change to selection or
        // saving goes through the view model.
        ProfileImageScreenCompose(
            uiState,
            vm::onEvent
        )
    }

    // Emitted after the bar, so the loader is composed last while the fetch state is Loading.
    if(fetchState is BaseStateViewModel.FetchState.Loading){
        LoadingComp()
    }
}

@Composable
fun ProfileImageScreenCompose(
    state: ProfileImageViewModel.UiState?,
    events: (ProfileImageViewModel.ProfileImageViewModelEvent) -> Unit
) {
    // The 70dp bottom padding matches the 70dp height of the confirm button below, so the last
    // grid row is not left under it.
    Column(
        modifier = Modifier
            .widthIn(400.dp, 500.dp)
            .padding(start = 8.dp, end = 8.dp, bottom = 70.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val gridState = rememberLazyGridState()
        // Fixed three columns: for example, five regular images lay out as a row of three and a
        // row of two.
        LazyVerticalGrid(
            state = gridState,
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(10.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Only regular images get a cell here
            state?.profileImages?.filter { !it.isPlusImage }?.forEachIndexed { _, image ->
                item {
                    if (!image.isPlusImage) {
                        ProfileImageItem(state, image, onImagePressed = {
                            events(ProfileImageViewModel.ProfileImageViewModelEvent.OnProfileImageSelected(
                                it
                            ))
                        })
                    }
                }
            }
        }

        // The plus header and its grid appear only when showPlus is true; otherwise the screen
        // lists regular images alone.
        if(state!!.showPlus){
            Text(
                text = stringResource(id = R.string.profile_caffeio_plus),
                modifier = Modifier.padding(start = 16.dp),
                fontSize = 20.sp,
                fontFamily = gilroyBold
            )

            // This grid state is remembered inside the if block, so it is dropped whenever
            // showPlus turns false, and the scroll position starts over when the grid reappears.
            LazyVerticalGrid(
                state = rememberLazyGridState(),
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(10.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ){
                // Only plus images get a cell here
                state.profileImages?.filter { it.isPlusImage }?.forEachIndexed { _, image ->
                    item {
                        if (image.isPlusImage) {
                            ProfileImageItem(state, image, onImagePressed = {
                                events(ProfileImageViewModel.ProfileImageViewModelEvent.OnProfileImageSelected(
                                    it
                                ))
                            })
                        }
                    }
                }
            }
        }
    }

    // Sibling of the Column, aligned to BottomCenter, so the confirm button sits at the bottom
    // above the grid area.
    Box(
        modifier = Modifier
            .widthIn(300.dp, 500.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ){
        // Enabled only while the state's enableSave is true; the press sends a single event and
        // leaves what gets saved to the view model.
        Button(
            onClick = {
                events(ProfileImageViewModel.ProfileImageViewModelEvent.OnSaveConfigurationPress)
            },
            modifier = Modifier
                .height(70.dp)
                .padding(24.dp, 10.dp, 24.dp, 10.dp)
                .widthIn(300.dp, 500.dp)
                .buttonLogin()
                .fillMaxWidth(),
            enabled = state!!.enableSave,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.redApp)
        ) {
            Text(text = stringResource(id = R.string.confirm))
        }
    }
}

/**
 * Draws one circular avatar cell and reports a tap through onImagePressed, but only for images
 * marked available. Selection shows as a colored border plus an icon, and a locked plus image is
 * dimmed with its icon on top.
 */
@Composable
fun ProfileImageItem(
    state: ProfileImageViewModel.UiState?,
    image: ProfileImage?,
    onImagePressed: (ProfileImage) -> Unit
) {
    // Only locked plus images are dimmed: a plus image with available false gives 0.3. A regular
    // image with available false stays at 1f even though taps on it are ignored, and a null image
    // also gives 1f.
    val contentAlpha = if (image?.isPlusImage == true && image?.available != true) 0.3f else 1f

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ){
        Column(
            modifier = Modifier.clickable {
                // Taps on an unavailable or null image do nothing.
                if (image?.available == true) {
                    onImagePressed(image)
                }
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The border uses the image's own borderColor only when selected, and white otherwise;
            // parseColor throws IllegalArgumentException if that string is not a parseable color.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .padding(8.dp)
                    .aspectRatio(1f)
                    .alpha(contentAlpha)
                    .border(
                        2.dp,
                        Color(android.graphics.Color.parseColor(if (image?.selected == true) image.borderColor else "#FFFFFF")),
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The avatar is loaded asynchronously from image.image and clipped to a 100dp
                // circle.
                AsyncImage(
                    model = image?.image,
                    contentDescription = stringResource(id = R.string.desc_onboarding_image),
                    modifier = Modifier
                        .size(100.dp)
                        .clip(CircleShape)
                )
                // A selected image shows its icon centered over the avatar; Color.Unspecified
                // keeps the icon's own colors instead of tinting it.
                if (image?.selected == true) {
                    Icon(
                        painter = rememberAsyncImagePainter(model = image?.icon),
                        contentDescription = "check",
                        modifier = Modifier.size(30.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
        // A locked plus image draws its icon in the outer Box, outside the alpha-dimmed Box, so
        // the icon stays fully opaque over the faded avatar.
        if(image?.available == false && image?.isPlusImage == true){
            Icon(
                painter = rememberAsyncImagePainter(model = image?.icon),
                contentDescription = "check",
                modifier = Modifier.size(30.dp),
                tint = Color.Unspecified
            )
        }
    }
}
