/* Stand-in for the Cardinal Mobile SDK's internal JSON kit (not served here): the converter a parse starts with. */
package app.payment.support;

public final class Registry {
    public final BaseConverter converter;

    public Registry(BaseConverter converter) {
        this.converter = converter;
    }
}
