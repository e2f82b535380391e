package com.fenrozo.module_api_extraction

import com.squareup.moshi.Moshi
import java.io.File

class ModuleApiExtractor {

    data class ModuleEntry(val name: String)

    /**
     * Maps each module that has a file to the classes it declares that another module uses,
     * in the order first given and first declared.
     */
    fun extract(moduleNames: List<String>, jsonFiles: List<File>): Map<ModuleEntry, List<String>> {
        val reader = ModuleProjectReader(Moshi.Builder().build().adapter(SyntheticProject::class.java))
        /**
         * zip stops at the shorter list, so unpaired names or files are ignored; groupBy merges
         * repeated module names in first-seen order.
         */
        val sources = moduleNames.map(ModuleEntryFactory).zip(jsonFiles)
            .filter(ExistingModuleFilter)
            .map(reader)
            .groupBy({ it.first }, { it.second.sources })
            .mapValues { it.value.flatten() }
        val used = sources.mapValues { (_, moduleSources) ->
            moduleSources.flatMap { it.usedClasses }.toSet()
        }
        /**
         * Use within the same module doesn't count. distinct keeps each class once, at its first
         * declaration.
         */
        return sources.mapValues { (module, moduleSources) ->
            moduleSources.map { it.className }.distinct().filter { className ->
                used.any { (other, classes) -> other != module && className in classes }
            }
        }
    }
}
