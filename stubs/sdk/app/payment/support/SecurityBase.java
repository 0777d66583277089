/* Stand-in for the Cardinal Mobile SDK's internals (not served here): the base of a security provider setting;
   flags is 0 for the defaults, the only value the bundled code passes. */
package app.payment.support;

public abstract class SecurityBase {
    public final int flags;

    protected SecurityBase(int flags) {
        this.flags = flags;
    }
}
