/*
 * Turns an EpgListItem into read-only display values fixed at construction: names and progress are
 * copied, and empty times stay empty while others are formatted by DateUtil, so later changes to
 * listItem are not reflected.
 */
package se.pelviren.bonnier.viewmodel.epg

import android.databinding.BaseObservable
import android.text.TextUtils
import se.pelviren.bonnier.util.DateTimeUtils as DateUtil

data class EpgListItemViewModel(val listItem: EpgListItem) : BaseObservable() {
    val channelName: String = listItem.channelName
    val channelLogoUrl: String = listItem.channelLogoUrl
    val title: String = if (TextUtils.isEmpty(listItem.title)) "" else listItem.title
    val startTime: String = if (TextUtils.isEmpty(listItem.startTime)) "" else DateUtil.formatToHoursMinutes(listItem.startTime)
    val endTime: String = if (TextUtils.isEmpty(listItem.endTime)) "" else DateUtil.formatToHoursMinutes(listItem.endTime)
    val progress: Int = listItem.progress
}
