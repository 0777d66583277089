/* Stand-in for the Cardinal Mobile SDK's internals (not served here): the SDK's saved settings, kept in the app's
   shared preferences; none are saved until the SDK saves some. */
package app.payment.support;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsStore {
    private final SharedPreferences preferences;

    public SettingsStore(Context context) {
        this.preferences = context.getSharedPreferences("CardinalSettings", Context.MODE_PRIVATE);
    }

    /** The saved settings as JSON text, null when none are saved. */
    public String getSettingsData() {
        return preferences.getString("SettingsData", null);
    }
}
