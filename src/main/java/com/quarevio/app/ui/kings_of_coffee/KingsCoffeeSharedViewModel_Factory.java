/*
 * Supplies KingsCoffeeSharedViewModel instances for Dagger. The view model takes no dependencies,
 * so create() returns one shared factory held in InstanceHolder, while get() builds a new view
 * model on each call.
 */
package com.quarevio.app.ui.kings_of_coffee;

import dagger.internal.Factory;

public final class KingsCoffeeSharedViewModel_Factory implements Factory<KingsCoffeeSharedViewModel> {
  @Override
  public KingsCoffeeSharedViewModel get() {
    return newInstance();
  }

  public static KingsCoffeeSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KingsCoffeeSharedViewModel newInstance() {
    return new KingsCoffeeSharedViewModel();
  }

  private static final class InstanceHolder {
    static final KingsCoffeeSharedViewModel_Factory INSTANCE = new KingsCoffeeSharedViewModel_Factory();
  }
}
