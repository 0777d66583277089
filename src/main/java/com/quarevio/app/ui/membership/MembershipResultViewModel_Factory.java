/*
 * Builds MembershipResultViewModel objects from a saved-state handle and the application Context.
 * Either create overload only stores the two providers. Each get() then asks both providers for a
 * value and passes them to newInstance in the order the ViewModel constructor takes them.
 * newInstance returns a new ViewModel on every call, and the factory keeps no instance of its own.
 */
package com.quarevio.app.ui.membership;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MembershipResultViewModel_Factory implements Factory<MembershipResultViewModel> {
  // Stored unresolved and queried once per get() call, so each ViewModel receives whatever this
  // provider hands out at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> applicationContextProvider;

  public MembershipResultViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public MembershipResultViewModel get() {
    return newInstance(savedStateHandleProvider.get(), applicationContextProvider.get());
  }

  // Wraps each plain javax.inject provider with Providers.asDaggerProvider, so both overloads end
  // in the same constructor.
  public static MembershipResultViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new MembershipResultViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static MembershipResultViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> applicationContextProvider) {
    return new MembershipResultViewModel_Factory(savedStateHandleProvider, applicationContextProvider);
  }

  // Static so a ViewModel can be built without a factory instance. The argument order must stay in
  // step with the MembershipResultViewModel constructor.
  public static MembershipResultViewModel newInstance(SavedStateHandle savedStateHandle,
      Context applicationContext) {
    return new MembershipResultViewModel(savedStateHandle, applicationContext);
  }
}
