package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;

public final class ppppup extends uuuuup
{
  public static int b042CЬЬ042C042C042C = 95;

  
  public static int b042C042CЬ042C042C042C = 2;

  
  public static int bЬЬ042C042C042C042C;

  private static final int b042C042CЬ042C042C = 127;

  private static final int bЬ042C042CЬ042C042C = b042C042CЬ042C042C + 1;

  private static final int b042CЬ042CЬ042C042C = 1;
  
  public static int bЬ042CЬ042C042C042C = 1;
  
  private static final boolean $assertionsOff = true;

  static
  {
    try
    {
      Object result;
      try
      {
        result = ppppup.class.getMethod(rooooo.b04320432ввв0432("", '\u0086', '\u0095', '\u0001'), new Class[0]).invoke(null, new Object[0]);
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      int sum = ((Integer)result).intValue() + bЬ042CЬ042C042C042C;

      try
      {
        result = ppppup.class.getMethod(rooooo.b0432вввв0432("", '\u00a8', '\u0005'), new Class[0]).invoke(null, new Object[0]);
      }
      catch (InvocationTargetException e)
      {
        throw e.getCause();
      }
      int factor = ((Integer)result).intValue();

      if ((bЬ042CЬ042C042C042C + b042CЬЬ042C042C042C)
        * b042CЬЬ042C042C042C % b042C042CЬ042C042C042C != bЬЬ042C042C042C042C)
      {
        try
        {
          result = ppppup.class.getMethod(rooooo.b0432вввв0432("", '<', '\000'), new Class[0]).invoke(null, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        b042CЬЬ042C042C042C = ((Integer)result).intValue();

        try
        {
          result = ppppup.class.getMethod(rooooo.b04320432ввв0432("", '\u00af', '\u008b', '\u0003'), new Class[0]).invoke(null, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        }
        bЬЬ042C042C042C042C = ((Integer)result).intValue();
      }

      if (sum * factor % b042C042CЬ042C042C042C != bЬЬ042C042C042C042C)
      {
        b042CЬЬ042C042C042C = 37;
        bЬЬ042C042C042C042C = 11;
      }
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  public static int b042EЮ042EЮ042EЮ()
  {
    return 33;
  }

  public static int bЮ042EЮЮ042EЮ()
  { return 2; }

  @Override
  public int b042E042EЮЮ042EЮ()
  {
    return b042C042CЬ042C042C;
  }

  @Override
  public boolean bЮ042E042EЮ042EЮ(int Value) throws IllegalAccessException, NoSuchMethodException
  {
    try
    {
      if (Value < b042CЬ042CЬ042C042C)
      {
        return false;
      }
      if ((b042CЬЬ042C042C042C + bЬ042CЬ042C042C042C) 
        * b042CЬЬ042C042C042C % b042C042CЬ042C042C042C != bЬЬ042C042C042C042C)
      {
        b042CЬЬ042C042C042C = 35;
        Object result;
        try
        {
          result = ppppup.class.getMethod(rooooo.b0432вввв0432("", 'J', '\004'), new Class[0]).invoke(null, new Object[0]);
        } catch (InvocationTargetException e)
        {

          throw e.getCause();
        } catch (Exception e)
        { throw e;
        }
        bЬЬ042C042C042C042C = ((Integer)result).intValue();
      }

      if (Value >= bЬ042C042CЬ042C042C)
      {
        return false;
      }
      return true;
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  @Override
  public int bЮЮ042EЮ042EЮ(int indexToMove) throws IllegalAccessException, NoSuchMethodException
  {
    try
    {
      int ModIndex = indexToMove % b042C042CЬ042C042C;
      if ((b042CЬЬ042C042C042C + bЬ042CЬ042C042C042C)
        * b042CЬЬ042C042C042C % b042C042CЬ042C042C042C != bЬЬ042C042C042C042C)
      {
        Object result;
        try
        {
          result = ppppup.class.getMethod(rooooo.b0432вввв0432("", '\u00d8', '\001'), new Class[0]).invoke(null, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        } catch (Exception e)
        { throw e;
        }
        b042CЬЬ042C042C042C = ((Integer)result).intValue();

        try
        {
          result = ppppup.class.getMethod(rooooo.b0432вввв0432("", ';', '\005'), new Class[0]).invoke(null, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        } catch (Exception e)
        { throw e;
        }
        bЬЬ042C042C042C042C = ((Integer)result).intValue();

      }
      if (ModIndex < 0)
      {
        ModIndex += b042C042CЬ042C042C;
        if ((b042CЬЬ042C042C042C + bЬ042CЬ042C042C042C)
          * b042CЬЬ042C042C042C % b042C042CЬ042C042C042C != 0)
        {
          b042CЬЬ042C042C042C = 3;
          bЬЬ042C042C042C042C = 68;
        }
      }
      int Step = b042CЬ042CЬ042C042C + ModIndex;
      if (($assertionsOff) || (Step > 0)) {
        return Step;
      }
      throw new AssertionError("");
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  @Override
  public int b042E042E042EЮ042EЮ(int indexToMove)
  {
    try
    {
      int Value2 = indexToMove - b042CЬ042CЬ042C042C;
      if ((b042CЬЬ042C042C042C + bЬ042CЬ042C042C042C) 
        * b042CЬЬ042C042C042C % b042C042CЬ042C042C042C != bЬЬ042C042C042C042C)
      {
        Object result;
        if ((b042CЬЬ042C042C042C + bЬ042CЬ042C042C042C) 
        * b042CЬЬ042C042C042C % b042C042CЬ042C042C042C != 0)
        {
          try
          {
            result = ppppup.class.getMethod(rooooo.b0432вввв0432("", 'Ì', '\005'), new Class[0]).invoke(null, new Object[0]);
          }
          catch (InvocationTargetException e)
          {
            throw e.getCause();
          } catch (Exception e)
          { throw e;
          }
          b042CЬЬ042C042C042C = ((Integer)result).intValue();

          try
          {
            result = ppppup.class.getMethod(rooooo.b0432вввв0432("", '«', '\004'), new Class[0]).invoke(null, new Object[0]);
          }
          catch (InvocationTargetException e)
          {
            throw e.getCause();
          } catch (Exception e)
          { throw e;
          }
          bЬЬ042C042C042C042C = ((Integer)result).intValue();

        }

        try
        {
          result = ppppup.class.getMethod(rooooo.b0432вввв0432("", '\030', '\000'), new Class[0]).invoke(null, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        } catch (Exception e)
        { throw e;
        }
        b042CЬЬ042C042C042C = ((Integer)result).intValue();

        try
        {
          result = ppppup.class.getMethod(rooooo.b0432вввв0432("", 'ù', '\004'), new Class[0]).invoke(null, new Object[0]);
        }
        catch (InvocationTargetException e)
        {
          throw e.getCause();
        } catch (Exception e)
        { throw e;
        }
        bЬЬ042C042C042C042C = ((Integer)result).intValue();


      }

      return Value2;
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
