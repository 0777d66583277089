package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OffsetStringDecoder extends StringDecoderBase {
 public static int guardModulus = 2;
 public static int guardValue = 47;
 public static int guardOffset = 1;

 @Override
 public String decode(String str, char key) {
  try {
   int[] result = new int[str.length()];
   CharCursor charCursor = new CharCursor(str);

   int i = 0;
   while (true) {
    Method hasNextMethod = CharCursor.class.getMethod(NameDecoder.decodeNameKeyed("", 'n', '\u00b4', '\0'), new Class[]{});
    Object hasNext;
    try {
     hasNext = hasNextMethod.invoke(charCursor, new Object[]{});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    if (!(Boolean) hasNext) {
     return new String(result, 0, i);
    }
    Method nextMethod = CharCursor.class.getMethod(NameDecoder.decodeNameKeyed("", '\u00a5', '*', '\u0002'), new Class[]{});
    Object next;
    try {
     next = nextMethod.invoke(charCursor, new Object[]{});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    int code = (Integer) next;
    Method factoryMethod = IntArithmetic.class.getMethod(NameDecoder.decodeNameKeyed("", '*', '\u00ab', '\0'), new Class[]{int.class});
    Object created;
    try {
     created = factoryMethod.invoke(null, new Object[]{code});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    IntArithmetic arithmetic = (IntArithmetic) created;
    Method valueMethod = IntArithmetic.class.getMethod(NameDecoder.decodeName("", 'D', '\u0001'), new Class[]{int.class});
    Object value;
    try {
     value = valueMethod.invoke(arithmetic, new Object[]{code});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    int shifted = ((Integer) value).intValue() - (key + key + i);
    Method applyMethod = IntArithmetic.class.getMethod(NameDecoder.decodeNameKeyed("", '\u00b2', '\u00c6', '\u0001'), new Class[]{int.class});
    Object applied;
    try {
     applied = applyMethod.invoke(arithmetic, new Object[]{shifted});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    result[i] = (Integer) applied;
    i++;
    // Opaque guard: only touches the static state when the predicate fails
    int c = guardValue;
    if ((c * (guardOffset + c)) % guardModulus != 0) {
     guardValue = 82;
     guardOffset = 98;
     if ((14760 % guardModulus) != 0){
      guardValue = 21;
      guardOffset = 55;
     }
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
