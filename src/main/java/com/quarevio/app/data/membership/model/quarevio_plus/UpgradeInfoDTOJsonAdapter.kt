/*
 * Reads and writes UpgradeInfoDTO as a JSON object with Moshi's streaming reader and writer. Keys
 * are matched by index against a prebuilt options table. Values go to two child adapters, which
 * are taken from the Moshi instance once, at construction: one for nullable strings and one for
 * nullable lists of NextMembreshipDTO.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UpgradeInfoDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpgradeInfoDTO>() {
    /**
     * Order matters here: selectName returns the matched name's position in this list, so the
     * branches 0 to 3 in fromJson must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ButtonTextUpgrade",
        "CurrentMembership", "MessageUpgrade", "NextMembreships")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "buttonTextUpgrade")

    /**
     * A parameterized List type is built so that Moshi resolves the NextMembreshipDTO element
     * adapter rather than a raw list adapter.
     */
    private val nullableListOfNextMembreshipDTOAdapter:
            JsonAdapter<List<NextMembreshipDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        NextMembreshipDTO::class.java), emptySet(), "nextMembreships")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("UpgradeInfoDTO").append(')') }

    /**
     * Keys may arrive in any order or be missing. A missing key leaves its variable null, and a
     * repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): UpgradeInfoDTO {
        var buttonTextUpgrade: String? = null
        var currentMembership: String? = null
        var messageUpgrade: String? = null
        var nextMembreships: List<NextMembreshipDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buttonTextUpgrade = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    currentMembership = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    messageUpgrade = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    nextMembreships = nullableListOfNextMembreshipDTOAdapter.fromJson(reader)
                }
                -1 -> {
                    // For an unknown key, such as a differently spelled NextMemberships, both the
                    // name and its value are skipped so the reader is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpgradeInfoDTO(
            buttonTextUpgrade = buttonTextUpgrade,
            currentMembership = currentMembership,
            messageUpgrade = messageUpgrade,
            nextMembreships = nextMembreships,
        )
    }

    /**
     * Every property, null ones included, is handed to its child adapter. How a null appears in
     * the output is left to that adapter and the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value: UpgradeInfoDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ButtonTextUpgrade")
        nullableStringAdapter.toJson(writer, value.buttonTextUpgrade)
        writer.name("CurrentMembership")
        nullableStringAdapter.toJson(writer, value.currentMembership)
        writer.name("MessageUpgrade")
        nullableStringAdapter.toJson(writer, value.messageUpgrade)
        writer.name("NextMembreships")
        nullableListOfNextMembreshipDTOAdapter.toJson(writer, value.nextMembreships)
        writer.endObject()
    }
}
