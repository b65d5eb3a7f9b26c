/*
 * Maps the "type" property of a JSON report field to the ReportEntity subclass that Gson builds on
 * read, and writes that label back on write. The constants are the wire values.
 * createReportTypeAdapter pairs each label with one subclass. The returned factory takes effect
 * only once it is registered with a GsonBuilder.
 */
package com.evrinex.data.task.refactor.adapter

import com.google.gson.TypeAdapterFactory
import com.evrinex.data.task.refactor.entity.config.form.ReportEntity
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

/**
 * Each label must be unique within the factory, because RuntimeTypeAdapterFactory throws when a
 * label or a subclass is registered twice. Some labels differ from their constant names, such as
 * SINGLE_CHOICE being "vertical_radiobutton_list", so renaming a constant leaves the JSON
 * unchanged.
 */
const val TEXT = "text"
const val URL = "url"
const val EDITOR = "editor"
const val CHECKBOX = "checkbox"
const val EMAIL = "email"
const val PHONE_NUMBER = "phone_number"
const val DATE = "date"
const val NUMBER = "number"
const val POSITIVE_NUMBER = "positive_number"
const val SINGLE_CHOICE = "vertical_radiobutton_list"
const val CHECK_BOX_LIST = "checkbox_list"
const val IMAGE = "image"
const val VIDEO = "video"
const val FILE = "file"
const val SLIDER = "slider"
const val LINK = "link"

/**
 * On read, the "type" value picks the subclass and is consumed as the discriminator. An object
 * whose "type" is missing or matches none of these labels throws JsonParseException; there is no
 * default subtype.
 */
fun createReportTypeAdapter(): TypeAdapterFactory {
    return RuntimeTypeAdapterFactory
        .of(ReportEntity::class.java, "type")
        .registerSubtype(ReportEntity.UrlReportEntity::class.java, URL)
        .registerSubtype(ReportEntity.TextReportEntity::class.java, TEXT)
        .registerSubtype(ReportEntity.EditorReportEntity::class.java, EDITOR)
        .registerSubtype(ReportEntity.CheckboxReportEntity::class.java, CHECKBOX)
        .registerSubtype(ReportEntity.EmailReportEntity::class.java, EMAIL)
        .registerSubtype(ReportEntity.PhoneNumberReportEntity::class.java, PHONE_NUMBER)
        .registerSubtype(ReportEntity.DateReportEntity::class.java, DATE)
        .registerSubtype(ReportEntity.NumberReportEntity::class.java, NUMBER)
        .registerSubtype(ReportEntity.PositiveNumberReportEntity::class.java, POSITIVE_NUMBER)
        .registerSubtype(ReportEntity.SingleChoiceReportEntity::class.java, SINGLE_CHOICE)
        .registerSubtype(ReportEntity.CheckboxListReportEntity::class.java, CHECK_BOX_LIST)
        .registerSubtype(ReportEntity.FileReportEntity::class.java, FILE)
        .registerSubtype(ReportEntity.ImageReportEntity::class.java, IMAGE)
        .registerSubtype(ReportEntity.VideoReportEntity::class.java, VIDEO)
        .registerSubtype(ReportEntity.SliderReportEntity::class.java, SLIDER)
        .registerSubtype(ReportEntity.LinkReportEntity::class.java, LINK)
}
