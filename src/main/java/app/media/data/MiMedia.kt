/*
 * Holds one media entry (id, name, file path, duration, thumbnail path) and makes it Parcelable by
 * writing and reading its fields in a fixed order.
 */
package app.media.data

import android.os.Parcel
import android.os.Parcelable

data class MiMedia(
    var id: Long = 0L,
    var name: String? = null,
    var path: String? = null,
    var duration: Long = 0L,
    var thumb: String? = null
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly (long, string, string, long, string); if
     * either side is reordered, the fields are scrambled.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(), parcel.readString(), parcel.readString(),
        parcel.readLong(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeLong(duration)
        parcel.writeString(thumb)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiMedia> = object : Parcelable.Creator<MiMedia> {
            override fun createFromParcel(parcel: Parcel): MiMedia = MiMedia(parcel)

            override fun newArray(size: Int): Array<MiMedia?> = arrayOfNulls(size)
        }
    }
}
