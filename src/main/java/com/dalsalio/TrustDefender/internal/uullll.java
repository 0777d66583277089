package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
@brief Decodes strings using reflection
*/
public class uullll extends oououu {
    public static int b0418041804180418И0418;
    public static int b0418ИИИ04180418 = 2;
    public static int bИ041804180418И0418 = 63;
    public static int bИИИИ04180418 = 1;

    public uullll() {
    }

    public static int b0444ффф04440444() {
        return 57;
    }

    @Override
    public String bф0444фф04440444(final String data, final char key) {
        try {
            final int[] array = new int[data.length()];
            final oooouu cursor = new oooouu(data);
            int n = 0;
            while (true) {
                final Method hasNextMethod = oooouu.class.getMethod(bfffff.bУ042304230423У0423("", '\u00f5', '\u0003'), (Class<?>[]) null);
                Object hasNext;
                try {
                    hasNext = hasNextMethod.invoke(cursor, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (!(Boolean) hasNext) {
                    return new String(array, 0, n);
                }
                final Method nextMethod = oooouu.class.getMethod(bfffff.bУУУУ04230423("", ' ', '#', '\u0001'), (Class<?>[]) null);
                Object next;
                try {
                    next = nextMethod.invoke(cursor, (Object[]) null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                final Integer codePoint = (Integer) next;
                final Method forCodeMethod = llulll.class.getMethod(bfffff.bУУУУ04230423("", '\u00db', '\u00cb', '\u0003'), int.class);
                Object mapperObject;
                try {
                    mapperObject = forCodeMethod.invoke(null, codePoint);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                final llulll mapper = (llulll) mapperObject;
                final Method toIndexMethod = llulll.class.getMethod(bfffff.bУ042304230423У0423("", '\u00b9', '\0'), int.class);
                Object position;
                try {
                    position = toIndexMethod.invoke(mapper, codePoint);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                final int shifted = key + n + ((Integer) position).intValue();
                final Method fromIndexMethod = llulll.class.getMethod(bfffff.bУ042304230423У0423("", '\u0085', '\u0005'), int.class);
                Object decoded;
                try {
                    decoded = fromIndexMethod.invoke(mapper, shifted);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                final int decodedValue = (Integer) decoded;
                // state update that does not affect the decoded output
                final int modulus = uullll.bИ041804180418И0418;
                if ((uullll.bИИИИ04180418 + modulus) * modulus % uullll.b0418ИИИ04180418 != uullll.b0418041804180418И0418) {
                    uullll.bИ041804180418И0418 = 39;
                    uullll.b0418041804180418И0418 = 60;
                }
                array[n] = decodedValue;
                n++;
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
