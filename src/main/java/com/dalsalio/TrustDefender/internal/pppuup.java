package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;

public class pppuup extends upppup
{
  public static int b04440444ф04440444ф = 1;
  
  public static int b0444фф04440444ф;
  
  public static int bф0444ф04440444ф = 2;
  
  public static int bффф04440444ф = 13;
  
  public static int b042E042EЮЮЮ042E()
  {
    return 1;
  }
  
  public static int bЮ042EЮЮЮ042E()
  {
    return 36;
  }
  
  public static int bЮЮ042EЮЮ042E()
  {
    return 2;
  }
  
  @Override
  public String b042E042E042E042EЮЮ(String input, char key)
  {
    try
    {
      int[] codePoints = new int[input.length()];
      upuupp cursor = new upuupp(input);
      Object result;
      
      int check = (b04440444ф04440444ф + bффф04440444ф) * bффф04440444ф;
      try
      {
        result = pppuup.class.getMethod(rooooo.b0432вввв0432("", '\u00fe', '\u0005'), new Class[0]).invoke(null, new Object[0]);
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      if (check % ((Integer)result).intValue() != b0444фф04440444ф) {
        try
        {
          result = pppuup.class.getMethod(rooooo.b0432вввв0432("", '|', '\u0004'), new Class[0]).invoke(null, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        bффф04440444ф = ((Integer)result).intValue();
        
        try
        {
          result = pppuup.class.getMethod(rooooo.b0432вввв0432("", '%', '\u0001'), new Class[0]).invoke(null, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        b0444фф04440444ф = ((Integer)result).intValue();
      }
      
      int i = 0;
      for (;;)
      {
        try
        {
          result = upuupp.class.getMethod(rooooo.b04320432ввв0432("", '\u00c7', '\u00f9', '\u0002'), new Class[0]).invoke(cursor, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        boolean bool = ((Boolean)result).booleanValue();
        
        if (!bool) {
          break;
        }
        try
        {
          result = upuupp.class.getMethod(rooooo.b0432вввв0432("", '1', '\u0004'), new Class[0]).invoke(cursor, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        int codePoint = ((Integer)result).intValue();
        
        int current = bффф04440444ф;
        try
        {
          result = pppuup.class.getMethod(rooooo.b04320432ввв0432("", '\u008a', 'C', '\u0003'), new Class[0]).invoke(null, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        int j = ((current + ((Integer)result).intValue()) * bффф04440444ф) % bф0444ф04440444ф;
        if (j != b0444фф04440444ф)
        {
          try
          {
            result = pppuup.class.getMethod(rooooo.b0432вввв0432("", '9', '\u0003'), new Class[0]).invoke(null, new Object[0]);
          }
          catch (InvocationTargetException e)
          {
            throw e.getCause();
          }
          bффф04440444ф = ((Integer)result).intValue();
          b0444фф04440444ф = 92;
        }
        
        try
        {
          result = uuuuup.class.getMethod(rooooo.b0432вввв0432("", '\u00a9', '\u0001'), new Class[] { Integer.TYPE }).invoke(null, new Object[] { Integer.valueOf(codePoint) });
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        uuuuup arithmetic = (uuuuup)result;
        
        try
        {
          result = uuuuup.class.getMethod(rooooo.b0432вввв0432("", 'C', '\0'), new Class[] { Integer.TYPE }).invoke(arithmetic, new Object[] { Integer.valueOf(codePoint) });
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        int offset = ((Integer)result).intValue();
        
        int shifted = key + key + key + i + offset;
        try
        {
          result = uuuuup.class.getMethod(rooooo.b0432вввв0432("", '\u0016', '\u0001'), new Class[] { Integer.TYPE }).invoke(arithmetic, new Object[] { Integer.valueOf(shifted) });
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        codePoints[i] = ((Integer)result).intValue();
        
        i++;
      }
      return new String(codePoints, 0, i);
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  // Rethrows any throwable without having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
