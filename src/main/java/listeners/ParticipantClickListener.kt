package listeners

/**
 * Receives the adapter position of the participant row that was tapped.
 */
interface ParticipantClickListener {
    fun onParticipantClick(position: Int)
}
