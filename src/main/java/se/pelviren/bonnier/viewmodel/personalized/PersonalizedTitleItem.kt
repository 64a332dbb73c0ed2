package se.pelviren.bonnier.viewmodel.personalized

/**
 * A title row between the groups of the favorites page, such as the reminders heading.
 */
data class PersonalizedTitleItem(val title: String?) : PersonalizedItem()
