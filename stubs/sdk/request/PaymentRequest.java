/* Stand-in for the Cardinal Mobile SDK (not served here): a request with its JSON body; textPayload is set once built. */
package request;

import org.json.JSONObject;

import payload.TextPayload;

public class PaymentRequest {
    public final JSONObject body;
    public TextPayload textPayload;

    public PaymentRequest(JSONObject body) {
        this.body = body;
    }

    public String buildPayload() {
        return body.toString();
    }
}
