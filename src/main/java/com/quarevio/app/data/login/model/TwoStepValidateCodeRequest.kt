package com.quarevio.app.data.login.model

//Validate code
data class TwoStepValidateCodeRequest (
    val RequestLoginSmsId: Long,
    val ValidationCode: String,
    val MacAddress: String
)
