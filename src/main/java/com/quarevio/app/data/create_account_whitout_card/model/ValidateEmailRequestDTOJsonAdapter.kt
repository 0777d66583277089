/*
 * Converts ValidateEmailRequestDTO to and from JSON through Moshi, using one shared non-null
 * String adapter for both fields. fromJson matches Email and CodigoRecomendados by index and skips
 * unknown names. It rejects an explicit null right away and reports a missing name after the
 * object closes. It then calls the constructor directly, since neither field has a default. toJson
 * writes Email first, then CodigoRecomendados.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateEmailRequestDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateEmailRequestDTO>() {
    /**
     * Index 0 is Email and index 1 is CodigoRecomendados, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Email", "CodigoRecomendados")

    @Suppress("PrivateExtensionCallableInModuleJava")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    /**
     * 45 = 21 for the prefix, 23 for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ValidateEmailRequestDTO").append(')') }

    public override fun fromJson(reader: JsonReader): ValidateEmailRequestDTO {
        var email: String? = null
        var referralCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "Email", reader)
                // The Kotlin name referralCode and the JSON name CodigoRecomendados are both
                // passed, so the error message shows each of them.
                1 -> referralCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referralCode",
                        "CodigoRecomendados", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidateEmailRequestDTO(
            email = email ?: throw Util.missingProperty("email", "Email", reader),
            referralCode = referralCode ?: throw Util.missingProperty("referralCode", "CodigoRecomendados",
                    reader)
        )
    }

    /**
     * A null value_ throws here; callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: ValidateEmailRequestDTO?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("CodigoRecomendados")
        stringAdapter.toJson(writer, value_.referralCode)
        writer.endObject()
    }
}
