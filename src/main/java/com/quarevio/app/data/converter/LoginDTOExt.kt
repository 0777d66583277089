/*
 * Maps login and verification responses from the network layer onto domain models, with one
 * toModel extension per response type. Most of them copy fields by name. A few rename fields, such
 * as areaCode to code and success to isSuccess, or convert a value. The two validate-code mappers
 * convert their nested token through another toModel extension, so a change there affects both of
 * them.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.login.model.AreaCodeDTO
import com.quarevio.app.data.login.model.CodeResponseDTO
import com.quarevio.app.data.login.model.LoginResponseDTO
import com.quarevio.app.data.login.model.TwoStepCodeResponseDTO
import com.quarevio.app.data.login.model.TwoStepValidateCodeResponseDTO
import com.quarevio.app.data.login.model.UserDTO
import com.quarevio.app.data.login.model.ValidateCodeResponseDTO
import com.quarevio.app.domain.login.model.AreaCode
import com.quarevio.app.domain.login.model.CodeResponse
import com.quarevio.app.domain.login.model.LoginModel
import com.quarevio.app.domain.login.model.TwoStepCodeResponse
import com.quarevio.app.domain.login.model.TwoStepValidateCodeResponse
import com.quarevio.app.domain.login.model.User
import com.quarevio.app.domain.login.model.ValidateCodeResponse

/**
 * The user id is taken from cardId, and age is birthday converted with toInt.
 */
fun UserDTO.toModel() = User(
    id = cardId, name = name, lastName = lastName, age = birthday.toInt()
)

/**
 * Every field keeps its name, including idCliente and activo, and passes through unchanged.
 */
fun LoginResponseDTO.toModel() = LoginModel(
    idDevice = this.idDevice,
    idCliente = this.idCliente,
    token = this.token,
    startTime = this.startTime,
    activo = this.activo,
    isTwoStep = this.isTwoStep,
    requestLoginSmsId = this.requestLoginSmsId,
    messageSendCode = this.messageSendCode,
    missingDataLogin = this.missingDataLogin
)

/**
 * areaCode is renamed to code here. The other fields keep their names.
 */
fun AreaCodeDTO.toModel() = AreaCode(
    id = this.id,
    code = this.areaCode,
    country = this.country,
    countryFlag = this.countryFlag
)

fun CodeResponseDTO.toModel() = CodeResponse(
    requestLoginSmsId = this.requestLoginSmsId,
    ladaId = this.ladaId,
    phoneNumber = this.phoneNumber,
    email = this.email,
    dateCreated = this.dateCreated,
    clientId = this.clientId,
    requestLoginSmsStatus = this.requestLoginSmsStatus,
    isSuccess = this.isSuccess,
    message = this.message,
    code = this.code
)

/**
 * Unlike the CodeResponse mapping, this one carries no dateCreated, clientId or
 * requestLoginSmsStatus.
 */
fun TwoStepCodeResponseDTO.toModel() = TwoStepCodeResponse(
    requestLoginSmsId = this.requestLoginSmsId,
    ladaId = this.ladaId,
    phoneNumber = this.phoneNumber,
    email = this.email,
    isSuccess = this.isSuccess,
    message = this.message,
    code = this.code
)

/**
 * success becomes isSuccess, and the token is converted through its own toModel.
 */
fun ValidateCodeResponseDTO.toModel() = ValidateCodeResponse(
    requestLoginSmsId = this.requestLoginSmsId,
    macAddress = this.macAddress,
    validationCode = this.validationCode,
    token = this.token.toModel(),
    isSuccess = this.success,
    message = this.message,
    code = this.code
)

/**
 * This uses the same field mapping as ValidateCodeResponseDTO.toModel, so keep the two in step
 * when changing either.
 */
fun TwoStepValidateCodeResponseDTO.toModel() = TwoStepValidateCodeResponse(
    requestLoginSmsId = this.requestLoginSmsId,
    macAddress = this.macAddress,
    validationCode = this.validationCode,
    token = this.token.toModel(),
    isSuccess = this.success,
    message = this.message,
    code = this.code
)
