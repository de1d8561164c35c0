/*
 * When invoked, flattens Jsr305Settings into strings: the global level first, an under-migration
 * entry only if one is set, then one @annotation:level entry per override.
 */
package database

import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings

class MigrationKeys(private val state: Jsr305Settings) : () -> Array<String> {
    override fun invoke(): Array<String> {
        return buildList {
            add(state.globalLevel.name)
            state.migrationLevel?.let {
                add("under-migration:${it.name}")
            }
            // Inside this lambda, state is the map key and shadows the constructor property.
            state.userDefinedLevelForSpecificAnnotation.forEach { (state, versions) ->
                add("@${state}:${versions.name}")
            }
        }.toTypedArray()
    }
}
