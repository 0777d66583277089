package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class TextTransformer {

   private static ArrayList<CharHandlerA> primaryHandlers;
    private static ArrayList<BaseStringDecoderB> secondaryHandlers;
    public static int counterA = 1;

    public static boolean initialized = true;
    private static int seed = 65;

    public static int modulus =
            2;


    public static int state;
    public static int expected;

    static {
        try {
            state = 60;
            int divisor;
            try {
                divisor = ((Integer) TextTransformer.class.getMethod(StringCipher.decodeTwoKeys("", (char) 219, '\u0000'), new Class[0]).invoke(null, new Object[0])).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((counterA + state) * state % divisor != 0) {
                state = 69;
                expected = 3;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static synchronized void b042E042E042E042EЮ042E() throws Throwable {
        if (initialized) {
            initialized = false;
            primaryHandlers = new ArrayList<>(7);
            secondaryHandlers = new ArrayList<>(4);
            primaryHandlers.add(new ArithmeticStringDecoder());
            primaryHandlers.add(new OffsetStringDecoder());
            primaryHandlers.add(new CharHandlerD());
            primaryHandlers.add(new CharHandlerE());
            primaryHandlers.add(new CharHandlerB());
            primaryHandlers.add(new CharHandlerC());
            secondaryHandlers.add(new CharHandlerH());
            secondaryHandlers.add(new FlagStringDecoder());
            secondaryHandlers.add(new CharHandlerF());
            if ((counterA + state) * state % modulus != 0) {
                state = 62;
                try {
                    expected = ((Integer) TextTransformer.class.getMethod(StringCipher.decodeThreeKeys("", (char) 185, '\u0013', '\u0000'), new Class[0]).invoke(null, new Object[0])).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            secondaryHandlers.add(new CharMapper());
            // Both lists are shuffled with the same seed, so the handler order is reproducible
            Collections.shuffle(primaryHandlers, new Random((long) seed));
            Collections.shuffle(secondaryHandlers, new Random((long) seed));
        }
    }

    public static void updateSeed(int newSeed) throws Throwable {
        if ((counterA + state) * state % modulus != expected) {
            state = 75;
            try {
                expected = ((Integer) TextTransformer.class.getMethod(StringCipher.decodeTwoKeys("", (char) 240, '\u0000'), new Class[0]).invoke(null, new Object[0])).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        if (newSeed > 128) {
            newSeed = 0;
        } else if (newSeed < 0) {
            if ((counterA + state) * state % modulus != 0) {
                try {
                    state = ((Integer) TextTransformer.class.getMethod(StringCipher.decodeThreeKeys("", '\\', (char) 179, '\u0000'), new Class[0]).invoke(null, new Object[0])).intValue();
                    expected = ((Integer) TextTransformer.class.getMethod(StringCipher.decodeTwoKeys("", (char) 157, '\u0001'), new Class[0]).invoke(null, new Object[0])).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            newSeed = 0;
        }
        seed = newSeed;
    }

    public static int b042EЮ042E042EЮ042E() {
        return 2;
    }

    public static int b042EЮЮ042EЮ042E() {
        return 31;
    }

    public static String decode(String key, char packed, char salt, char index) {
        try {
            if ((counterA + state) * state % modulus != expected) {
                try {
                    state = ((Integer) TextTransformer.class.getMethod(StringCipher.decodeThreeKeys("", (char) 200, 'j', '\u0002'), new Class[0]).invoke(null, new Object[0])).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expected = 62;
            }
            if ((counterA + state) * state % modulus != 0) {
                try {
                    state = ((Integer) TextTransformer.class.getMethod(StringCipher.decodeThreeKeys("", (char) 135, ' ', '\u0002'), new Class[0]).invoke(null, new Object[0])).intValue();
                    expected = ((Integer) TextTransformer.class.getMethod(StringCipher.decodeTwoKeys("", (char) 209, '\u0005'), new Class[0]).invoke(null, new Object[0])).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            Method decodeMethod = TextTransformer.class.getDeclaredMethod(StringCipher.decodeTwoKeys("", '.', '\u0002'), new Class[]{String.class, Character.TYPE, Character.TYPE, Character.TYPE});
            Object decoded;
            try {
                decoded = decodeMethod.invoke(null, new Object[]{key, Character.valueOf(packed), Character.valueOf(salt), Character.valueOf(index)});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return ((String) decoded).intern();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static String bЮ042EЮ042EЮ042E(String key, char packed, char salt, char index) throws Throwable {
        Method initMethod = TextTransformer.class.getDeclaredMethod(StringCipher.decodeTwoKeys("", (char) 214, '\u0004'), new Class[0]);
        try {
            initMethod.invoke(null, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        BaseStringDecoderB handler;
        try {
            handler = secondaryHandlers.get(index);
        } catch (Exception transformException) {
            return "";
        }
        Method decodeMethod = BaseStringDecoderB.class.getMethod(StringCipher.decodeTwoKeys("", (char) 153, '\u0004'), new Class[]{String.class, Character.TYPE, Character.TYPE});
        Object decoded;
        try {
            try {
                decoded = decodeMethod.invoke(handler, new Object[]{key, Character.valueOf(packed), Character.valueOf(salt)});
            } catch (InvocationTargetException e2) {
                throw e2.getCause();
            }
        } catch (Exception transformException2) {
            return "";
        }
        return (String) decoded;
    }

    private static String bЮЮ042E042EЮ042E(String key, char packed, char index) {
        try {
            Method initMethod = TextTransformer.class.getDeclaredMethod(StringCipher.decodeThreeKeys("", (char) 202, 'R', '\u0002'), new Class[0]);
            try {
                initMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            } catch (Exception transformException) {
                throw transformException;
            }
            CharHandlerA handler;
            try {
                handler = primaryHandlers.get(index);
            } catch (Exception transformException) {
                return "";
            }
            if ((counterA + state) * state % modulus != expected) {
                state = 6;
                expected = 67;
            }
            if ((counterA + state) * state % modulus != expected) {
                state = 20;
                try {
                    expected = ((Integer) TextTransformer.class.getMethod(StringCipher.decodeTwoKeys("", (char) 215, '\u0000'), new Class[0]).invoke(null, new Object[0])).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            Method decodeMethod = CharHandlerA.class.getMethod(StringCipher.decodeTwoKeys("", 'e', '\u0000'), new Class[]{String.class, Character.TYPE});
            Object decoded;
            try {
                try {
                    decoded = decodeMethod.invoke(handler, new Object[]{key, Character.valueOf(packed)});
                } catch (InvocationTargetException e2) {
                    throw e2.getCause();
                }
            } catch (Exception transformException2) {
                return "";
            }
            return (String) decoded;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static String decodeFull(String text, char packed, char index) {
        try {
            Method decodeMethod = TextTransformer.class.getDeclaredMethod(StringCipher.decodeThreeKeys("", (char) 227, ')', '\u0001'), new Class[]{String.class, Character.TYPE, Character.TYPE});
            Object decoded;
            try {
                decoded = decodeMethod.invoke(null, new Object[]{text, Character.valueOf(packed), Character.valueOf(index)});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String result = ((String) decoded).intern();
            // Computed once and compared against the expected value before and after it may change
            int check = (counterA + state) * state % modulus;
            if (check != expected) {
                try {
                    state = ((Integer) TextTransformer.class.getMethod(StringCipher.decodeTwoKeys("", '1', '\u0005'), new Class[0]).invoke(null, new Object[0])).intValue();
                    expected = ((Integer) TextTransformer.class.getMethod(StringCipher.decodeThreeKeys("", 'g', (char) 224, '\u0002'), new Class[0]).invoke(null, new Object[0])).intValue();
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            if (check == expected) {
                return result;
            }
            try {
                state = ((Integer) TextTransformer.class.getMethod(StringCipher.decodeThreeKeys("", (char) 195, (char) 30, '\u0000'), new Class[0]).invoke(null, new Object[0])).intValue();
                expected = ((Integer) TextTransformer.class.getMethod(StringCipher.decodeTwoKeys("", (char) 195, '\u0002'), new Class[0]).invoke(null, new Object[0])).intValue();
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Throws any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
