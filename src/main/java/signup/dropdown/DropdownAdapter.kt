/*
 * Shows sign-up choices as either checkbox or radio-button rows, picking the row kind once from
 * the constructor flag. List changes go through ListAdapter with ChoiceDiffCallback. One click
 * listener, set from outside, is handed to every holder on bind, so row taps report the tapped
 * choice back.
 */
package signup.dropdown

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.signup.model.SignUpChoice
import com.yanbal.android.maya.pe.R

class DropdownAdapter(
    private val isMultipleChoice: Boolean,
) : ListAdapter<SignUpChoice, RecyclerView.ViewHolder>(ChoiceDiffCallback()) {

    /**
     * Null until setSelectListener is called; holders bound before then get null, and their taps
     * report nothing until they are rebound.
     */
    private var selectListener: ((SignUpChoice) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (isMultipleChoice) {
            MultiChoiceViewHolder(
                inflater.inflate(
                    R.layout.item_drop_down_multiple,
                    parent,
                    false
                )
            )
        } else {
            SingleChoiceViewHolder(
                inflater.inflate(
                    R.layout.item_drop_down_single,
                    parent,
                    false
                )
            )
        }
    }

    fun isMultipleChoice(): Boolean = isMultipleChoice

    fun setSelectListener(listener: (SignUpChoice) -> Unit) {
        selectListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Holder kind follows isMultipleChoice, so within one adapter only one branch ever
        // matches.
        when (holder) {
            is MultiChoiceViewHolder -> {
                holder.bind(item, selectListener)
            }

            is SingleChoiceViewHolder -> {
                holder.bind(item, selectListener)
            }
        }
    }
}
