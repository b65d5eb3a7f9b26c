/*
 * Wraps a list of Translator values in a single named type.
 */
package app.translation

import app.types.Translator

class TranslatorList(val translators: List<Translator>)
