/*
 * Binds the to-do list fragment layout: a LinearLayout root holding an app bar, toolbar, title and
 * subtitle text views, an info icon, a RecyclerView, and an included empty-state layout wrapped in
 * its own ItemNoTodoBinding. inflate creates the view tree detached and hands it to bind. bind
 * looks up each child in a fixed order and stops at the first one missing. The constructor also
 * fills title, subtitle and infoIcon with the same objects as tvTitle, tvSubtitle and ivInfo, so
 * either name reaches the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ItemNoTodoBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class FragmentTodoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RecyclerView rvTodos;

  @NonNull
  public final ItemNoTodoBinding todoEmpty;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView tvSubtitle;

  @NonNull
  public final TranslatableCompatTextView tvTitle;

  @NonNull
  public final TranslatableCompatTextView title;

  @NonNull
  public final TranslatableCompatTextView subtitle;

  @NonNull
  public final ImageView infoIcon;

  private FragmentTodoListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivInfo,
      @NonNull RecyclerView rvTodos, @NonNull ItemNoTodoBinding todoEmpty,
      @NonNull Toolbar toolbar, @NonNull TranslatableCompatTextView tvSubtitle,
      @NonNull TranslatableCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivInfo = ivInfo;
    this.rvTodos = rvTodos;
    this.todoEmpty = todoEmpty;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    // Each alias field points at the same view object as its counterpart, so text set through
    // title shows up when read through tvTitle. No extra lookup is made for the aliases.
    this.title = this.tvTitle;
    this.subtitle = this.tvSubtitle;
    this.infoIcon = this.ivInfo;
  }


  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_todo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appBarLayout == null) {
        id = R.id.app_bar_layout;
        break missingId;
      }
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, R.id.ivInfo);
      if (ivInfo == null) {
        id = R.id.ivInfo;
        break missingId;
      }
      RecyclerView rvTodos = ViewBindings.findChildViewById(rootView, R.id.rvTodos);
      if (rvTodos == null) {
        id = R.id.rvTodos;
        break missingId;
      }
      View todoEmpty = ViewBindings.findChildViewById(rootView, R.id.todoEmpty);
      if (todoEmpty == null) {
        id = R.id.todoEmpty;
        break missingId;
      }
      // The included layout is bound before toolbar is checked. So ItemNoTodoBinding.bind runs,
      // and any exception it throws propagates, even when a later lookup would have failed.
      ItemNoTodoBinding todoEmptyBinding = ItemNoTodoBinding.bind(todoEmpty);
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      TranslatableCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
      if (tvSubtitle == null) {
        id = R.id.tvSubtitle;
        break missingId;
      }
      TranslatableCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentTodoListBinding((LinearLayout) rootView, appBarLayout, ivInfo, rvTodos,
          todoEmptyBinding, toolbar, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
