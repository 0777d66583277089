/* Stand-in for the Cardinal Mobile SDK's internals (not served here): where a challenge context's resources come from. */
package app.payment.support;

public interface Source {
}
