package app.builtins

import app.declarations.PackageDeclaration

/**
 * Adds no members; it only narrows PackageDeclaration by type.
 */
interface BuiltInsSource : PackageDeclaration
