/*
 * Models a synthetic project as a list of sources, each with a type, relative path, optional class
 * name and used classes, with generated Moshi adapters.
 */
package com.fenrozo.module_api_extraction

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyntheticProject(
    val sources: List<Source>
) {
    /**
     * When a JSON object omits className or usedClasses, they become an empty string and an empty
     * list.
     */
    @JsonClass(generateAdapter = true)
    data class Source(
        val type: String,
        val relativePath: String,
        val className: String = "",
        val usedClasses: List<String> = emptyList()
    )
}
