/*
 * The user entity with a hand-written Parcelable implementation. toModel converts it into the core
 * User and turns missing booleans into false. writeToParcel and CREATOR.createFromParcel must use
 * the same field order and encoding, because a Parcel is read strictly in the order it was
 * written. tokenExpiresAt travels through the parcel but is not passed to the User model.
 */
package com.evrinex.data.user.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evrinex.core.user.model.User
import com.evrinex.data.members.entity.LevelEntity

/**
 * The user as the API sends it (sign-in answers also carry the token pair). tokenExpiresAt is
 * stamped locally when the user is cached.
 */
data class UserEntity(
    @SerializedName("@id")
    val hydraId: String?,
    val id: Long,
    val country_code: String?,
    val state_code: String?,
    val email: String?,
    val first_name: String?,
    val last_name: String?,
    var lang_code: String?,
    val last_login: String?,
    val scores: Int?,
    val cover: String?,
    val counters: CountersEntity?,
    val avatar: String?,
    var is_email_verified: Boolean?,
    var is_activated: Boolean?,
    var is_rules_agreed: Boolean?,
    val external_id: String?,
    val provisioning_member: Boolean?,
    val online: Boolean?,
    val full_name: String?,
    val access_token: String?,
    val expires_in: Int?,
    val token_type: String?,
    val refresh_token: String?,
    val permissions: List<String>?,
    val community_permissions: List<String>?,
    val level: LevelEntity?,
    var tokenExpiresAt: Long? = null
) : Parcelable {

    /**
     * Only the email-verified, activated, rules-agreed and online flags default to false, so
     * is_activated null gives isActivated false. provisioning_member stays nullable.
     * tokenExpiresAt is not passed on, so a User converted back with toEntity has no expiry stamp.
     */
    fun toModel(): User = User(
        hydraId = hydraId,
        id = id,
        countryCode = country_code,
        stateCode = state_code,
        email = email,
        firstName = first_name,
        lastName = last_name,
        languageCode = lang_code,
        lastLogin = last_login,
        scores = scores,
        cover = cover,
        counters = counters?.toModel(),
        avatar = avatar,
        isEmailVerified = is_email_verified ?: false,
        isActivated = is_activated ?: false,
        isRulesAgreed = is_rules_agreed ?: false,
        externalId = external_id,
        isProvisioningMember = provisioning_member,
        isOnline = online ?: false,
        fullName = full_name,
        accessToken = access_token,
        tokenExpiresIn = expires_in,
        tokenType = token_type,
        refreshToken = refresh_token,
        permissions = permissions,
        communityPermissions = community_permissions,
        level = level?.toModel()
    )

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Nullable values go through writeValue, so the reads below must keep this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(hydraId)
        out.writeLong(id)
        out.writeString(country_code)
        out.writeString(state_code)
        out.writeString(email)
        out.writeString(first_name)
        out.writeString(last_name)
        out.writeString(lang_code)
        out.writeString(last_login)
        // writeValue writes a type tag before the value, which lets a null Int survive the trip;
        // readValue returns it boxed or as null.
        out.writeValue(scores)
        out.writeString(cover)
        // The nested counters and level go through writeParcelable and are read back with
        // readParcelable, using their own class loaders.
        out.writeParcelable(counters, flags)
        out.writeString(avatar)
        out.writeValue(is_email_verified)
        out.writeValue(is_activated)
        out.writeValue(is_rules_agreed)
        out.writeString(external_id)
        out.writeValue(provisioning_member)
        out.writeValue(online)
        out.writeString(full_name)
        out.writeString(access_token)
        out.writeValue(expires_in)
        out.writeString(token_type)
        out.writeString(refresh_token)
        // A null list is written as a marker and comes back from createStringArrayList as null; a
        // non-null list comes back as an ArrayList.
        out.writeStringList(permissions)
        out.writeStringList(community_permissions)
        out.writeParcelable(level, flags)
        // tokenExpiresAt is written last to match the last read in createFromParcel. Any new field
        // must take the same position in both methods.
        out.writeValue(tokenExpiresAt)
    }

    /**
     * The companion is named CREATOR so the Parcelable framework finds it as the static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            // One class loader serves every readValue call; the boxed Int, Boolean and Long values
            // read here do not depend on it.
            val loader = UserEntity::class.java.classLoader
            return UserEntity(
                hydraId = parcel.readString(),
                id = parcel.readLong(),
                country_code = parcel.readString(),
                state_code = parcel.readString(),
                email = parcel.readString(),
                first_name = parcel.readString(),
                last_name = parcel.readString(),
                lang_code = parcel.readString(),
                last_login = parcel.readString(),
                scores = parcel.readValue(loader) as Int?,
                cover = parcel.readString(),
                counters = parcel.readParcelable(CountersEntity::class.java.classLoader),
                avatar = parcel.readString(),
                is_email_verified = parcel.readValue(loader) as Boolean?,
                is_activated = parcel.readValue(loader) as Boolean?,
                is_rules_agreed = parcel.readValue(loader) as Boolean?,
                external_id = parcel.readString(),
                provisioning_member = parcel.readValue(loader) as Boolean?,
                online = parcel.readValue(loader) as Boolean?,
                full_name = parcel.readString(),
                access_token = parcel.readString(),
                expires_in = parcel.readValue(loader) as Int?,
                token_type = parcel.readString(),
                refresh_token = parcel.readString(),
                permissions = parcel.createStringArrayList(),
                community_permissions = parcel.createStringArrayList(),
                level = parcel.readParcelable(LevelEntity::class.java.classLoader),
                tokenExpiresAt = parcel.readValue(loader) as Long?
            )
        }

        /**
         * Used when the framework builds arrays of this type; every entry starts as null.
         */
        override fun newArray(size: Int): Array<UserEntity?> = arrayOfNulls(size)
    }
}
