/*
 * Binds a LinearLayout root holding a participants RecyclerView, a ShimmerFrameLayout placeholder
 * and a translatable text view, all located once in bind. Two of the three views are published
 * under two names each: rvParticipants mirrors participantsList and tvUsersUnlocked mirrors
 * usersUnlockedText. Both aliases are set in the constructor from the same references. bind throws
 * naming the first missing id, in the order list, shimmer, text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParticipantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView participantsList;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TranslatableCompatTextView usersUnlockedText;

  /**
   * Alias field holding the very same RecyclerView as participantsList, so an adapter or layout
   * manager set through one name is seen through the other.
   */
  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final TranslatableCompatTextView tvUsersUnlocked;

  private ParticipantsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView participantsList,
      @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull TranslatableCompatTextView usersUnlockedText) {
    this.rootView = rootView;
    this.participantsList = participantsList;
    this.shimmerContainer = shimmerContainer;
    this.usersUnlockedText = usersUnlockedText;
    // These alias assignments read the fields just set above, so they must stay after those
    // assignments.
    this.rvParticipants = this.participantsList;
    this.tvUsersUnlocked = this.usersUnlockedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // Field names differ from the ids: participantsList comes from rv_participants,
      // shimmerContainer from shimmer_view_container and usersUnlockedText from tv_users_unlocked.
      // The exception reports the id name.
      id = R.id.rv_participants;
      RecyclerView participantsList = ViewBindings.findChildViewById(rootView, id);
      if (participantsList == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.tv_users_unlocked;
      TranslatableCompatTextView usersUnlockedText = ViewBindings.findChildViewById(rootView, id);
      if (usersUnlockedText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new ParticipantsBinding((LinearLayout) rootView, participantsList, shimmerContainer,
          usersUnlockedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
