/*
 * Converter that hands any input to the library's ConvertDate.convertToDate and returns its result
 * unchanged.
 */
package app.payment.support;

import net.minidev.asm.ConvertDate;

public final class DateConverter extends BaseConverter {
    public DateConverter() {
        super(null);
    }

    @Override
    public final Object convert(Object obj) {
        return ConvertDate.convertToDate(obj);
    }
}
