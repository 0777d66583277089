package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.gilroyBold
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The plans menu: the customer's redeemable plans; a tap on an available plan loads its recipes
 * and opens the combo edit screen in its plan mode with them.
 */
@Composable
fun QuarevioMenuScreen(navController: NavController, viewModel: QuarevioMenuViewModel = hiltViewModel()) {
    val state by viewModel.uiStateFlow.collectAsState()
    val fetchState by viewModel.fetchStateFlow.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val events = remember(viewModel) { QuarevioMenuOnEvent(viewModel) }

    LaunchedEffect(true) {
        viewModel.load()
    }
    LaunchedEffect(viewModel.navigationEventFlow) {
        viewModel.navigationEventFlow.collect { event ->
            when (event) {
                QuarevioMenuViewModel.NavigationEvent.Exit -> navController.popBackStack()
                QuarevioMenuViewModel.NavigationEvent.OpenMiQuarevioNav ->
                    navController.navigate(AppRoutes.MiQuarevioNavScreen.route)
                QuarevioMenuViewModel.NavigationEvent.OpenProductDetailScreen ->
                    viewModel.uiState.comboDetail?.let { comboPlanData ->
                        val json = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                            .adapter(NavigationData.ComboPlanData::class.java).toJson(comboPlanData)
                        navController.navigate(AppRoutes.ComboEditScreen.passPlanComboData(json))
                    }
            }
        }
    }
    LaunchedEffect(fetchState) {
        (fetchState as? BaseStateViewModel.FetchState.Error)?.key?.let {
            snackbarHostState.showSnackbar(it.toString())
        }
    }

    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.available_plans),
        onBackClick = { navController.popBackStack() }
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            val items = state.suscriptionRedeemAvailableList.orEmpty()
            val content = remember(items, events) { PlanItemContent(items, events) }
            LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp)) {
                items(items.size, contentType = PlanItemContentType(items)) { index ->
                    with(content) { invoke(index) }
                }
            }
            if (fetchState is BaseStateViewModel.FetchState.Loading) {
                LoadingComp()
            }
        }
    }
}

/**
 * One redeemable plan: image, name and status in the status colour. The click gets the plan id.
 */
@Composable
fun SuscriptionItem(
    onClick: (Int) -> Unit,
    name: String,
    status: String,
    urlImage: String,
    planId: Int?,
    statusColor: Color,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(planId ?: 0) },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = urlImage,
                contentDescription = stringResource(R.string.desc_suscription_imagen),
                modifier = Modifier.size(64.dp)
            )
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(text = name, fontFamily = gilroyBold, fontSize = 18.sp)
                Text(text = status, color = statusColor, fontSize = 14.sp)
            }
        }
    }
}
