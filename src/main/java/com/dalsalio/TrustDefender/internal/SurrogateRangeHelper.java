package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;

public final class SurrogateRangeHelper extends IntArithmetic {
   private static final int SURROGATE_BASE = 63488;
   public static int predicateModulus = 2;
   public static int predicateStep = 1;
   private static final int THREE_BYTE_MIN = 2048;
   public static int predicateSeed = 71;
   public static int predicateRemainder = 0;
   private static final int BMP_LIMIT = 65536;

   public static int b042E042EЮЮ042E042E() {
      return 2;
   }

   public static int b042EЮ042EЮ042E042E() {
      return 8;
   }

   public static int bЮ042E042EЮ042E042E() {
      return 0;
   }

   public static int bЮ042EЮЮ042E042E() {
      return 1;
   }

   // Non-negative remainder of i modulo i2.
   private static int bЮЮ042EЮ042E042E(int i, int i2) throws Throwable {
      int i3 = i % i2;
      if (i3 < 0) {
         i3 += i2;
         int seed = predicateSeed;
         int product = (predicateStep + seed) * seed;
         if (product % predicateModulus != predicateRemainder) {
            Object divisor;
            try {
               divisor = SurrogateRangeHelper.class.getMethod(StringResolver.decode("", '&', '\u0003'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            int i4 = product % ((Integer) divisor).intValue();
            Object expected;
            try {
               expected = SurrogateRangeHelper.class.getMethod(StringResolver.decode("", '\u0081', '\u0002'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            if (i4 != ((Integer) expected).intValue()) {
               predicateSeed = 69;
               Object remainder;
               try {
                  remainder = SurrogateRangeHelper.class.getMethod(StringResolver.decodeExtended("", 'P', '\f', '\u0002'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               predicateRemainder = (Integer) remainder;
            }
            predicateSeed = 73;
            predicateRemainder = 40;
            return i3;
         }
      }
      return i3;
   }

   @Override
   public int b042E042E042EЮ042EЮ(int i) throws IllegalAccessException, NoSuchMethodException {
      try {
         int seed = predicateSeed;
         if ((predicateStep + seed) * seed % predicateModulus != 0) {
            predicateSeed = 0;
            Object result;
            try {
               result = SurrogateRangeHelper.class.getMethod(StringResolver.decode("", '\u00b1', '\u0001'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            int remainder = predicateRemainder = (Integer) result;
            int seed2 = predicateSeed;
            if ((predicateStep + seed2) * seed2 % predicateModulus != remainder) {
               predicateSeed = 8;
               predicateRemainder = 23;
            }
         }
         return i - THREE_BYTE_MIN;
      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   @Override
   public int b042E042EЮЮ042EЮ() throws IllegalAccessException, NoSuchMethodException {
      try {
         int seed = predicateSeed;
         int product = (predicateStep + seed) * seed;
         Object divisor;
         try {
            divisor = SurrogateRangeHelper.class.getMethod(StringResolver.decodeExtended("", '\u00c1', '\u009f', '\u0003'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         if (product % ((Integer) divisor).intValue() != predicateRemainder) {
            int seed2 = predicateSeed;
            Object step;
            try {
               step = SurrogateRangeHelper.class.getMethod(StringResolver.decode("", '\u00f7', '\u0002'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            if ((((Integer) step).intValue() + seed2) * predicateSeed % predicateModulus != predicateRemainder) {
               Object newSeed;
               try {
                  newSeed = SurrogateRangeHelper.class.getMethod(StringResolver.decodeExtended("", '\u00f7', ')', '\u0002'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               predicateSeed = (Integer) newSeed;
               Object newRemainder;
               try {
                  newRemainder = SurrogateRangeHelper.class.getMethod(StringResolver.decodeExtended("", '\u00f7', '\u0087', '\0'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               predicateRemainder = (Integer) newRemainder;
            }
            predicateSeed = 91;
            predicateRemainder = 21;
         }
         return 63488;
      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   // True for values in [2048, 65536).
   @Override
   public boolean bЮ042E042EЮ042EЮ(int i) throws IllegalAccessException, NoSuchMethodException {
      try {
         if (i < THREE_BYTE_MIN) {
            return false;
         }
         if (i < BMP_LIMIT) {
            int seed = predicateSeed;
            if ((predicateStep + seed) * seed % predicateModulus != 0) {
               predicateSeed = 22;
               Object remainder;
               try {
                  remainder = SurrogateRangeHelper.class.getMethod(StringResolver.decode("", '\u008e', '\0'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               predicateRemainder = (Integer) remainder;
            }
            int seed2 = predicateSeed;
            if ((predicateStep + seed2) * seed2 % predicateModulus != 0) {
               Object newSeed;
               try {
                  newSeed = SurrogateRangeHelper.class.getMethod(StringResolver.decodeExtended("", '0', 'e', '\0'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               predicateSeed = (Integer) newSeed;
               predicateRemainder = 60;
               return true;
            }
            return true;
         }
         return false;
      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   @Override
   public int bЮЮ042EЮ042EЮ(int i) {
      try {
         String name = StringResolver.decode("", '\u00ab', '\u0004');
         Object wrapped;
         try {
            wrapped = SurrogateRangeHelper.class.getDeclaredMethod(name, Integer.TYPE, Integer.TYPE).invoke((Object) null, Integer.valueOf(i), Integer.valueOf(SURROGATE_BASE));
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         int intValue = (Integer) wrapped;
         int seed = predicateSeed;
         if ((predicateStep + seed) * seed % predicateModulus != predicateRemainder) {
            Object newSeed;
            try {
               newSeed = SurrogateRangeHelper.class.getMethod(StringResolver.decodeExtended("", '\u00b6', 'v', '\0'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            predicateSeed = (Integer) newSeed;
            Object newRemainder;
            try {
               newRemainder = SurrogateRangeHelper.class.getMethod(StringResolver.decodeExtended("", '\u00a1', '\u008c', '\u0003'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            predicateRemainder = (Integer) newRemainder;
         }
         intValue += THREE_BYTE_MIN;
         int seed2 = predicateSeed;
         int check = (predicateStep + seed2) * seed2 % predicateModulus;
         Object expected;
         try {
            expected = SurrogateRangeHelper.class.getMethod(StringResolver.decodeExtended("", 'H', '\u00ef', '\u0001'), (Class<?>[]) null).invoke((Object) null, (Object[]) null);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         if (check != ((Integer) expected).intValue()) {
            predicateSeed = 25;
            predicateRemainder = 64;
         }
         return intValue;
      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
