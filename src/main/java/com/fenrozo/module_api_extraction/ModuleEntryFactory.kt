/*
 * Builds a ModuleEntry from nothing but the given module name.
 */
package com.fenrozo.module_api_extraction

import com.fenrozo.module_api_extraction.ModuleApiExtractor.ModuleEntry

object ModuleEntryFactory : (String) -> ModuleEntry {
    override fun invoke(moduleName: String) = ModuleEntry(moduleName)
}
