/*
 * Holds a user's profile, account flags, auth tokens and permissions, and moves it between Android
 * components through a Parcel. writeToParcel writes the fields in one fixed sequence, and
 * CREATOR.createFromParcel reads them back in that same sequence, so adding, removing or
 * reordering a field means changing both methods in step. Nullable numbers, booleans and nested
 * Counters and Level values go out as a presence int (0 for null, 1 otherwise) followed by the
 * value. safeFullName builds a display name from the name fields.
 */
package com.evrinex.core.user.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.members.model.Level
import java.io.Serializable

data class User(
    val hydraId: String?,
    val id: Long,
    val countryCode: String?,
    val stateCode: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val languageCode: String?,
    val lastLogin: String?,
    val scores: Int?,
    val cover: String?,
    val counters: Counters?,
    val avatar: String?,
    var isEmailVerified: Boolean = false,
    var isActivated: Boolean = false,
    var isRulesAgreed: Boolean = false,
    val externalId: String?,
    val isProvisioningMember: Boolean?,
    val isOnline: Boolean,
    val fullName: String?,
    val accessToken: String?,
    val tokenExpiresIn: Int?,
    val tokenType: String?,
    val refreshToken: String?,
    val permissions: List<String>? = null,
    val communityPermissions: List<String>? = null,
    val level: Level? = null
) : Parcelable, Serializable {

    /**
     * Android looks up a static field named CREATOR on Parcelable classes, and naming the
     * companion this way supplies it.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Each flagged field reads its presence int first; a parcel holding 1 then 250 at the
            // scores position yields 250, while a lone 0 yields null and the next read goes on to
            // cover.
            return User(
                hydraId = parcel.readString(),
                id = parcel.readLong(),
                countryCode = parcel.readString(),
                stateCode = parcel.readString(),
                email = parcel.readString(),
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                languageCode = parcel.readString(),
                lastLogin = parcel.readString(),
                scores = if (parcel.readInt() == 0) null else parcel.readInt(),
                cover = parcel.readString(),
                counters = if (parcel.readInt() == 0) null else Counters.CREATOR.createFromParcel(parcel),
                avatar = parcel.readString(),
                isEmailVerified = parcel.readInt() != 0,
                isActivated = parcel.readInt() != 0,
                isRulesAgreed = parcel.readInt() != 0,
                externalId = parcel.readString(),
                isProvisioningMember = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isOnline = parcel.readInt() != 0,
                fullName = parcel.readString(),
                accessToken = parcel.readString(),
                tokenExpiresIn = if (parcel.readInt() == 0) null else parcel.readInt(),
                tokenType = parcel.readString(),
                refreshToken = parcel.readString(),
                permissions = parcel.createStringArrayList(),
                communityPermissions = parcel.createStringArrayList(),
                level = if (parcel.readInt() == 0) null else Level.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an all-null array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 declares that the flattened form carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(hydraId)
        out.writeLong(id)
        out.writeString(countryCode)
        out.writeString(stateCode)
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(languageCode)
        out.writeString(lastLogin)
        if (scores == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(scores)
        }
        out.writeString(cover)

        if (counters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Counters writes its fields inline right after the flag, and createFromParcel hands
            // the same parcel to Counters.CREATOR at that point, so the two must consume the same
            // data.
            counters.writeToParcel(out, flags)
        }

        out.writeString(avatar)
        out.writeInt(if (isEmailVerified) 1 else 0)
        out.writeInt(if (isActivated) 1 else 0)
        out.writeInt(if (isRulesAgreed) 1 else 0)
        out.writeString(externalId)

        if (isProvisioningMember == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A Boolean? takes two ints: the presence flag, then 1 or 0 for the value.
            out.writeInt(if (isProvisioningMember) 1 else 0)
        }

        out.writeInt(if (isOnline) 1 else 0)
        out.writeString(fullName)
        out.writeString(accessToken)

        if (tokenExpiresIn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tokenExpiresIn)
        }

        out.writeString(tokenType)
        out.writeString(refreshToken)
        // Parcel writes a null list as length -1 and createStringArrayList returns null for it, so
        // these lists need no presence int.
        out.writeStringList(permissions)
        out.writeStringList(communityPermissions)

        if (level == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            level.writeToParcel(out, flags)
        }
    }

    /**
     * fullName wins when set; otherwise firstName "Ana" with lastName null gives "Ana", null with
     * "Li" gives "Li", both set gives "Ana Li", and both null gives "".
     */
    val safeFullName: String
        get() = when {
            fullName != null -> fullName
            lastName.isNullOrEmpty() -> firstName.orEmpty()
            firstName == null -> lastName.orEmpty()
            else -> "$firstName $lastName"
        }
}
