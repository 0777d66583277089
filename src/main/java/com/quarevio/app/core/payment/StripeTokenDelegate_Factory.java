/*
 * Produces a new StripeTokenDelegate on each get() by reading a Stripe instance from its provider;
 * unlike the NetPay, Norvaria and OpenPay delegate factories, it takes no Context.
 */
package com.quarevio.app.core.payment;

import com.stripe.android.Stripe;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StripeTokenDelegate_Factory implements Factory<StripeTokenDelegate> {
  private final Provider<Stripe> stripeProvider;

  public StripeTokenDelegate_Factory(Provider<Stripe> stripeProvider) {
    this.stripeProvider = stripeProvider;
  }

  @Override
  public StripeTokenDelegate get() {
    return newInstance(stripeProvider.get());
  }

  public static StripeTokenDelegate_Factory create(javax.inject.Provider<Stripe> stripeProvider) {
    // Adapts the javax.inject provider so both create overloads end in the same constructor.
    return new StripeTokenDelegate_Factory(Providers.asDaggerProvider(stripeProvider));
  }

  public static StripeTokenDelegate_Factory create(Provider<Stripe> stripeProvider) {
    return new StripeTokenDelegate_Factory(stripeProvider);
  }

  public static StripeTokenDelegate newInstance(Stripe stripe) {
    return new StripeTokenDelegate(stripe);
  }
}
