package app.payment.support;

import com.cardinalcommerce.dependencies.internal.minidev.asm.ConvertDate;

/**
 * Hands the value to ConvertDate.convertToDate and returns its result as is.
 */
public final class DateConverter extends ConverterBase {
    public DateConverter() {
        super(null);
    }

    @Override
    public final Object convert(Object obj) {
        return ConvertDate.convertToDate(obj);
    }
}
