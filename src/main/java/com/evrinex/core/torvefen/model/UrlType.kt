/*
 * Names the three kinds of social site that can tag a contact's website entries.
 */
package com.evrinex.core.torvefen.model

enum class UrlType {
    INSTAGRAM, LINKEDIN, FACEBOOK
}
