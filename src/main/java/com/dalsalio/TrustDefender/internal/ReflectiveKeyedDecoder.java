package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveKeyedDecoder extends KeyDecryptor {
    public static int predicateSeed = 43;
    public static int predicateModulus = 2;
    public static int predicateIncrement = 1;

    public static int b043D043D043Dннн() {
        return 2;
    }

    public static int bннн043Dнн() {
        return 34;
    }

    @Override
    public String keyDecrypt(String encryptedValue, char encryptKey) throws IllegalAccessException, NoSuchMethodException {
        try {
            int length = encryptedValue.length();
            Method baseMethod = ReflectiveKeyedDecoder.class.getMethod(MethodNameResolver.resolveNameAlt("", 'E', '\u00b2', '\u0001'));
            Object baseObject;
            try {
                baseObject = baseMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int base = (Integer) baseObject;
            int product = (predicateIncrement + base) * base;
            Method divisorMethod = ReflectiveKeyedDecoder.class.getMethod(MethodNameResolver.resolveName("", '\u00a7', '\u0004'));
            Object divisor;
            try {
                divisor = divisorMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (product % ((Integer) divisor).intValue() != 0) {
                predicateSeed = 14;
                predicateIncrement = 32;
            }
            int[] decodedChars = new int[length];
            CharCursorB cursor = new CharCursorB(encryptedValue);
            int decodedCount = 0;
            while (true) {
                Method hasNextMethod = CharCursorB.class.getMethod(MethodNameResolver.resolveName("", '\u00b1', '\0'));
                Object hasNextObject;
                try {
                    hasNextObject = hasNextMethod.invoke(cursor);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                boolean hasNext = (Boolean) hasNextObject;
                // Guard values are refreshed from the reflective getters when the check fails
                int seed = predicateSeed;
                if ((predicateIncrement + seed) * seed % predicateModulus != 0) {
                    Method seedMethod = ReflectiveKeyedDecoder.class.getMethod(MethodNameResolver.resolveNameAlt("", 'v', '~', '\0'));
                    Object newSeed;
                    try {
                        newSeed = seedMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    predicateSeed = (Integer) newSeed;
                    Method incrementMethod = ReflectiveKeyedDecoder.class.getMethod(MethodNameResolver.resolveName("", 'k', '\u0005'));
                    Object newIncrement;
                    try {
                        newIncrement = incrementMethod.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    predicateIncrement = (Integer) newIncrement;
                }
                if (!hasNext) {
                    return new String(decodedChars, 0, decodedCount);
                }
                Method nextMethod = CharCursorB.class.getMethod(MethodNameResolver.resolveName("", '_', '\u0003'));
                Object next;
                try {
                    next = nextMethod.invoke(cursor);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Integer currentKey = (Integer) next;
                currentKey.intValue();
                Method factoryMethod = CharCodec.class.getMethod(MethodNameResolver.resolveNameAlt("", '\u0003', '\u009e', '\u0002'), int.class);
                Object codecObject;
                try {
                    codecObject = factoryMethod.invoke(null, currentKey);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                CharCodec mappedKey = (CharCodec) codecObject;
                Method decodeMethod = CharCodec.class.getMethod(MethodNameResolver.resolveName("", '>', '\0'), int.class);
                Object decoded;
                try {
                    decoded = decodeMethod.invoke(mappedKey, currentKey);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int transformedValue = ((Integer) decoded).intValue() - (encryptKey + encryptKey + decodedCount);
                Method encodeMethod = CharCodec.class.getMethod(MethodNameResolver.resolveNameAlt("", '\u00c1', '\u00a1', '\0'), int.class);
                Object encoded;
                try {
                    encoded = encodeMethod.invoke(mappedKey, transformedValue);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                decodedChars[decodedCount] = (Integer) encoded;
                decodedCount++;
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
