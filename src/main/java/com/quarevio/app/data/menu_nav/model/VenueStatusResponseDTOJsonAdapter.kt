/*
 * Converts between JSON objects with capitalized keys and VenueStatusResponseDTO using Moshi. The
 * options table fixes the key order. fromJson maps each key's index to a local variable through
 * one of four nullable value adapters, and toJson writes the same keys back in the same order with
 * the same adapters. Every property is nullable, so no key is required, and a key that is absent
 * or null leaves its property null.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VenueStatusResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VenueStatusResponseDTO>() {
  /**
   * selectName returns the position of a key in this list, so this order must match the numbered
   * branches in fromJson: "DriveId" is entry 5 and lands in driveId. Matching is exact and
   * case-sensitive, so a key "city" would not match "City" and would be skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Available", "ButtonApp", "City", 
      "CloseAt", "CodigoMoneda", "DriveId", "DriveName", "FourSquareId", "HomeService", "IdPais",
      "LaneApp", "Latitude", "Longitude", "MondayToFriday", "PerimeterDistanceMeters", "PlanQuarevio",
      "Private", "SalesOnline", "Saturday", "ShareLocation", "State", "Sunday", "VenueAddress",
      "VenueIcon", "VenueImage", "VenueType", "Voicebot")

  /**
   * One adapter serves every Boolean property, not just Available. The last argument is only the
   * property name used to label errors, so this adapter also decodes ButtonApp, HomeService and
   * the rest.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  /**
   * Reads whole numbers only: a fractional value such as 2.5 under DriveId or IdPais makes the
   * read fail instead of rounding.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "driveId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  /**
   * 44 is the exact length of the resulting text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("VenueStatusResponseDTO").append(')') }

  /**
   * A missing key keeps its null start value. When a key appears twice, the later value overwrites
   * the earlier one, e.g. "City":"A" then "City":"B" gives city "B".
   */
  override fun fromJson(reader: JsonReader): VenueStatusResponseDTO {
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
    var privateh: Boolean? = null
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
    // Fails if the value being read is not an object, including JSON null; callers that must
    // accept null need nullSafe() around this adapter.
    reader.beginObject()
    while (reader.hasNext()) {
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
        16 -> privateh = nullableBooleanAdapter.fromJson(reader)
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so the name and then its whole value,
          // even a nested object or array, must both be skipped to keep the reader in step.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; it must follow the loop, which stops only when no keys remain.
    reader.endObject()
    // Named arguments pass every local through unchanged, so a null property means the key was
    // absent or explicitly null.
    return VenueStatusResponseDTO(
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
      privateh = privateh,
      salesOnline = salesOnline,
      saturday = saturday,
      shareLocation = shareLocation,
      state = state,
      sunday = sunday,
      venueAddress = venueAddress,
      venueIcon = venueIcon,
      venueImage = venueImage,
      venueType = venueType,
      voicebot = voicebot
    )
  }

  /**
   * Writes all 27 keys in the options order with the matching adapter for each property, so
   * reading the output back with fromJson restores every property. A null property appears as
   * "Key": null only when the writer serializes nulls; otherwise Moshi leaves that key out.
   */
  override fun toJson(writer: JsonWriter, value_: VenueStatusResponseDTO?) {
    // A null DTO cannot be written as an object, so it is rejected instead of emitting JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    // The JSON key "Private" pairs with the property privateh here and at entry 16 in fromJson;
    // renaming either side means updating both places.
    writer.name("Private")
    nullableBooleanAdapter.toJson(writer, value_.privateh)
    writer.name("SalesOnline")
    nullableBooleanAdapter.toJson(writer, value_.salesOnline)
    writer.name("Saturday")
    nullableStringAdapter.toJson(writer, value_.saturday)
    writer.name("ShareLocation")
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
    writer.endObject()
  }
}
