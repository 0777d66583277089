package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTransformDecoderAlt extends TransformDecryptor {
    public static int predicateIncrement = 1;
    public static int predicateSeed = 14;
    public static int predicateRemainder;
    public static int predicateModulus = 2;

    public static int bф04440444ф04440444() {
        return 96;
    }

    @Override
    public String transformDecrypt(String encrypted, char value0, char value1) {
        try {
            int[] result = new int[encrypted.length()];
            CharCursorB reader = new CharCursorB(encrypted);
            int outputIndex = 0;
            while (true) {
                Method hasNextMethod = CharCursorB.class.getMethod(MethodNameResolver.resolveNameAlt("", '\u00c7', '\u00c6', '\u0002'));
                Object hasNext;
                try {
                    hasNext = hasNextMethod.invoke(reader);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (!(Boolean) hasNext) {
                    return new String(result, 0, outputIndex);
                }
                Method nextMethod = CharCursorB.class.getMethod(MethodNameResolver.resolveNameAlt("", 'P', '\u0005', '\u0003'));
                Object next;
                try {
                    next = nextMethod.invoke(reader);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Integer currentIdObj = (Integer) next;
                currentIdObj.intValue();
                Method factoryMethod = CharCodec.class.getMethod(MethodNameResolver.resolveName("", '\u00d7', '\u0002'), int.class);
                Object codecObject;
                try {
                    codecObject = factoryMethod.invoke(null, currentIdObj);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                CharCodec slot = (CharCodec) codecObject;
                Method decodeMethod = CharCodec.class.getMethod(MethodNameResolver.resolveNameAlt("", '\u0091', 't', '\u0001'), int.class);
                Object rawValue;
                try {
                    rawValue = decodeMethod.invoke(slot, currentIdObj);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int transformOffset = value0 + outputIndex + ((Integer) rawValue).intValue() - value1;
                Method encodeMethod = CharCodec.class.getMethod(MethodNameResolver.resolveNameAlt("", '\u00a1', 'e', '\u0002'), int.class);
                Object encoded;
                try {
                    encoded = encodeMethod.invoke(slot, transformOffset);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int decodedValue = (Integer) encoded;
                // Guard values are reset when the check fails
                int seed = predicateSeed;
                int remainder = (predicateIncrement + seed) * seed % predicateModulus;
                if (remainder != predicateRemainder) {
                    if (remainder != 0) {
                        predicateSeed = 9;
                        predicateRemainder = 77;
                    }
                    predicateSeed = 88;
                    Method remainderMethod = ReflectiveTransformDecoderAlt.class.getMethod(MethodNameResolver.resolveNameAlt("", '\u001e', 'V', '\u0002'));
                    Object newRemainder;
                    try {
                        newRemainder = remainderMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    predicateRemainder = (Integer) newRemainder;
                }
                result[outputIndex] = decodedValue;
                outputIndex++;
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
