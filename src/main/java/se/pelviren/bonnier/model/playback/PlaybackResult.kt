/*
 * Models a playback lookup response that Simple XML fills from optional attributes and elements,
 * and that also travels between Android components as a Parcel. The nested ErrorCode and
 * PlaybackItem types are written inline inside the outer parcel, so createFromParcel must call
 * their CREATORs at exactly the points where writeToParcel called their writers. The nullable
 * error code and the item list are each preceded by an int flag, and the list also by its length,
 * so null and empty lists come back as different values.
 */
package se.pelviren.bonnier.model.playback

import android.os.Parcel
import android.os.Parcelable

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

import se.pelviren.bonnier.model.content2.ResponseData

/**
 * With strict set to false, XML elements and attributes not mapped here are ignored instead of
 * failing the parse.
 */
@Root(strict = false)
data class PlaybackResult(
        @Element(name = "code", required = false) val errorCode: ErrorCode?,
        @Element(name = "description", required = false) val errorDescription : String?,
        @Element(name = "reference", required = false) val errorReference: String?,
        @Attribute(name = "assetId", required = false) val assetId: String?,
        @Element(name = "title", required = false) val title: String?,
        @Element(name = "live", required = false) val live: Boolean,
        @Element(name = "drmProtected", required = false) val drmProtected: Boolean,
        @Element(name ="playbackStatus", required = false) val playbackStatus: String?,
        @Element(name="hasItems", required = false) val hasItems: Boolean,
        @ElementList(entry="items/item", required = false) val items: List<PlaybackItem>?
) : Parcelable, ResponseData {

    /**
     * Only the presence of an error code decides this; a description or reference without a code
     * still counts as no error.
     */
    fun isErrored(): Boolean{
        return errorCode != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Writes flag 1 followed by the error code's two strings, or flag 0 alone;
            // createFromParcel reads this flag first.
            if (errorCode != null) {
                writeInt(1)
                errorCode.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            writeString(errorDescription)
            writeString(errorReference)
            writeString(assetId)
            writeString(title)
            writeInt((if (live) 1 else 0))
            writeInt((if (drmProtected) 1 else 0))
            writeString(playbackStatus)
            writeInt((if (hasItems) 1 else 0))
            // For a list of two items the parcel gets 1, 2, then each item's three strings; an
            // empty list writes 1, 0 and a null list writes only 0.
            if (items != null){
                writeInt(1)
                writeInt(items.size)
                items.forEach { item ->
                    item.writeToParcel(this,0)
                }
            } else {
                writeInt(0)
            }
        }
    }

    companion object CREATOR: Parcelable.Creator<PlaybackResult> {
        override fun createFromParcel(p0: Parcel?): PlaybackResult {
                return p0!!.run {
                    // Named arguments are evaluated in the order they appear here, so the reads
                    // follow the same sequence as writeToParcel.
                    PlaybackResult(
                            errorCode = if (readInt() != 0) ErrorCode.createFromParcel(this) else null,
                            errorDescription = readString(),
                            errorReference = readString(),
                            assetId = readString(),
                            title = readString(),
                            live = readInt() != 0,
                            drmProtected = readInt() != 0,
                            playbackStatus = readString(),
                            hasItems = readInt() != 0,
                            items = if (readInt() != 0) {
                                mutableListOf<PlaybackItem>().also { mutableList ->
                                    var size = readInt()
                                    // Counts down from the stored length, reading one item per
                                    // pass; a length of 0 leaves the list empty but not null.
                                    while (size != 0) {
                                        mutableList.add(PlaybackItem.createFromParcel(this))
                                        size--
                                    }
                                }
                            } else { null }
                    )
                }
        }

        override fun newArray(size: Int): Array<PlaybackResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Maps the code element: its id attribute and its text body, both optional.
     */
    @Element(name = "code", required = false)
    data class ErrorCode(
            @Attribute(name = "id", required = false) val id: String?,
            @Text(required = false) val code: String?
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(id)
                writeString(code)
            }
        }

        companion object CREATOR : Parcelable.Creator<ErrorCode> {
            override fun createFromParcel(p0: Parcel?): ErrorCode {
                return p0!!.run {
                    ErrorCode(
                            id = readString(),
                            code = readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<ErrorCode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One playable entry with a name attribute and url and drmProxyType child elements; the outer
     * list declares its entries as items/item.
     */
    @Element(name = "item")
    data class PlaybackItem(
            @Attribute(name = "name", required = false) val name: String?,
            @Element(name = "url", required = false) val url: String?,
            @Element(name = "drmProxyType", required = false) val drmProxyType: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes three strings in the order createFromParcel reads them, so adding a field means
         * changing both methods.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(name)
                writeString(url)
                writeString(drmProxyType)
            }
        }

        companion object CREATOR : Parcelable.Creator<PlaybackItem> {
            override fun createFromParcel(p0: Parcel?): PlaybackItem {
                return p0!!.run {
                    PlaybackItem(
                            name = readString(),
                            url = readString(),
                            drmProxyType = readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<PlaybackItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
