package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;

public class CharMapper extends BaseStringDecoderB {
   
	
	public static int limit = 86;
    public static int offset = 1;
    public static int modulus = 2;

    

    
    @Override
    public String bЮЮЮЮ042EЮ(String value, char salt, char packed) {
        try {
            int[] result = new int[value.length()];

            CharCursor cursor = new CharCursor(value);
            int i = 0;
            while (true) {
                Object hasNext;
                try {
                    hasNext = CharCursor.class.getMethod(StringCipher.decodeTwoKeys("", 'c', '\u0001'), new Class[0]).invoke(cursor, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (!(Boolean) hasNext) {
                    return new String(result, 0, i);
                }

                Integer next;
                try {
                    next = (Integer) CharCursor.class.getMethod(StringCipher.decodeThreeKeys("", (char) 164, (char) 174, '\u0002'), new Class[0]).invoke(cursor, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                IntArithmetic arith;
                try {
                    arith = (IntArithmetic) IntArithmetic.class.getMethod(StringCipher.decodeTwoKeys("", 'S', '\u0000'), new Class[]{Integer.TYPE}).invoke(null, new Object[]{next});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                int sum;
                int packed2;
                int reference;
                try {
                    sum = ((Integer) CharMapper.class.getMethod(StringCipher.decodeTwoKeys("", (char) 20, '\u0002'), new Class[0]).invoke(null, new Object[0])).intValue() + offset;
                    packed2 = ((Integer) CharMapper.class.getMethod(StringCipher.decodeThreeKeys("", '?', '\u0002', '\u0000'), new Class[0]).invoke(null, new Object[0])).intValue() * sum % modulus;
                    reference = ((Integer) CharMapper.class.getMethod(StringCipher.decodeTwoKeys("", (char) 204, '\u0004'), new Class[0]).invoke(null, new Object[0])).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                if (packed2 != reference) {
                    try {
                        limit = ((Integer) CharMapper.class.getMethod(StringCipher.decodeTwoKeys("", (char) 132, '\u0002'), new Class[0]).invoke(null, new Object[0])).intValue();
                        offset = ((Integer) CharMapper.class.getMethod(StringCipher.decodeTwoKeys("", 'b', '\u0003'), new Class[0]).invoke(null, new Object[0])).intValue();
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }

                int mapped;
                try {
                    mapped = ((Integer) IntArithmetic.class.getMethod(StringCipher.decodeTwoKeys("", (char) 193, '\u0001'), new Class[]{Integer.TYPE}).invoke(arith, new Object[]{next})).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                if ((offset + limit) * limit % modulus != 0) {
                    try {
                        limit = ((Integer) CharMapper.class.getMethod(StringCipher.decodeThreeKeys("", ';', ',', '\u0000'), new Class[0]).invoke(null, new Object[0])).intValue();
                        offset = ((Integer) CharMapper.class.getMethod(StringCipher.decodeTwoKeys("", (char) 24, '\u0002'), new Class[0]).invoke(null, new Object[0])).intValue();
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }

                try {
                    result[i] = ((Integer) IntArithmetic.class.getMethod(StringCipher.decodeTwoKeys("", '!', '\u0002'), new Class[]{Integer.TYPE}).invoke(arith, new Object[]{Integer.valueOf(salt + i + mapped + packed)})).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                i++;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static int b042EЮЮЮЮ042E() {

        return 0;
    }

    public static int bЮЮЮЮЮ042E() {
        return 67;
    }

    // Throws any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
    
}
