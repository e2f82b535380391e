/*
 * Converts SyntheticProject.Source to and from a JSON object. fromJson matches the four known keys
 * by index and skips all others. It throws when type or relativePath is missing or when any known
 * key holds an explicit null. An absent className or usedClasses falls back to an empty string or
 * an empty list. toJson writes all four keys in a fixed order, defaults included.
 */
package com.fenrozo.module_api_extraction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SyntheticProject_SourceJsonAdapter(moshi: Moshi) :
    JsonAdapter<SyntheticProject.Source>() {
  /**
   * The position of each name is the index selectName returns: 0 type, 1 relativePath, 2
   * className, 3 usedClasses.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "relativePath",
      "className", "usedClasses")
  /**
   * This one String adapter is shared by type, relativePath and className.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "usedClasses")

  /**
   * The builder is presized to 45, the exact length of
   * GeneratedJsonAdapter(SyntheticProject.Source).
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(")
      append("SyntheticProject.Source")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): SyntheticProject.Source {
    var type: String? = null
    var relativePath: String? = null
    var className: String? = null
    var usedClasses: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> relativePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relativePath",
            "relativePath", reader)
        // An explicit null className throws here, unlike an absent key, which later defaults to an
        // empty string.
        2 -> className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className",
            "className", reader)
        3 -> usedClasses = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usedClasses",
            "usedClasses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type":"a","relativePath":"b","x":1} skips x and yields className "" and an
    // empty usedClasses.
    return SyntheticProject.Source(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        relativePath = relativePath ?: throw Util.missingProperty("relativePath", "relativePath",
            reader),
        className = className ?: "",
        usedClasses = usedClasses ?: emptyList()
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SyntheticProject.Source?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("relativePath")
    stringAdapter.toJson(writer, value_.relativePath)
    // Empty defaults are still written, so a round trip adds className and usedClasses even when
    // the input lacked them.
    writer.name("className")
    stringAdapter.toJson(writer, value_.className)
    writer.name("usedClasses")
    listOfStringAdapter.toJson(writer, value_.usedClasses)
    writer.endObject()
  }
}
