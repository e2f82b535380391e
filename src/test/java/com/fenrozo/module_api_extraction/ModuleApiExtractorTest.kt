/*
 * Tests the extractor end to end on JSON files written into a temporary directory, and tests the
 * SyntheticProject Moshi adapter on its own. The file and source helpers build each input, so
 * every case is written as JSON text.
 */
package com.fenrozo.module_api_extraction

import com.fenrozo.module_api_extraction.ModuleApiExtractor.ModuleEntry
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

class ModuleApiExtractorTest {

    @TempDir
    lateinit var dir: File

    private val adapter = Moshi.Builder().build().adapter(SyntheticProject::class.java)

    private fun file(name: String, json: String) = File(dir, name).apply { writeText(json) }

    /**
     * Builds one source object whose usedClasses lists the given names, so source("core.Internal")
     * yields an empty usedClasses array.
     */
    private fun source(className: String, vararg used: String) =
        """{"type":"kotlin","relativePath":"$className.kt","className":"$className",""" +
            """"usedClasses":[${used.joinToString { "\"$it\"" }}]}"""

    @Test
    fun `extract keeps the declared classes that another module uses`() {
        val app = file("app.json", """{"sources":[${source("app.App", "core.Api", "core.Extra")}]}""")
        // Module core gets two files whose sources are merged: core.Internal is used only inside
        // core and is dropped, while core.Api, declared twice, appears once.
        val coreA = file("a.json",
            """{"sources":[${source("core.Api", "core.Internal", "app.App")},${source("core.Internal")}]}""")
        val coreB = file("b.json", """{"sources":[${source("core.Extra")},${source("core.Api")}]}""")

        // Counting entries in /proc/self/fd before and after checks that extract leaves no file
        // open; it needs a Linux-style procfs.
        val openFiles = File("/proc/self/fd").list()!!.size
        val api = ModuleApiExtractor().extract(
            listOf("app", "core", "gone", "core"), listOf(app, coreA, File(dir, "missing.json"), coreB))

        assertEquals(openFiles, File("/proc/self/fd").list()!!.size)

        // The entry gone, whose file does not exist, has no key in the result.
        assertEquals(
            listOf(
                ModuleEntry("app") to listOf("app.App"),
                ModuleEntry("core") to listOf("core.Api", "core.Extra")),
            api.toList())
    }

    @Test
    fun `json fills defaults, skips unknown keys and writes all fields`() {
        val project =
            adapter.fromJson("""{"sources":[{"type":"java","relativePath":"A.java","x":[1]}],"y":{}}""")!!

        // The unknown keys x and y are ignored, and the absent className and usedClasses take
        // defaults that toJson writes back out.
        assertEquals(SyntheticProject(listOf(SyntheticProject.Source("java", "A.java"))), project)
        assertEquals(
            """{"sources":[{"type":"java","relativePath":"A.java","className":"","usedClasses":[]}]}""",
            adapter.toJson(project))
    }

    @Test
    fun `missing required keys, explicit nulls and a null file throw`() {
        assertThrows<JsonDataException> { adapter.fromJson("""{"sources":[{"relativePath":"A.kt"}]}""") }
        assertThrows<JsonDataException> { adapter.fromJson("""{"other":[]}""") }
        assertThrows<JsonDataException> {
            adapter.fromJson("""{"sources":[{"type":"kotlin","relativePath":"A.kt","className":null}]}""")
        }
        // A file holding JSON null makes extract throw instead of being skipped.
        assertThrows<NullPointerException> {
            ModuleApiExtractor().extract(listOf("app"), listOf(file("null.json", "null")))
        }
    }
}
