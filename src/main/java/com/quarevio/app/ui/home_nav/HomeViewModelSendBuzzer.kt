/*
 * Sends a buzzer request parsed from a JSON string and counts successful presses in preferences.
 * HomeCountDownTimer reads that count to decide whether to restart a timer, and past two presses
 * it triggers dismissTimbre.
 */
package com.quarevio.app.ui.home_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.model.BuzzerData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

suspend fun HomeViewModel.sendBuzzer(args: String) {
    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    val jsonAdapter: JsonAdapter<BuzzerData> = moshi.adapter(BuzzerData::class.java)
    // A null parse result returns without touching state or reporting an error.
    val buzzerData = jsonAdapter.fromJson(args) ?: return
    when (val result = configNavRepository.setBuzzer(buzzerData)) {
        is DataResult.Success -> {
            val data = result.data
            if (data?.status == 1) {
                quarevioPreferences.buzzerPressedTimes += 1
                // Example: the third successful press moves the count from 2 to 3 and dismisses.
                if (quarevioPreferences.buzzerPressedTimes > 2) {
                    dismissTimbre()
                }
            } else {
                updateUiState {
                    copy(anyError = data?.message)
                }
            }
        }
        is DataResult.Error -> {
            updateUiState {
                copy(anyError = result.exception.message)
            }
        }
    }
}
