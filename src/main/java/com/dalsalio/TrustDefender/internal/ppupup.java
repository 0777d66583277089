package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;

public class ppupup extends upppup
{
  public static int bф04440444ффф = 13;
  
  public static int b0444фф0444фф = 2;
  
  public static int b044404440444ффф;
  
  public static int bффф0444фф = 1;
  
  public static int bЮЮ042E042E042EЮ()
  {
    return 53;
  }
  
  @Override
  public String b042E042E042E042EЮЮ(String input, char key)
  {
    try
    {
      Object result;
      if ((bф04440444ффф + bффф0444фф) * bф04440444ффф % b0444фф0444фф != b044404440444ффф)
      {
        if ((bф04440444ффф + bффф0444фф) * bф04440444ффф % b0444фф0444фф != b044404440444ффф) {
          try
          {
            result = ppupup.class.getMethod(rooooo.b0432вввв0432("", '\u001a', '\u0005'), new Class[0]).invoke(null, new Object[0]);
          }
          catch (InvocationTargetException e)
          {
            throw e.getCause();
          }
          bф04440444ффф = ((Integer)result).intValue();
          
          try
          {
            result = ppupup.class.getMethod(rooooo.b04320432ввв0432("", '\u008a', '<', '\u0003'), new Class[0]).invoke(null, new Object[0]);
          }
          catch (InvocationTargetException e)
          {
            throw e.getCause();
          }
          b044404440444ффф = ((Integer)result).intValue();
        }
        bф04440444ффф = 27;
        
        try
        {
          result = ppupup.class.getMethod(rooooo.b0432вввв0432("", '\u00c8', '\u0003'), new Class[0]).invoke(null, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        b044404440444ффф = ((Integer)result).intValue();
      }
      
      int[] codePoints = new int[input.length()];
      upuupp cursor = new upuupp(input);
      int k = 0;
      while (true)
      {
        try
        {
          result = upuupp.class.getMethod(rooooo.b0432вввв0432("", '\u00b2', '\u0003'), new Class[0]).invoke(cursor, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        if (!((Boolean)result).booleanValue()) {
          break;
        }
        
        try
        {
          result = upuupp.class.getMethod(rooooo.b04320432ввв0432("", '\u0018', '\u008c', '\u0002'), new Class[0]).invoke(cursor, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        int codePoint = ((Integer)result).intValue();
        
        try
        {
          result = uuuuup.class.getMethod(rooooo.b04320432ввв0432("", '\u000e', '\u00f0', '\u0003'), new Class[] { Integer.TYPE }).invoke(null, new Object[] { Integer.valueOf(codePoint) });
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        uuuuup arithmetic = (uuuuup)result;
        
        try
        {
          result = uuuuup.class.getMethod(rooooo.b04320432ввв0432("", '\u00c1', '\u00e8', '\u0002'), new Class[] { Integer.TYPE }).invoke(arithmetic, new Object[] { Integer.valueOf(codePoint) });
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        int shifted = key + key + k + ((Integer)result).intValue();
        
        try
        {
          result = uuuuup.class.getMethod(rooooo.b0432вввв0432("", '\u00d6', '\0'), new Class[] { Integer.TYPE }).invoke(arithmetic, new Object[] { Integer.valueOf(shifted) });
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        codePoints[(k++)] = ((Integer)result).intValue();
      }
      return new String(codePoints, 0, k);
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
