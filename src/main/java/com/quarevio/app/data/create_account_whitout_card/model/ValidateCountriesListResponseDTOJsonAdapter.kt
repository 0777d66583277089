/*
 * Converts ValidateCountriesListResponseDTO to and from JSON through Moshi, pairing each
 * capitalised JSON name with a constructor parameter. The field adapters are resolved once from
 * the Moshi instance when the adapter is built, and every call reuses them. fromJson reads fields
 * in any order into local nullables and tracks in mask0 whether Countries appeared. It then calls
 * the constructor directly, or calls the synthetic defaults constructor so the class's own default
 * list is used. toJson writes all seven names in one fixed order.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

public class ValidateCountriesListResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateCountriesListResponseDTO>() {
    /**
     * The order here sets the indexes that selectName returns in fromJson, so the when branches 0
     * to 6 must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ShowRegionNotMatchMessage",
            "Countries", "Success", "Code", "Message", "Title", "ImageUrl")

    /**
     * This is a non-null Boolean adapter, so a JSON null for ShowRegionNotMatchMessage makes
     * fromJson throw instead of storing null.
     */
    @Suppress("PrivateExtensionCallableInModuleJava")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "showRegionNotMatchMessage")

    /**
     * Built with Types.newParameterizedType because a plain Class cannot carry the
     * ValidateCountriesItemDTO type argument of the list.
     */
    @Suppress("PrivateExtensionCallableInModuleJava")
    private val listOfValidateCountriesItemDTOAdapter:
            JsonAdapter<List<ValidateCountriesItemDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ValidateCountriesItemDTO::class.java), emptySet(), "countries")

    /**
     * The boxed javaObjectType lets a JSON null come back as Kotlin null for Success, and for Code
     * below, instead of failing.
     */
    @Suppress("PrivateExtensionCallableInModuleJava")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "success")

    @Suppress("PrivateExtensionCallableInModuleJava")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "code")

    /**
     * One nullable String adapter serves Message, Title and ImageUrl, since all three share a
     * type.
     */
    @Suppress("PrivateExtensionCallableInModuleJava")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ValidateCountriesListResponseDTO>? = null

    /**
     * The capacity of 54 is the exact length: 21 for the prefix, 32 for the class name and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("ValidateCountriesListResponseDTO").append(')')
            }

    public override fun fromJson(reader: JsonReader): ValidateCountriesListResponseDTO {
        var showRegionNotMatchMessage: Boolean? = null
        var countries: List<ValidateCountriesItemDTO>? = null
        var success: Boolean? = null
        var code: Int? = null
        var message: String? = null
        var title: String? = null
        var imageUrl: String? = null
        // Bit mask of the parameters still left to their defaults, starting with every bit set
        // (-1); in this adapter only bit 1, for countries, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the field's index in options, or -1 for an unknown name; if a name
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit null throws here, and an absent key fails after the loop through
                // missingProperty, because this field has no default.
                0 -> showRegionNotMatchMessage = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("showRegionNotMatchMessage", "ShowRegionNotMatchMessage",
                        reader)
                1 -> {
                    countries = listOfValidateCountriesItemDTOAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("countries", "Countries", reader)
                    // Clears bit 1 (value 2): -1 and 0xfffffffd gives 0xfffffffd, which marks
                    // countries as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> success = nullableBooleanAdapter.fromJson(reader)
                3 -> code = nullableIntAdapter.fromJson(reader)
                4 -> message = nullableStringAdapter.fromJson(reader)
                5 -> title = nullableStringAdapter.fromJson(reader)
                6 -> imageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with Countries leaves mask0 at 0xfffffffd and takes this direct path; a
        // body without it keeps mask0 at -1 and goes to the reflective branch.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ValidateCountriesListResponseDTO(
                showRegionNotMatchMessage = showRegionNotMatchMessage ?: throw
                        Util.missingProperty("showRegionNotMatchMessage", "ShowRegionNotMatchMessage",
                        reader),
                countries = countries ?: throw Util.missingProperty("countries", "Countries", reader),
                success = success,
                code = code,
                message = message,
                title = title,
                imageUrl = imageUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ValidateCountriesListResponseDTO> =
                    this.constructorRef ?:
                    ValidateCountriesListResponseDTO::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    List::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the signature looked up above: the seven fields, then mask0 to
            // say which defaults apply, then null for the DefaultConstructorMarker slot. countries
            // may be null here because its bit is still set.
            return localConstructor.newInstance(
                showRegionNotMatchMessage ?: throw Util.missingProperty("showRegionNotMatchMessage",
                        "ShowRegionNotMatchMessage", reader),
                countries,
                success,
                code,
                message,
                title,
                imageUrl,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property even when it is null; whether a null pair is emitted or dropped
     * depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: ValidateCountriesListResponseDTO?):
            Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ShowRegionNotMatchMessage")
        booleanAdapter.toJson(writer, value_.showRegionNotMatchMessage)
        writer.name("Countries")
        listOfValidateCountriesItemDTOAdapter.toJson(writer, value_.countries)
        writer.name("Success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("Code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("Message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("ImageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
