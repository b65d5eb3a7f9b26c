/*
 * Turns a page of notification items into the list the screen shows. Each item gets a translated
 * label chosen by its concrete type. A date header is put before the first item and wherever the
 * calendar day changes, and a loader row is added at the end when the result is long enough.
 * Headers are labelled today, yesterday or a formatted date in the parsed locale. The item last
 * shown from an earlier page can be passed in, so a page that goes on with the same day does not
 * repeat its header.
 */
package app.ncenter.presentation

import app.config.StyleTranslationProvider
import app.content2.normalizeDate
import app.content2.parseIsoToEpochSeconds
import app.content2.toDateString
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Keeps no state between calls. The style map supplies the type labels, and the translations
 * manager supplies the locale and the today and yesterday text.
 */
class NotificationListBuilder (private val resourcesMap: StyleTranslationProvider.StyleMap<String, String>, private val translationsManager: TranslationsManager) {
    /**
     * Adds a header for current to out only when its day string differs from prev's. Nothing is
     * added if either item is itself a header, so a header passed as prev stops a second one. Two
     * items with no createdAt compare equal (null == null) and get no header. An item with a date
     * that follows one without a date does get a header, if createHeader can build it.
     */
    private fun addHeaderIfDateChanged(current: NCenterItem, prev: NCenterItem?, out: MutableList<NCenterItem>) {
        if (current is NCenterItem.Header || prev is NCenterItem.Header) return
        val currentDate = current.createdAt?.let { toDateString(it) }
        val prevDate = prev?.createdAt?.let { toDateString(it) }
        if (currentDate != prevDate) {
            createHeader(current)?.let { out.add(it) }
        }
    }

    private fun buildWithHeaders(
        notifications: List<NCenterItem>,
        lastPrevious: NCenterItem?
    ): List<NCenterItem> {
        val result = mutableListOf<NCenterItem>()
        // Each item is compared with the previous raw input item, not with the last entry in
        // result, so inserted headers never affect the check.
        notifications.forEachIndexed { index, item ->
            if (index > 0) {
                addHeaderIfDateChanged(item, notifications.getOrNull(index - 1), result)
            } else if (lastPrevious != null) {
                addHeaderIfDateChanged(item, lastPrevious, result)
            } else {
                val header = createHeader(item)
                if (header != null) result.add(header)
            }
            // Every input item is kept in order, with zero or more headers put before it.
            result.add(item)
        }
        return result
    }

    /**
     * Works on a copy, so the list passed in is not changed.
     */
    private fun appendLoader(notifications: List<NCenterItem>): List<NCenterItem> {
        val mutableNotifications = notifications.toMutableList()
        // The count includes headers, because this list already has them. Three notifications over
        // two days give two headers plus three items, size 5, so a loader is added. Three
        // notifications on one day give size 4, so none is added.
        if (notifications.size >= 5) {
            mutableNotifications.add(NCenterItem.Loader())
        }
        return mutableNotifications
    }

    /**
     * The argument is treated as epoch seconds, since it is multiplied by 1000 before it becomes a
     * Date. Returns null when the normalized creation date is null.
     */
    private fun formatDateLabel(createdTimeInMillis: Long): String? {
        val localeParsed = translationsManager.getParsedLocale()
        // Yesterday is found by stepping the device calendar one day back from now. It is then
        // normalized the same way as today and the creation date, so the comparisons below use the
        // same form.
        val cal = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        val today = normalizeDate(Date(System.currentTimeMillis()))
        val yesterday = normalizeDate(cal.time)
        val createdAt = normalizeDate(Date(createdTimeInMillis * 1_000L))
        createdAt ?: return null
        val sdf = SimpleDateFormat("MMM d, yyyy", localeParsed)
        // Any time not before today, including a future one, is labelled today. An earlier date
        // gets the yesterday label only when it equals normalized yesterday exactly, that is,
        // neither before nor after it. Any other earlier date is formatted as abbreviated month,
        // day and four-digit year. The chosen value is turned into a String with toString, and a
        // null lookup leaves the label null.
        return when {
            createdAt.before(today) -> {
                when {
                    createdAt.before(yesterday) || createdAt.after(yesterday) -> sdf.format(createdAt)
                    else -> translationsManager.getTranslationValueByKey(R.string.label_yesterday)
                }
            }

            else -> translationsManager.getTranslationValueByKey(R.string.label_today)
        }?.toString()
    }

    /**
     * Labels are set on the given item objects in place, and onEach returns that same list, so the
     * caller's items change too. Each matched type reads one key from resourcesMap. Types with no
     * branch, such as headers and loaders, keep whatever label they had.
     */
    private fun applyLabels(notifications: List<NCenterItem>): List<NCenterItem> {
        return notifications.onEach {
            when (it) {
                is NCenterItem.BadgeNotification -> {
                    it.label = resourcesMap["ext_badge_new"]
                }
                is NCenterItem.LevelNotification -> {
                    it.label = resourcesMap["ext_level_achieved"]
                }
                is NCenterItem.TaskAvailableNotification -> {
                    it.label = resourcesMap["label_new_task"]
                }
                is NCenterItem.TaskCompletedNotification -> {
                    it.label = resourcesMap["label_task_completed"]
                }
                is NCenterItem.TaskReportApprovedNotification -> {
                    it.label = resourcesMap["label_task_part_completed"]
                }
                is NCenterItem.TaskReportRejectedNotification -> {
                    it.label = resourcesMap["label_submission_withheld"]
                }
                is NCenterItem.TaskInReviewNotification -> {
                    it.label = resourcesMap["label_submission_in_review"]
                }
                is NCenterItem.CommentReplyNotification -> {
                    it.label = resourcesMap["label_new_reply_to_your_comment"]
                }
                is NCenterItem.NewPostNotification -> {
                    it.label = resourcesMap["ext_post_title_new_discussion"]
                }
                is NCenterItem.NewPostCommentNotification -> {
                    it.label = resourcesMap["label_new_reply_to_your_post"]
                }
                is NCenterItem.MessageNotification -> {
                    it.label = resourcesMap["ext_message_new"]
                }
                is NCenterItem.ActivityDigestNotification -> {
                    it.label = resourcesMap["activity_digest"]
                }
                is NCenterItem.ManagementDigestNotification -> {
                    it.label = resourcesMap["management_digest"]
                }
                is NCenterItem.FlaggedContentNotification -> {
                    it.label = resourcesMap["label_flagged_content"]
                }
                is NCenterItem.CommunityRejectedNotification -> {
                    it.label = resourcesMap["label_community_membership_request_declined"]
                }
                is NCenterItem.CommunityAcceptedNotification -> {
                    it.label = resourcesMap["label_community_membership"]
                }
                is NCenterItem.CustomNotification -> {
                    it.label = resourcesMap["label_system"]
                }
                is NCenterItem.YanProductivityNotification -> {
                    it.label = resourcesMap["notification_type_yan_productivity"]
                }
                is NCenterItem.YanFollowUpNotification -> {
                    it.label = resourcesMap["notification_type_yan_follow_up"]
                }
                is NCenterItem.YanEURecognitionNotification -> {
                    it.label = resourcesMap["notification_type_yan_eu_recognition"]
                }
                is NCenterItem.YanEUInformativeNotification -> {
                    it.label = resourcesMap["notification_type_yan_eu_informative"]
                }
                is NCenterItem.YanEUTransactionalNotification -> {
                    it.label = resourcesMap["notification_type_yan_eu_transactional"]
                }
                is NCenterItem.YanEULoyaltyNotification -> {
                    it.label = resourcesMap["notification_type_yan_eu_loyalty"]
                }
                is NCenterItem.YanEUManagementNotification -> {
                    it.label = resourcesMap["notification_type_yan_eu_management"]
                }
                is NCenterItem.YanCORecognitionNotification -> {
                    it.label = resourcesMap["notification_type_yan_colombia_recognition"]
                }
                is NCenterItem.YanCOInformativeNotification -> {
                    it.label = resourcesMap["notification_type_yan_colombia_informative"]
                }
                is NCenterItem.YanCOTransactionalNotification -> {
                    it.label = resourcesMap["notification_type_yan_colombia_transactional"]
                }
                is NCenterItem.YanCOLoyaltyNotification -> {
                    it.label = resourcesMap["notification_type_yan_colombia_loyalty"]
                }
                is NCenterItem.YanCOManagementNotification -> {
                    it.label = resourcesMap["notification_type_yan_colombia_management"]
                }
                is NCenterItem.YanITRecognitionNotification -> {
                    it.label = resourcesMap["notification_type_yan_it_recognition"]
                }
                is NCenterItem.YanITInformativeNotification -> {
                    it.label = resourcesMap["notification_type_yan_it_informative"]
                }
                is NCenterItem.YanITTransactionalNotification -> {
                    it.label = resourcesMap["notification_type_yan_it_transactional"]
                }
                is NCenterItem.YanITLoyaltyNotification -> {
                    it.label = resourcesMap["notification_type_yan_it_loyalty"]
                }
                is NCenterItem.YanITManagementNotification -> {
                    it.label = resourcesMap["notification_type_yan_it_management"]
                }
                is NCenterItem.YanPEInformativeNotification -> {
                    it.label = resourcesMap["notification_type_yan_peru_informative"]
                }
                is NCenterItem.YanPETransactionalNotification -> {
                    it.label = resourcesMap["notification_type_yan_peru_transactional"]
                }
                is NCenterItem.YanPELoyaltyNotification -> {
                    it.label = resourcesMap["notification_type_yan_peru_loyalty"]
                }
                is NCenterItem.YanPEManagementNotification -> {
                    it.label = resourcesMap["notification_type_yan_peru_management"]
                }
                is NCenterItem.YanBOInformativeNotification -> {
                    it.label = resourcesMap["notification_type_yan_bolivia_informative"]
                }
                is NCenterItem.YanBOLoyaltyNotification -> {
                    it.label = resourcesMap["notification_type_yan_bolivia_loyalty"]
                }
                is NCenterItem.YanBOManagementNotification -> {
                    it.label = resourcesMap["notification_type_yan_bolivia_management"]
                }
                is NCenterItem.YanMXInformativeNotification -> {
                    it.label = resourcesMap["notification_type_yan_mexico_informative"]
                }
                is NCenterItem.YanMXLoyaltyNotification -> {
                    it.label = resourcesMap["notification_type_yan_mexico_loyalty"]
                }
                is NCenterItem.YanMXManagementNotification -> {
                    it.label = resourcesMap["notification_type_yan_mexico_management"]
                }
                is NCenterItem.YanGTInformativeNotification -> {
                    it.label =
                        resourcesMap["notification_type_yan_guatemala_informative"]
                }
                is NCenterItem.YanGTLoyaltyNotification -> {
                    it.label = resourcesMap["notification_type_yan_guatemala_loyalty"]
                }
                is NCenterItem.YanGTManagementNotification -> {
                    it.label =
                        resourcesMap["notification_type_yan_guatemala_management"]
                }
                is NCenterItem.YanECInformativeNotification -> {
                    it.label = resourcesMap["notification_type_yan_ecuador_informative"]
                }
                is NCenterItem.YanECLoyaltyNotification -> {
                    it.label = resourcesMap["notification_type_yan_ecuador_loyalty"]
                }
                is NCenterItem.YanECManagementNotification -> {
                    it.label = resourcesMap["notification_type_yan_ecuador_management"]
                }
                is NCenterItem.AVCNLeaderNotification -> {
                    it.label =
                        resourcesMap["notification_type_avcn_leader_status_achieved"]
                }
                is NCenterItem.AVCNNewTeamMemberOrderNotification -> {
                    it.label =
                        resourcesMap["notification_type_avcn_new_team_member_first_order"]
                }
                is NCenterItem.AVCNNewTeamMemberJoinNotification -> {
                    it.label =
                        resourcesMap["notification_type_avcn_new_team_member_joined"]
                }
                is NCenterItem.AVCNLeaderTierNotification -> {
                    it.label =
                        resourcesMap["notification_type_avcn_new_leader_tier_achieved"]
                }
                is NCenterItem.AVCNRepTierNotification -> {
                    it.label =
                        resourcesMap["notification_type_avcn_new_representative_tier_achieved"]
                }
                is NCenterItem.AVCNGoForGoldNotification -> {
                    it.label =
                        resourcesMap["notification_type_avcn_go_for_gold_achieved"]
                }
                is NCenterItem.AVCNFirstYearNotification -> {
                    it.label =
                        resourcesMap["notification_type_avcn_first_year_anniversary_with_avon"]
                }
                is NCenterItem.AVCNHappyBirthdayNotification -> {
                    it.label = resourcesMap["notification_type_avcn_happy_birthday"]
                }

                is NCenterItem.RRNewRecruitNotification -> {
                    it.label = resourcesMap["notification_type_rr_new_recruit"]
                }

                is NCenterItem.RRNewLevelNotification -> {
                    it.label = resourcesMap["notification_type_rr_new_level"]
                }

                is NCenterItem.RROnboardingNotification -> {
                    it.label = resourcesMap["notification_type_rr_onboarding"]
                }

                is NCenterItem.RRMentoringNotification -> {
                    it.label = resourcesMap["notification_type_rr_mentoring"]
                }

                is NCenterItem.RRGoalSettingsNotification -> {
                    it.label = resourcesMap["notification_type_rr_goal_settings"]
                }

                is NCenterItem.RRSalesGoalNotification -> {
                    it.label = resourcesMap["notification_type_rr_sales_goal"]
                }

                is NCenterItem.RRBoosterKitNotification -> {
                    it.label = resourcesMap["notification_type_rr_booster_kit"]
                }

                is NCenterItem.RRRemainActiveNotification -> {
                    it.label = resourcesMap["notification_type_rr_remain_active"]
                }

                is NCenterItem.RRStepIntoSuccess -> {
                    it.label = resourcesMap["notification_type_rr_step_into_success"]
                }
                is NCenterItem.YanHybrisCustomNotification -> {
                    it.label =
                        resourcesMap["notification_type_yan_hybris_custom"]
                }
                is NCenterItem.AmsoilCustomNotification -> {
                    // This is the last mapped type. Any other NCenterItem type falls to the empty
                    // else and gets no label.
                    it.label =
                        resourcesMap["notification_type_amsoil_custom"]
                }
                else -> {}
            }
        }
    }

    /**
     * Returns null when the item has no createdAt. The header keeps the item's original createdAt
     * string, and its label comes from formatDateLabel, which may itself be null.
     */
    private fun createHeader(item: NCenterItem): NCenterItem.Header? {
        return item.createdAt?.let { createdAt ->
            val timeInMilliseconds = parseIsoToEpochSeconds(createdAt)
            NCenterItem.Header(
                createdAt = item.createdAt,
                label = formatDateLabel(timeInMilliseconds),
            )
        }
    }

    /**
     * Steps run in this order: labels are applied first, then headers are inserted, then the
     * loader is added last. That way the loader ends the list and its size check counts the
     * headers. previousItem should be the last item already shown, or null for a first page. If it
     * is a header, the first new item gets no header.
     */
    fun buildNotificationList(
        notifications: List<NCenterItem>,
        previousItem: NCenterItem?
    ): List<NCenterItem> {
        return appendLoader(buildWithHeaders(applyLabels(notifications), previousItem))
    }


}
