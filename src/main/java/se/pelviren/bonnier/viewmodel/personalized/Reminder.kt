package se.pelviren.bonnier.viewmodel.personalized

/**
 * A reminder for an upcoming sport event, the values of one stored reminder row. targetId is the
 * event's video id and reminderTime the wall-clock time in milliseconds when it is due.
 */
data class Reminder(
        val id: String,
        val targetId: String?,
        val title: String?,
        val description: String?,
        val targetType: String?,
        val startTime: String,
        val reminderTime: Long,
        val homeTeamLogoUrl: String?,
        val awayTeamLogoUrl: String?,
        val sportCategory: String?,
        val caption: String?,
        val homeTeam: String?,
        val awayTeam: String?,
        val notificationTitle: String?,
        val listIndex: Int
)
