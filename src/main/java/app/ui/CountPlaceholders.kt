/*
 * Replaces a count placeholder in a string with the number. The function is callable as an
 * extension or, through formatCountOf, as a plain function.
 */
package app.ui

fun String.formatCount(count: Int): String {
  var result = this
  // Only the first placeholder kind found, in this order, is replaced. For example, "%n% of
  // %count%" with 3 gives "%n% of 3".
  when {
    contains("%count%") -> result = result.replace(Regex("%count%"), count.toString())
    contains("%n%") -> result = result.replace(Regex("%n%"), count.toString())
    contains("%d%") -> result = result.replace(Regex("%d%"), count.toString())
    contains("%number%") -> result = result.replace(Regex("%number%"), count.toString())
  }
  return result
}

@JvmName("formatCountOf")
fun formatCount(text: String, count: Int): String = text.formatCount(count)
