/*
 * Holds the data a signed S3 form upload needs and turns it into an Android Parcel and back.
 * writeToParcel and createFromParcel must handle the fields in the same order, because a Parcel
 * stores values without names. A field added to one side must be added to the other at the same
 * place.
 */
package com.evrinex.core.upload.refactor.model

import android.os.Parcel
import android.os.Parcelable

data class S3PostSigned(
  val formAttributes: FormAttributes,
  val formInputs: Map<String, String>,
  val fileId: String,
  val s3Path: String,
  val dbPath: String,
  val s3Key: String,
  val s3Filename: String
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {

    formAttributes.writeToParcel(out, flags)
    // The entry count is written first so createFromParcel knows how many key/value string pairs
    // to read back.
    out.writeInt(formInputs.entries.size)
    formInputs.entries.forEach {
      out.writeString(it.key)
      out.writeString(it.value)
    }
    out.writeString(fileId)
    out.writeString(s3Path)
    out.writeString(dbPath)
    out.writeString(s3Key)
    out.writeString(s3Filename)
  }

  companion object CREATOR : Parcelable.Creator<S3PostSigned> {
    override fun createFromParcel(parcel: Parcel): S3PostSigned {
      val formAttributes = FormAttributes.CREATOR.createFromParcel(parcel)
      val inputsSize = parcel.readInt()
      val inputs: MutableMap<String, String> = mutableMapOf()
      repeat(inputsSize) {
        // These non-null assertions hold because writeToParcel writes each string from a non-null
        // value.
        val key = parcel.readString()!!
        val value = parcel.readString()!!
        inputs[key] = value
      }

      val fileId = parcel.readString()!!
      val s3Path = parcel.readString()!!
      val dbPath = parcel.readString()!!
      val s3Key = parcel.readString()!!
      val s3Filename = parcel.readString()!!

      return S3PostSigned(formAttributes, inputs, fileId, s3Path, dbPath, s3Key, s3Filename)
    }

    override fun newArray(size: Int): Array<S3PostSigned?> {
      return arrayOfNulls(size)
    }
  }
}
