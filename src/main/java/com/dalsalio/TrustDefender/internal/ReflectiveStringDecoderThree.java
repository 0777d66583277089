package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveStringDecoderThree extends TwoKeyDecoderBase {

	public static int getBlockSize() {
		return 35;
	}

	public static int getRadix() {
		return 1;
	}

	public static int offsetC = 1;
	public static int multiplierC = 84;
	public static int modulusC = 2;

	@Override
	public String decodeString(String encoded, char start, char end) {
		try {
			int[] decoded = new int[encoded.length()];

			CharCursorB cursor = new CharCursorB(encoded);

			// Opaque predicate: only changes the static state, never the result
			int multiplier = multiplierC;
			Method addendMethod = ReflectiveStringDecoderThree.class
					.getMethod(NameDecoder.decode("", '\u0084', '\u00f9', '\u0003'));
			Object addend;
			try {
				addend = addendMethod.invoke(null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			if (((Integer) addend + multiplier) * multiplier % modulusC != 0) {
				multiplierC = 24;
				Method modulusMethod = ReflectiveStringDecoderThree.class
						.getMethod(NameDecoder.decode("", '\u00ef', '\0'));
				Object newModulus;
				try {
					newModulus = modulusMethod.invoke(null);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				modulusC = (Integer) newModulus;
			}

			int offset = 0;
			while (true) {

				Method hasNextMethod = CharCursorB.class
						.getMethod(NameDecoder.decode("", 'O', '\u0002'));
				Object hasNext;
				try {
					hasNext = hasNextMethod.invoke(cursor);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				if (!(Boolean) hasNext) {
					return new String(decoded, 0, offset);
				}

				Method nextMethod = CharCursorB.class
						.getMethod(NameDecoder.decode("", 'm', '\u0002'));
				Object next;
				try {
					next = nextMethod.invoke(cursor);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				int code = (Integer) next;

				Method factoryMethod = CharMapper.class
						.getMethod(NameDecoder.decode("", '\u00e9', '\u00f0', '\u0003'), int.class);
				Object mapper;
				try {
					mapper = factoryMethod.invoke(null, code);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				CharMapper offsetSet = (CharMapper) mapper;

				Method baseMethod = CharMapper.class
						.getMethod(NameDecoder.decode("", '\u00f1', '\u0001'), int.class);
				Object base;
				try {
					base = baseMethod.invoke(offsetSet, code);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				int encount = (Integer) base;

				int currentMultiplier = multiplierC;
				if ((offsetC + currentMultiplier) * currentMultiplier % modulusC != 0) {
					multiplierC = 61;
					offsetC = 6;
				}

				Method valueMethod = CharMapper.class
						.getMethod(NameDecoder.decode("", 'r', '\u00e5', '\0'), int.class);
				int delta = encount - (start + offset) - end;
				Object mapped;
				try {
					mapped = valueMethod.invoke(offsetSet, delta);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}

				decoded[offset] = (Integer) mapped;
				offset++;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
