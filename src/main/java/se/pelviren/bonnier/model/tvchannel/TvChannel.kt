/*
 * Models a TV channel with its schedules, program details and promoted subscriptions as nullable
 * data classes. Only the subscription types implement Android's Parcelable, so that part of a
 * channel can travel through a Parcel. PromotedSubscriptions writes a list flag and size, then
 * delegates each element to PromotedSubscription. Every reader consumes values in exactly the
 * order its writer produced them.
 */
package se.pelviren.bonnier.model.tvchannel

data class TvChannel(
    val id: String?,
    val assetId: String?,
    val name: String?,
    val title: String?,
    val logo: String?,
    val darkLogo: String?,
    val hasAccess: Boolean?,
    val logoUrl: String?,
    val schedules: List<Schedule>?,
    val promotedSubscriptions: PromotedSubscriptions?
) {
    data class Schedule(
        val type: String?,
        val image: String?,
        val endTime: String?,
        val startTime: String?,
        val title: String?,
        val programSchedule: ProgramSchedule?
    ) {
        data class ProgramSchedule(
            val id: String?,
            val descriptionExtended: String?,
            val episodeShortText: String?,
            val image: String?,
            val isMovie: Boolean?,
            val title: String?,
            val isSeries: Boolean,
            val assetId: String?,
            val seriesId: String?,
            val genre: String?,
            val countries: List<String>?,
            val year: String?
        )
    }

    data class PromotedSubscription(
        val name: String?,
        val features: List<String>?,
        val price: Int?,
        val bindingTimeText: String?,
        val whereToPurchase: String?
    ) : android.os.Parcelable {
        /**
         * The write order here must match the constructor-argument order in createFromParcel,
         * because reordering either side shifts every later read.
         */
        override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeStringList(features)
            // Presence flag precedes the optional price
            if (price != null) {
                parcel.writeInt(1)
                parcel.writeInt(price)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(bindingTimeText)
            parcel.writeString(whereToPurchase)
        }

        /**
         * Returning 0 declares that no file descriptors are carried.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes a static CREATOR field on the class, which
         * Android's Parcel reading expects for Parcelable types.
         */
        companion object CREATOR :
            android.os.Parcelable.Creator<PromotedSubscription> {
            override fun createFromParcel(parcel: android.os.Parcel): PromotedSubscription {
                // The price argument reads the flag first and only then the value: 199 arrives as
                // 1, 199, while null arrives as a single 0.
                return PromotedSubscription(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PromotedSubscription?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PromotedSubscriptions(
        val promotedSubscriptions: List<PromotedSubscription>?
    ) : android.os.Parcelable {
        /**
         * Elements are written inline with flags 0 and no class name, so the reader must already
         * know each element's type.
         */
        override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
            // Presence flag, then size and the elements
            if (promotedSubscriptions != null) {
                parcel.writeInt(1)
                parcel.writeInt(promotedSubscriptions.size)
                for (subscription in promotedSubscriptions) {
                    subscription.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR :
            android.os.Parcelable.Creator<PromotedSubscriptions> {
            override fun createFromParcel(parcel: android.os.Parcel): PromotedSubscriptions {
                val list: ArrayList<PromotedSubscription>?
                if (parcel.readInt() != 0) {
                    // For two subscriptions the layout is 1, 2, then two PromotedSubscription
                    // records, whereas a null list is a lone 0.
                    var count = parcel.readInt()
                    // A negative count read here makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    list = ArrayList(count)
                    while (count != 0) {
                        list.add(PromotedSubscription.CREATOR.createFromParcel(parcel))
                        count--
                    }
                } else {
                    list = null
                }
                return PromotedSubscriptions(list)
            }

            override fun newArray(size: Int): Array<PromotedSubscriptions?> {
                return arrayOfNulls(size)
            }
        }
    }

}
