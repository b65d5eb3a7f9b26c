/*
 * Parcelable Firebase response holding optional comment data that defaults to null, with Parcelize
 * generating the parcel code.
 */
package com.evrinex.data.comment.entity

import android.os.Parcelable

import com.evrinex.data.firebase.entity.CommonFirebaseResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class FirebaseComment(
  val comment: FirebaseCommentData? = null
) : CommonFirebaseResponse(),
  Parcelable
