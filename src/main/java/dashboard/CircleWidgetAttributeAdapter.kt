/*
 * Shows a list of monthly attribute items, each as a circular progress ring with a month label, a
 * checkmark, a price progress text and a divider. The adapter inflates one row layout per item,
 * and the inner view holder fills that row from the item. Colours come from the injected
 * configuration's parameters and fall back to app colour resources. Month names are formatted in
 * the locale given by the translations manager. Holders read the adapter's lazy locale and
 * configuration and its current list, so these values are first resolved during a bind.
 */
package dashboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemCircleAttributeBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.widget.model.CircleWidgetAttributeItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.widget.view.viewholder.PriceProgressRenderer
import com.yanbal.android.maya.pe.R
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class CircleWidgetAttributeAdapter : ListAdapter<CircleWidgetAttributeItem, CircleWidgetAttributeAdapter.CircleAttributeViewHolder>(CircleWidgetAttributeDiffCallback()), KoinComponent {

        val configurationsManager: ConfigurationsManager by inject()

        val translationsManager: TranslationsManager by inject()

        /**
         * Built once from the locale string the translations manager returns, so a later locale
         * change is not seen by this adapter instance.
         */
        val locale: Locale by lazy { Locale(translationsManager.getLocale()) }

        /**
         * Read once and then cached. When it is null, every holder falls back to the resource
         * colours.
         */
        val configuration: Configuration? by lazy {
            configurationsManager.configuration
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleAttributeViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_circle_attribute, parent, false)
            return CircleAttributeViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: CircleAttributeViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        inner class CircleAttributeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), PriceProgressRenderer {

            /**
             * The resource colour is used only when some step in this chain is null. A non-null
             * string is passed to Color.parseColor as it is.
             */
            val secondaryColor: Int by lazy {
                configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
            }

            /**
             * Used for the ring, the month label and the checkmark tint.
             */
            val successColor: Int by lazy {
                configuration?.config?.parameters?.colorSuccess?.value?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(itemView.context, R.color.green_background)
            }

            private val binding: ItemCircleAttributeBinding = ItemCircleAttributeBinding.bind(itemView)
            /**
             * The ring is updated before any date parsing, so it is set even when the date is
             * null. The month label, checkmark, progress text and divider change only when the
             * date parses. Otherwise those views keep whatever they showed before.
             */
            fun bind(item: CircleWidgetAttributeItem) {
                binding.dateLabel.text = item.date
                updateProgressIndicator(
                    binding.monthResultCircleProgress,
                    item.progressGoalAchieved,
                    item.dataAttributeValue ?: 0f
                )

                // Expects a year-month text. The formatter turns the parsed date into a short
                // month name, which is then upper-cased in the same locale.
                val parser = SimpleDateFormat("yyyy-MM", locale)

                val formatter = SimpleDateFormat("MMM", locale)
                item.date?.let { date ->
                    parser.parse(date)?.let { parserDate ->
                        val output: String = formatter.format(parserDate).uppercase(locale)
                        binding.monthLabel.text = output

                        binding.monthLabel.setTextColor(when { item.progressGoalAchieved -> successColor
                                else -> secondaryColor
                        })

                        binding.checkmark.visibility = when { item.progressGoalAchieved -> View.VISIBLE
                                else -> View.GONE
                        }
                        binding.checkmark.setColorFilter(successColor)

                        val value = item.dataAttributeValue ?: 0f
                        val goal = item.progressGoal ?: 0f
                        // A null value or goal becomes 0 before both texts are built. The rate
                        // text is appended only when it is not blank.
                        binding.progressLabel.text = getPrimaryPrice(itemView.context, value, goal)
                        val progressSpannable = getRatePrice(itemView.context, value, goal)
                        when {  !progressSpannable.isBlank() -> binding.progressLabel.append(progressSpannable)
                        }

                        // The divider is hidden below the last item
                        binding.divider.visibility = when { bindingAdapterPosition + 1 == currentList.size -> View.GONE
                            else -> View.VISIBLE
                        }
                    }
                }
            }

            private fun updateProgressIndicator(
            circularIndicator: CircularProgressIndicator,
            progressGoalAchieved: Boolean,
            dataAttributeValue: Float
        ) {
            // The ring has three levels only: 100 when the goal is achieved, 0 when the value is
            // exactly 0, and otherwise 80. For example, a value of 5 toward a goal of 100 still
            // shows 80.
            val progress = when {
                progressGoalAchieved -> 100
                dataAttributeValue == 0f -> 0
                else -> 80
            }

            circularIndicator.progress = progress
            val lineColor = when {
                progressGoalAchieved -> successColor
                else -> secondaryColor
            }
            circularIndicator.setIndicatorColor(lineColor)
        }
        }
    }
