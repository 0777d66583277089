/*
 * Holds one exchange entry's title, status text, status color and image URL; as a plain class,
 * instances compare by reference.
 */
package com.quarevio.app.domain.plan_americano.model

class PlanExchangeDetail(val title: String, val status: String, val statusColor: String, val imageUrl: String)
