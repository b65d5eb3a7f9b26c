/*
 * Selects the path buildParticipantsPath builds; UNKNOWN gives an empty string.
 */
package app.participants

enum class ParticipantSource {
    TASK,
    POST,
    COMMUNITY,
    BADGE,
    UNKNOWN
}
