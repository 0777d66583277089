/* Stand-in for a Cardinal Mobile SDK internal (not served): a challenge request for one transaction and its input. */
package app.payment.support;

public final class ChallengeRequest {
    public final String transactionId;
    public final ChallengeInput input;

    public ChallengeRequest(String transactionId, ChallengeInput input) {
        this.transactionId = transactionId;
        this.input = input;
    }
}
