/*
 * Converts a user profile to and from an Android Parcel so it can cross process or component
 * boundaries. writeToParcel writes every field in a fixed sequence, and the private Parcel
 * constructor reads them back in that same sequence. CREATOR turns that constructor into the
 * standard Parcelable factory. Nullable objects, nullable Booleans, tokenExpiresAt and the two
 * custom lists are preceded by an int presence flag (0 for null, 1 for present). Any field added,
 * removed or reordered must change the writer and the reader together, or every later value is
 * read from the wrong position.
 */
package com.evrinex.core.profile.refactor

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.evrinex.core.level.refactor.UserLevel
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.core.user.model.Counters
import com.evrinex.core.user.model.CustomAttribute

/**
 * Immutable except for isHeaderEnabled, which is a var and can change after construction; it is
 * still written into the parcel alongside the other fields.
 */
data class Profile(
    /**
     * Unique identifier
     */
    val hydraId: String,
    /**
     * Numeric unique identifier.
     */
    val id: Long,
    /**
     * User Country Code
     */
    val countryCode: String?,
    /**
     * User state code
     */
    val stateCode: String?,
    /**
     * User email address
     */
    val email: String?,
    /**
     * User first name
     */
    val firstName: String?,
    /**
     * User last name
     */
    val lastName: String?,
    /**
     * User language code
     */
    val langCode: String?,
    /**
     * Timestamp of last login
     */
    val lastLogin: String?,
    /**
     * User scores
     */
    val scores: Int,
    /**
     * Profile cover
     */
    val cover: String?,
    /**
     * Profile counters
     */
    val counters: Counters?,
    /**
     * Avatar URI
     */
    val avatar: String?,
    /**
     * Flag to identify if email verified
     */
    val isEmailVerified: Boolean?,
    /**
     * Flag to identify if activated
     */
    val isActivated: Boolean?,
    /**
     * Flag to identify rules agreed
     */
    val isRulesAgreed: Boolean?,
    /**
     * External ID
     */
    val externalId: String?,
    /**
     * Provisioning member flag
     */
    val provisioningMember: Boolean,
    /**
     * Online flag
     */
    val online: Boolean,
    /**
     * User full name
     */
    val fullName: String?,
    /**
     * Token for authentication.
     */
    val accessToken: String?,
    /**
     * Time until the token expires.
     */
    val expiresIn: Int,
    /**
     * The type of the access token.
     */
    val tokenType: String?,
    /**
     * Token for refreshing the access token.
     */
    val refreshToken: String?,
    /**
     * Current User permissions
     */
    val permissions: List<String>?,
    /**
     * Current User badges
     */
    val badges: List<String>?,
    /**
     * Current User custom attributes
     */
    val userDataAttributes: List<CustomAttribute>?,
    /**
     * Current User Level
     */
    val level: UserLevel?,
    /**
     * Header enabled flag
     */
    var isHeaderEnabled: Boolean = false,
    /**
     * Selected flag
     */
    val isSelected: Boolean = false,
    /**
     * Token expiration Timestamp.
     *
     * Timestamp to determine if the token is expired.
     */
    val tokenExpiresAt: Long? = null,
    /**
     * List of kpi's attached to profile.
     */
    val headerKpi: List<Kpi>? = null,
    /**
     * Attached greeting message
     */
    val greetingText: String? = null,
    /**
     * Assistant icon
     */
    val assistantIcon: String?,
    /**
     * Use profile picture
     */
    val useProfilePicture: Boolean,
    /**
     * Assistant conversation url
     */
    val conversationUrl: String? = null,
    /**
     * Assistant track id
     */
    val trackId: String? = null,
    /** Profile Tabs */
    val profileTabs: List<ProfileTab>,
    /** Contact Card */
    val contactCard: Contact?,
) : Parcelable {

    /**
     * Arguments are passed positionally, so each read below must line up with the matching
     * constructor parameter and with the matching write in writeToParcel. hydraId is forced
     * non-null with !!, so a parcel holding a null there throws while it is being read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else Counters.CREATOR.createFromParcel(this) },
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readInt() != 0 },
        parcel.run { if (readInt() == 0) null else readInt() != 0 },
        parcel.run { if (readInt() == 0) null else readInt() != 0 },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.run {
            // Layout is a presence flag, then an item count, then each attribute. For example, an
            // empty list is written as 1, 0, while a null list is written as a single 0.
            if (readInt() == 0) null else ArrayList<CustomAttribute>().also { list ->
                repeat(readInt()) {
                    list.add(CustomAttribute.CREATOR.createFromParcel(this))
                }
            }
        },
        parcel.run { if (readInt() == 0) null else parcelableCreator<UserLevel>().createFromParcel(this) },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.run { if (readInt() == 0) null else readLong() },
        parcel.run {
            // Same layout as userDataAttributes: a presence flag, a count, then each Kpi read
            // through its generated parcelize creator.
            if (readInt() == 0) null else ArrayList<Kpi>().also { list ->
                repeat(readInt()) {
                    list.add(parcelableCreator<Kpi>().createFromParcel(this))
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        ArrayList<ProfileTab>().also { list ->
            repeat(parcel.readInt()) {
                list.add(parcelableCreator<ProfileTab>().createFromParcel(parcel))
            }
        },
        parcel.run { if (readInt() == 0) null else Contact.CREATOR.createFromParcel(this) }
    )

    /**
     * Write order is the wire format that the private constructor depends on, field by field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(hydraId)
            writeLong(id)
            writeString(countryCode)
            writeString(stateCode)
            writeString(email)
            writeString(firstName)
            writeString(lastName)
            writeString(langCode)
            writeString(lastLogin)
            writeInt(scores)
            writeString(cover)
            // A nested Parcelable is written as a 1 followed by its own fields. A null is written
            // as a single 0, which the reader checks before calling Counters.CREATOR.
            val counters = counters
            if (counters == null) {
                writeInt(0)
            } else {
                writeInt(1)
                counters.writeToParcel(out, flags)
            }
            writeString(avatar)
            val isEmailVerified = isEmailVerified
            // A nullable Boolean takes up to two ints. For example, null writes 0, false writes 1
            // then 0, and true writes 1 then 1. The reader maps the second int back with != 0.
            if (isEmailVerified == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isEmailVerified) 1 else 0)
            }
            val isActivated = isActivated
            if (isActivated == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isActivated) 1 else 0)
            }
            val isRulesAgreed = isRulesAgreed
            if (isRulesAgreed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isRulesAgreed) 1 else 0)
            }
            writeString(externalId)
            // Non-null Booleans are written as a single int, 1 or 0, with no presence flag.
            writeInt(if (provisioningMember) 1 else 0)
            writeInt(if (online) 1 else 0)
            writeString(fullName)
            writeString(accessToken)
            writeInt(expiresIn)
            writeString(tokenType)
            writeString(refreshToken)
            // permissions and badges rely on the platform string-list encoding, which the reader
            // restores with createStringArrayList rather than a flag checked in this class.
            writeStringList(permissions)
            writeStringList(badges)
            val userDataAttributes = userDataAttributes
            if (userDataAttributes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size is written before the elements so the reader knows how many times to
                // call the CustomAttribute creator.
                writeInt(userDataAttributes.size)
                for (attribute in userDataAttributes) {
                    attribute.writeToParcel(this, flags)
                }
            }
            val level = level
            if (level == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The writer calls UserLevel's own writeToParcel, while the reader uses
                // parcelableCreator<UserLevel>(), so the two sides stay compatible only while
                // UserLevel keeps a matching creator.
                level.writeToParcel(this, flags)
            }
            writeInt(if (isHeaderEnabled) 1 else 0)
            writeInt(if (isSelected) 1 else 0)
            // 1 followed by a long when present, and 0 alone when absent, mirroring the readLong
            // branch in the constructor.
            val tokenExpiresAt = tokenExpiresAt
            if (tokenExpiresAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(tokenExpiresAt)
            }
            val headerKpi = headerKpi
            if (headerKpi == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(headerKpi.size)
                for (kpi in headerKpi) {
                    kpi.writeToParcel(this, flags)
                }
            }
            writeString(greetingText)
            writeString(assistantIcon)
            writeInt(if (useProfilePicture) 1 else 0)
            writeString(conversationUrl)
            writeString(trackId)
            // The count is written unconditionally, which matches the reader: profileTabs has no
            // null flag.
            writeInt(profileTabs.size)
            for (tab in profileTabs) {
                tab.writeToParcel(this, flags)
            }
            val contactCard = contactCard
            if (contactCard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                contactCard.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Returns 0, so this parcel declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the Parcelable.Creator under the name the Android
     * framework looks up when it rebuilds Profile instances.
     */
    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile =
            Profile(parcel)

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<Profile?> =
            arrayOfNulls(size)
    }

    /**
     * Holds identifiers for first name, last name, email and custom attributes, plus UNKNOWN. None
     * of these values appears in the parcel layout above.
     */
    enum class FieldId {
        FIRST_NAME,
        LAST_NAME,
        EMAIL,
        CUSTOM_ATTRIBUTES,
        UNKNOWN,
    }
}
