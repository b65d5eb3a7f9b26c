/*
 * Parcelable Firebase response holding two optional, mutable slots of the same message type, data
 * and message, both null by default.
 */
package com.evrinex.data.chat.entity

import android.os.Parcelable
import com.evrinex.data.firebase.entity.CommonFirebaseResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class FirebaseMessage(
    var data: FirebaseMessageData? = null,
    var message: FirebaseMessageData? = null
) : CommonFirebaseResponse(), Parcelable
