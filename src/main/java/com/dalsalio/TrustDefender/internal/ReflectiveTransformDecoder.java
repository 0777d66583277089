package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTransformDecoder extends TransformDecryptor {
    public static int predicateModulus = 2;
    public static int predicateSeed = 44;
    public static int predicateIncrement = 1;
    public static int predicateRemainder;

    public static int b043Dнн043D043Dн() {
        return 86;
    }

    public static int bннн043D043Dн() {
        return 0;
    }

    @Override
    public String transformDecrypt(String encrypted, char value, char param) {
        try {
            int[] output = new int[encrypted.length()];
            CharCursorB cursor = new CharCursorB(encrypted);
            int outputIndex = 0;
            while (true) {
                Method hasNextMethod = CharCursorB.class.getMethod(MethodNameResolver.resolveName("", '\u0013', '\u0004'));
                Object hasNext;
                try {
                    hasNext = hasNextMethod.invoke(cursor);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (!(Boolean) hasNext) {
                    return new String(output, 0, outputIndex);
                }
                Method nextMethod = CharCursorB.class.getMethod(MethodNameResolver.resolveName("", '\u00f1', '\u0005'));
                Object next;
                try {
                    next = nextMethod.invoke(cursor);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Integer currentId = (Integer) next;
                currentId.intValue();
                Method factoryMethod = CharCodec.class.getMethod(MethodNameResolver.resolveNameAlt("", 'x', '\u00f9', '\0'), int.class);
                Object codecObject;
                try {
                    codecObject = factoryMethod.invoke(null, currentId);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                CharCodec codec = (CharCodec) codecObject;
                Method decodeMethod = CharCodec.class.getMethod(MethodNameResolver.resolveName("", 'n', '\0'), int.class);
                Object decoded;
                try {
                    decoded = decodeMethod.invoke(codec, currentId);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int transformed = ((Integer) decoded).intValue() - (value + outputIndex) + param;
                Method encodeMethod = CharCodec.class.getMethod(MethodNameResolver.resolveName("", '\u00d9', '\0'), int.class);
                Object encoded;
                try {
                    encoded = encodeMethod.invoke(codec, transformed);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                output[outputIndex] = (Integer) encoded;
                outputIndex++;
                // Guard values are refreshed from the reflective getters when the check fails
                int seed = predicateSeed;
                int remainder = (predicateIncrement + seed) * seed % predicateModulus;
                Method expectedMethod = ReflectiveTransformDecoder.class.getMethod(MethodNameResolver.resolveName("", '\u0007', '\u0002'));
                Object expected;
                try {
                    expected = expectedMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (remainder != ((Integer) expected).intValue()) {
                    Method seedMethod = ReflectiveTransformDecoder.class.getMethod(MethodNameResolver.resolveNameAlt("", '\u00c1', '\u00c9', '\u0001'));
                    Object newSeed;
                    try {
                        newSeed = seedMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    predicateSeed = (Integer) newSeed;
                    Method incrementMethod = ReflectiveTransformDecoder.class.getMethod(MethodNameResolver.resolveName("", '\u00f2', '\u0003'));
                    Object newIncrement;
                    try {
                        newIncrement = incrementMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    predicateIncrement = (Integer) newIncrement;
                }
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
