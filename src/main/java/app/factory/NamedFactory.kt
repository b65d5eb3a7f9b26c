package app.factory

/**
 * Both functions build the same qualifier from the given name.
 */
fun named(name: String) = NamedQualifier(name)

fun namedQualifier(name: String) = NamedQualifier(name)
