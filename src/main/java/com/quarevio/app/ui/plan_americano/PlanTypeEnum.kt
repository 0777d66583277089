/*
 * Lists five plan kinds; the receipt falls back to AMERICANO when none is set.
 */
package com.quarevio.app.ui.plan_americano

enum class PlanTypeEnum {
    AMERICANO,
    AGUA,
    RECARGA,
    MEMBERSHIP,
    MEXICANO
}
