package com.quarevio.app.ui.card;

/**
 * Holds the class name used as the lazy map key of the view model binding.
 */
public final class AddNewPaymentCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of AddNewPaymentCardViewModel.
   */
  public static String lazyClassKeyName = "com.quarevio.app.ui.card.AddNewPaymentCardViewModel";

  /**
   * Never assigned. It is declared only for its type.
   */
  static AddNewPaymentCardViewModel keepFieldType;
}
