/*
 * Translates each interaction event into three strings for analytics: an event name, a category
 * and an action. The three functions are independent, and each covers every constant, so one event
 * always yields a full name/category/action triple. Many events share a category or an action, so
 * only the event name tells every event apart. For example, VIEW_DL_ITEM and DOWNLOAD_DL_ITEM both
 * have the category "dl_item".
 */
package com.evrinex.data.analytics.model

import com.evrinex.core.analytics.model.InteractionEvent

/**
 * Event names are mostly the constant in snake_case with DL kept uppercase, but some differ, so a
 * name cannot be derived from its constant. COMPLETE_OUTREACH_EVENT drops its suffix to give
 * "complete_outreach", and OPEN_CONTACT_CHANNEL gives "open_comm_channel_contact".
 */
fun InteractionEvent.toAnalyticsEvent(): String = when (this) {
    InteractionEvent.VIEW_DL_ITEM -> "view_DL_item"
    InteractionEvent.DOWNLOAD_DL_ITEM -> "download_DL_item"
    InteractionEvent.OPEN_FACEBOOK_CHATBOT -> "open_facebook_chatbot"
    InteractionEvent.DOWNLOAD_BADGE_DIPLOMA -> "download_badge_diploma"
    InteractionEvent.FIVE_MIN_SESSION -> "five_min_session"
    InteractionEvent.INTERNAL_SHARE_DL_ITEM -> "internal_share_DL_item"
    InteractionEvent.PUBLIC_SHARE_DL_ITEM -> "public_share_DL_item"
    InteractionEvent.SCREEN_VIEW -> "screen_view"
    InteractionEvent.SEARCH_RESULTS -> "search_results"
    InteractionEvent.HOMEPAGE_BANNER_CLICK -> "homepage_banner_click"
    InteractionEvent.SEND_TO_CONTACT_SALES_SCRIPT -> "send_to_contact_sales_script"
    InteractionEvent.SEND_TO_CONTACT_DL_ITEM -> "send_to_contact_DL_item"
    InteractionEvent.COMPLETE_OUTREACH_EVENT -> "complete_outreach"
    InteractionEvent.DECLINE_OUTREACH_EVENT -> "decline_outreach"
    InteractionEvent.VIEW_SALES_SCRIPT -> "view_sales_script"
    InteractionEvent.VIEW_TODO_ITEM -> "view_todo_item"
    InteractionEvent.COMPLETE_TODO_ITEM -> "complete_todo_item"
    InteractionEvent.DECLINE_TODO_ITEM -> "decline_todo_item"
    InteractionEvent.START_CREATE_CONTACT -> "start_create_contact"
    InteractionEvent.COMPLETE_CREATE_CONTACT -> "complete_create_contact"
    InteractionEvent.START_IMPORT_CONTACTS -> "start_import_contacts"
    InteractionEvent.COMPLETE_IMPORT_CONTACTS -> "complete_import_contacts"
    InteractionEvent.EDIT_CONTACT -> "edit_contact"
    InteractionEvent.DELETE_CONTACT -> "delete_contact"
    InteractionEvent.FILTER_CONTACTS_TYPE -> "filter_contacts_type"
    InteractionEvent.FILTER_CONTACTS_LABEL -> "filter_contacts_label"
    InteractionEvent.OPEN_CONTACT_CHANNEL -> "open_comm_channel_contact"
    InteractionEvent.VIEW_FULL_WIDGET -> "view_full_widget"
    // The three dashboard widget names equal their category and action joined by an underscore.
    // For example, WIDGET_DASHBOARD_FILTER gives "dashboard_widget" + "_" + "view_filter_preset".
    InteractionEvent.WIDGET_DASHBOARD_OVERVIEW -> "dashboard_widget_open_overview"
    InteractionEvent.WIDGET_DASHBOARD_FILTER -> "dashboard_widget_view_filter_preset"
    InteractionEvent.WIDGET_DASHBOARD_CONTACT -> "dashboard_widget_contact_customer"
}

/**
 * Categories group events, so a category alone does not identify the event. Five events, from
 * VIEW_DL_ITEM through SEND_TO_CONTACT_DL_ITEM, all map to "dl_item".
 */
fun InteractionEvent.toCategory(): String = when (this) {
    InteractionEvent.VIEW_DL_ITEM -> "dl_item"
    InteractionEvent.DOWNLOAD_DL_ITEM -> "dl_item"
    InteractionEvent.OPEN_FACEBOOK_CHATBOT -> "facebook_chatbot"
    InteractionEvent.DOWNLOAD_BADGE_DIPLOMA -> "badge"
    InteractionEvent.FIVE_MIN_SESSION -> "session"
    InteractionEvent.INTERNAL_SHARE_DL_ITEM -> "dl_item"
    InteractionEvent.PUBLIC_SHARE_DL_ITEM -> "dl_item"
    InteractionEvent.SCREEN_VIEW -> "screen_view"
    InteractionEvent.SEARCH_RESULTS -> "search"
    InteractionEvent.HOMEPAGE_BANNER_CLICK -> "homepage_banner"
    InteractionEvent.SEND_TO_CONTACT_SALES_SCRIPT -> "sales_script"
    InteractionEvent.SEND_TO_CONTACT_DL_ITEM -> "dl_item"
    InteractionEvent.COMPLETE_OUTREACH_EVENT -> "outreach"
    InteractionEvent.DECLINE_OUTREACH_EVENT -> "outreach"
    InteractionEvent.VIEW_SALES_SCRIPT -> "sales_script"
    InteractionEvent.VIEW_TODO_ITEM -> "todo_item"
    InteractionEvent.COMPLETE_TODO_ITEM -> "todo_item"
    InteractionEvent.DECLINE_TODO_ITEM -> "todo_item"
    // Contact events use two categories. Create, import and filter use "contacts_list", while
    // EDIT_CONTACT, DELETE_CONTACT and OPEN_CONTACT_CHANNEL use "contact".
    InteractionEvent.START_CREATE_CONTACT -> "contacts_list"
    InteractionEvent.COMPLETE_CREATE_CONTACT -> "contacts_list"
    InteractionEvent.START_IMPORT_CONTACTS -> "contacts_list"
    InteractionEvent.COMPLETE_IMPORT_CONTACTS -> "contacts_list"
    InteractionEvent.EDIT_CONTACT -> "contact"
    InteractionEvent.DELETE_CONTACT -> "contact"
    InteractionEvent.FILTER_CONTACTS_TYPE -> "contacts_list"
    InteractionEvent.FILTER_CONTACTS_LABEL -> "contacts_list"
    InteractionEvent.OPEN_CONTACT_CHANNEL -> "contact"
    InteractionEvent.VIEW_FULL_WIDGET -> "widget"
    InteractionEvent.WIDGET_DASHBOARD_OVERVIEW -> "dashboard_widget"
    InteractionEvent.WIDGET_DASHBOARD_FILTER -> "dashboard_widget"
    InteractionEvent.WIDGET_DASHBOARD_CONTACT -> "dashboard_widget"
}

/**
 * Actions are reused across categories: "view" serves DL items, sales scripts and to-do items, and
 * "download" serves DL items and badges. Even together with toCategory, FILTER_CONTACTS_TYPE and
 * FILTER_CONTACTS_LABEL give the same pair, contacts_list/filter_contacts, and only
 * toAnalyticsEvent tells them apart.
 */
fun InteractionEvent.toAction(): String = when (this) {
    InteractionEvent.VIEW_DL_ITEM -> "view"
    InteractionEvent.DOWNLOAD_DL_ITEM -> "download"
    InteractionEvent.OPEN_FACEBOOK_CHATBOT -> "open"
    InteractionEvent.DOWNLOAD_BADGE_DIPLOMA -> "download"
    InteractionEvent.FIVE_MIN_SESSION -> "spend_five_min"
    InteractionEvent.INTERNAL_SHARE_DL_ITEM -> "internal_share"
    InteractionEvent.PUBLIC_SHARE_DL_ITEM -> "public_share"
    // SCREEN_VIEW uses "screen_view" as its name, category and action alike.
    InteractionEvent.SCREEN_VIEW -> "screen_view"
    InteractionEvent.SEARCH_RESULTS -> "search"
    InteractionEvent.HOMEPAGE_BANNER_CLICK -> "click"
    InteractionEvent.SEND_TO_CONTACT_SALES_SCRIPT -> "send_to_contact"
    InteractionEvent.SEND_TO_CONTACT_DL_ITEM -> "send_to_contact"
    InteractionEvent.COMPLETE_OUTREACH_EVENT -> "complete"
    InteractionEvent.DECLINE_OUTREACH_EVENT -> "decline"
    InteractionEvent.VIEW_SALES_SCRIPT -> "view"
    InteractionEvent.VIEW_TODO_ITEM -> "view"
    InteractionEvent.COMPLETE_TODO_ITEM -> "complete"
    InteractionEvent.DECLINE_TODO_ITEM -> "decline"
    InteractionEvent.START_CREATE_CONTACT -> "start_create"
    InteractionEvent.COMPLETE_CREATE_CONTACT -> "complete_create"
    InteractionEvent.START_IMPORT_CONTACTS -> "start_import"
    InteractionEvent.COMPLETE_IMPORT_CONTACTS -> "complete_import"
    InteractionEvent.EDIT_CONTACT -> "edit"
    InteractionEvent.DELETE_CONTACT -> "delete"
    InteractionEvent.FILTER_CONTACTS_TYPE -> "filter_contacts"
    InteractionEvent.FILTER_CONTACTS_LABEL -> "filter_contacts"
    // Here "outreach" is the action, under the category "contact". For COMPLETE_OUTREACH_EVENT and
    // DECLINE_OUTREACH_EVENT, "outreach" is the category instead.
    InteractionEvent.OPEN_CONTACT_CHANNEL -> "outreach"
    InteractionEvent.VIEW_FULL_WIDGET -> "open"
    InteractionEvent.WIDGET_DASHBOARD_OVERVIEW -> "open_overview"
    InteractionEvent.WIDGET_DASHBOARD_FILTER -> "view_filter_preset"
    InteractionEvent.WIDGET_DASHBOARD_CONTACT -> "contact_customer"
}
