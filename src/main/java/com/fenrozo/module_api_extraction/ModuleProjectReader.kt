/*
 * Parses a module's JSON file into a SyntheticProject with the injected Moshi adapter and returns
 * the result paired with the same module entry.
 */
package com.fenrozo.module_api_extraction

import com.fenrozo.module_api_extraction.ModuleApiExtractor.ModuleEntry
import com.squareup.moshi.JsonAdapter
import java.io.File
import okio.buffer
import okio.source

class ModuleProjectReader(private val moshiAdapter: JsonAdapter<SyntheticProject>) :
    (Pair<ModuleEntry, File>) -> Pair<ModuleEntry, SyntheticProject> {

    /**
     * use closes the buffered file source even when parsing throws, and !! turns a null parse
     * result into an exception.
     */
    override fun invoke(pair: Pair<ModuleEntry, File>) =
        pair.first to pair.second.source().buffer().use { moshiAdapter.fromJson(it) }!!
}
