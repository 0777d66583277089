package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
@brief Decodes strings
*/
public class uuouuu extends oououu {
    public static int b041A041A041A041AКК = 41;
    public static int b041AККК041AК = 2;
    public static int bК041AКК041AК;
    public static int bКККК041AК = 1;

    public uuouuu() {
    }

    public static int bн043D043Dннн() {
        return 35;
    }

    @Override
    public String bф0444фф04440444(final String str, final char key) throws IllegalAccessException, NoSuchMethodException {
        try {
            final int[] data = new int[str.length()];
            final oooouu cursor = new oooouu(str);
            int n2 = 0;
            while (true) {
                final Method hasNextMethod = oooouu.class.getMethod(bfffff.bУ042304230423У0423("", '\u009e', '\u0001'), (Class<?>[]) null);
                Object hasNext;
                try {
                    hasNext = hasNextMethod.invoke(cursor, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (!(Boolean) hasNext) {
                    return new String(data, 0, n2);
                }
                final Method nextMethod = oooouu.class.getMethod(bfffff.bУ042304230423У0423("", 'M', '\u0003'), (Class<?>[]) null);
                Object next;
                try {
                    next = nextMethod.invoke(cursor, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                final Integer iChar = (Integer) next;
                final Method forCodeMethod = llulll.class.getMethod(bfffff.bУ042304230423У0423("", '\u0013', '\u0004'), int.class);
                Object mapperObject;
                try {
                    mapperObject = forCodeMethod.invoke(null, iChar);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                final llulll mapper = (llulll) mapperObject;
                // state update that does not affect the decoded output
                final int stateD = uuouuu.b041A041A041A041AКК;
                if ((uuouuu.bКККК041AК + stateD) * stateD % uuouuu.b041AККК041AК != 0) {
                    final Method stateMethod = uuouuu.class.getMethod(bfffff.bУУУУ04230423("", '\u00ad', '\u00b6', '\u0001'), (Class<?>[]) null);
                    Object state;
                    try {
                        state = stateMethod.invoke(null, (Object[]) null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    final int newD = (Integer) state;
                    uuouuu.b041A041A041A041AКК = newD;
                    uuouuu.bКККК041AК = 99;
                    if ((newD + 99) * newD % uuouuu.b041AККК041AК != uuouuu.bК041AКК041AК) {
                        uuouuu.b041A041A041A041AКК = 46;
                        final Method stateEMethod = uuouuu.class.getMethod(bfffff.bУ042304230423У0423("", '\u009c', '\0'), (Class<?>[]) null);
                        Object newE;
                        try {
                            newE = stateEMethod.invoke(null, (Object[]) null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        uuouuu.bК041AКК041AК = (Integer) newE;
                    }
                }
                final Method toIndexMethod = llulll.class.getMethod(bfffff.bУУУУ04230423("", 'I', '\u00af', '\u0003'), int.class);
                Object position;
                try {
                    position = toIndexMethod.invoke(mapper, iChar);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                final int shifted = key + key + key + n2 + ((Integer) position).intValue();
                final Method fromIndexMethod = llulll.class.getMethod(bfffff.bУУУУ04230423("", ')', '\u00be', '\u0001'), int.class);
                Object decoded;
                try {
                    decoded = fromIndexMethod.invoke(mapper, shifted);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                data[n2] = (Integer) decoded;
                n2++;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
