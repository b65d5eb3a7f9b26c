/*
 * Shows prizes either as square tiles or as rows with an optional comment, chosen once by
 * isSquarePrize. Each holder exposes its image, title and click target through abstract getters.
 * BasePrizeViewHolder's bind uses these getters to load the image, set the title and wire the
 * click. The comment holder then fills in its comment. Clicks pass through a one-second lockout on
 * the clicked view before they reach the callback.
 */
package dashboard

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ImageLoadCallbacks
import com.evrinex.core.widget.model.Prize
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.yanbal.android.maya.pe.R
import app.ui.binding.PrizeItemBinding
import app.ui.binding.PrizeSquareBinding
import org.koin.core.component.KoinComponent

/**
 * When onItemClick is null, rows still show and still go through the click lockout, but nothing is
 * invoked.
 */
class PrizeAdapter(
    private val isSquarePrize: Boolean = false,
    private var onItemClick: ((Prize) -> Unit)? = null
) :
    ListAdapter<Prize, PrizeAdapter.BasePrizeViewHolder>(PrizeDiffCallback()), KoinComponent {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePrizeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (isSquarePrize) {
            val squareView = inflater.inflate(R.layout.item_prize_square, parent, false)
            SquarePrizeViewHolder(squareView)
        } else {
            val defaultView = inflater.inflate(R.layout.item_prize, parent, false)
            PrizeCommentViewHolder(defaultView)
        }
    }

    override fun onBindViewHolder(holder: BasePrizeViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick)
    }

    /**
     * The callback is captured at bind time, so a new listener reaches only rows bound afterwards.
     * Visible rows keep the old one until they are rebound.
     */
    fun setOnItemClickListener(onItemClick: ((Prize) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    abstract inner class BasePrizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        protected abstract fun getImageView(): ImageView
        protected abstract fun getTitleView(): TextView
        protected abstract fun getClickTarget(): View

        /**
         * The image is requested at the image view's current width and height, and the default
         * prize drawable is shown if loading fails.
         */
        open fun bind(prize: Prize, onItemClick: ((Prize) -> Unit)?) {
            loadResizedImageWithCallback(
                prize.prizeImageUrl,
                getImageView(),
                getImageView().width,
                getImageView().height,
                object : ImageLoadCallbacks {
                    override fun onError(e: Exception?) {
                        getImageView().setImageResource(R.drawable.ic_prize_default)
                    }
                }
            )
            getTitleView().text = prize.prizeDesc
            getClickTarget().setOnClickListener { v ->
                handleItemClick(onItemClick, prize, v)
            }
        }

        /**
         * The first click disables the view and invokes the callback, and clicks are ignored while
         * the view is disabled. Every click, ignored or not, posts its own re-enable. Clicks at 0
         * ms and 400 ms invoke the callback once and re-enable the view at 1000 ms and again at
         * 1400 ms.
         */
        private fun handleItemClick(onItemClick: ((Prize) -> Unit)?, prize: Prize, v: View) {
            if (v.isEnabled) {
                v.isEnabled = false
                onItemClick?.invoke(prize)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                reEnableView(v)
            }, 1000)  // 1 second delay
        }

        private fun reEnableView(v: View) {
            v.isEnabled = true
        }
    }

    inner class SquarePrizeViewHolder(itemView: View) : BasePrizeViewHolder(itemView) {
        private val binding = PrizeSquareBinding.bind(itemView)
        private val imageView = binding.prizeIcon
        private val titleView = binding.prizeTitle
        private val rootView = itemView

        override fun getImageView(): ImageView {
            return imageView
        }

        override fun getTitleView(): TextView {
            return titleView
        }

        override fun getClickTarget(): View {
            return rootView
        }
    }

    inner class PrizeCommentViewHolder(itemView: View) : BasePrizeViewHolder(itemView) {
        private val binding = PrizeItemBinding.bind(itemView)
        private val imageView = binding.prizeIcon
        private val titleView = binding.prizeTitle
        override fun getImageView(): ImageView {
            return imageView
        }

        override fun getTitleView(): TextView {
            return titleView
        }

        /**
         * In this layout only the image responds to taps, not the whole row.
         */
        override fun getClickTarget(): View {
            return getImageView()
        }

        override fun bind(prize: Prize, onItemClick: ((Prize) -> Unit)?) {
            super.bind(prize, onItemClick)
            binding.prizeCommentText.text = prize.prizeComment
            // The comment is hidden when it is null, empty or blank, and both cases are set on
            // every bind so recycled rows don't keep a stale visibility.
            binding.prizeCommentText.visibility =
                if (prize.prizeComment.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Items match by prizeCode, and contents are compared with Prize's equals. With no change
     * payload, a changed row gets a full rebind.
     */
    class PrizeDiffCallback : DiffUtil.ItemCallback<Prize>() {
        override fun areItemsTheSame(oldItem: Prize, newItem: Prize): Boolean {
            return oldItem.prizeCode == newItem.prizeCode
        }

        override fun areContentsTheSame(oldItem: Prize, newItem: Prize): Boolean {
            return oldItem == newItem
        }
    }
}
