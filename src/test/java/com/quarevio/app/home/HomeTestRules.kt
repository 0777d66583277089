package com.quarevio.app.home

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.quarevio.app.core.utils.preferences.PreferencesManager
import com.quarevio.backend.Backend
import com.quarevio.backend.Store
import org.junit.rules.ExternalResource

/**
 * Starts the backend stand-in before the activity launches and signs in the customer Ana (the
 * owner of the seeded notifications, survey and movements) by storing her token, as log-in does.
 */
class SignedInCustomer(private val driveId: Int = 12) : ExternalResource() {
    lateinit var backend: Backend
    lateinit var user: Store.User

    override fun before() {
        backend = Backend().start()
        user = Store.User(backend.store.nextId(), "ana@example.com", "5512345678", "Secreta1", "Ana", "Ruiz", "QV-5001")
        backend.store.users += user
        val token = backend.store.issueToken(user)
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences(PreferencesManager.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString("pref_h_auth_token", token)
            .putInt("pref_drive_id", driveId)
            .putString("pref_location_guid", "guid-centro")
            .commit()
    }

    override fun after() = backend.shutdown()

    /** The notification of the seed with this id, as the stand-in holds it. */
    fun notification(id: Int) = backend.store.table("notifications").first { (it["NotificationClientId"] as Number).toInt() == id }
}
