/* Stand-in for a Cardinal Mobile SDK internal (not served): the one challenge session of the app. */
package app.payment.support;

import android.content.Context;

public final class SessionManager {
    private static SessionManager instance;
    private boolean active = true;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void endSession() {
        active = false;
    }

    public void release() {
        endSession();
    }
}
