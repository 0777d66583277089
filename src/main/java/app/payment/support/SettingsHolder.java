/*
 * Wraps a SettingsStore built from an Android Context and exposes its settings data as a
 * JSONObject under "SettingsData".
 */
package app.payment.support;

import android.content.Context;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsHolder implements Serializable {
    public final SettingsStore settingsStore;

    public SettingsHolder(Context context) {
        this.settingsStore = new SettingsStore(context);
    }

    public final JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // putOpt adds nothing for a null value, leaving an empty object; a JSONException is
            // reported with code "13101" and the object is still returned.
            json.putOpt("SettingsData", this.settingsStore.getSettingsData());
        } catch (JSONException e) {
            AnalyticsLogger.getInstance().logError("13101", e.getLocalizedMessage(), null);
        }
        return json;
    }
}
