/*
 * Marker interface that extends Visitor and adds no methods.
 */
package app.payment.support;

public interface ResultTag extends Visitor {
}
