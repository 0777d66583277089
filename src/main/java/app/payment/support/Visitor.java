/*
 * Callback interface that receives a StepRunner through visit.
 */
package app.payment.support;

public interface Visitor {
    public void visit(StepRunner step);
}
