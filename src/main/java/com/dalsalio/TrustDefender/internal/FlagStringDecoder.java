package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FlagStringDecoder extends BaseStringDecoderB {
    public static int guardModulus = 2;
    public static int guardExpected;
    public static int guardOffset = 1;
    public static int guardValue = 18;

    static public int fiftyEight() {
        return 58;
    }

 @Override
 public String decode(String str, char key1, char key2) throws IllegalAccessException, NoSuchMethodException
 {
  try {
   // Opaque guard: only touches the static state when the predicate fails
   if (((guardOffset + guardValue) * guardValue) % guardModulus != guardExpected) {
    Method resetMethod = FlagStringDecoder.class.getMethod(NameDecoder.decodeName("", '\u0007', '\u0005'), new Class[]{});
    Object reset;
    try {
     reset = resetMethod.invoke(null, new Object[]{});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    guardValue = (Integer) reset;
    guardExpected = 86;
   }
   int[] buf = new int[str.length()];
   CharCursor cursor = new CharCursor(str);
   int d = 0;

   while (true) {
    Method hasNextMethod = CharCursor.class.getMethod(NameDecoder.decodeName("", '\\', '\u0002'), new Class[]{});
    Object hasNext;
    try {
     hasNext = hasNextMethod.invoke(cursor, new Object[]{});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    if (!(Boolean) hasNext) {
     return new String(buf, 0, d);
    }
    Method nextMethod = CharCursor.class.getMethod(NameDecoder.decodeName("", '\u00af', '\u0003'), new Class[]{});
    Object next;
    try {
     next = nextMethod.invoke(cursor, new Object[]{});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    int code = (Integer) next;
    Method factoryMethod = IntArithmetic.class.getMethod(NameDecoder.decodeName("", 'j', '\u0001'), new Class[]{int.class});
    Object created;
    try {
     created = factoryMethod.invoke(null, new Object[]{code});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    IntArithmetic arithmetic = (IntArithmetic) created;
    Method valueMethod = IntArithmetic.class.getMethod(NameDecoder.decodeNameKeyed("", '\u00b3', '\u00fa', '\0'), new Class[]{int.class});
    Object value;
    try {
     value = valueMethod.invoke(arithmetic, new Object[]{code});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    int shifted = key1 + d + ((Integer) value).intValue() - key2;
    Method applyMethod = IntArithmetic.class.getMethod(NameDecoder.decodeName("", '\u00f1', '\u0005'), new Class[]{int.class});
    Object applied;
    try {
     applied = applyMethod.invoke(arithmetic, new Object[]{shifted});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    buf[d] = (Integer) applied;
    d++;
    if (((guardOffset + guardValue) * guardValue) % guardModulus != guardExpected) {
     Method resetMethod = FlagStringDecoder.class.getMethod(NameDecoder.decodeName("", '\u00d9', '\u0002'), new Class[]{});
     Object reset;
     try {
      reset = resetMethod.invoke(null, new Object[]{});
     } catch (InvocationTargetException e) {
      throw e.getCause();
     }
     guardValue = (Integer) reset;
     guardExpected = 30;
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
