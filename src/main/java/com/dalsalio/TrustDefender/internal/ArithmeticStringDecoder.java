package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ArithmeticStringDecoder extends StringDecoderBase {
 public static int guardValue = 46;
 public static int guardModulus = 2;
 public static int guardOffset = 1;

 static public int seventySix() {
  return 76;
 }

 @Override
 public String decode(String str, char key1) throws IllegalAccessException, NoSuchMethodException {
  try {
   int[] result = new int[str.length()];
   CharCursor charCursor = new CharCursor(str);

   int i = 0;
   while (true) {
    Method hasNextMethod = CharCursor.class.getMethod(NameDecoder.decodeName("", '\u0081', '\0'), new Class[]{});
    Object hasNext;
    try {
     hasNext = hasNextMethod.invoke(charCursor, new Object[]{});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    if (!(Boolean) hasNext) {
     break;
    }
    Method nextMethod = CharCursor.class.getMethod(NameDecoder.decodeName("", 'j', '\u0003'), new Class[]{});
    Object next;
    try {
     next = nextMethod.invoke(charCursor, new Object[]{});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    int code = (Integer) next;
    Method factoryMethod = IntArithmetic.class.getMethod(NameDecoder.decodeNameKeyed("", '|', '\u00d4', '\u0002'), new Class[]{int.class});
    Object created;
    try {
     created = factoryMethod.invoke(null, new Object[]{code});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    IntArithmetic arithmetic = (IntArithmetic) created;
    Method valueMethod = IntArithmetic.class.getMethod(NameDecoder.decodeNameKeyed("", '\u00ea', '\f', '\0'), new Class[]{int.class});
    Object value;
    try {
     value = valueMethod.invoke(arithmetic, new Object[]{code});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    int shifted = ((Integer) value).intValue() - (key1 + i);
    Method applyMethod = IntArithmetic.class.getMethod(NameDecoder.decodeNameKeyed("", '\u00bd', '-', '\0'), new Class[]{int.class});
    Object applied;
    try {
     applied = applyMethod.invoke(arithmetic, new Object[]{shifted});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    result[i] = (Integer) applied;
    i++;
   }
   String decoded = new String(result, 0, i);
   // Opaque guard: only touches the static state when the predicate fails
   if (((guardOffset + guardValue) * guardValue) % guardModulus != 0) {
    guardValue = 22;
    guardOffset = 54;
   }
   if (((guardOffset + guardValue) * guardValue) % guardModulus != 0) {
    Method resetMethod = ArithmeticStringDecoder.class.getMethod(NameDecoder.decodeName("", 'X', '\u0001'), new Class[]{});
    Object reset;
    try {
     reset = resetMethod.invoke(null, new Object[]{});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    guardValue = (Integer) reset;
    guardOffset = 73;
   }
   return decoded;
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
