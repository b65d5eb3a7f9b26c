/*
 * Shows the flag reasons from the arguments as a list in a bottom sheet and turns a pick into a
 * FlagBody for the listener given to setOnReasonSelected. Every row except the last submits at
 * once with that reason's hydraId and dismisses the sheet. The last row first opens
 * OtherFlagReasonActivity and keeps the reason in otherReason across recreation. It then submits
 * with the returned text only on RESULT_OK.
 */
package app.ui.flag

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.flag.model.FlagBody
import com.evrinex.core.flag.model.FlagReason
import com.evrinex.evrinex.bundleFlag.view.ui.OtherFlagReasonActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import flag.FlagReasonAdapter

/**
 * Lists the flag reasons passed under "flag_reasons_list_extra". Picking a reason hands a FlagBody
 * to the listener set with setOnReasonSelected; the last reason asks for a free text first.
 */
class FlagReasonDialog : BottomSheetDialogFragment() {

  /**
   * Read once from the arguments; a missing list gives no reasons.
   */
  private val reasons: List<FlagReason> by lazy {
    // On API 33 and up the typed call filters by class; older versions read untyped Parcelables.
    val list: List<*>? = arguments?.let {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getParcelableArrayList("flag_reasons_list_extra", FlagReason::class.java)
      } else {
        @Suppress("DEPRECATION")
        it.getParcelableArrayList<Parcelable>("flag_reasons_list_extra")
      }
    }
    // A null list becomes empty, and filterIsInstance drops entries of any other type.
    list.orEmpty().filterIsInstance<FlagReason>()
  }

  /**
   * Kept only in this field and not saved with the instance state, so a recreated dialog needs
   * setOnReasonSelected called again.
   */
  private var onFlagSubmit: ((FlagBody) -> Unit)? = null

  /**
   * The reason waiting for its free text from OtherFlagReasonActivity.
   */
  private var otherReason: FlagReason? = null

  /**
   * Registered as a field initializer, so it exists before the fragment is created, as
   * registerForActivityResult requires.
   */
  private val otherReasonLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      val text = result.data?.getStringExtra("custom_flag_reason_value")
      // A cancelled result, or one without the text extra, leaves the sheet open so another reason
      // can be picked.
      if (result.resultCode == Activity.RESULT_OK && text != null) {
        // If no pending reason is held, the body carries a null id along with the text.
        onFlagSubmit?.invoke(FlagBody(otherReason?.hydraId, text))
        dismiss()
      }
    }

  fun setOnReasonSelected(listener: (FlagBody) -> Unit) {
    onFlagSubmit = listener
  }

  @Suppress("DEPRECATION")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Restores the pending reason only when none is held yet, so a value already set on this
    // instance wins over the saved one.
    if (otherReason == null) {
      otherReason = savedInstanceState?.getParcelable<Parcelable>("other_flag_reason_state") as? FlagReason
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saved only while a reason is waiting for its text.
    otherReason?.let { outState.putParcelable("other_flag_reason_state", it) }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    RecyclerView(inflater.context).apply {
      layoutManager = LinearLayoutManager(context)
      // The adapter reports row positions, which the listener maps back to reasons.
      adapter = FlagReasonAdapter(FlagReasonClickListener(this@FlagReasonDialog)).also {
        it.submitList(reasons)
      }
    }

  private fun onOtherReasonSelected(reason: FlagReason) {
    // Set before launching so that the result callback and onSaveInstanceState know which reason
    // the text belongs to.
    otherReason = reason
    otherReasonLauncher.launch(
      Intent(requireContext(), OtherFlagReasonActivity::class.java)
        .putExtra("flag_reason_name_extra", reason.title)
    )
  }

  private class FlagReasonClickListener(private val receiver: FlagReasonDialog) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
      // The last reason is handled separately; any other reason submits the flag right away.
      if (position == receiver.reasons.lastIndex) {
        receiver.onOtherReasonSelected(receiver.reasons[position])
      } else {
        receiver.onFlagSubmit?.invoke(FlagBody(receiver.reasons[position].hydraId))
        receiver.dismiss()
      }
    }
  }
}
