/*
 * Converts between JSON objects and CustomerResponseDTO using Moshi's streaming reader and writer,
 * mapping thirty JSON keys onto the DTO's constructor parameters. Reading walks the object once.
 * Each key is matched by index against a fixed options table, and the value is stored in a local
 * variable, while unknown keys are skipped. After the object closes, required values are checked.
 * The DTO is then built by a direct constructor call, or by a reflected synthetic constructor
 * cached in constructorRef when a defaulted field was absent. Writing emits every property in the
 * same key order the options table lists.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per value type, all taken from the Moshi instance at construction, so
 * fromJson and toJson only dispatch per field and never look adapters up again.
 */
class CustomerResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerResponseDTO>() {

    /**
     * Caches the synthetic defaults constructor after its first reflective lookup in fromJson. It
     * stays null until a payload lacks ShowMemberships or ShowSuscriptions. Volatile makes the
     * stored reference visible across threads; two threads racing on first use each look up and
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerResponseDTO>? = null

    /**
     * The position of each name here is the value selectName returns and the branch number in
     * fromJson, so Activo is 0 and ShowSuscriptions is 29. Inserting or reordering a name shifts
     * every later branch and, for the last two, the mask bit they clear. Matching is exact, so
     * idCliente must stay lowercase while most other keys are capitalized.
     */
    private val options = JsonReader.Options.of(
        "Activo", "AuthorizeToOrder", "CodigoMoneda", "CompartirUbicacionActivo", "NorvariaActivo",
        "FechaNacimiento", "HasMembership", "IdPais", "KeyStore", "LoyaltyAccountLevel",
        "MembresiaActivo", "NIP", "Nombre", "PlanesActivo", "QRCodeActivo", "QRInformation",
        "RecomendadosActivo", "SaldoMonedero", "SaldoPrepago", "SaldoMonederoConvertido",
        "SaldoPrepagoConvertido", "CodigoMonedaConvertido", "TipoCuentaLealtad", "TokenEncode",
        "VoicebotActivo", "idCliente", "idCuentaLealtad", "idTipoIntelicard",
        "ShowMemberships", "ShowSuscriptions"
    )

    /**
     * Adapters for non-null properties are paired with unexpectedNull checks in fromJson, while
     * the nullable adapters below accept a null result as is. The same JSON type can therefore go
     * through two adapters, depending on whether its property allows null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "activo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "codigoMoneda")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "idPais")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "keyStore")
    private val loyaltyAccountLevelDTOAdapter: JsonAdapter<LoyaltyAccountLevelDTO> = moshi.adapter(LoyaltyAccountLevelDTO::class.java, emptySet(), "loyaltyAccountLevel")
    /**
     * The Any adapter returns QRInformation and TokenEncode as Moshi's untyped values, such as
     * maps, lists, strings, numbers as Double, booleans or null, and writes them back the same
     * way.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "qrInformation")
    /**
     * Double::class.java is the primitive double, whereas javaObjectType on the next line asks for
     * boxed Double so the converted balances can hold null.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "saldoMonedero")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "saldoMonederoConvertido")
    /**
     * Used only for idCuentaLealtad, the one field read as a 64-bit Long; the other ids go through
     * intAdapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "idCuentaLealtad")

    override fun toString(): String = "GeneratedJsonAdapter(CustomerResponseDTO)"

    /**
     * Returns a fully built DTO or throws a JsonDataException from Util. A throw happens when a
     * required key is missing or when a required field's adapter yields null. Only the five
     * nullable fields (keyStore, qrInformation, the two converted balances, codigoMonedaConvertido
     * and tokenEncode) may be absent or null without failing.
     */
    override fun fromJson(reader: JsonReader): CustomerResponseDTO {
        var activo: Boolean? = null
        var authorizeToOrder: Boolean? = null
        var codigoMoneda: String? = null
        var compartirUbicacionActivo: Boolean? = null
        var norvariaActivo: Boolean? = null
        var fechaNacimiento: String? = null
        var hasMembership: Boolean? = null
        var idPais: Int? = null
        var keyStore: String? = null
        var loyaltyAccountLevel: LoyaltyAccountLevelDTO? = null
        var membresiaActivo: Boolean? = null
        var nip: String? = null
        var nombre: String? = null
        var planesActivo: Boolean? = null
        var qrCodeActivo: Boolean? = null
        var qrInformation: Any? = null
        var recomendadosActivo: Boolean? = null
        var saldoMonedero: Double? = null
        var saldoPrepago: Double? = null
        var saldoMonederoConvertido: Double? = null
        var saldoPrepagoConvertido: Double? = null
        var codigoMonedaConvertido: String? = null
        var tipoCuentaLealtad: String? = null
        var tokenEncode: Any? = null
        var voicebotActivo: Boolean? = null
        var idCliente: Int? = null
        var idCuentaLealtad: Long? = null
        var idTipoIntelicard: Int? = null
        // The two defaulted flags start as false only so they have a value to pass. When their key
        // is absent, the synthetic constructor ignores this placeholder and applies the DTO's own
        // default.
        var showMemberships: Boolean = false
        var showSuscriptions: Boolean = false
        // Cleared bits mark parameters with default values that were present in the JSON
        var mask = -1

        // Nothing is built until endObject. Values land in the locals above, and a repeated key
        // simply overwrites the earlier value.
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names return -1 and are skipped together with their value, so extra fields
            // in the payload do not fail parsing.
            when (reader.selectName(options)) {
                // For required fields, a null from the adapter throws unexpectedNull naming both
                // the Kotlin property and the JSON key, so the error points at the exact entry.
                0 -> activo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activo", "Activo", reader)
                1 -> authorizeToOrder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorizeToOrder", "AuthorizeToOrder", reader)
                2 -> codigoMoneda = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codigoMoneda", "CodigoMoneda", reader)
                3 -> compartirUbicacionActivo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("compartirUbicacionActivo", "CompartirUbicacionActivo", reader)
                4 -> norvariaActivo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("norvariaActivo", "NorvariaActivo", reader)
                5 -> fechaNacimiento = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fechaNacimiento", "FechaNacimiento", reader)
                6 -> hasMembership = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMembership", "HasMembership", reader)
                7 -> idPais = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idPais", "IdPais", reader)
                // KeyStore is nullable: an explicit JSON null and an absent key both leave
                // keyStore null, with no exception. The same holds for the other nullable adapters
                // used below.
                8 -> keyStore = nullableStringAdapter.fromJson(reader)
                9 -> loyaltyAccountLevel = loyaltyAccountLevelDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loyaltyAccountLevel", "LoyaltyAccountLevel", reader)
                10 -> membresiaActivo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membresiaActivo", "MembresiaActivo", reader)
                11 -> nip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nip", "NIP", reader)
                12 -> nombre = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nombre", "Nombre", reader)
                13 -> planesActivo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planesActivo", "PlanesActivo", reader)
                14 -> qrCodeActivo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrCodeActivo", "QRCodeActivo", reader)
                15 -> qrInformation = nullableAnyAdapter.fromJson(reader)
                16 -> recomendadosActivo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recomendadosActivo", "RecomendadosActivo", reader)
                17 -> saldoMonedero = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saldoMonedero", "SaldoMonedero", reader)
                18 -> saldoPrepago = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saldoPrepago", "SaldoPrepago", reader)
                19 -> saldoMonederoConvertido = nullableDoubleAdapter.fromJson(reader)
                20 -> saldoPrepagoConvertido = nullableDoubleAdapter.fromJson(reader)
                21 -> codigoMonedaConvertido = nullableStringAdapter.fromJson(reader)
                22 -> tipoCuentaLealtad = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipoCuentaLealtad", "TipoCuentaLealtad", reader)
                23 -> tokenEncode = nullableAnyAdapter.fromJson(reader)
                24 -> voicebotActivo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voicebotActivo", "VoicebotActivo", reader)
                25 -> idCliente = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idCliente", "idCliente", reader)
                26 -> idCuentaLealtad = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idCuentaLealtad", "idCuentaLealtad", reader)
                27 -> idTipoIntelicard = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idTipoIntelicard", "idTipoIntelicard", reader)
                // Only the two defaulted properties update mask. Their bit numbers equal their
                // constructor parameter positions, 28 and 29, which is how the synthetic
                // constructor tells which defaults to apply.
                28 -> {
                    showMemberships = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showMemberships", "ShowMemberships", reader)
                    // For example, -1 with bit 28 cleared becomes 0xEFFFFFFF. The bit stays
                    // cleared if the key appears twice, since clearing is idempotent.
                    mask = mask and (1 shl 28).inv()
                }
                29 -> {
                    showSuscriptions = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showSuscriptions", "ShowSuscriptions", reader)
                    mask = mask and (1 shl 29).inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // When both flags are present, mask equals 0xCFFFFFFF, the inverse of bits 28 and 29, and
        // the ordinary constructor is used with no reflection. If only ShowMemberships arrived,
        // mask is 0xEFFFFFFF, the test fails, and control falls through to the synthetic
        // constructor below.
        if (mask == ((1 shl 28) or (1 shl 29)).inv()) {
            // Named arguments are evaluated in order, so the first required field found missing
            // throws missingProperty and the rest are not checked.
            return CustomerResponseDTO(
                activo = activo ?: throw Util.missingProperty("activo", "Activo", reader),
                authorizeToOrder = authorizeToOrder ?: throw Util.missingProperty("authorizeToOrder", "AuthorizeToOrder", reader),
                codigoMoneda = codigoMoneda ?: throw Util.missingProperty("codigoMoneda", "CodigoMoneda", reader),
                compartirUbicacionActivo = compartirUbicacionActivo ?: throw Util.missingProperty("compartirUbicacionActivo", "CompartirUbicacionActivo", reader),
                norvariaActivo = norvariaActivo ?: throw Util.missingProperty("norvariaActivo", "NorvariaActivo", reader),
                fechaNacimiento = fechaNacimiento ?: throw Util.missingProperty("fechaNacimiento", "FechaNacimiento", reader),
                hasMembership = hasMembership ?: throw Util.missingProperty("hasMembership", "HasMembership", reader),
                idPais = idPais ?: throw Util.missingProperty("idPais", "IdPais", reader),
                keyStore = keyStore,
                loyaltyAccountLevel = loyaltyAccountLevel ?: throw Util.missingProperty("loyaltyAccountLevel", "LoyaltyAccountLevel", reader),
                membresiaActivo = membresiaActivo ?: throw Util.missingProperty("membresiaActivo", "MembresiaActivo", reader),
                nip = nip ?: throw Util.missingProperty("nip", "NIP", reader),
                nombre = nombre ?: throw Util.missingProperty("nombre", "Nombre", reader),
                planesActivo = planesActivo ?: throw Util.missingProperty("planesActivo", "PlanesActivo", reader),
                qrCodeActivo = qrCodeActivo ?: throw Util.missingProperty("qrCodeActivo", "QRCodeActivo", reader),
                qrInformation = qrInformation,
                recomendadosActivo = recomendadosActivo ?: throw Util.missingProperty("recomendadosActivo", "RecomendadosActivo", reader),
                saldoMonedero = saldoMonedero ?: throw Util.missingProperty("saldoMonedero", "SaldoMonedero", reader),
                saldoPrepago = saldoPrepago ?: throw Util.missingProperty("saldoPrepago", "SaldoPrepago", reader),
                saldoMonederoConvertido = saldoMonederoConvertido,
                saldoPrepagoConvertido = saldoPrepagoConvertido,
                codigoMonedaConvertido = codigoMonedaConvertido,
                tipoCuentaLealtad = tipoCuentaLealtad ?: throw Util.missingProperty("tipoCuentaLealtad", "TipoCuentaLealtad", reader),
                tokenEncode = tokenEncode,
                voicebotActivo = voicebotActivo ?: throw Util.missingProperty("voicebotActivo", "VoicebotActivo", reader),
                idCliente = idCliente ?: throw Util.missingProperty("idCliente", "idCliente", reader),
                idCuentaLealtad = idCuentaLealtad ?: throw Util.missingProperty("idCuentaLealtad", "idCuentaLealtad", reader),
                idTipoIntelicard = idTipoIntelicard ?: throw Util.missingProperty("idTipoIntelicard", "idTipoIntelicard", reader),
                showMemberships = showMemberships,
                showSuscriptions = showSuscriptions
            )
        }

        // Some defaulted parameters are absent: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<CustomerResponseDTO> = this.constructorRef
            ?: CustomerResponseDTO::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                LoyaltyAccountLevelDTO::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Any::class.java, Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Double::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, String::class.java, Any::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments mirror the thirty parameter types looked up above, followed by mask and
        // null in the marker slot. Any change to the DTO's parameters must update these types,
        // this list and the direct call above together, or reflection fails at runtime. Bits still
        // set in mask make the constructor ignore the placeholder false and use the declared
        // default instead.
        return localConstructor.newInstance(
            activo ?: throw Util.missingProperty("activo", "Activo", reader),
            authorizeToOrder ?: throw Util.missingProperty("authorizeToOrder", "AuthorizeToOrder", reader),
            codigoMoneda ?: throw Util.missingProperty("codigoMoneda", "CodigoMoneda", reader),
            compartirUbicacionActivo ?: throw Util.missingProperty("compartirUbicacionActivo", "CompartirUbicacionActivo", reader),
            norvariaActivo ?: throw Util.missingProperty("norvariaActivo", "NorvariaActivo", reader),
            fechaNacimiento ?: throw Util.missingProperty("fechaNacimiento", "FechaNacimiento", reader),
            hasMembership ?: throw Util.missingProperty("hasMembership", "HasMembership", reader),
            idPais ?: throw Util.missingProperty("idPais", "IdPais", reader),
            keyStore,
            loyaltyAccountLevel ?: throw Util.missingProperty("loyaltyAccountLevel", "LoyaltyAccountLevel", reader),
            membresiaActivo ?: throw Util.missingProperty("membresiaActivo", "MembresiaActivo", reader),
            nip ?: throw Util.missingProperty("nip", "NIP", reader),
            nombre ?: throw Util.missingProperty("nombre", "Nombre", reader),
            planesActivo ?: throw Util.missingProperty("planesActivo", "PlanesActivo", reader),
            qrCodeActivo ?: throw Util.missingProperty("qrCodeActivo", "QRCodeActivo", reader),
            qrInformation,
            recomendadosActivo ?: throw Util.missingProperty("recomendadosActivo", "RecomendadosActivo", reader),
            saldoMonedero ?: throw Util.missingProperty("saldoMonedero", "SaldoMonedero", reader),
            saldoPrepago ?: throw Util.missingProperty("saldoPrepago", "SaldoPrepago", reader),
            saldoMonederoConvertido,
            saldoPrepagoConvertido,
            codigoMonedaConvertido,
            tipoCuentaLealtad ?: throw Util.missingProperty("tipoCuentaLealtad", "TipoCuentaLealtad", reader),
            tokenEncode,
            voicebotActivo ?: throw Util.missingProperty("voicebotActivo", "VoicebotActivo", reader),
            idCliente ?: throw Util.missingProperty("idCliente", "idCliente", reader),
            idCuentaLealtad ?: throw Util.missingProperty("idCuentaLealtad", "idCuentaLealtad", reader),
            idTipoIntelicard ?: throw Util.missingProperty("idTipoIntelicard", "idTipoIntelicard", reader),
            showMemberships,
            showSuscriptions,
            mask,
            null
        )
    }

    /**
     * Writes every property under the same keys fromJson matches, in options order, so the output
     * can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: CustomerResponseDTO?) {
        // A null DTO is rejected rather than written as a JSON null, before anything reaches the
        // writer.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Activo"); booleanAdapter.toJson(writer, value.activo)
        writer.name("AuthorizeToOrder"); booleanAdapter.toJson(writer, value.authorizeToOrder)
        writer.name("CodigoMoneda"); stringAdapter.toJson(writer, value.codigoMoneda)
        writer.name("CompartirUbicacionActivo"); booleanAdapter.toJson(writer, value.compartirUbicacionActivo)
        writer.name("NorvariaActivo"); booleanAdapter.toJson(writer, value.norvariaActivo)
        writer.name("FechaNacimiento"); stringAdapter.toJson(writer, value.fechaNacimiento)
        writer.name("HasMembership"); booleanAdapter.toJson(writer, value.hasMembership)
        writer.name("IdPais"); intAdapter.toJson(writer, value.idPais)
        // Nullable values go to the nullable adapters. Whether a null is emitted as JSON null or
        // the name/value pair is dropped depends on the writer's serializeNulls setting.
        writer.name("KeyStore"); nullableStringAdapter.toJson(writer, value.keyStore)
        writer.name("LoyaltyAccountLevel"); loyaltyAccountLevelDTOAdapter.toJson(writer, value.loyaltyAccountLevel)
        writer.name("MembresiaActivo"); booleanAdapter.toJson(writer, value.membresiaActivo)
        writer.name("NIP"); stringAdapter.toJson(writer, value.nip)
        writer.name("Nombre"); stringAdapter.toJson(writer, value.nombre)
        writer.name("PlanesActivo"); booleanAdapter.toJson(writer, value.planesActivo)
        writer.name("QRCodeActivo"); booleanAdapter.toJson(writer, value.qrCodeActivo)
        writer.name("QRInformation"); nullableAnyAdapter.toJson(writer, value.qrInformation)
        writer.name("RecomendadosActivo"); booleanAdapter.toJson(writer, value.recomendadosActivo)
        writer.name("SaldoMonedero"); doubleAdapter.toJson(writer, value.saldoMonedero)
        writer.name("SaldoPrepago"); doubleAdapter.toJson(writer, value.saldoPrepago)
        writer.name("SaldoMonederoConvertido"); nullableDoubleAdapter.toJson(writer, value.saldoMonederoConvertido)
        writer.name("SaldoPrepagoConvertido"); nullableDoubleAdapter.toJson(writer, value.saldoPrepagoConvertido)
        writer.name("CodigoMonedaConvertido"); nullableStringAdapter.toJson(writer, value.codigoMonedaConvertido)
        writer.name("TipoCuentaLealtad"); stringAdapter.toJson(writer, value.tipoCuentaLealtad)
        writer.name("TokenEncode"); nullableAnyAdapter.toJson(writer, value.tokenEncode)
        writer.name("VoicebotActivo"); booleanAdapter.toJson(writer, value.voicebotActivo)
        // The id keys keep their lowercase spelling on output, matching the options table so
        // fromJson recognizes them.
        writer.name("idCliente"); intAdapter.toJson(writer, value.idCliente)
        writer.name("idCuentaLealtad"); longAdapter.toJson(writer, value.idCuentaLealtad)
        writer.name("idTipoIntelicard"); intAdapter.toJson(writer, value.idTipoIntelicard)
        writer.name("ShowMemberships"); booleanAdapter.toJson(writer, value.showMemberships)
        // Both defaulted flags are always written, even when their values came from defaults. A
        // reread object therefore has both keys and takes the direct-constructor path in fromJson.
        writer.name("ShowSuscriptions"); booleanAdapter.toJson(writer, value.showSuscriptions)
        writer.endObject()
    }
}
