/*
 * Converts a List of Number into a Float[] the size of the list, skipping nulls, so [1, null, 2.5]
 * yields {1.0f, 2.5f, null}.
 */
package app.payment.support;

import java.util.List;

public final class FloatArrayAdapter extends BaseConverter {

	public FloatArrayAdapter() {
		super(null);
	}

	@Override
	public Object convert(Object collection) {
		List<Number> objectList = (List<Number>) collection;
		Float[] result = new Float[objectList.size()];
		int index = 0;
		for (Number number : objectList) {
			if (number == null) {
				continue;
			}
			if (number instanceof Float) {
				result[index++] = (Float) number;
			} else {
				result[index++] = number.floatValue();
			}
		}
		return result;
	}
}
