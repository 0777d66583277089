/* Stand-in for a Cardinal Mobile SDK internal (not served): one step of the challenge flow, run in three phases. */
package app.payment.support;

public interface StepRunner {
    void prepare();

    void execute();

    void finish();
}
