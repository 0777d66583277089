/*
 * Supplies a new CacheReferenceRepository for Dagger on each get(), built around a
 * CacheReferenceDao read from its provider; the DAO binding's scope decides whether repositories
 * share one DAO.
 */
package com.quarevio.app.data.cache;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CacheReferenceRepository_Factory implements Factory<CacheReferenceRepository> {
  private final Provider<CacheReferenceDao> cacheReferenceDaoProvider;

  public CacheReferenceRepository_Factory(
      Provider<CacheReferenceDao> cacheReferenceDaoProvider) {
    this.cacheReferenceDaoProvider = cacheReferenceDaoProvider;
  }

  @Override
  public CacheReferenceRepository get() {
    return newInstance(cacheReferenceDaoProvider.get());
  }

  public static CacheReferenceRepository_Factory create(
      javax.inject.Provider<CacheReferenceDao> cacheReferenceDaoProvider) {
    // Wraps a javax.inject provider with Providers.asDaggerProvider so both create overloads store
    // the same Provider type.
    return new CacheReferenceRepository_Factory(Providers.asDaggerProvider(cacheReferenceDaoProvider));
  }

  public static CacheReferenceRepository_Factory create(
      Provider<CacheReferenceDao> cacheReferenceDaoProvider) {
    return new CacheReferenceRepository_Factory(cacheReferenceDaoProvider);
  }

  /**
   * Constructs the repository directly from an existing DAO, bypassing any provider.
   */
  public static CacheReferenceRepository newInstance(CacheReferenceDao cacheReferenceDao) {
    return new CacheReferenceRepository(cacheReferenceDao);
  }
}
