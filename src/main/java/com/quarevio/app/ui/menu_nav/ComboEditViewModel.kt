package com.quarevio.app.ui.menu_nav

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ComboEditViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val menuNavRepository: MenuNavRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<UiState, NavigationEvent>(
    initialState = UiState(),
    applicationContext = applicationContext as SuperApp
) {
    /**
     * A missing "combo_data" entry or JSON that fails to parse leaves this null, so load() skips
     * the basket branch.
     */
    private val comboDetail = try {
        savedStateHandle.get<String>("combo_data")?.let { json ->
            Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(ComboDetail::class.java)
                .fromJson(json)
        }
    } catch (e: Exception) {
        null
    }

    private val comboPlanDetail = try {
        savedStateHandle.get<String>("combo_plan_data")?.let { json ->
            Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(NavigationData.ComboPlanData::class.java)
                .fromJson(json)
        }
    } catch (e: Exception) {
        null
    }

    /**
     * A missing "random_id" makes `!!` throw, which is caught, so the result is null either way.
     */
    private val randomIdCombo = try { savedStateHandle.get<String>("random_id")!! } catch (e: Exception) { null }

    override fun load() {
        viewModelScope.launch {
            // The plan branch does not return, so when "combo_data" is also present, the basket
            // branch below overwrites this state.
            comboPlanDetail?.let {
                setUiState {
                    copy(
                        comboDetail = it.toComboDetail(),
                        comboRecipePrice = 0.0,
                        randomIdOperation = UUID.randomUUID().toString(),
                        isComboPlan = true
                    )
                }

                uiState.comboDetail?.recipes?.firstOrNull()?.let {
                    // Only an explicit false loads the classification's recipe types; a null flag
                    // is treated as fixed and uses the recipe's own type id.
                    if (it.isFixedTypeRecipe == false) {
                        getRecipesTypesById(it.idClassification ?: 0)
                    } else {
                        parseRecipeType(listOf(it.idTypeRecipe ?: 0))
                    }
                    getClassificationData(it.idClassification ?: 0)
                }
            }

            // Without "combo_data", loading ends here.
            val basketProduct = comboDetail ?: return@launch

            // Serialized URLs carry "@regexSlash" in place of "/"
            setUiState {
                copy(
                    comboDetail = basketProduct.copy(
                        recipes = basketProduct.recipes?.map { it.copy(urlImage = it.urlImage?.replace("@regexSlash", "/")) },
                        urlImage = basketProduct.urlImage?.replace("@regexSlash", "/"),
                        backgroundImage = basketProduct.backgroundImage?.replace("@regexSlash", "/")
                    ),
                    comboRecipePrice = basketProduct.recipes?.firstOrNull()?.price ?: 0.0,
                    randomIdOperation= UUID.randomUUID().toString(),
                    comboCount = basketProduct.discount,
                    isComboPlan = false
                )
            }

            basketProduct.recipes?.firstOrNull()?.let {
                if (it.isFixedTypeRecipe == false) {
                    getRecipesTypesById(it.idClassification ?: 0)
                } else {
                    parseRecipeType(listOf(it.idTypeRecipe ?: 0))
                }

                getClassificationData(it.idClassification ?: 0)
            }
        }
    }

    private suspend fun getClassificationData(classificationId: Long) {
        // The repository lookup runs on the IO dispatcher so it stays off the main thread.
        withContext(Dispatchers.IO) {
            val result = menuNavRepository.getClassificationsById(classificationId)

            // When no combo detail is in state, the result is dropped. A success with null data
            // sets all five fields to null, replacing the existing image URLs.
            if (result is DataResult.Success && uiState.comboDetail != null) {
                setUiState {
                    copy(
                        comboDetail = comboDetail?.copy(
                            nameClassification = (result.data as Classification?)?.nombre,
                            urlImage = (result.data as Classification?)?.urlImagen,
                            productTableImg = (result.data as Classification?)?.urlNutrimental,
                            classificationDescription = (result.data as Classification?)?.descriptionApp,
                            backgroundImage = (result.data as Classification?)?.urlBackground,
                        )
                    )
                }
            }
        }
    }
}
