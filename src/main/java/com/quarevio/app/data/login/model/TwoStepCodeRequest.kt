/*
 * Body carrying one RequestLoginSmsId, keyed by its property name.
 */
package com.quarevio.app.data.login.model

class TwoStepCodeRequest(
    val RequestLoginSmsId: Long
)
