package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
@brief maps values onto the character codes 1 to 127
*/
public final class uuoouu extends llulll {
    private static final int b041A041A041A041AК041A = 127;
    public static int b041A041AКК041A041A = 1;
    private static final int b041AК041A041AК041A = 1;
    private static final int bК041A041A041AК041A = 128;
    public static int bКК041AК041A041A;
    public static int b041AККК041A041A;
    public static int bК041AКК041A041A;
    private static final boolean $assertionsOff;

    static {
        try {
            uuoouu.b041AККК041A041A = 37;
            uuoouu.bКК041AК041A041A = 2;
            final int stateB = uuoouu.b041AККК041A041A;
            final Method seedMethod = uuoouu.class.getMethod(bfffff.bУ042304230423У0423("", 'P', '\u0002'), (Class<?>[]) null);
            Object seed;
            try {
                seed = seedMethod.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            final int product = (((Integer) seed).intValue() + stateB) * stateB;
            if (product % uuoouu.bКК041AК041A041A != 0) {
                uuoouu.b041AККК041A041A = 39;
                uuoouu.bК041AКК041A041A = 4;
            }
            if (stateB * (uuoouu.b041A041AКК041A041A + stateB) % uuoouu.bКК041AК041A041A != 0) {
                uuoouu.b041AККК041A041A = 31;
                final Method stateMethod = uuoouu.class.getMethod(bfffff.bУ042304230423У0423("", 'F', '\u0002'), (Class<?>[]) null);
                Object state;
                try {
                    state = stateMethod.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                uuoouu.bК041AКК041A041A = (Integer) state;
            }
            $assertionsOff = true;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public uuoouu() {
    }

    public static int b043D043D043Dн043Dн() {
        return 73;
    }

    public static int b043Dн043Dн043Dн() {
        return 1;
    }

    public static int bн043D043Dн043Dн() {
        return 2;
    }

    @Override
    public boolean b0444044404440444ф0444(final int n) throws IllegalAccessException, NoSuchMethodException {
        try {
            final int stateB = uuoouu.b041AККК041A041A;
            if ((uuoouu.b041A041AКК041A041A + stateB) * stateB % uuoouu.bКК041AК041A041A != 0) {
                uuoouu.b041AККК041A041A = 1;
                final Method stateMethod = uuoouu.class.getMethod(bfffff.bУУУУ04230423("", '\u001d', '\u0080', '\u0001'), (Class<?>[]) null);
                Object state;
                try {
                    state = stateMethod.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                uuoouu.bК041AКК041A041A = (Integer) state;
            }
            if (n < 1) {
                return false;
            }
            if (n < uuoouu.bК041A041A041AК041A) {
                final int currentB = uuoouu.b041AККК041A041A;
                if ((uuoouu.b041A041AКК041A041A + currentB) * currentB % uuoouu.bКК041AК041A041A != 0) {
                    final Method stateBMethod = uuoouu.class.getMethod(bfffff.bУ042304230423У0423("", '6', '\u0003'), (Class<?>[]) null);
                    Object newB;
                    try {
                        newB = stateBMethod.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    uuoouu.b041AККК041A041A = (Integer) newB;
                    final Method stateCMethod = uuoouu.class.getMethod(bfffff.bУУУУ04230423("", '\u0018', '\u00cb', '\u0001'), (Class<?>[]) null);
                    Object newC;
                    try {
                        newC = stateCMethod.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    uuoouu.bК041AКК041A041A = (Integer) newC;
                }
                return true;
            }
            return false;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public int b04440444ф0444ф0444() throws IllegalAccessException, NoSuchMethodException {
        try {
            final int stateB = uuoouu.b041AККК041A041A;
            final Method seedMethod = uuoouu.class.getMethod(bfffff.bУУУУ04230423("", '\u00c0', 'F', '\u0001'), (Class<?>[]) null);
            Object seed;
            try {
                seed = seedMethod.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            final int seedValue = (Integer) seed;
            final int currentB = uuoouu.b041AККК041A041A;
            final int product = (uuoouu.b041A041AКК041A041A + currentB) * currentB;
            final Method divisorMethod = uuoouu.class.getMethod(bfffff.bУ042304230423У0423("", '\u001b', '\u0003'), (Class<?>[]) null);
            Object divisor;
            try {
                divisor = divisorMethod.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (product % ((Integer) divisor).intValue() != 0) {
                uuoouu.b041AККК041A041A = 50;
                final Method stateMethod = uuoouu.class.getMethod(bfffff.bУ042304230423У0423("", '\u001f', '\0'), (Class<?>[]) null);
                Object state;
                try {
                    state = stateMethod.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                uuoouu.bК041AКК041A041A = (Integer) state;
            }
            final int n = (stateB + seedValue) * uuoouu.b041AККК041A041A;
            final Method modulusMethod = uuoouu.class.getMethod(bfffff.bУ042304230423У0423("", 'X', '\0'), (Class<?>[]) null);
            Object modulus;
            try {
                modulus = modulusMethod.invoke(null, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (n % ((Integer) modulus).intValue() != uuoouu.bК041AКК041A041A) {
                uuoouu.b041AККК041A041A = 50;
                uuoouu.bК041AКК041A041A = 58;
            }
            return uuoouu.b041A041A041A041AК041A;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public int bфф04440444ф0444(final int n) {
        try {
            final int n2 = n % uuoouu.b041A041A041A041AК041A;
            int n3;
            if (n2 < 0) {
                n3 = n2 + uuoouu.b041A041A041A041AК041A;
            }
            else {
                n3 = n2;
            }
            final int n4 = n3 + uuoouu.b041AК041A041AК041A;
            if (!uuoouu.$assertionsOff && n4 <= 0) {
                final AssertionError error = new AssertionError((Object) "");
                final int stateB = uuoouu.b041AККК041A041A;
                final int check = stateB * (uuoouu.b041A041AКК041A041A + stateB) % uuoouu.bКК041AК041A041A;
                if (check == 0) {
                    throw error;
                }
                if (check != 0) {
                    final Method stateBMethod = uuoouu.class.getMethod(bfffff.bУ042304230423У0423("", 'P', '\u0001'), (Class<?>[]) null);
                    Object newB;
                    try {
                        newB = stateBMethod.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    uuoouu.b041AККК041A041A = (Integer) newB;
                    final Method stateCMethod = uuoouu.class.getMethod(bfffff.bУ042304230423У0423("", '&', '\u0001'), (Class<?>[]) null);
                    Object newC;
                    try {
                        newC = stateCMethod.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    uuoouu.bК041AКК041A041A = (Integer) newC;
                }
                final Method stateBMethod = uuoouu.class.getMethod(bfffff.bУ042304230423У0423("", '1', '\u0004'), (Class<?>[]) null);
                Object newB;
                try {
                    newB = stateBMethod.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                uuoouu.b041AККК041A041A = (Integer) newB;
                final Method stateCMethod = uuoouu.class.getMethod(bfffff.bУ042304230423У0423("", 't', '\u0005'), (Class<?>[]) null);
                Object newC;
                try {
                    newC = stateCMethod.invoke(null, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                uuoouu.bК041AКК041A041A = (Integer) newC;
                throw error;
            }
            return n4;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public int bфффф04440444(final int n) {
        final int n2 = n - uuoouu.b041AК041A041AК041A;
        final int stateB = uuoouu.b041AККК041A041A;
        if ((uuoouu.b041A041AКК041A041A + stateB) * stateB % uuoouu.bКК041AК041A041A != uuoouu.bК041AКК041A041A) {
            uuoouu.b041AККК041A041A = 19;
            uuoouu.bК041AКК041A041A = 49;
        }
        return n2;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
