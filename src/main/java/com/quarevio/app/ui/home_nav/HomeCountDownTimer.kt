/*
 * Drives the home screen countdown by pushing each tick's formatted remaining time and arrival
 * estimate into the HomeViewModel's UI state. On finish it zeroes the display and, while fewer
 * than two buzzer presses are recorded in preferences, starts the view model's next timer.
 */
package com.quarevio.app.ui.home_nav

import android.os.CountDownTimer

import com.quarevio.app.core.utils.TimeFormatExt

class HomeCountDownTimer(
    private val viewModel: HomeViewModel,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(currentTimeLeft: Long) {
        viewModel.updateUiState {
            // orderData is read from the current UI state that this copy lambda runs against.
            val remainingTime = viewModel.getRemainingTime(orderData, false)
            copy(
                timerText = with(TimeFormatExt) { currentTimeLeft.timeFormat() },
                timeLeft = currentTimeLeft,
                arriveTime = remainingTime
            )
        }
    }

    override fun onFinish() {
        viewModel.updateUiState {
            copy(
                timerText = "00:00:00",
                arriveTime = "0"
            )
        }
        viewModel.countDownTimer?.cancel()
        if (viewModel.quarevioPreferences.buzzerPressedTimes < 2) {
            viewModel.initTimer1And15Min()
        }
    }
}
