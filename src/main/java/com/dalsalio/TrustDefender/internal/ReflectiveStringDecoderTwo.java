package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveStringDecoderTwo extends TwoKeyDecoderBase {

	public static int getBlockSize() {
		return 16;
	}

	public static int getRadix() {
		return 1;
	}

	public static int seedB = 1;
	public static int multiplierB = 46;
	public static int expectedRemainderB;
	public static int modulusB = 2;

	@Override
	public String decodeString(String encoded, char start, char end) throws IllegalAccessException, NoSuchMethodException {
		try {
			int[] decoded = new int[encoded.length()];

			CharCursorB cursor = new CharCursorB(encoded);
			int offset = 0;
			while (true) {

				Method hasNextMethod = CharCursorB.class
						.getMethod(NameDecoder.decode("", '\\', '\u009e', '\u0003'));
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
						.getMethod(NameDecoder.decode("", 'e', 'Y', '\0'));
				Object next;
				try {
					next = nextMethod.invoke(cursor);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				int code = (Integer) next;

				Method factoryMethod = CharMapper.class
						.getMethod(NameDecoder.decode("", '$', '\u0003'), int.class);
				Object mapper;
				try {
					mapper = factoryMethod.invoke(null, code);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				CharMapper offsetSet = (CharMapper) mapper;

				Method baseMethod = CharMapper.class
						.getMethod(NameDecoder.decode("", '\'', '\u001c', '\u0002'), int.class);
				Object base;
				try {
					base = baseMethod.invoke(offsetSet, code);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				int encount = (Integer) base;

				int delta = encount + start + offset + end;
				Method valueMethod = CharMapper.class
						.getMethod(NameDecoder.decode("", '4', '\u00e2', '\u0003'), int.class);
				Object mapped;
				try {
					mapped = valueMethod.invoke(offsetSet, delta);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				int value = (Integer) mapped;

				// Opaque predicates: only change the static state, never the result
				int multiplier = multiplierB;
				Method addendMethod = ReflectiveStringDecoderTwo.class
						.getMethod(NameDecoder.decode("", '\u0016', 'r', '\u0002'));
				Object addend;
				try {
					addend = addendMethod.invoke(null);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				int x = (Integer) addend + multiplier;
				int currentMultiplier = multiplierB;
				int modulus = modulusB;
				int z = x * currentMultiplier % modulus;

				if ((seedB + currentMultiplier) * currentMultiplier % modulus != expectedRemainderB) {
					multiplierB = 59;
					expectedRemainderB = 57;
				}

				if (z != expectedRemainderB) {
					Method multiplierMethod = ReflectiveStringDecoderTwo.class
							.getMethod(NameDecoder.decode("", '\u00d9', '\0'));
					Object newMultiplier;
					try {
						newMultiplier = multiplierMethod.invoke(null);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					multiplierB = (Integer) newMultiplier;
					expectedRemainderB = 96;
				}

				decoded[offset] = value;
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
