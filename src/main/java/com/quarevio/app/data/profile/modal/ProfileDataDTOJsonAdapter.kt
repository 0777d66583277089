/*
 * Converts between JSON objects and ProfileDataDTO using Moshi. The constructor fetches one
 * delegate adapter per value type from the Moshi instance. fromJson walks the object key by key,
 * matching names against options and keeping each decoded value in a local, then builds the DTO
 * once endObject succeeds. toJson writes the same thirteen keys in the same order. Only idClient
 * and LoyaltyAccount are required; every other property may be absent or null.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileDataDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileDataDTO>() {
    /**
     * Key order fixes the index selectName returns: idClient is 0 and ProfileImage is 12. Adding
     * or moving a key means renumbering the branches in fromJson to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "idClient",
            "LoyaltyAccount",
            "CustomerName",
            "Name",
            "LastName",
            "BirthDate",
            "Email",
            "Phone",
            "Occupation",
            "Gender",
            "ColorCar",
            "TypeCar",
            "ProfileImage",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "clientId",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "loyaltyAccount",
        )

    /**
     * One String adapter serves all seven string properties, not only customerName.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "customerName",
        )

    private val genderAdapter: JsonAdapter<GenderDTO?> =
        moshi.adapter(
            GenderDTO::class.java,
            emptySet(),
            "gender",
        )

    private val colorCardAdapter: JsonAdapter<ColorCardDTO?> =
        moshi.adapter(
            ColorCardDTO::class.java,
            emptySet(),
            "colorCar",
        )

    private val typeCarAdapter: JsonAdapter<TypeCarDTO?> =
        moshi.adapter(
            TypeCarDTO::class.java,
            emptySet(),
            "typeCar",
        )

    private val profileImageAdapter: JsonAdapter<ProfileImageDTO?> =
        moshi.adapter(
            ProfileImageDTO::class.java,
            emptySet(),
            "profileImage",
        )

    override fun toString(): String {
        // Capacity 36 is the exact length of the result: 21 for the prefix, 14 for the type name
        // and 1 for the closing parenthesis.
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(")
            .append("ProfileDataDTO")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): ProfileDataDTO {
        reader.beginObject()
        // Each property starts as null, so a required value that is still null after the loop
        // means its key never appeared.
        var clientId: Int? = null
        var loyaltyAccount: Long? = null
        var customerName: String? = null
        var name: String? = null
        var lastName: String? = null
        var birthDate: String? = null
        var email: String? = null
        var phone: String? = null
        var occupation: String? = null
        var gender: GenderDTO? = null
        var colorCar: ColorCardDTO? = null
        var typeCar: TypeCarDTO? = null
        var profileImage: ProfileImageDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that appears twice overwrites the earlier value. For idClient, a null
                // result fails at once with unexpectedNull, naming both the property and the JSON
                // key.
                0 ->
                    clientId =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientId", "idClient", reader)
                1 ->
                    loyaltyAccount =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "loyaltyAccount",
                                "LoyaltyAccount",
                                reader,
                            )
                // Optional strings keep whatever the adapter returns, so an absent key and an
                // explicit null both end up as null.
                2 -> customerName = stringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                4 -> lastName = stringAdapter.fromJson(reader)
                5 -> birthDate = stringAdapter.fromJson(reader)
                6 -> email = stringAdapter.fromJson(reader)
                7 -> phone = stringAdapter.fromJson(reader)
                8 -> occupation = stringAdapter.fromJson(reader)
                9 -> gender = genderAdapter.fromJson(reader)
                10 -> colorCar = colorCardAdapter.fromJson(reader)
                11 -> typeCar = typeCarAdapter.fromJson(reader)
                12 -> profileImage = profileImageAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        // Required values are checked only here, after the whole object has been read. A missing
        // idClient or LoyaltyAccount throws missingProperty.
        return ProfileDataDTO(
            clientId =
                clientId
                    ?: throw Util.missingProperty("clientId", "idClient", reader),
            loyaltyAccount =
                loyaltyAccount
                    ?: throw Util.missingProperty(
                        "loyaltyAccount",
                        "LoyaltyAccount",
                        reader,
                    ),
            customerName = customerName,
            name = name,
            lastName = lastName,
            birthDate = birthDate,
            email = email,
            phone = phone,
            occupation = occupation,
            gender = gender,
            colorCar = colorCar,
            typeCar = typeCar,
            profileImage = profileImage,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProfileDataDTO?,
    ) {
        // Null input is rejected, so callers writing nullable values must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Nullable properties are handed to their adapters as they are, so whether null fields
        // appear in the output depends on those adapters and the writer.
        writer.beginObject()
        writer.name("idClient")
        intAdapter.toJson(writer, value.clientId)
        writer.name("LoyaltyAccount")
        longAdapter.toJson(writer, value.loyaltyAccount)
        writer.name("CustomerName")
        stringAdapter.toJson(writer, value.customerName)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("LastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("BirthDate")
        stringAdapter.toJson(writer, value.birthDate)
        writer.name("Email")
        stringAdapter.toJson(writer, value.email)
        writer.name("Phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("Occupation")
        stringAdapter.toJson(writer, value.occupation)
        writer.name("Gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("ColorCar")
        colorCardAdapter.toJson(writer, value.colorCar)
        writer.name("TypeCar")
        typeCarAdapter.toJson(writer, value.typeCar)
        writer.name("ProfileImage")
        profileImageAdapter.toJson(writer, value.profileImage)
        writer.endObject()
    }
}
