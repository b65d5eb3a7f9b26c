/*
 * Renders DashboardItem cards with a title, a space-formatted count, up to three avatar images and
 * a debounced click that reports the item to onDashboardItemClick. Colors come from a
 * Configuration read once per adapter through a Koin-injected ConfigurationsManager, with resource
 * colors as the fallback. Each view holder resolves its three colors lazily on first use and then
 * reuses them.
 */
package dashboard

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.widget.model.DashboardItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import app.ui.binding.DashboardItemBinding
import app.ui.applyTint
import app.ui.debounceClick
import app.ui.formatWithSpaces
import app.ui.parseColorOrDefault
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class DashboardItemAdapter(
  private val onDashboardItemClick: (DashboardItem) -> Unit
) : ListAdapter<DashboardItem, DashboardItemAdapter.ItemViewHolder>(DashboardItemDiffCallback()), KoinComponent {

  private val configurationsManager: ConfigurationsManager by inject()
  /**
   * This is read on first access and kept for the adapter's lifetime. A null configuration leaves
   * every color at its resource default.
   */
  val configuration: Configuration? by lazy { configurationsManager.getConfiguration() }

  inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = DashboardItemBinding.bind(itemView)

    private val brandColor by lazy {
      configuration?.config?.parameters?.colorSecondary.parseColorOrDefault(itemView.context, R.color.brand_secondary)
    }

    private val secondary030Color by lazy {
      configuration?.config?.parameters?.colorSecondaryP030.parseColorOrDefault(itemView.context, R.color.secondary030)
    }

    private val secondary100Color by lazy {
      configuration?.config?.parameters?.colorSecondaryP100.parseColorOrDefault(itemView.context, R.color.secondary100)
    }

    fun bind(dashboardItem: DashboardItem) {
      // Tint the container background
      val progressDrawable = binding.container.background.mutate()
      progressDrawable.applyTint(secondary030Color)

      binding.dashboardIcon.backgroundTintList = ColorStateList.valueOf(secondary100Color)
      binding.dashboardIcon.imageTintList = ColorStateList.valueOf(brandColor)
      binding.dashboardText.text = dashboardItem.title
      binding.countText.text = dashboardItem.count.formatWithSpaces()
      // All three avatar slots are hidden first because holders are recycled. Without this, a row
      // with fewer avatars would keep images from an earlier item.
      binding.ivEnd.visibility = View.GONE
      binding.ivMid.visibility = View.GONE
      binding.ivStart.visibility = View.GONE
      // Avatars fill the slots from the end: index 0 goes to ivEnd, 1 to ivMid and 2 to ivStart. A
      // fourth or later URL is skipped, and a null list leaves all three slots hidden.
      dashboardItem.avatars?.forEachIndexed { index, iconUrl ->
        val imageView = when (index) {
          0 -> binding.ivEnd
          1 -> binding.ivMid
          2 -> binding.ivStart
          else -> return@forEachIndexed
        }
        imageView.visibility = View.VISIBLE
        iconUrl.loadImage(
          imageView = imageView,
          width = imageView.layoutParams.width,
          height = imageView.layoutParams.height
        )
      }
      // The listener is set again on every bind, so a click reports the item currently bound
      // rather than the one the holder first showed.
      binding.root.debounceClick {
        onDashboardItemClick.invoke(dashboardItem)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    val view = LayoutInflater
      .from(parent.context)
      .inflate(R.layout.item_dashboard, parent, false)
    return ItemViewHolder(view)
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    holder.bind(getItem(position))
  }
}
