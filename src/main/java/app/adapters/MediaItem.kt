package app.adapters

/**
 * One entry of the media pick menu: a title and the event its tap sends.
 */
data class MediaItem(
    val id: String,
    val title: String,
    val event: FlagEvent,
) : Reason {
    override fun key(): Any = id

    override fun label(): CharSequence = title

    override fun toEvent(): FlagEvent = event
}
