package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveStringDecoderOne extends DecoderBase {

	public static int getBlockSize() {
		return 60;
	}

	public static int getRadix() {
		return 2;
	}

	public static int expectedRemainder;
	public static int multiplierSeed = 20;
	public static int offsetSeed = 1;

	@Override
	public String decodeString(String encoded, char start) {
		try {
			int[] decoded = new int[encoded.length()];

			CharCursorB cursor = new CharCursorB(encoded);
			int offset = 0;
			while (true) {

				// Opaque predicate: only changes the static seeds, never the result
				int seed = multiplierSeed;
				int seedResult = (offsetSeed + seed) * seed;
				Method divisorMethod = ReflectiveStringDecoderOne.class
						.getMethod(NameDecoder.decode("", '\u0004', '\u0005'));
				Object divisor;
				try {
					divisor = divisorMethod.invoke(null);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				if (seedResult % (Integer) divisor != 0) {
					Method seedMethod = ReflectiveStringDecoderOne.class
							.getMethod(NameDecoder.decode("", 'M', 'O', '\u0001'));
					Object newSeed;
					try {
						newSeed = seedMethod.invoke(null);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					multiplierSeed = (Integer) newSeed;
					offsetSeed = 77;
				}

				Method hasNextMethod = CharCursorB.class
						.getMethod(NameDecoder.decode("", '\u00f4', '\u0018', '\u0001'));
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
						.getMethod(NameDecoder.decode("", '\u008a', '\u0005'));
				Object next;
				try {
					next = nextMethod.invoke(cursor);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				int code = (Integer) next;

				Method factoryMethod = CharMapper.class
						.getMethod(NameDecoder.decode("", 's', '\u0001'), int.class);
				Object mapper;
				try {
					mapper = factoryMethod.invoke(null, code);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				CharMapper offsetSet = (CharMapper) mapper;

				Method baseMethod = CharMapper.class
						.getMethod(NameDecoder.decode("", '\u000e', '\u0003'), int.class);
				Object base;
				try {
					base = baseMethod.invoke(offsetSet, code);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				int encount = (Integer) base;

				int delta = encount - (start + start + start + offset);
				Method valueMethod = CharMapper.class
						.getMethod(NameDecoder.decode("", '\u00c7', '\0'), int.class);
				Object mapped;
				try {
					mapped = valueMethod.invoke(offsetSet, delta);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				int value = (Integer) mapped;

				seed = multiplierSeed;
				seedResult = (offsetSeed + seed) * seed;
				Method remainderDivisorMethod = ReflectiveStringDecoderOne.class
						.getMethod(NameDecoder.decode("", '\u00c9', '\u0004'));
				Object remainderDivisor;
				try {
					remainderDivisor = remainderDivisorMethod.invoke(null);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				if (seedResult % (Integer) remainderDivisor != expectedRemainder) {
					Method seedMethod = ReflectiveStringDecoderOne.class
							.getMethod(NameDecoder.decode("", '\u00a4', '\u0002'));
					Object newSeed;
					try {
						newSeed = seedMethod.invoke(null);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					multiplierSeed = (Integer) newSeed;
					Method remainderMethod = ReflectiveStringDecoderOne.class
							.getMethod(NameDecoder.decode("", 'Q', '\u0001'));
					Object newRemainder;
					try {
						newRemainder = remainderMethod.invoke(null);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					expectedRemainder = (Integer) newRemainder;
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
