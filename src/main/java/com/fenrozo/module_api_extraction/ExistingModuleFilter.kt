/*
 * Predicate that passes a module-and-file pair only when that file exists on disk.
 */
package com.fenrozo.module_api_extraction

import com.fenrozo.module_api_extraction.ModuleApiExtractor.ModuleEntry
import java.io.File

object ExistingModuleFilter : (Pair<ModuleEntry, File>) -> Boolean {
    override fun invoke(pair: Pair<ModuleEntry, File>) = pair.second.exists()
}
