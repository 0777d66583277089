/*
 * Serves the SLF4J MDC interface by sending plain key/value calls to reload4j's static, per-thread
 * MDC. Stack-style calls per key go to a separate thread-local map of deques, which clear() and
 * setContextMap never touch.
 */
package org.slf4j.reload4j;

import java.util.Deque;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.log4j.MDC;
import org.slf4j.helpers.ThreadLocalMapOfStacks;
import org.slf4j.spi.MDCAdapter;

/**
 * An adapter to expose reload4j MDC as Slf4j MDC.
 * 
 */
public class Reload4jMDCAdapter implements MDCAdapter {

  /**
   * Holds the per-key stacks used by the push/pop methods. It is independent of reload4j's
   * key/value context.
   */
  private final ThreadLocalMapOfStacks threadLocalMapOfDeques = new ThreadLocalMapOfStacks();

  public void clear() {
    Hashtable ht = org.apache.log4j.MDC.getContext();
    if (ht != null) {
      ht.clear();
    }
  }

  public String get(String key) {
    return (String) org.apache.log4j.MDC.get(key);
  }

  public void put(String key, String val) {
    org.apache.log4j.MDC.put(key, val);
  }

  public void remove(String key) {
    org.apache.log4j.MDC.remove(key);
  }

  @SuppressWarnings("unchecked")
  public Map getCopyOfContextMap() {
    Hashtable ht = org.apache.log4j.MDC.getContext();
    if (ht == null) {
      // A missing reload4j context table is reported as null rather than as an empty map.
      return null;
    } else {
      // The copy is a new HashMap, so later MDC changes do not show up in the returned map.
      return new HashMap(ht);
    }
  }

  @SuppressWarnings("unchecked")
  public void setContextMap(Map<String, String> contextMap) {
    Hashtable ht = org.apache.log4j.MDC.getContext();
    // A null map empties the current context.
    if (contextMap == null) {
      if (ht != null) {
        ht.clear();
      }
    } else {
      if (ht != null) {
        ht.clear();
        // An existing table is replaced in place: it is cleared first so that keys absent from the
        // new map do not remain.
        ht.putAll(contextMap);
      } else {
        // With no table yet, each entry goes through MDC.put, which lets reload4j set up its own
        // storage.
        Set<Entry<String, String>> entrySet = contextMap.entrySet();
        for (Entry<String, String> entry : entrySet) {
          org.apache.log4j.MDC.put(entry.getKey(), entry.getValue());
        }
      }
    }
  }

  @Override
  public void pushByKey(String key, String value) {
    threadLocalMapOfDeques.pushByKey(key, value);
  }

  @Override
  public String popByKey(String key) {
    return threadLocalMapOfDeques.popByKey(key);
  }

  @Override
  public Deque<String> getCopyOfDequeByKey(String key) {
    return threadLocalMapOfDeques.getCopyOfDequeByKey(key);
  }

  @Override
  public void clearDequeByKey(String key) {
    threadLocalMapOfDeques.clearDequeByKey(key);
  }
}
