/*
 * Declares an empty interface with no methods, serving only as a type.
 */
package netpay.cardinal;

public interface Callback2 {
}
