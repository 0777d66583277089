/*
 * Converts a VenueDriveResponseDTO to and from a JSON object whose keys are capitalised names,
 * using Moshi. fromJson reads the object one key at a time, matches each key against the options
 * table and passes the value to a shared adapter for its type, keeping results in locals until the
 * DTO is built at the end. toJson writes the keys back in the same fixed order. Restructure is the
 * only property that must be present and non-null; every other property may be absent or null.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VenueDriveResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VenueDriveResponseDTO>() {
  /**
   * The position of each string here is the index that selectName returns, and the when branches
   * in fromJson depend on it, so reordering or inserting a name without renumbering those branches
   * would fill the wrong properties. Index 19, "IdClasiShareLocationficacion", fills
   * shareLocation, and toJson writes that same key, so values round-trip.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Available",
      "ButtonApp",
      "City",
      "CloseAt",
      "CodigoMoneda",
      "DriveId",
      "DriveName",
      "FourSquareId",
      "HomeService",
      "IdPais",
      "LaneApp",
      "Latitude",
      "Longitude",
      "MondayToFriday",
      "PerimeterDistanceMeters",
      "PlanQuarevio",
      "Private",
      "SalesOnline",
      "Saturday",
      "IdClasiShareLocationficacion",
      "State",
      "Sunday",
      "VenueAddress",
      "VenueIcon",
      "VenueImage",
      "VenueType",
      "Voicebot",
      "Restructure",
      "LocationGuid")

  /**
   * javaObjectType asks for the boxed Boolean adapter, so a JSON null can be held. This one
   * instance serves every Boolean? property, not just the one named in the label.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "driveId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  /**
   * Requests the primitive boolean adapter and is used only for Restructure, the one non-nullable
   * property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "restructure")

  /**
   * 43 is the initial builder capacity and exactly fits the result: "GeneratedJsonAdapter(" is 21
   * characters, "VenueDriveResponseDTO" is 21, and ")" is 1.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("VenueDriveResponseDTO").append(')') }

  /**
   * Any key absent from the input leaves its local at null. If a key appears twice, the later
   * value overwrites the earlier one, because each branch simply reassigns its local.
   */
  public override fun fromJson(reader: JsonReader): VenueDriveResponseDTO {
    var available: Boolean? = null
    var buttonApp: Boolean? = null
    var city: String? = null
    var closeAt: String? = null
    var codigoMoneda: String? = null
    var driveId: Int? = null
    var driveName: String? = null
    var fourSquareId: String? = null
    var homeService: Boolean? = null
    var idPais: Int? = null
    var laneApp: Boolean? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var mondayToFriday: String? = null
    var perimeterDistanceMeters: Double? = null
    var planQuarevio: Boolean? = null
    var `private`: Boolean? = null
    var salesOnline: Boolean? = null
    var saturday: String? = null
    var shareLocation: Boolean? = null
    var state: String? = null
    var sunday: String? = null
    var venueAddress: String? = null
    var venueIcon: String? = null
    var venueImage: String? = null
    var venueType: Double? = null
    var voicebot: Boolean? = null
    var restructure: Boolean? = null
    var locationGuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not listed there.
      when (reader.selectName(options)) {
        0 -> available = nullableBooleanAdapter.fromJson(reader)
        1 -> buttonApp = nullableBooleanAdapter.fromJson(reader)
        2 -> city = nullableStringAdapter.fromJson(reader)
        3 -> closeAt = nullableStringAdapter.fromJson(reader)
        4 -> codigoMoneda = nullableStringAdapter.fromJson(reader)
        5 -> driveId = nullableIntAdapter.fromJson(reader)
        6 -> driveName = nullableStringAdapter.fromJson(reader)
        7 -> fourSquareId = nullableStringAdapter.fromJson(reader)
        8 -> homeService = nullableBooleanAdapter.fromJson(reader)
        9 -> idPais = nullableIntAdapter.fromJson(reader)
        10 -> laneApp = nullableBooleanAdapter.fromJson(reader)
        11 -> latitude = nullableDoubleAdapter.fromJson(reader)
        12 -> longitude = nullableDoubleAdapter.fromJson(reader)
        13 -> mondayToFriday = nullableStringAdapter.fromJson(reader)
        14 -> perimeterDistanceMeters = nullableDoubleAdapter.fromJson(reader)
        15 -> planQuarevio = nullableBooleanAdapter.fromJson(reader)
        16 -> `private` = nullableBooleanAdapter.fromJson(reader)
        17 -> salesOnline = nullableBooleanAdapter.fromJson(reader)
        18 -> saturday = nullableStringAdapter.fromJson(reader)
        19 -> shareLocation = nullableBooleanAdapter.fromJson(reader)
        20 -> state = nullableStringAdapter.fromJson(reader)
        21 -> sunday = nullableStringAdapter.fromJson(reader)
        22 -> venueAddress = nullableStringAdapter.fromJson(reader)
        23 -> venueIcon = nullableStringAdapter.fromJson(reader)
        24 -> venueImage = nullableStringAdapter.fromJson(reader)
        25 -> venueType = nullableDoubleAdapter.fromJson(reader)
        26 -> voicebot = nullableBooleanAdapter.fromJson(reader)
        // An explicit "Restructure": null fails at once, and the error names both the Kotlin
        // property and the JSON key.
        27 -> restructure = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restructure", "Restructure", reader)
        28 -> locationGuid = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so unknown
          // keys of any shape are tolerated.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; it must follow the loop, which only ends once hasNext reports no
    // more keys.
    reader.endObject()
    // Required-ness is checked only here, after the whole object is read. For example,
    // {"City":"X"} leaves restructure null and throws missingProperty, whereas
    // {"Restructure":false} yields a DTO with every other property null.
    return VenueDriveResponseDTO(
        available = available,
        buttonApp = buttonApp,
        city = city,
        closeAt = closeAt,
        codigoMoneda = codigoMoneda,
        driveId = driveId,
        driveName = driveName,
        fourSquareId = fourSquareId,
        homeService = homeService,
        idPais = idPais,
        laneApp = laneApp,
        latitude = latitude,
        longitude = longitude,
        mondayToFriday = mondayToFriday,
        perimeterDistanceMeters = perimeterDistanceMeters,
        planQuarevio = planQuarevio,
        private = `private`,
        salesOnline = salesOnline,
        saturday = saturday,
        shareLocation = shareLocation,
        state = state,
        sunday = sunday,
        venueAddress = venueAddress,
        venueIcon = venueIcon,
        venueImage = venueImage,
        venueType = venueType,
        voicebot = voicebot,
        restructure = restructure ?: throw Util.missingProperty("restructure", "Restructure", reader),
        locationGuid = locationGuid
    )
  }

  /**
   * Only non-null values are accepted; a nullable DTO must go through a nullSafe wrapper, as the
   * message says.
   */
  public override fun toJson(writer: JsonWriter, value_: VenueDriveResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property's key is emitted on each call, in the same order as options. Null nullable
    // properties are passed to their adapters as null, and whether they then appear as JSON null
    // depends on the writer's null-serialising setting.
    writer.beginObject()
    writer.name("Available")
    nullableBooleanAdapter.toJson(writer, value_.available)
    writer.name("ButtonApp")
    nullableBooleanAdapter.toJson(writer, value_.buttonApp)
    writer.name("City")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("CloseAt")
    nullableStringAdapter.toJson(writer, value_.closeAt)
    writer.name("CodigoMoneda")
    nullableStringAdapter.toJson(writer, value_.codigoMoneda)
    writer.name("DriveId")
    nullableIntAdapter.toJson(writer, value_.driveId)
    writer.name("DriveName")
    nullableStringAdapter.toJson(writer, value_.driveName)
    writer.name("FourSquareId")
    nullableStringAdapter.toJson(writer, value_.fourSquareId)
    writer.name("HomeService")
    nullableBooleanAdapter.toJson(writer, value_.homeService)
    writer.name("IdPais")
    nullableIntAdapter.toJson(writer, value_.idPais)
    writer.name("LaneApp")
    nullableBooleanAdapter.toJson(writer, value_.laneApp)
    writer.name("Latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("Longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("MondayToFriday")
    nullableStringAdapter.toJson(writer, value_.mondayToFriday)
    writer.name("PerimeterDistanceMeters")
    nullableDoubleAdapter.toJson(writer, value_.perimeterDistanceMeters)
    writer.name("PlanQuarevio")
    nullableBooleanAdapter.toJson(writer, value_.planQuarevio)
    writer.name("Private")
    nullableBooleanAdapter.toJson(writer, value_.`private`)
    writer.name("SalesOnline")
    nullableBooleanAdapter.toJson(writer, value_.salesOnline)
    writer.name("Saturday")
    nullableStringAdapter.toJson(writer, value_.saturday)
    // This key must stay identical to the one at index 19 in options, or a written DTO would lose
    // shareLocation when read back.
    writer.name("IdClasiShareLocationficacion")
    nullableBooleanAdapter.toJson(writer, value_.shareLocation)
    writer.name("State")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("Sunday")
    nullableStringAdapter.toJson(writer, value_.sunday)
    writer.name("VenueAddress")
    nullableStringAdapter.toJson(writer, value_.venueAddress)
    writer.name("VenueIcon")
    nullableStringAdapter.toJson(writer, value_.venueIcon)
    writer.name("VenueImage")
    nullableStringAdapter.toJson(writer, value_.venueImage)
    writer.name("VenueType")
    nullableDoubleAdapter.toJson(writer, value_.venueType)
    writer.name("Voicebot")
    nullableBooleanAdapter.toJson(writer, value_.voicebot)
    writer.name("Restructure")
    // restructure is non-nullable in the DTO, so this always writes true or false.
    booleanAdapter.toJson(writer, value_.restructure)
    writer.name("LocationGuid")
    nullableStringAdapter.toJson(writer, value_.locationGuid)
    // Closes the object opened by beginObject; each beginObject must be paired with one endObject,
    // or the writer is left mid-object.
    writer.endObject()
  }
}
