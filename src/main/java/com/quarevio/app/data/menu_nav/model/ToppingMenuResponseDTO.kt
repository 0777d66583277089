/*
 * Holds one topping-menu link from the response: an article id, a presentation id and a
 * presentation topping id, all required.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToppingMenuResponseDTO(
  @param:Json(name = "ArticleId")
  val articleId: Long,
  @param:Json(name = "PresentationId")
  val presentationId: Long,
  @param:Json(name = "PresentationToppingId")
  val presentationToppingId: Long,
)
