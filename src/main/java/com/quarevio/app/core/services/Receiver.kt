/*
 * Logs the MESSAGE string extra of every broadcast it receives and shows it as a long toast when
 * present.
 */
package com.quarevio.app.core.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

class Receiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val s = intent?.getStringExtra("MESSAGE")
        Log.e("onReceive", s.toString() )
        if (s != null) {
            Toast.makeText(context, s, Toast.LENGTH_LONG).show()
        }
    }
}
