/*
 * Koin string qualifiers; both functions build the same qualifier.
 */
package app.factory

import org.koin.core.qualifier.StringQualifier

fun named(name: String) = StringQualifier(name)

fun namedQualifier(name: String) = StringQualifier(name)
