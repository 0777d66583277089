package com.quarevio.app.ui.config_nav

import androidx.compose.material.BottomSheetState

//suspend collapse of the bottom sheet
internal suspend fun collapseBottomSheet(sheetState: BottomSheetState) = sheetState.collapse()
