package com.quarevio.app.ui.menu_nav

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.quarevio.app.SuperApp
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.ui.base.BaseStateViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject

/**
 * The application context must be a SuperApp, or the cast throws ClassCastException at
 * construction.
 */
class ProductDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val menuNavRepository: MenuNavRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<ProductDetailViewModel.UiState, ProductDetailViewModel.NavigationEvent>(
    UiState(), applicationContext as SuperApp as Application
) {

    /**
     * A missing "classification_data" argument throws IllegalStateException here, while fromJson
     * can still return null, so classification is nullable.
     */
    private val classification = checkNotNull(savedStateHandle.get<String>("classification_data")).let {
        val json = Moshi.Builder().addLast(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<Classification> = json.adapter(Classification::class.java)
        jsonAdapter.fromJson(it)
    }

    companion object {
        const val RecipeType_2 = 1
        const val Presentation_2 = 2
        const val Flavor_2 = 3
        const val Milk_type = 4
        const val toppings = 5
    }

    override fun load() {
        // Every load makes a new uuid and resets the selection and price to 0.0.
        setUiState {
            copy(
                uuid = UUID.randomUUID().toString(),
                selectedRecipeType = null,
                price = 0.0,
                // The URLs arrive with "/" encoded as "@123" (as "-" for the nutrition one)
                classification = classification?.copy(
                    urlBackground = classification?.urlBackground?.replace("@123", "/"),
                    urlImagen = classification?.urlImagen?.replace("@123", "/"),
                    urlIcon = classification?.urlIcon?.replace("@123", "/"),
                    urlNutrimental = classification?.urlNutrimental?.replace("-","/")
                )
            )
        }
        // Recipe types are fetched only when both classification and its id are non-null.
        classification?.clasificacionId?.let { getRecipesTypesById(it.toLong()) }
    }
}
