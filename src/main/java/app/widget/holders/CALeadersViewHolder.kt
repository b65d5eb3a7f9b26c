/*
 * Renders a leaderboard widget card with a title, an HTML description, an optional cumulative
 * value with a progress bar and an achievement icon, and a collapsible participant list.
 * bindWidget fills every section from the widget data and ends by setting the list's expanded
 * state and overflow label. After that, the toggle button drives the list through setExpanded, and
 * the overflow container opens the full list screen. The participants field and hasOverflow are
 * shared state: bindWidget writes them, and the overflow label and the full list screen read them.
 * Each section is reset on every bind because the holder is reused across widgets.
 */
package app.widget.holders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.binding.CALeadersBinding
import app.ui.DrawableColorUtils
import app.ui.formatWithSpaces
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.WidgetParticipantsListScreen
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import dashboard.ParticipantLeadersAdapter

/**
 * The fragment activity and fullscreen container are only passed on to bindDescription for the
 * description web view.
 */
class CALeadersViewHolder(
  itemView: View,
  private val fullscreenContainer: ViewGroup,
  private val activity: FragmentActivity,
) : WidgetViewHolder(itemView) {

  private val binding = CALeadersBinding.bind(itemView)

  /**
   * Holds the value the next toggle click passes to setExpanded, so it is the opposite of the
   * state just applied: after setExpanded(true) it is false.
   */
  private var isExpanded = false
  /**
   * True when the bound widget has more participants than the adapter's maxVisibleCount; written
   * only in bindWidget.
   */
  private var hasOverflow = false
  /**
   * Copy of the bound participants that outlives the bind, used for the hidden count in the
   * overflow label and sent to the full list screen.
   */
  private val participants = ArrayList<Participant>()
  private val participantsAdapter = ParticipantLeadersAdapter(
    context = itemView.context,
  )

  init {
    binding.toggleButton.setOnClickListener { onToggleClicked(it) }
    bindParticipantsClick()
  }


  /**
   * Applies the state stored in isExpanded, and setExpanded then flips it, so clicks alternate
   * between collapse and expand starting from whatever bindWidget set.
   */
  private fun onToggleClicked(view: View) {
    setExpanded(isExpanded)
  }

  /**
   * Updates the arrow, list and button text for one target state, then stores the inverse for the
   * next click.
   */
  private fun setExpanded(expanded: Boolean) {
    rotateArrow(expanded)
    animateParticipants(expanded)
    updateToggleButton(expanded)
    isExpanded = !expanded
  }

  /**
   * Expanding fades the list in from 0 and clears the listener, because the view's animator keeps
   * the last listener and a pending collapse end callback would otherwise hide the list again.
   * Collapsing hides the list and the overflow container only once the fade-out ends.
   */
  private fun animateParticipants(expand: Boolean) {
    if (expand) {
      if (hasOverflow) {
        updateOverflowLabel()
      }
      binding.participantsRecycler.visibility = View.VISIBLE
      binding.participantsRecycler.alpha = 0f
      binding.participantsRecycler.animate()
        .alpha(1f)
        .setListener(null)
    } else {
      binding.participantsRecycler.animate()
        .alpha(0f)
        .setListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            binding.participantsRecycler.visibility = View.GONE
            binding.overflowContainer.visibility = View.GONE
          }
        })
    }
  }

  /**
   * Shows the "and more" row by tinting its background, filling in the number of hidden
   * participants and making the container visible. The number is participants.size minus
   * maxVisibleCount, so 8 participants with 5 visible gives 3.
   */
  private fun updateOverflowLabel() {
    binding.overflowBackground.setColorFilter(
      primaryColor,
      PorterDuff.Mode.SRC_ATOP
    )
    // Mutating first keeps the tint and alpha on this view's own drawable instead of other views
    // sharing its state; an alpha of 16 out of 255 leaves only a faint tint.
    binding.overflowBackground.background.mutate()
    DrawableColorUtils.tintDrawable(binding.overflowBackground.background, primaryColor)
    binding.overflowBackground.background.alpha = 16
    val stringRes = translationsManager.getTranslationValueByKey(R.string.label_and_more)
    // The translation may use either %count% or %htmlCount%; when it has neither, replace returns
    // the text unchanged.
    val value = stringRes.let { text ->
      if (text.contains("%count%")) {
        text.replace("%count%", (participants.size - participantsAdapter.maxVisibleCount).toString())
      } else {
        text.replace("%htmlCount%", (participants.size - participantsAdapter.maxVisibleCount).toString())
      }
    }
    binding.overflowLabel.text = value
    binding.overflowLabel.setTextColor(
      primaryColor
    )
    binding.overflowContainer.visibility = View.VISIBLE
  }

  private fun rotateArrow(expand: Boolean) {
    if (expand) {
      binding.arrowImage.animate().rotation(180f).start()
    } else {
      binding.arrowImage.animate().rotation(0f).start()
    }
  }

  private fun updateToggleButton(expanded: Boolean) {
    if (expanded) {
      binding.toggleText.setTranslatedText(R.string.button_hide_participants, -1)
    } else {
      binding.toggleText.setTranslatedText(R.string.button_show_participants, -1)
    }
  }

  private fun bindParticipantsClick() {
    binding.overflowContainer.setOnClickListener {
      openParticipantsList(it)
    }
  }

  /**
   * Passes the whole participants list as a parcelable extra; FLAG_ACTIVITY_NEW_TASK lets the
   * start succeed even when the item view's context is not an Activity.
   */
  private fun openParticipantsList(view: View) {
    val intent = Intent(itemView.context, WidgetParticipantsListScreen::class.java)
    intent.putParcelableArrayListExtra("participants_list", participants)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    itemView.context.startActivity(intent)
  }


  /**
   * Fills the card from one widget; each section sets its own visibility so state from a
   * previously bound widget does not remain.
   */
  fun bindWidget(widget: Widget.CALeadersWidget) {
    val caLeadersData = widget.data
    val descriptionHtml = widget.descriptionHtml

    binding.title.text = caLeadersData.title
    bindDescription(
      descriptionWebView = binding.descriptionWebView,
      descriptionLoading = binding.descriptionLoading,
      html = descriptionHtml,
      activity = activity,
      fullscreenContainer = fullscreenContainer,
    )

    // Null values count as 0, which hides the progress bar below.
    val rawCumulative = caLeadersData.cumulativeValue ?: 0f
    val rawProgress = caLeadersData.progressGoal ?: 0f

    // Whole numbers become Int so they format without decimals: 12.0 shows as 12, while 12.5 stays
    // a Float.
    val cumulativeValue: Number = if (rawCumulative % 1f == 0f) rawCumulative.toInt() else rawCumulative
    // Only a zero goal becomes Int 0; any other goal stays a Float, so the != 0 check below is
    // true for every non-zero goal.
    val progressGoal: Number = if (rawProgress == 0f) rawProgress.toInt() else rawProgress

    if (caLeadersData.showCumulativeValue) {
      binding.valueContainer.isVisible = true
      // Primer segmento (cumulativeValue)
      val cumulativeValueString = SpannableString(cumulativeValue.formatWithSpaces())
      val colorText = ContextCompat.getColor(itemView.context, R.color.primary_text_color)
      cumulativeValueString.setSpan(
        ForegroundColorSpan(colorText),
        0,
        cumulativeValueString.length,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
      )
      binding.valueText.text = cumulativeValueString

      if (progressGoal != 0) {
        // Segundo segmento (progress_goal) con color diferente
        val progressGoalString = SpannableString("/${progressGoal.formatWithSpaces()}")
        val colorSecondary = ContextCompat.getColor(itemView.context, R.color.secondary_text_color)
        progressGoalString.setSpan(
          ForegroundColorSpan(colorSecondary),
          0,
          progressGoalString.length,
          Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Concatenar ambos spans en el mismo TextView
        binding.valueText.append(progressGoalString)

        binding.progressBar.isVisible = true
        val progressDrawable = DrawableColorUtils.createProgressDrawable(
          primaryColor
        )
        binding.progressBar.progressDrawable = progressDrawable
        // The bar works in whole units, and progress is capped at the goal: cumulative 150 with
        // goal 100 shows a full bar at 100.
        binding.progressBar.max = progressGoal.toInt()
        binding.progressBar.progress = 0
        if (cumulativeValue.toInt() >= progressGoal.toInt()) {
          binding.progressBar.progress = progressGoal.toInt()
        } else {
          binding.progressBar.setProgress(cumulativeValue.toInt())
        }
        // Rotating by 180 degrees makes the bar fill from the right in RTL layouts.
        if (TranslationsUtil.isSystemRTL())
          binding.progressBar.rotation = 180f
      } else {
        binding.progressBar.isVisible = false
      }

      // Resets icon state left by an earlier bind, since the inactive branch lowers alpha to 0.6
      // and both branches may set a color filter; mutate keeps the stroke changes on this view's
      // own background.
      binding.iconContainer.background.mutate()
      binding.iconImage.clearColorFilter()
      binding.iconContainer.alpha = 1f

      // A reached goal shows the achieved icon, or a white default chart icon, with an accent
      // stroke; otherwise the regular icon, or a primary-tinted default, is shown at reduced
      // opacity with an inactive stroke.
      if (caLeadersData.progressGoalAchieved) {
        val iconAchievedUrl = caLeadersData.dataAttributeIconAchieved?.url
        if (caLeadersData.dataAttributeIconAchieved != null)
          loadImage(
            iconAchievedUrl,
            binding.iconImage,
            binding.iconImage.layoutParams.width,
            binding.iconImage.layoutParams.height
          )
        else {
          binding.iconImage.setImageDrawable(
            ContextCompat.getDrawable(
              itemView.context,
              R.drawable.show_chart
            )
          )
          binding.iconImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }
        DrawableColorUtils.applyStroke(
          binding.iconContainer.background, // accessible y mutable
          accentColor,
          DrawableColorUtils.dpToPx(2)
        )
      } else {
        val iconUrl = caLeadersData.dataAttributeIcon?.url
        if (caLeadersData.dataAttributeIcon != null)
          loadImage(
            iconUrl,
            binding.iconImage,
            binding.iconImage.layoutParams.width,
            binding.iconImage.layoutParams.height
          )
        else {
          binding.iconImage.setImageDrawable(
            ContextCompat.getDrawable(
              itemView.context,
              R.drawable.show_chart
            )
          )
          binding.iconImage.setColorFilter(
            primaryColor,
            PorterDuff.Mode.SRC_ATOP
          )
        }
        binding.iconContainer.alpha = 0.6f
        DrawableColorUtils.applyInactiveStroke(
          binding.iconContainer.background, // accessible y mutable
          primaryColor,
          DrawableColorUtils.dpToPx(2)
        )
      }

    } else {
      binding.valueContainer.isVisible = false
    }

    // The toggle appears only when a list config is present; a config of true opens the list
    // initially and false starts it collapsed.
    if (caLeadersData.participantsListConfig != null) {
      binding.toggleText.setTextColor(primaryColor)
      binding.arrowImage.setColorFilter(
        primaryColor,
        PorterDuff.Mode.SRC_ATOP
      )
      binding.toggleButton.visibility = View.VISIBLE
      setExpanded(caLeadersData.participantsListConfig ?: false)
    } else {
      binding.toggleButton.visibility = View.GONE
    }

    // Copies each apiData attributeValue onto the participant with the same id, changing the
    // widget's participant objects in place; when several entries share an id, the last one wins.
    if (caLeadersData.participants != null) {
      // Verificar si hay datos personalizados y establecerlos
      caLeadersData.apiData.forEach { dataItem ->
        caLeadersData.participants?.forEach { participant ->
          if (dataItem.userId == participant.id) {
            participant.customWidgetValue = dataItem.attributeValue
          }
        }
      }

      // participants is refilled before hasOverflow is computed because updateOverflowLabel
      // derives its count from this list.
      participants.clear()
      participants.addAll(caLeadersData.participants ?: mutableListOf())
      binding.participantsRecycler.layoutManager =
        LinearLayoutManager(itemView.context)
      binding.participantsRecycler.adapter = participantsAdapter
      participantsAdapter.submitList(caLeadersData.participants ?: mutableListOf())
      hasOverflow =
        (caLeadersData.participants?.size ?: 0) > participantsAdapter.maxVisibleCount
      // Repeats the overflow update once the list is loaded, since the setExpanded call above ran
      // before participants and hasOverflow were updated for this widget.
      if (caLeadersData.participantsListConfig == true) {
        if (hasOverflow) updateOverflowLabel() else binding.overflowContainer.visibility = View.GONE
      }
    }

  }

}
