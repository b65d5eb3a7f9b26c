package app.ui.flag

import com.evrinex.core.flag.model.FlagBody
import com.evrinex.core.flag.model.FlagReason

class FlagReasonDialog {
  private class FlagReasonClickListener(private val receiver: FlagReasonDialog) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
      // The last reason is handled separately; any other reason submits the flag right away.
      if (p1 == receiver.reasons.lastIndex) {
        receiver.onOtherReasonSelected(receiver.reasons[p1])
      } else {
        // With no onFlagSubmit set, nothing is submitted, but the dialog still dismisses.
        receiver.onFlagSubmit?.invoke(FlagBody(receiver.reasons[p1].hydraId))
        receiver.dismiss()
      }
    }
  }
}
