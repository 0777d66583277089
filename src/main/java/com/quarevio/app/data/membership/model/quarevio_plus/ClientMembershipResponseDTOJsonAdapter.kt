/*
 * Converts ClientMembershipResponseDTO to and from a JSON object whose keys are PascalCase, using
 * Moshi. The constructor fetches one delegate adapter per value type from the given Moshi, and
 * each delegate is shared by every property of that type. fromJson reads keys in any order into
 * nullable locals, skips keys it does not know, and then builds the DTO. IsScheduledNextPayment is
 * the only key that must be present and non-null. toJson writes the properties back in a fixed
 * order under the same key names, so a parsed object can be written out again with the same keys.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds no per-call state, since every field is set once from the Moshi instance and each read or
 * write uses only locals, the reader and the writer.
 */
class ClientMembershipResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClientMembershipResponseDTO>() {
  /**
   * selectName returns a key's position in this list, and fromJson's when branches rely on those
   * positions. For example, "Code" is at index 6, so branch 6 fills code. Add a new key at the end
   * with the next index (48) and a matching branch, because inserting it in the middle would shift
   * every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Addresses",
      "BackgroundColor", "Banner", "BenefitUrl", "ClientAge", "ClientOccupation", "Code",
      "CustomerBirthday", "CustomerName", "DateEnd", "DateNextCharge", "DateStart",
      "DateStartLongFormat", "DateEndLongFormat", "DateNextChargeLongFormat", "Description",
      "Email", "HasMembership", "IdClient", "IdPlanNorvaria", "ImageUrl",
      "IsScheduledNextPayment", "LastName", "LoyaltyAccount", "LoyaltyAccountLevel",
      "LoyaltyAccountLevelBackgroundColor", "LoyaltyAccountLevelDescription",
      "LoyaltyAccountLevelTextColor", "MemberInfo", "MembershipData", "MembershipId",
      "MembershipIdType", "MembershipName", "Message", "Name", "NextChargeMessage", "Phone",
      "Price", "Promotions", "ShortName", "ShowUpgradeMembership", "Subtitle", "Success",
      "TextColor", "TextPrice", "Title", "TitleMember", "UpgradeInfo")

  /**
   * Builds a List<AddresseDTO> adapter from a parameterized type. The trailing name only labels
   * Moshi's error message if the adapter lookup fails.
   */
  private val addressesAdapter: JsonAdapter<List<AddresseDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddresseDTO::class.java),
      emptySet(), "addresses")

  /**
   * A single String adapter serves every String property, read and write. The "backgroundColor"
   * label matters only in lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "backgroundColor")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null becomes a Kotlin null. This adapter
   * is shared by code, idClient, loyaltyAccountLevel, membershipId and membershipIdType.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "code")

  /**
   * Boxed Boolean, shared by hasMembership, showUpgradeMembership and success, which may all be
   * null or absent.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasMembership")

  /**
   * Unlike the other booleans, this adapter is asked for the primitive type, because
   * isScheduledNextPayment is the one required property.
   */
  private val scheduledNextPaymentAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isScheduledNextPayment")

  /**
   * Boxed Long, used only for loyaltyAccount.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "loyaltyAccount")

  private val membershipDataAdapter: JsonAdapter<MembershipDataDTO?> =
      moshi.adapter(MembershipDataDTO::class.java, emptySet(), "membershipData")

  /**
   * Boxed Double, used only for price. A JSON number is read as a Double whether or not it has a
   * fractional part.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  private val promotionsAdapter: JsonAdapter<List<PromotionDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotionDTO::class.java),
      emptySet(), "promotions")

  private val upgradeInfoAdapter: JsonAdapter<UpgradeInfoDTO?> =
      moshi.adapter(UpgradeInfoDTO::class.java, emptySet(), "upgradeInfo")

  /**
   * The capacity of 49 is the exact length of the result: 21 characters for the prefix, 27 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ClientMembershipResponseDTO").append(')') }

  @Suppress("UNCHECKED_CAST", "UNCHECKED_CAST", "UNCHECKED_CAST", "UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): ClientMembershipResponseDTO {
    // Every local starts as null, so a key missing from the JSON leaves its property null. If a
    // key repeats, the later value overwrites the earlier one.
    var addresses: List<AddresseDTO>? = null
    var backgroundColor: String? = null
    var banner: String? = null
    var benefitUrl: String? = null
    var clientAge: String? = null
    var clientOccupation: String? = null
    var code: Int? = null
    var customerBirthday: String? = null
    var customerName: String? = null
    var dateEnd: String? = null
    var dateNextCharge: String? = null
    var dateStart: String? = null
    var dateStartLongFormat: String? = null
    var dateEndLongFormat: String? = null
    var dateNextChargeLongFormat: String? = null
    var description: String? = null
    var email: String? = null
    var hasMembership: Boolean? = null
    var idClient: Int? = null
    var idPlanNorvaria: String? = null
    var imageUrl: String? = null
    var isScheduledNextPayment: Boolean? = null
    var lastName: String? = null
    var loyaltyAccount: Long? = null
    var loyaltyAccountLevel: Int? = null
    var loyaltyAccountLevelBackgroundColor: String? = null
    var loyaltyAccountLevelDescription: String? = null
    var loyaltyAccountLevelTextColor: String? = null
    var memberInfo: String? = null
    var membershipData: MembershipDataDTO? = null
    var membershipId: Int? = null
    var membershipIdType: Int? = null
    var membershipName: String? = null
    var message: String? = null
    var name: String? = null
    var nextChargeMessage: String? = null
    var phone: String? = null
    var price: Double? = null
    var promotions: List<PromotionDTO>? = null
    var shortName: String? = null
    var showUpgradeMembership: Boolean? = null
    var subtitle: String? = null
    var success: Boolean? = null
    var textColor: String? = null
    var textPrice: String? = null
    var title: String? = null
    var titleMember: String? = null
    var upgradeInfo: UpgradeInfoDTO? = null
    // The input must be a JSON object. Any other token makes the reader throw before any field is
    // read.
    reader.beginObject()
    while (reader.hasNext()) {
      // Matches the next key against options, giving its index or -1 if the key is not in the
      // list.
      when (reader.selectName(options)) {
        0 -> addresses = addressesAdapter.fromJson(reader)
        1 -> backgroundColor = stringAdapter.fromJson(reader)
        2 -> banner = stringAdapter.fromJson(reader)
        3 -> benefitUrl = stringAdapter.fromJson(reader)
        4 -> clientAge = stringAdapter.fromJson(reader)
        5 -> clientOccupation = stringAdapter.fromJson(reader)
        6 -> code = intAdapter.fromJson(reader)
        7 -> customerBirthday = stringAdapter.fromJson(reader)
        8 -> customerName = stringAdapter.fromJson(reader)
        9 -> dateEnd = stringAdapter.fromJson(reader)
        10 -> dateNextCharge = stringAdapter.fromJson(reader)
        11 -> dateStart = stringAdapter.fromJson(reader)
        12 -> dateStartLongFormat = stringAdapter.fromJson(reader)
        13 -> dateEndLongFormat = stringAdapter.fromJson(reader)
        14 -> dateNextChargeLongFormat = stringAdapter.fromJson(reader)
        15 -> description = stringAdapter.fromJson(reader)
        16 -> email = stringAdapter.fromJson(reader)
        17 -> hasMembership = booleanAdapter.fromJson(reader)
        18 -> idClient = intAdapter.fromJson(reader)
        19 -> idPlanNorvaria = stringAdapter.fromJson(reader)
        20 -> imageUrl = stringAdapter.fromJson(reader)
        // A JSON null here is rejected at once. The error names both the Kotlin property and the
        // JSON key, which helps tell this case apart from a missing key.
        21 -> isScheduledNextPayment = scheduledNextPaymentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isScheduledNextPayment", "IsScheduledNextPayment", reader)
        22 -> lastName = stringAdapter.fromJson(reader)
        23 -> loyaltyAccount = longAdapter.fromJson(reader)
        24 -> loyaltyAccountLevel = intAdapter.fromJson(reader)
        25 -> loyaltyAccountLevelBackgroundColor = stringAdapter.fromJson(reader)
        26 -> loyaltyAccountLevelDescription = stringAdapter.fromJson(reader)
        27 -> loyaltyAccountLevelTextColor = stringAdapter.fromJson(reader)
        28 -> memberInfo = stringAdapter.fromJson(reader)
        29 -> membershipData = membershipDataAdapter.fromJson(reader)
        30 -> membershipId = intAdapter.fromJson(reader)
        31 -> membershipIdType = intAdapter.fromJson(reader)
        32 -> membershipName = stringAdapter.fromJson(reader)
        33 -> message = stringAdapter.fromJson(reader)
        34 -> name = stringAdapter.fromJson(reader)
        35 -> nextChargeMessage = stringAdapter.fromJson(reader)
        36 -> phone = stringAdapter.fromJson(reader)
        37 -> price = doubleAdapter.fromJson(reader)
        38 -> promotions = promotionsAdapter.fromJson(reader)
        39 -> shortName = stringAdapter.fromJson(reader)
        40 -> showUpgradeMembership = booleanAdapter.fromJson(reader)
        41 -> subtitle = stringAdapter.fromJson(reader)
        42 -> success = booleanAdapter.fromJson(reader)
        43 -> textColor = stringAdapter.fromJson(reader)
        44 -> textPrice = stringAdapter.fromJson(reader)
        45 -> title = stringAdapter.fromJson(reader)
        46 -> titleMember = stringAdapter.fromJson(reader)
        47 -> upgradeInfo = upgradeInfoAdapter.fromJson(reader)
        -1 -> {
          // On -1 the key has not yet been consumed, so the name is skipped first and then its
          // whole value, including any nested object or array. This keeps the reader aligned on
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before building, so the reader is left just past this object for
    // any enclosing adapter.
    reader.endObject()
    // Example: {"IsScheduledNextPayment": true, "Code": 5, "Extra": 1} gives code = 5 and
    // isScheduledNextPayment = true, skips "Extra", and leaves the other 46 properties null.
    // Without IsScheduledNextPayment, construction throws missingProperty instead.
    return ClientMembershipResponseDTO(
        addresses = addresses,
        backgroundColor = backgroundColor,
        banner = banner,
        benefitUrl = benefitUrl,
        clientAge = clientAge,
        clientOccupation = clientOccupation,
        code = code,
        customerBirthday = customerBirthday,
        customerName = customerName,
        dateEnd = dateEnd,
        dateNextCharge = dateNextCharge,
        dateStart = dateStart,
        dateStartLongFormat = dateStartLongFormat,
        dateEndLongFormat = dateEndLongFormat,
        dateNextChargeLongFormat = dateNextChargeLongFormat,
        description = description,
        email = email,
        hasMembership = hasMembership,
        idClient = idClient,
        idPlanNorvaria = idPlanNorvaria,
        imageUrl = imageUrl,
        isScheduledNextPayment = isScheduledNextPayment ?: throw
            Util.missingProperty("isScheduledNextPayment", "IsScheduledNextPayment", reader),
        lastName = lastName,
        loyaltyAccount = loyaltyAccount,
        loyaltyAccountLevel = loyaltyAccountLevel,
        loyaltyAccountLevelBackgroundColor = loyaltyAccountLevelBackgroundColor,
        loyaltyAccountLevelDescription = loyaltyAccountLevelDescription,
        loyaltyAccountLevelTextColor = loyaltyAccountLevelTextColor,
        memberInfo = memberInfo,
        membershipData = membershipData,
        membershipId = membershipId,
        membershipIdType = membershipIdType,
        membershipName = membershipName,
        message = message,
        name = name,
        nextChargeMessage = nextChargeMessage,
        phone = phone,
        price = price,
        promotions = promotions,
        shortName = shortName,
        showUpgradeMembership = showUpgradeMembership,
        subtitle = subtitle,
        success = success,
        textColor = textColor,
        textPrice = textPrice,
        title = title,
        titleMember = titleMember,
        upgradeInfo = upgradeInfo
    )
  }

  /**
   * Writes one complete JSON object per call. The caller must supply a non-null value.
   */
  override fun toJson(writer: JsonWriter, value: ClientMembershipResponseDTO?) {
    // This adapter does not write a top-level null itself. Callers that need one must wrap it with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 48 keys are written in the same order as options. Null properties go to their delegates
    // as JSON null, and the writer's serializeNulls setting decides whether those name/value pairs
    // are kept.
    writer.beginObject()
    // Each key string here must match its spelling in options, or a written object would not read
    // back into the same property.
    writer.name("Addresses")
    addressesAdapter.toJson(writer, value.addresses)
    writer.name("BackgroundColor")
    stringAdapter.toJson(writer, value.backgroundColor)
    writer.name("Banner")
    stringAdapter.toJson(writer, value.banner)
    writer.name("BenefitUrl")
    stringAdapter.toJson(writer, value.benefitUrl)
    writer.name("ClientAge")
    stringAdapter.toJson(writer, value.clientAge)
    writer.name("ClientOccupation")
    stringAdapter.toJson(writer, value.clientOccupation)
    writer.name("Code")
    intAdapter.toJson(writer, value.code)
    writer.name("CustomerBirthday")
    stringAdapter.toJson(writer, value.customerBirthday)
    writer.name("CustomerName")
    stringAdapter.toJson(writer, value.customerName)
    writer.name("DateEnd")
    stringAdapter.toJson(writer, value.dateEnd)
    writer.name("DateNextCharge")
    stringAdapter.toJson(writer, value.dateNextCharge)
    writer.name("DateStart")
    stringAdapter.toJson(writer, value.dateStart)
    writer.name("DateStartLongFormat")
    stringAdapter.toJson(writer, value.dateStartLongFormat)
    writer.name("DateEndLongFormat")
    stringAdapter.toJson(writer, value.dateEndLongFormat)
    writer.name("DateNextChargeLongFormat")
    stringAdapter.toJson(writer, value.dateNextChargeLongFormat)
    writer.name("Description")
    stringAdapter.toJson(writer, value.description)
    writer.name("Email")
    stringAdapter.toJson(writer, value.email)
    writer.name("HasMembership")
    booleanAdapter.toJson(writer, value.hasMembership)
    writer.name("IdClient")
    intAdapter.toJson(writer, value.idClient)
    writer.name("IdPlanNorvaria")
    stringAdapter.toJson(writer, value.idPlanNorvaria)
    writer.name("ImageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("IsScheduledNextPayment")
    // Written with the primitive-boolean adapter, the same one fromJson requires a value from.
    scheduledNextPaymentAdapter.toJson(writer, value.isScheduledNextPayment)
    writer.name("LastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("LoyaltyAccount")
    longAdapter.toJson(writer, value.loyaltyAccount)
    writer.name("LoyaltyAccountLevel")
    intAdapter.toJson(writer, value.loyaltyAccountLevel)
    writer.name("LoyaltyAccountLevelBackgroundColor")
    stringAdapter.toJson(writer, value.loyaltyAccountLevelBackgroundColor)
    writer.name("LoyaltyAccountLevelDescription")
    stringAdapter.toJson(writer, value.loyaltyAccountLevelDescription)
    writer.name("LoyaltyAccountLevelTextColor")
    stringAdapter.toJson(writer, value.loyaltyAccountLevelTextColor)
    writer.name("MemberInfo")
    stringAdapter.toJson(writer, value.memberInfo)
    writer.name("MembershipData")
    membershipDataAdapter.toJson(writer, value.membershipData)
    writer.name("MembershipId")
    intAdapter.toJson(writer, value.membershipId)
    writer.name("MembershipIdType")
    intAdapter.toJson(writer, value.membershipIdType)
    writer.name("MembershipName")
    stringAdapter.toJson(writer, value.membershipName)
    writer.name("Message")
    stringAdapter.toJson(writer, value.message)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("NextChargeMessage")
    stringAdapter.toJson(writer, value.nextChargeMessage)
    writer.name("Phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("Price")
    doubleAdapter.toJson(writer, value.price)
    writer.name("Promotions")
    // The list delegate writes each PromotionDTO through whichever element adapter Moshi resolved
    // for that type.
    promotionsAdapter.toJson(writer, value.promotions)
    writer.name("ShortName")
    stringAdapter.toJson(writer, value.shortName)
    writer.name("ShowUpgradeMembership")
    booleanAdapter.toJson(writer, value.showUpgradeMembership)
    writer.name("Subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("Success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("TextColor")
    stringAdapter.toJson(writer, value.textColor)
    writer.name("TextPrice")
    stringAdapter.toJson(writer, value.textPrice)
    writer.name("Title")
    stringAdapter.toJson(writer, value.title)
    writer.name("TitleMember")
    stringAdapter.toJson(writer, value.titleMember)
    writer.name("UpgradeInfo")
    // UpgradeInfo is the last key, matching its final place in options.
    upgradeInfoAdapter.toJson(writer, value.upgradeInfo)
    // Closes the object that beginObject opened. Each beginObject must be paired with one
    // endObject, or the writer is left inside an open object.
    writer.endObject()
  }
}
