/*
 * Converts NetPayConfirm to and from a JSON object with capitalized keys. Reading stores each
 * recognised key in a local and skips unknown keys. It also keeps a bit mask of which defaulted
 * fields were seen, then calls either the primary constructor or a defaults constructor found by
 * reflection. Writing puts out all five keys in declaration order.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetPayConfirmJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetPayConfirm>() {
  /**
   * The order here sets the indexes matched in fromJson, IdRecharge 0 through Message 4; unknown
   * or differently cased keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("IdRecharge", "TransactionToken",
      "ProcessorTransactionId", "Success", "Message")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "idRecharge")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  // Cached synthetic constructor that applies the default values for unset properties.
  @Volatile
  private var constructorRef: Constructor<NetPayConfirm>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NetPayConfirm").append(')') }

  override fun fromJson(reader: JsonReader): NetPayConfirm {
    var idRecharge: String? = null
    var transactionToken: String? = null
    var processorTransactionId: String? = null
    // Starts as false, not null, so a non-null Boolean can go to the defaults constructor when
    // Success is absent; that constructor replaces it with the declared default.
    var success: Boolean? = false
    var message: String? = null
    // All bits start set; a bit still set at the end makes the defaults constructor use the
    // declared default for the parameter at that position.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws for every key, Success and Message included; only an
          // absent key lets a default apply.
          idRecharge = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("idRecharge", "IdRecharge", reader)
        }
        1 -> {
          transactionToken = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("transactionToken", "TransactionToken", reader)
        }
        2 -> {
          processorTransactionId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("processorTransactionId", "ProcessorTransactionId",
              reader)
        }
        3 -> {
          success = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("success", "Success", reader)
          // Clears bit 3, the position of success among the constructor parameters, so -1 becomes
          // 0xfffffff7.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          message = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("message", "Message", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is -1 with bits 3 and 4 cleared, so it matches only when both Success and Message were
    // read, and the !! below then see non-null locals. If Message is absent, mask0 stays
    // 0xfffffff7 and the else branch runs.
    if (mask0 == 0xffffffe7.toInt()) {
      return NetPayConfirm(
          idRecharge = idRecharge ?: throw Util.missingProperty("idRecharge", "IdRecharge", reader),
          transactionToken = transactionToken ?: throw
              Util.missingProperty("transactionToken", "TransactionToken", reader),
          processorTransactionId = processorTransactionId ?: throw
              Util.missingProperty("processorTransactionId", "ProcessorTransactionId", reader),
          success = success!!,
          message = message!!,
      )
    } else {
      // Looks up the constructor that takes the five properties, the Int mask and a marker
      // parameter. Racing threads may each fill the cache, but each stores an equivalent
      // constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NetPayConfirm> = this.constructorRef
          ?: NetPayConfirm::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required strings are still checked, so a missing IdRecharge throws on this path too; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          idRecharge ?: throw Util.missingProperty("idRecharge", "IdRecharge", reader),
          transactionToken ?: throw
              Util.missingProperty("transactionToken", "TransactionToken", reader),
          processorTransactionId ?: throw
              Util.missingProperty("processorTransactionId", "ProcessorTransactionId", reader),
          success,
          message,
          mask0,
          null,
      )
    }
  }

  /**
   * Success and Message are always written, even when they hold their defaults.
   */
  override fun toJson(writer: JsonWriter, value: NetPayConfirm?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("IdRecharge")
    stringAdapter.toJson(writer, value.idRecharge)
    writer.name("TransactionToken")
    stringAdapter.toJson(writer, value.transactionToken)
    writer.name("ProcessorTransactionId")
    stringAdapter.toJson(writer, value.processorTransactionId)
    writer.name("Success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("Message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
