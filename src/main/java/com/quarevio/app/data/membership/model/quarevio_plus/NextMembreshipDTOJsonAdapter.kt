/*
 * Converts a JSON object with capitalized keys to and from NextMembreshipDTO using Moshi. fromJson
 * reads keys in any order and matches each name against the options table by index. It passes each
 * value to one of five type-specific adapters, which are built once from the Moshi instance, and
 * builds the DTO after the object closes. Every property is nullable, so absent keys simply leave
 * nulls. toJson hands all eighteen properties to the writer in a fixed order; whether null values
 * appear in the output depends on the writer's serializeNulls setting.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NextMembreshipDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NextMembreshipDTO>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list means renumbering the when branches to match; for example, "MembershipId" is index
     * 7 and routes to nullableIntAdapter. Names are matched exactly, including case, so "price"
     * would be treated as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BackgroundColor",
        "BenefitUrl",
        "Description",
        "FormAddressMessage",
        "FormAddressTitle",
        "FormAddressUrl",
        "IdPlanNorvaria",
        "MembershipId",
        "MontlyPrice",
        "Name",
        "NeedAddress",
        "PeriodPrice",
        "Price",
        "Promotions",
        "ShortName",
        "TextColor",
        "TextPrice",
        "TitleMember"
    )

    /**
     * One String adapter serves all fourteen string properties and returns null for a JSON null;
     * the last argument only labels the property in Moshi error messages.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "backgroundColor")

    /**
     * javaObjectType requests the boxed type, so a JSON null reads as null instead of failing as a
     * primitive would.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "membershipId")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "needAddress")

    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "price")

    /**
     * Types.newParameterizedType describes List<PromotionDTO> so Moshi can combine its list
     * handling with the adapter it finds for PromotionDTO for each element.
     */
    private val nullableListOfPromotionDTOAdapter = moshi.adapter<List<PromotionDTO>?>(
        Types.newParameterizedType(List::class.java, PromotionDTO::class.java),
        emptySet(),
        "promotions"
    )

    override fun toString(): String {
        // 39 is only the initial builder capacity and matches the length of the finished label.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("NextMembreshipDTO")
            append(')')
        }
    }

    /**
     * Each local stays null when its key is absent or its value is JSON null, so {} yields a DTO
     * with every field null; if a key is repeated, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NextMembreshipDTO {
        var backgroundColor: String? = null
        var benefitUrl: String? = null
        var description: String? = null
        var formAddressMessage: String? = null
        var formAddressTitle: String? = null
        var formAddressUrl: String? = null
        var idPlanNorvaria: String? = null
        var membershipId: Int? = null
        var montlyPrice: String? = null
        var name: String? = null
        var needAddress: Boolean? = null
        var periodPrice: String? = null
        var price: Double? = null
        var promotions: List<PromotionDTO>? = null
        var shortName: String? = null
        var textColor: String? = null
        var textPrice: String? = null
        var titleMember: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index; for a name not in options
            // it returns -1 without consuming it, which is why the -1 branch must call skipName
            // before skipValue.
            when (reader.selectName(options)) {
                0 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                1 -> benefitUrl = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> formAddressMessage = nullableStringAdapter.fromJson(reader)
                4 -> formAddressTitle = nullableStringAdapter.fromJson(reader)
                5 -> formAddressUrl = nullableStringAdapter.fromJson(reader)
                6 -> idPlanNorvaria = nullableStringAdapter.fromJson(reader)
                7 -> membershipId = nullableIntAdapter.fromJson(reader)
                8 -> montlyPrice = nullableStringAdapter.fromJson(reader)
                9 -> name = nullableStringAdapter.fromJson(reader)
                10 -> needAddress = nullableBooleanAdapter.fromJson(reader)
                11 -> periodPrice = nullableStringAdapter.fromJson(reader)
                12 -> price = nullableDoubleAdapter.fromJson(reader)
                13 -> promotions = nullableListOfPromotionDTOAdapter.fromJson(reader)
                14 -> shortName = nullableStringAdapter.fromJson(reader)
                15 -> textColor = nullableStringAdapter.fromJson(reader)
                16 -> textPrice = nullableStringAdapter.fromJson(reader)
                17 -> titleMember = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // unknown keys never disturb the reader's position.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves the reader just after this object, where an enclosing
        // list adapter expects to find the next element.
        reader.endObject()
        // Named arguments keep the mapping correct even if the constructor's parameter order
        // changes.
        return NextMembreshipDTO(
            backgroundColor = backgroundColor,
            benefitUrl = benefitUrl,
            description = description,
            formAddressMessage = formAddressMessage,
            formAddressTitle = formAddressTitle,
            formAddressUrl = formAddressUrl,
            idPlanNorvaria = idPlanNorvaria,
            membershipId = membershipId,
            montlyPrice = montlyPrice,
            name = name,
            needAddress = needAddress,
            periodPrice = periodPrice,
            price = price,
            promotions = promotions,
            shortName = shortName,
            textColor = textColor,
            textPrice = textPrice,
            titleMember = titleMember
        )
    }

    /**
     * Only non-null values are accepted here; a nullable call site needs this adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: NextMembreshipDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same spellings as options, so an object written here reads
        // back to an equal DTO.
        writer.beginObject()
        writer.name("BackgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("BenefitUrl")
        nullableStringAdapter.toJson(writer, value_.benefitUrl)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("FormAddressMessage")
        nullableStringAdapter.toJson(writer, value_.formAddressMessage)
        writer.name("FormAddressTitle")
        nullableStringAdapter.toJson(writer, value_.formAddressTitle)
        writer.name("FormAddressUrl")
        nullableStringAdapter.toJson(writer, value_.formAddressUrl)
        writer.name("IdPlanNorvaria")
        nullableStringAdapter.toJson(writer, value_.idPlanNorvaria)
        writer.name("MembershipId")
        nullableIntAdapter.toJson(writer, value_.membershipId)
        writer.name("MontlyPrice")
        nullableStringAdapter.toJson(writer, value_.montlyPrice)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("NeedAddress")
        nullableBooleanAdapter.toJson(writer, value_.needAddress)
        writer.name("PeriodPrice")
        nullableStringAdapter.toJson(writer, value_.periodPrice)
        writer.name("Price")
        // A whole price such as 99 reads as 99.0 and is written back as 99.0.
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("Promotions")
        nullableListOfPromotionDTOAdapter.toJson(writer, value_.promotions)
        writer.name("ShortName")
        nullableStringAdapter.toJson(writer, value_.shortName)
        writer.name("TextColor")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.name("TextPrice")
        nullableStringAdapter.toJson(writer, value_.textPrice)
        writer.name("TitleMember")
        nullableStringAdapter.toJson(writer, value_.titleMember)
        writer.endObject()
    }
}
