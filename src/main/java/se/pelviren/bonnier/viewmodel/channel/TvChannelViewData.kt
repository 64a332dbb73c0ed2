/*
 * Holds one TV channel and its program schedule in a form the UI can bind to and pass between
 * components as a Parcel. Click handlers forward to a navigator that the host must assign first.
 * Bottom-sheet actions go to the player, the upsell page, the login page or a series page,
 * depending on login and access state. Each Parcelable writes its fields in a fixed order that its
 * creator reads back in the same order, nesting Schedule and ProgramSchedule. Schedule judges
 * whether a program is live, future or catch-up by comparing its start and end strings with the
 * current time, shifted by the configured realityTimeDiff.
 */
package se.pelviren.bonnier.viewmodel.channel

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import se.pelviren.bonnier.account.LoginTokenStore
import se.pelviren.bonnier.activity.ChannelMoreInfoActivity
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.tvchannel.TvChannel
import se.pelviren.bonnier.util.DateTimeUtils as DateUtil

/**
 * TvChannel item View Data
 */
data class TvChannelViewData(
        val id: String?,
        val assetId: String?,
        val name: String?,
        val title: String?,
        val logoUrl: String?,
        val hasAccess: Boolean?,
        val schedules: List<Schedule>?,
        var currentLiveProgramIndex: Int,
        val promotedSubscriptions: TvChannel.PromotedSubscriptions?
) : Parcelable {

    /**
     * Must be assigned before onChannelClick or openMoreInfoBottomSheet runs, or Kotlin throws
     * UninitializedPropertyAccessException. It is not written to the Parcel, so an instance
     * rebuilt by CREATOR has no navigator until one is set again.
     */
    lateinit var navigator: TvChannelNavigator

    fun onChannelClick() {
        navigator.onChannelClick(this)
    }

    /**
     * Only the view's context is used; the channel argument is forwarded as given instead of this.
     */
    fun openMoreInfoBottomSheet(view: View, channel: TvChannelViewData, currentSchedule: Schedule) {
        navigator.openMoreInfoBottomSheet(view.context, channel, currentSchedule)
    }

    fun onBottomSheetActionOpenPlayer(view: View, programId: String?) {
        // The program id string is parsed with toInt, so a non-numeric id throws
        // NumberFormatException, while a null id stays null. The channel's own assetId is sent to
        // the player.
        checkStateAndOpenPLayer(view, assetId, programId?.toInt(), false)
    }

    fun onBottomSheetActionPlayStartOver(view: View, programId: String?) {
        checkStateAndOpenPLayer(view, assetId, programId?.toInt(), true)
    }

    fun onBottomSheetActionOpenUpsell(view: View) {
        // A null title is passed on as an empty string.
        ChannelMoreInfoActivity.openUpsellPage(view.context, title ?: "", promotedSubscriptions)
    }

    fun onBottomSheetActionOpenCdpPage(view: View, seriesId: String?) {
        ChannelMoreInfoActivity.openCdpPage(view.context, seriesId)
    }

    /**
     * Login is checked before access. A logged-out user always gets the login page. A logged-in
     * user with hasAccess false or null gets the upsell page instead of the player. The assetId
     * parameter shadows the property of the same name.
     */
    private fun checkStateAndOpenPLayer(view: View, assetId: String?, programId: Int?, isStartOver: Boolean) {
        // The local value shadows the property, so a null value counts as no access.
        val hasAccess = hasAccess ?: false
        if (LoginTokenStore().isLoggedIn(view.context)) {
            if (hasAccess) {
                ChannelMoreInfoActivity.openPlayer(view.context, assetId, programId, isStartOver)
            } else {
                onBottomSheetActionOpenUpsell(view)
            }
        } else {
            ChannelMoreInfoActivity.openLoginPage(view.context)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match createFromParcel field for field. Adding, removing or
     * reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(assetId)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(logoUrl)
        // A nullable Boolean is stored as a presence flag followed by the value: null writes [0],
        // true writes [1, 1] and false writes [1, 0].
        if (hasAccess != null) {
            dest.writeInt(1)
            dest.writeInt(if (hasAccess) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        // A null schedules list throws here. The count written first tells the creator how many
        // Schedule records follow.
        dest.writeInt(schedules!!.size)
        schedules.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(currentLiveProgramIndex)
        // writeParcelable stores the object's class name with its data, so the reader needs a
        // class loader that can resolve it.
        dest.writeParcelable(promotedSubscriptions, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TvChannelViewData> = TvChannelViewDataCreator()
    }

    class TvChannelViewDataCreator : Parcelable.Creator<TvChannelViewData> {
        override fun createFromParcel(source: Parcel): TvChannelViewData {
            val id: String? = source.readString()
            val assetId: String? = source.readString()
            val name: String? = source.readString()
            val title: String? = source.readString()
            val logoUrl: String? = source.readString()
            // The second int is read only when the presence flag is non-zero, mirroring the
            // writer.
            val nullableHasAccess: Boolean? = if (source.readInt() != 0) source.readInt() != 0 else null
            val schedulesCount = source.readInt()
            // When the count is 0 the range 1..0 is empty, so an empty list comes back. A rebuilt
            // instance therefore never has null schedules.
            var list = ArrayList<Schedule>(schedulesCount)
            for (i in 1..schedulesCount) {
                list.add(Schedule.CREATOR.createFromParcel(source))
            }
            val currentLiveProgramIndex = source.readInt()
            // This class's loader is passed so the PromotedSubscriptions class can be found during
            // unmarshalling.
            val promotedSubscriptions = source.readParcelable<TvChannel.PromotedSubscriptions>(
                TvChannelViewData::class.java.classLoader)

            return TvChannelViewData(
                    id,
                    assetId,
                    name,
                    title,
                    logoUrl,
                    nullableHasAccess,
                    list,
                    currentLiveProgramIndex,
                    promotedSubscriptions
            )
        }

        override fun newArray(size: Int): Array<out TvChannelViewData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * TvChannel Program item View Data
     */
    data class Schedule(
            val type: String?,
            val image: String?,
            val endTime: String?,
            val startTime: String?,
            val title: String?,
            val channelTitle: String?,
            val programSchedule: ProgramSchedule?
    ) : Parcelable {

        lateinit var navigator: ProgramClickListener

        /**
         * Returns the elapsed share of the program as a whole percentage. For example, start
         * 10:00, end 11:00 and shifted now 10:15 gives 15 min × 100 / 60 min = 25. The result is
         * not clamped, so it is negative before the start and over 100 after the end. Start and
         * end must differ, or the Long division throws ArithmeticException.
         */
        fun getProgress(): Int {
            val config = PelvirenApplication.getInstance().appConfiguration
            // The same realityTimeDiff offset is passed to isLive and isFuture, so progress and
            // the live and future checks measure against one clock.
            val nowLong = System.currentTimeMillis() + config.realityTimeDiff
            val startTimeLong = DateUtil.parseRFC3339DateOrISO8601(startTime).time
            val endTimeLong = DateUtil.parseRFC3339DateOrISO8601(endTime).time
            return ((nowLong - startTimeLong) * 100L / (endTimeLong - startTimeLong)).toInt()
        }

        fun getTimeAndDayOfTheWeekText(): String {
            val time = StringBuilder()
            // Builds the start time, an en dash, the end time, a space and then the weekday name
            // of the start time.
            time.append(DateUtil.formatToHoursMinutes(startTime))
                    .append("\u2013")
                    .append(DateUtil.formatToHoursMinutes(endTime))
                    .append(" ")
                    .append(DateUtil.formatToNameOfDayOfTheWeek(startTime))
            return time.toString()
        }

        fun isLiveProgram(): Boolean {
            val config = PelvirenApplication.getInstance().appConfiguration
            return DateUtil.isLive(config.realityTimeDiff, startTime, endTime)
        }

        fun showProgress(): Boolean {
            return isLiveProgram()
        }

        fun showPlayButton(): Boolean {
            // Gap fillers never get a play button, even while live.
            return isLiveProgram() && !isProgramGap()
        }

        fun showStartOver(): Boolean {
            // Always false, so start-over is never offered from this check.
            return false
        }

        fun isCatchUpProgram(): Boolean {
            // Catch-up is whatever remains once future, live and gap programs are ruled out.
            return !isFutureProgram() &&
                    !isLiveProgram() &&
                    !isProgramGap()
        }

        fun isFutureProgram(): Boolean {
            val appConfig = PelvirenApplication.getInstance().appConfiguration
            return DateUtil.isFuture(appConfig.realityTimeDiff, startTime)
        }

        fun isProgramGap(): Boolean {
            // The constant is on the left, so a null type simply gives false.
            return TYPE_PROGRAM_GAP == type
        }


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(image)
            dest.writeString(endTime)
            dest.writeString(startTime)
            dest.writeString(title)
            dest.writeString(channelTitle)
            // A presence flag comes before the nested record. ScheduleCreator reads it to decide
            // whether a ProgramSchedule follows.
            if (programSchedule != null) {
                dest.writeInt(1)
                programSchedule.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        data class ProgramSchedule(
                val id: String?,
                val descriptionExtended: String?,
                val episodeShortText: String?,
                val image: String?,
                val isMovie: Boolean?,
                val title: String?,
                val isSeries: Boolean?,
                val assetId: String?,
                val seriesId: String?,
                val genre: String?,
                val countries: List<String>?,
                val year: String?
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(descriptionExtended)
                dest.writeString(episodeShortText)
                dest.writeString(image)
                if (isMovie != null) {
                    dest.writeInt(1)
                    dest.writeInt(if (isMovie) 1 else 0)
                } else {
                    dest.writeInt(0)
                }
                dest.writeString(title)
                if (isSeries != null) {
                    dest.writeInt(1)
                    dest.writeInt(if (isSeries) 1 else 0)
                } else {
                    dest.writeInt(0)
                }
                dest.writeString(assetId)
                dest.writeString(seriesId)
                dest.writeString(genre)
                // For a null list, writeStringList writes a -1 length, and createStringArrayList
                // then reads back null, so null and empty survive as different values.
                dest.writeStringList(countries)
                dest.writeString(year)
            }

            fun getCountriesInString(): String {
                // Joins the countries with the default ", " separator. A null list gives an empty
                // string.
                return countries?.joinToString() ?: ""
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ProgramSchedule> = ProgramScheduleCreator()
            }

            class ProgramScheduleCreator : Parcelable.Creator<ProgramSchedule> {
                override fun createFromParcel(source: Parcel): ProgramSchedule {
                    val id = source.readString()
                    val descriptionExtended = source.readString()
                    val episodeShortText = source.readString()
                    val image = source.readString()
                    // These flag-then-value reads match the writes of isMovie and isSeries, and
                    // sit between the same strings.
                    val isMovie = if (source.readInt() != 0) source.readInt() != 0 else null
                    val title = source.readString()
                    val isSeries = if (source.readInt() != 0) source.readInt() != 0 else null
                    val assetId = source.readString()
                    val seriesId = source.readString()
                    val genre = source.readString()
                    val countries = source.createStringArrayList()
                    val year = source.readString()
                    return ProgramSchedule(
                            id,
                            descriptionExtended,
                            episodeShortText,
                            image,
                            isMovie,
                            title,
                            isSeries,
                            assetId,
                            seriesId,
                            genre,
                            countries,
                            year
                    )
                }

                override fun newArray(size: Int): Array<out ProgramSchedule?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object {
            const val TYPE_PROGRAM_GAP = "GapFiller"

            @JvmField
            public val CREATOR: Parcelable.Creator<Schedule> = ScheduleCreator()
        }

        class ScheduleCreator : Parcelable.Creator<Schedule> {
            override fun createFromParcel(source: Parcel): Schedule {
                // Kotlin evaluates arguments left to right, so the reads follow the write order:
                // type, image, endTime, startTime, title, channelTitle and then the flagged
                // ProgramSchedule. The constructor's parameter order matches that order.
                return Schedule(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() != 0)  ProgramSchedule.CREATOR.createFromParcel(source) else null
                )
            }

            override fun newArray(size: Int): Array<out Schedule?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The caller supplies the access flag, asset id and subscriptions, since a Schedule holds
         * none of them. The assetId becomes the listener's channelId argument.
         */
        fun onProgramClick(hasAccess: Boolean, assetId: String?, promotedSubscriptions: TvChannel.PromotedSubscriptions?) {
            navigator.onProgramClick(this, hasAccess, assetId, promotedSubscriptions)
        }

        interface ProgramClickListener {
            /**
             * Receives the clicked program together with the channel-level data it needs to choose
             * between playback and upsell.
             */
            fun onProgramClick(program: Schedule, hasAccess: Boolean, channelId: String?, promotedSubscriptions: TvChannel.PromotedSubscriptions?)
        }
    }

    /**
     * Implemented by the host screen and assigned to each TvChannelViewData's navigator before
     * clicks are handled.
     */
    interface TvChannelNavigator {
        fun onChannelClick(channel: TvChannelViewData)
        fun openMoreInfoBottomSheet(context: Context, channel: TvChannelViewData, schedule: Schedule)
    }

}
