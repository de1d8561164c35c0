package database

/**
 * The keys are ordered as base name, then the optional under-migration marker, then entries.
 */
class MigrationKeys(private val state: MigrationState) : () -> Array<String> {
    override fun invoke(): Array<String> {
        return buildList {
            add(state.base.name)
            state.underMigration?.let {
                add("under-migration:${it.name}")
            }
            // Here `state` is the entry key, which shadows the property.
            state.entries.forEach { (state, versions) ->
                add("@${state}:${versions.name}")
            }
        }.toTypedArray()
    }
}
