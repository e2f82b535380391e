/*
 * Converts SyntheticProject to and from a JSON object whose only recognised key is sources,
 * passing the list itself to a Moshi adapter for List<Source>. fromJson walks the object's keys,
 * skips any it does not know, and throws if sources is absent or null. toJson always writes the
 * sources key and rejects a null project.
 */
package com.fenrozo.module_api_extraction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SyntheticProjectJsonAdapter(moshi: Moshi) : JsonAdapter<SyntheticProject>() {
  /**
   * selectName returns index 0 for sources and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sources")
  private val listOfSourceAdapter: JsonAdapter<List<SyntheticProject.Source>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SyntheticProject.Source::class.java),
      emptySet(), "sources")

  /**
   * The builder is presized to 38, the exact length of GeneratedJsonAdapter(SyntheticProject).
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(")
      append("SyntheticProject")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): SyntheticProject {
    var sources: List<SyntheticProject.Source>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If sources appears more than once, the last value wins, because each match overwrites the
      // variable.
      when (reader.selectName(options)) {
        0 -> sources = listOfSourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sources",
            "sources", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here means the key never appeared, so the project is rejected rather than given an
    // empty list.
    return SyntheticProject(
        sources = sources ?: throw Util.missingProperty("sources", "sources", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SyntheticProject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sources")
    listOfSourceAdapter.toJson(writer, value_.sources)
    writer.endObject()
  }
}
