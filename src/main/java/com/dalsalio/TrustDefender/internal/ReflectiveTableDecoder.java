package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTableDecoder extends KeyDecryptor {
    public static int predicateRemainder;
    public static int predicateModulus = 2;
    public static int predicateSeed = 60;
    public static int predicateIncrement = 1;

    public static int bн043Dнн043Dн() {
        return 4;
    }

    @Override
    public String keyDecrypt(String encryptedValue, char encryptKey) {
        try {
            int[] output = new int[encryptedValue.length()];
            CharCursorB cursor = new CharCursorB(encryptedValue);
            int outputIndex = 0;
            while (true) {
                Method hasNextMethod = CharCursorB.class.getMethod(MethodNameResolver.resolveName("", '\u0081', '\u0003'));
                Object hasNext;
                try {
                    hasNext = hasNextMethod.invoke(cursor);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (!(Boolean) hasNext) {
                    return new String(output, 0, outputIndex);
                }
                Method nextMethod = CharCursorB.class.getMethod(MethodNameResolver.resolveNameAlt("", 'z', '+', '\u0001'));
                Object next;
                try {
                    next = nextMethod.invoke(cursor);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Integer keyObj = (Integer) next;
                keyObj.intValue();
                Method factoryMethod = CharCodec.class.getMethod(MethodNameResolver.resolveName("", 'z', '\u0001'), int.class);
                Object codecObject;
                try {
                    codecObject = factoryMethod.invoke(null, keyObj);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                CharCodec codec = (CharCodec) codecObject;
                Method decodeMethod = CharCodec.class.getMethod(MethodNameResolver.resolveName("", '?', '\u0003'), int.class);
                Object decoded;
                try {
                    decoded = decodeMethod.invoke(codec, keyObj);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int offsetVal = ((Integer) decoded).intValue() - (encryptKey + outputIndex);
                Method encodeMethod = CharCodec.class.getMethod(MethodNameResolver.resolveName("", '\u0017', '\u0004'), int.class);
                Object encoded;
                try {
                    encoded = encodeMethod.invoke(codec, offsetVal);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                output[outputIndex] = (Integer) encoded;
                // Guard values are refreshed from the reflective getters when the check fails
                int seed = predicateSeed;
                if ((predicateIncrement + seed) * seed % predicateModulus != predicateRemainder) {
                    Method seedMethod = ReflectiveTableDecoder.class.getMethod(MethodNameResolver.resolveName("", '\u00e4', '\u0004'));
                    Object newSeed;
                    try {
                        newSeed = seedMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    predicateSeed = (Integer) newSeed;
                    Method remainderMethod = ReflectiveTableDecoder.class.getMethod(MethodNameResolver.resolveNameAlt("", '\u0013', 'F', '\0'));
                    Object newRemainder;
                    try {
                        newRemainder = remainderMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    predicateRemainder = (Integer) newRemainder;
                    int updatedSeed = predicateSeed;
                    if ((predicateIncrement + updatedSeed) * updatedSeed % predicateModulus != 0) {
                        predicateSeed = 83;
                        predicateRemainder = 95;
                    }
                }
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
