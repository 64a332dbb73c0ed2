/*
 * Turns a stored reminder entity into a list item for the personalized view and forwards its
 * clicks to a listener. The companion from builds the item, and a caller sets a
 * ReminderClickListener afterwards; until then onCDP and onRemove do nothing. Both click methods
 * pass targetId, which from fills with the entity's videoId rather than its id.
 */
package se.pelviren.bonnier.viewmodel.personalized

import android.view.View
import se.pelviren.bonnier.database.ReminderEntity
import se.pelviren.bonnier.util.DateTimeUtils

data class PersonalizedReminderItem(var id: String?,
                                    var targetId: String?,
                                    var homeTeamLogo: String?,
                                    var awayTeamLogo: String?,
                                    var title: String?,
                                    val description: String?,
                                    var caption: String?,
                                    var isTournament: Boolean,
                                    var contentDescriptionCDP: String?,
                                    var listIndex: Int,
                                    var reminderTime: Long) : PersonalizedItem() {

    private var clickListener: ReminderClickListener? = null

    fun setOnRemainderClickListener(clickListener: ReminderClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Passes targetId, title and listIndex, where listIndex is copied unchanged from the entity.
     */
    fun onCDP(view: View) {
        clickListener?.onReminderCDP(this.targetId, title, listIndex)
    }

    /**
     * The listener gets only targetId, so removal is keyed by the video id and not by the reminder
     * id.
     */
    fun onRemove(v: View) {
        clickListener?.onRemoveReminder(this.targetId)
    }

    companion object {
        /**
         * Null or empty logo URLs become an empty string, so the item never holds a null logo. The
         * caption is the start time formatted by DateTimeUtils, and the title is reused as
         * contentDescriptionCDP.
         */
        fun from(reminder: ReminderEntity) =
                PersonalizedReminderItem(reminder.id,
                        reminder.videoId,
                        if (reminder.homeTeamLogoUrl.isNullOrEmpty()) "" else reminder.homeTeamLogoUrl,
                        if (reminder.awayTeamLogoUrl.isNullOrEmpty()) "" else reminder.awayTeamLogoUrl,
                        reminder.title,
                        reminder.description,
                        DateTimeUtils.formatToHoursMinutesAndDate(reminder.startTime),
                        // A reminder without an away team logo is treated as a tournament
                        reminder.awayTeamLogoUrl.isNullOrEmpty(),
                        reminder.title,
                        reminder.listIndex,
                        reminder.reminderTime
                )
    }


    /**
     * The id parameter of onReminderCDP receives the item's targetId.
     */
    interface ReminderClickListener {
        fun onReminderCDP(id: String?, title: String?, listIndex: Int)
        fun onRemoveReminder(targetId: String?)
    }
}
