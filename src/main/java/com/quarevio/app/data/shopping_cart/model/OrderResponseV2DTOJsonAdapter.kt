/*
 * Converts the JSON object of an order response to an OrderResponseV2DTO and back. It differs from
 * the first order adapter only in reading BillingCode as text. The constructor looks up five
 * nullable Moshi adapters, and both directions share them: String serves the billing code and
 * message, Int the order id and status code, Boolean the three flags, and Double the three Saldo
 * amounts. Every key is optional.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderResponseV2DTOJsonAdapter : JsonAdapter<OrderResponseV2DTO> {
    /**
     * The index of each key is the branch number used in fromJson, so both must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("BillingCode", "Message", "NoSynchronizePOS", "OrderId",
            "SaldoGenerado", "SaldoMonedero", "SaldoPrepago", "ShareLocation",
            "ShareLocationData", "StatusCode", "Success")

    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val nullableDoubleAdapter: JsonAdapter<Double?>
    private val nullableAnyAdapter: JsonAdapter<Any?>

    constructor(
        moshi: Moshi
    ) {
        // Moshi's string reading also accepts a bare number, so 4512 becomes "4512", while true or
        // a nested object throws a JsonDataException.
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "billingCode")

        this.nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "noSynchronizePOS")

        // The boxed type lets OrderId and StatusCode be JSON null. A fractional value such as 7.5
        // throws instead of being truncated.
        this.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "orderId")

        // Shared by SaldoGenerado, SaldoMonedero and SaldoPrepago; an integer such as 20 reads as
        // 20.0.
        this.nullableDoubleAdapter = moshi.adapter(Double::class.javaObjectType, emptySet(), "saldoGenerado")

        // Keeps ShareLocationData untyped, as maps, lists, strings, doubles, booleans or null.
        this.nullableAnyAdapter = moshi.adapter(Any::class.java, emptySet(), "shareLocationData")
    }


    /**
     * 40 characters: 21 of prefix, 18 of the class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrderResponseV2DTO").append(')')
    }

    /**
     * Each local starts as null and stays null when its key is absent or given as JSON null. A
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): OrderResponseV2DTO {
        var billingCode: String? = null
        var message: String? = null
        var noSynchronizePOS: Boolean? = null
        var orderId: Int? = null
        var saldoGenerado: Double? = null
        var saldoMonedero: Double? = null
        var saldoPrepago: Double? = null
        var shareLocation: Boolean? = null
        var shareLocationData: Any? = null
        var statusCode: Int? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> billingCode = this.nullableStringAdapter.fromJson(reader)
                1 -> message = this.nullableStringAdapter.fromJson(reader)
                2 -> noSynchronizePOS = this.nullableBooleanAdapter.fromJson(reader)
                3 -> orderId = this.nullableIntAdapter.fromJson(reader)
                4 -> saldoGenerado = this.nullableDoubleAdapter.fromJson(reader)
                5 -> saldoMonedero = this.nullableDoubleAdapter.fromJson(reader)
                6 -> saldoPrepago = this.nullableDoubleAdapter.fromJson(reader)
                7 -> shareLocation = this.nullableBooleanAdapter.fromJson(reader)
                8 -> shareLocationData = this.nullableAnyAdapter.fromJson(reader)
                9 -> statusCode = this.nullableIntAdapter.fromJson(reader)
                10 -> success = this.nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // The unknown key is still unread after selectName returns -1, so both its
                    // name and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must follow the loop so the closing brace is consumed before the object is built.
        reader.endObject()
        return OrderResponseV2DTO(
            billingCode = billingCode,
            message = message,
            noSynchronizePOS = noSynchronizePOS,
            orderId = orderId,
            saldoGenerado = saldoGenerado,
            saldoMonedero = saldoMonedero,
            saldoPrepago = saldoPrepago,
            shareLocation = shareLocation,
            shareLocationData = shareLocationData,
            statusCode = statusCode,
            success = success
        )
    }

    /**
     * The writer is the receiver, so the adapter fields need the qualified this.
     */
    override fun toJson(writer: JsonWriter, value_: OrderResponseV2DTO?): Unit = writer.run {
        // A null order is rejected rather than written as JSON null; the nullSafe wrapper covers
        // that case.
        if (value_ == null) throw NullPointerException("value_ was null! ${"Wrap in .nullSafe() to write nullable values."}")
        // Writes the eleven keys in a fixed order matching the reader. Without serializeNulls,
        // null properties are left out entirely.
        beginObject()
        name("BillingCode")
        this@OrderResponseV2DTOJsonAdapter.nullableStringAdapter.toJson(writer, value_.billingCode)
        name("Message")
        this@OrderResponseV2DTOJsonAdapter.nullableStringAdapter.toJson(writer, value_.message)
        name("NoSynchronizePOS")
        this@OrderResponseV2DTOJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.noSynchronizePOS)
        name("OrderId")
        this@OrderResponseV2DTOJsonAdapter.nullableIntAdapter.toJson(writer, value_.orderId)
        name("SaldoGenerado")
        this@OrderResponseV2DTOJsonAdapter.nullableDoubleAdapter.toJson(writer, value_.saldoGenerado)
        name("SaldoMonedero")
        this@OrderResponseV2DTOJsonAdapter.nullableDoubleAdapter.toJson(writer, value_.saldoMonedero)
        name("SaldoPrepago")
        this@OrderResponseV2DTOJsonAdapter.nullableDoubleAdapter.toJson(writer, value_.saldoPrepago)
        name("ShareLocation")
        this@OrderResponseV2DTOJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.shareLocation)
        name("ShareLocationData")
        this@OrderResponseV2DTOJsonAdapter.nullableAnyAdapter.toJson(writer, value_.shareLocationData)
        name("StatusCode")
        this@OrderResponseV2DTOJsonAdapter.nullableIntAdapter.toJson(writer, value_.statusCode)
        name("Success")
        this@OrderResponseV2DTOJsonAdapter.nullableBooleanAdapter.toJson(writer, value_.success)
        endObject()
    }
}
