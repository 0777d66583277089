/*
 * Parses a JSON transaction payload and keeps only its ProcessorTransactionId, which is an empty
 * string when the key is absent.
 */
package payment.transaction;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ProcessorTransaction implements Serializable {
    public final String processorTransactionId;

    /**
     * SneakyThrows lets the checked JSONException from malformed input leave the constructor
     * without being declared.
     */
    @SneakyThrows
    public ProcessorTransaction(String str) {
        String str2 = "";
        JSONObject jSONObject = new JSONObject(str);
        jSONObject.optString("Type", str2);
        this.processorTransactionId = jSONObject.optString("ProcessorTransactionId", str2);
        String string = jSONObject.optString("ExtendedData", str2);
        // A non-empty ExtendedData string must itself be valid JSON, otherwise the constructor
        // throws.
        if (string != null && !string.isEmpty()) {
            JSONObject jSONObject2 = new JSONObject(string);
            jSONObject2.optString("CAVV", str2);
            jSONObject2.optString("ECIFlag", str2);
            jSONObject2.optString("XID", str2);
            jSONObject2.optString("PAResStatus", str2);
            jSONObject2.optString("SignatureVerification", str2);
            jSONObject2.optString("Enrolled", str2);
        }
    }
}
