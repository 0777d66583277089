/*
 * Supplies the containers a reader fills: maps are LinkedHashMap and collections are ObjectList.
 * Entries and elements are added by casting to those types, so callers must pass back containers
 * this adapter created. Both lookup methods ignore their argument and return
 * AdapterRegistry.defaultAdapter.
 */
package app.payment.support;

import java.util.LinkedHashMap;
import java.util.Map;

import app.payment.support.AppContext.ObjectList;

public final class MapTypeAdapter extends BaseConverter {

  public MapTypeAdapter(ReaderOptions options) {
    super(options);
  }

  @Override
  public Object newMap() {
    return new LinkedHashMap();
  }

  @Override
  public Object newCollection() {
    return new ObjectList();
  }

  @Override
  public void addToCollection(Object collection, Object object) {
    ObjectList c = (ObjectList) collection;
    c.add(object);
  }

  @Override
  public void putEntry(Object map, String name, Object object) {
    Map<String, Object> m = (Map<String, Object>) map;
    // A repeated name replaces the earlier value but keeps its first insertion position.
    m.put(name, object);
  }

  @Override
  public BaseConverter lookupAdapter(String type) {
    return AdapterRegistry.defaultAdapter;
  }

  @Override
  public BaseConverter lookupRawAdapter(String name) {
    return AdapterRegistry.defaultAdapter;
  }

}
