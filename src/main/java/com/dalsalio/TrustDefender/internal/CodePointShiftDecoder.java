package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;

public class CodePointShiftDecoder extends BaseStringDecoderB {
   public static int predicateRemainder;
   public static int predicateModulus = 2;
   public static int predicateStep = 1;
   public static int predicateSeed = 37;

   public static int b042EЮЮ042E042EЮ() {
      return 0;
   }

   public static int bЮ042EЮ042E042EЮ() {
      return 2;
   }

   public static int bЮЮЮ042E042EЮ() {
      return 74;
   }

   @Override
   public String bЮЮЮЮ042EЮ(String str, char c, char c2) {
      try {
         int[] buffer = new int[str.length()];
         CharCursor charCursor = new CharCursor(str);
         int i = 0;
         while (true) {
            Object hasNext;
            try {
               hasNext = CharCursor.class.getMethod(StringResolver.decodeExtended("", '\u00d6', 'T', '\u0003'), (Class<?>[]) null).invoke(charCursor, (Object[]) null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            if ((Boolean) hasNext) {
               Object next;
               try {
                  next = CharCursor.class.getMethod(StringResolver.decodeExtended("", 'Z', '<', '\0'), (Class<?>[]) null).invoke(charCursor, (Object[]) null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               Integer codePoint = (Integer) next;
               // Look up the range handler responsible for this code point.
               Object handler;
               try {
                  handler = IntArithmetic.class.getMethod(StringResolver.decode("", '.', '\u0003'), Integer.TYPE).invoke((Object) null, codePoint);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               IntArithmetic range = (IntArithmetic) handler;
               Object offset;
               try {
                  offset = IntArithmetic.class.getMethod(StringResolver.decode("", '\u00fa', '\u0002'), Integer.TYPE).invoke(range, codePoint);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               int shifted = ((Integer) offset).intValue() - (c + i) - c2;
               Object decoded;
               try {
                  decoded = IntArithmetic.class.getMethod(StringResolver.decodeExtended("", 'u', '\u00cb', '\u0001'), Integer.TYPE).invoke(range, Integer.valueOf(shifted));
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               buffer[i] = (Integer) decoded;
               i++;
               continue;
            }
            String str2 = new String(buffer, 0, i);
            int seed = predicateSeed;
            int product = (predicateStep + seed) * seed;
            Object divisor;
            try {
               divisor = CodePointShiftDecoder.class.getMethod(StringResolver.decode("", '>', '\u0005'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            if (product % ((Integer) divisor).intValue() != predicateRemainder) {
               int seed2 = predicateSeed;
               int check = (predicateStep + seed2) * seed2 % predicateModulus;
               Object expected;
               try {
                  expected = CodePointShiftDecoder.class.getMethod(StringResolver.decodeExtended("", 'I', '\u00c8', '\u0001'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               if (check != ((Integer) expected).intValue()) {
                  Object newSeed;
                  try {
                     newSeed = CodePointShiftDecoder.class.getMethod(StringResolver.decodeExtended("", '\u0085', '.', '\u0002'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
                  } catch (InvocationTargetException e) {
                     throw e.getCause();
                  }
                  predicateSeed = (Integer) newSeed;
                  predicateRemainder = 63;
               }
               Object resetSeed;
               try {
                  resetSeed = CodePointShiftDecoder.class.getMethod(StringResolver.decodeExtended("", 'j', '\u000b', '\u0002'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               predicateSeed = (Integer) resetSeed;
               Object resetRemainder;
               try {
                  resetRemainder = CodePointShiftDecoder.class.getMethod(StringResolver.decode("", '\u00f6', '\u0004'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               predicateRemainder = (Integer) resetRemainder;
               return str2;
            }
            return str2;
         }
      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
