/*
 * Turns each Resource into one change of the view model's UI state. Loading and Error switch
 * isLoading, while Success is matched on the runtime type of its data. Every branch passes
 * updateUiState a copy, so fields it does not name keep their earlier values. A KingsCoffeeConfig
 * is also written to quarevioPreferences before its flags reach the UI state.
 */
package com.quarevio.app.ui.home_nav

import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.domain.home.model.DeliveryType
import com.quarevio.app.domain.home.model.Frequent
import com.quarevio.app.domain.home.model.Membership
import com.quarevio.app.domain.home.model.Popular
import com.quarevio.app.domain.home.model.Promotion
import com.quarevio.app.domain.home.model.Shortcuts
import com.quarevio.app.domain.home.model.SuscriptionList
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeConfig

/**
 * Dispatches a Resource emitted by HomeViewModel.getData to the matching UI state update.
 */
internal class GetDataResourceHandler(private val viewModel: HomeViewModel) {

    fun handle(resource: Resource<out Any>) {
        when (resource) {
            is Resource.Error -> {
                // Error only clears the loading flag; no error field is set, and loaded data stays
                // in place.
                viewModel.updateUiState {
                    copy(isLoading = false)
                }
            }

            is Resource.Loading -> {
                viewModel.updateUiState {
                    copy(isLoading = true)
                }
            }

            is Resource.Success -> {
                // The type argument is erased, so the payload is matched at runtime; null or an
                // unlisted type matches no branch and changes nothing, and no Success branch
                // touches isLoading.
                when (val data = resource.data) {
                    is Customer -> {
                        viewModel.updateUiState {
                            copy(customer = data)
                        }
                    }

                    is Membership -> {
                        viewModel.updateUiState {
                            copy(membership = data)
                        }
                    }

                    is SuscriptionList -> {
                        viewModel.updateUiState {
                            copy(suscriptionList = data)
                        }
                    }

                    is DeliveryType -> {
                        viewModel.updateUiState {
                            copy(deliveryType = data)
                        }
                    }

                    is List<*> -> {
                        // An empty list matches no element type, so the list already in the UI
                        // state is kept.
                        if (data.isNotEmpty()) {
                            // The type of the first element decides which list is updated
                            when (data[0]) {
                                is Shortcuts -> {
                                    viewModel.updateUiState {
                                        // filterIsInstance drops elements of other types: for
                                        // [Shortcuts, Promotion, Shortcuts] the shortcuts field
                                        // gets the two Shortcuts items.
                                        copy(shortcuts = data.filterIsInstance<Shortcuts>())
                                    }
                                }

                                is Promotion -> {
                                    viewModel.updateUiState {
                                        copy(promotions = data.filterIsInstance<Promotion>())
                                    }
                                }

                                is Frequent -> {
                                    viewModel.updateUiState {
                                        copy(frequents = data.filterIsInstance<Frequent>())
                                    }
                                }

                                is Popular -> {
                                    viewModel.updateUiState {
                                        copy(popular = data.filterIsInstance<Popular>())
                                    }
                                }
                            }
                        }
                    }

                    is KingsCoffeeConfig -> {
                        // The config is saved to preferences first, then its availability,
                        // royalty, subscription and URL fields are copied into the UI state.
                        viewModel.quarevioPreferences.setKingsCoffeeSubscribeInfo(data)
                        viewModel.updateUiState {
                            copy(
                                showKingsCoffee = data.available,
                                showRoyalty = data.availableRoyalty,
                                isKingsCoffeeSubscribed = data.subscribed,
                                urlBasesKingsCoffeeUSA = data.urlBasesRoyalty
                            )
                        }
                    }

                }
            }

        }
    }
}
