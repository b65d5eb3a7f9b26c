/*
 * Adds or strips chat loader rows, each time returning a new mutable copy.
 */
package chat.presentation

fun List<ChatMessageItem>.appendLoader(): MutableList<ChatMessageItem> {
    return toMutableList().apply { add(ChatMessageItem(isLoader = true)) }
}

fun List<ChatMessageItem>.removeLoaders(): MutableList<ChatMessageItem> {
    return filter { !it.isLoader }.toMutableList()
}
