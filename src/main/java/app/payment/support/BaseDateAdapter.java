/*
 * Abstract converter base that passes null to its parent and exposes one shared DateConverter
 * instance.
 */
package app.payment.support;

public abstract class BaseDateAdapter extends BaseConverter {
    public static final DateConverter DATE_CONVERTER = new DateConverter();

    protected BaseDateAdapter() {
        super(null);
    }
}
