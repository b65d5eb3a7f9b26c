/*
 * Binds a leaderboard ranking widget item made of a list, a title and a description web view under
 * a ConstraintLayout root. inflate creates the tree, and bind resolves the three children by id in
 * order, throwing with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of item_widget_leaderboard_ranking.
 */
public final class LeaderAttrRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView leaderboardList;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView descriptionWebView;

  private LeaderAttrRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView leaderboardList, @NonNull TextView title,
      @NonNull WebView descriptionWebView) {
    this.rootView = rootView;
    this.leaderboardList = leaderboardList;
    this.title = title;
    this.descriptionWebView = descriptionWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderAttrRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderAttrRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params because attachToRoot is false; attachToParent
    // then decides whether addView is called, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_widget_leaderboard_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderAttrRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leaderboard_list;
      RecyclerView leaderboardList = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardList == null) {
        break missingId;
      }

      // Lookup order is list, title, web view; if both title and web view are missing, only title
      // is reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      return new LeaderAttrRankingBinding((ConstraintLayout) rootView, leaderboardList, title,
          descriptionWebView);
    }
    // Reached only through a break, so id still holds the failed lookup's resource id, and
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
