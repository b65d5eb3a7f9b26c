/*
 * Holds a user, a level, a title and an id that Gson fills from JSON, with the id read from the
 * "_id" key, and lets Android pass the record between components as a Parcelable. writeToParcel
 * and createFromParcel must use the same field order: user flag and user, level flag and level,
 * title, then id.
 */
package com.evrinex.data.level.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evrinex.data.level.refactor.UserLevelEntity
import com.evrinex.data.user.entity.UserEntity

data class FirebaseLevelEntity(
  var user: UserEntity? = null,
  var level: UserLevelEntity? = null,
  var title: String? = null,
  @SerializedName("_id") var id: String? = null
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A leading 0/1 marks whether the nested parcelable is present
    val user = this.user
    if (user == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      user.writeToParcel(parcel, flags)
    }
    val level = this.level
    if (level == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      level.writeToParcel(parcel, flags)
    }
    parcel.writeString(title)
    parcel.writeString(id)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<FirebaseLevelEntity> {
    /**
     * Kotlin evaluates these arguments left to right, which keeps the reads in the order
     * writeToParcel wrote them; reordering them would misread the parcel.
     */
    override fun createFromParcel(parcel: Parcel): FirebaseLevelEntity =
      FirebaseLevelEntity(
        if (parcel.readInt() == 0) null else UserEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UserLevelEntity.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
      )

    override fun newArray(size: Int): Array<FirebaseLevelEntity?> = arrayOfNulls(size)
  }
}
