/*
 * Stand-in for the ThreatMetrix (TrustDefender) device-profiling SDK (not served here): init, then a profile
 * request that ends with a session id for the device. It profiles nothing: the session id is a fresh random one.
 */
package com.dalsalio.TrustDefender;

import android.content.Context;

import java.util.UUID;

public class TrustDefender {
    public interface EndNotifier {
        void complete(ProfilingResult result);
    }

    public static class ProfilingResult {
        private final String sessionID;
        private final String status;

        ProfilingResult(String sessionID, String status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() { return sessionID; }
        public String getStatus() { return status; }
    }

    private static final TrustDefender INSTANCE = new TrustDefender();
    private Context context;
    private String orgId;

    public static TrustDefender getInstance() { return INSTANCE; }

    public void init(Context context, String orgId, String fingerprintServer) {
        this.context = context.getApplicationContext();
        this.orgId = orgId;
    }

    public void doProfileRequest(EndNotifier notifier) {
        if (context == null || orgId == null) {
            notifier.complete(new ProfilingResult(null, "THM_NotYet"));
            return;
        }
        notifier.complete(new ProfilingResult(UUID.randomUUID().toString().replace("-", ""), "THM_OK"));
    }
}
