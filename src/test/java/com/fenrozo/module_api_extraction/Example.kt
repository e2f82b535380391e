package com.fenrozo.module_api_extraction

import java.io.File

/**
 * Arguments come in pairs, `<module name> <json file>`; prints one line a module with its API.
 */
fun main(args: Array<String>) {
    // An odd argument count leaves a one-element last pair, and it[1] then throws.
    val pairs = args.toList().chunked(2)
    ModuleApiExtractor().extract(pairs.map { it[0] }, pairs.map { File(it[1]) })
        .forEach { (module, api) -> println("${module.name}: $api") }
}
