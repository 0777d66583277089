package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ShiftStringDecoder extends DecoderBase
{
 public static int guardOffset = 1;
 public static int guardModulus = 2;
 public static int guardValue = 72;
 public static int guardExpected;

 public static int one() {
  return 1;
 }
 public static int two() {
  return 2;
 }

 public static int fiftyNine() {
  return 59;
 }

 @Override
 public String decode(String str, char key1) {
  try {
   int[] result = new int[str.length()];
   CharCursorB charCursorB = new CharCursorB(str);

   int i = 0;
   while (true) {
    Method hasNextMethod = CharCursorB.class.getMethod(MethodNameResolver.resolveKeyed("", '7', '\u00e2', '\0'), new Class[]{});
    Object hasNext;
    try {
     hasNext = hasNextMethod.invoke(charCursorB, new Object[]{});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    if (!(Boolean) hasNext) {
     return new String(result, 0, i);
    }
    Method nextMethod = CharCursorB.class.getMethod(MethodNameResolver.resolve("", '\u00c5', '\u0005'), new Class[]{});
    Object next;
    try {
     next = nextMethod.invoke(charCursorB, new Object[]{});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    int code = (Integer) next;
    Method factoryMethod = IntArithmeticB.class.getMethod(MethodNameResolver.resolve("", '\u0099', '\u0002'), new Class[]{int.class});
    Object created;
    try {
     created = factoryMethod.invoke(null, new Object[]{code});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    IntArithmeticB arithmetic = (IntArithmeticB) created;
    Method valueMethod = IntArithmeticB.class.getMethod(MethodNameResolver.resolveKeyed("", '\u00e9', 'n', '\u0003'), new Class[]{int.class});
    Object value;
    try {
     value = valueMethod.invoke(arithmetic, new Object[]{code});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    int shifted = key1 + key1 + i + ((Integer) value).intValue();
    Method applyMethod = IntArithmeticB.class.getMethod(MethodNameResolver.resolve("", '\u0086', '\u0004'), new Class[]{int.class});
    Object applied;
    try {
     applied = applyMethod.invoke(arithmetic, new Object[]{shifted});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    int nextInt = (Integer) applied;
    // Opaque guards: only touch the static state when the predicate fails
    int current = guardValue;
    int product = (guardOffset + current) * current;
    Method modulusMethod = ShiftStringDecoder.class.getMethod(MethodNameResolver.resolve("", 'n', '\u0003'), new Class[]{});
    Object modulus;
    try {
     modulus = modulusMethod.invoke(null, new Object[]{});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    if (product % ((Integer) modulus).intValue() != 0) {
     guardValue = 8;
     Method offsetMethod = ShiftStringDecoder.class.getMethod(MethodNameResolver.resolve("", 'B', '\u0005'), new Class[]{});
     Object offset;
     try {
      offset = offsetMethod.invoke(null, new Object[]{});
     } catch (InvocationTargetException e) {
      throw e.getCause();
     }
     guardOffset = (Integer) offset;
    }
    result[i] = nextInt;
    i++;
    int valueBefore = guardValue;
    Method addendMethod = ShiftStringDecoder.class.getMethod(MethodNameResolver.resolveKeyed("", 'i', '+', '\u0001'), new Class[]{});
    Object addend;
    try {
     addend = addendMethod.invoke(null, new Object[]{});
    } catch (InvocationTargetException e) {
     throw e.getCause();
    }
    if ((((Integer) addend).intValue() + valueBefore) * guardValue % guardModulus != guardExpected) {
     Method resetMethod = ShiftStringDecoder.class.getMethod(MethodNameResolver.resolve("", '\u000b', '\0'), new Class[]{});
     Object reset;
     try {
      reset = resetMethod.invoke(null, new Object[]{});
     } catch (InvocationTargetException e) {
      throw e.getCause();
     }
     guardValue = (Integer) reset;
     guardExpected = 5;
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
