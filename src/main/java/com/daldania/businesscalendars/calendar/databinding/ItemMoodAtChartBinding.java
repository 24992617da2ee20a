/*
 * Binds the item_mood_at_chart layout, whose root is a FrameLayout, to typed fields. inflate
 * creates the tree and passes its root to bind. bind casts the root and then finds three
 * descendants by ID, throwing NullPointerException that names the first one absent.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ItemMoodAtChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the one root.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvMoodEventCount;

  /**
   * Found under the ID tv_content.
   */
  @NonNull
  public final TextView tvMoodText;

  private ItemMoodAtChartBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView icon, @NonNull TextView tvMoodEventCount, @NonNull TextView tvMoodText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.icon = icon;
    this.tvMoodEventCount = tvMoodEventCount;
    this.tvMoodText = tvMoodText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodAtChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_mood_at_chart, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodAtChartBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so the error path can report which view was missing.
    int id;
    missingId: {
      // The root view itself is bound as this layout
      FrameLayout frameLayout = (FrameLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any ID is checked.
      id = R.id.img_mood;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_mood_event_count;
      TextView tvMoodEventCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodEventCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvMoodText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodText == null) {
        break missingId;
      }

      // Reached only when img_mood, tv_mood_event_count and tv_content were all found.
      return new ItemMoodAtChartBinding((FrameLayout) rootView, frameLayout, icon,
          tvMoodEventCount, tvMoodText);
    }
    // For example, a missing tv_mood_event_count leaves id on that ID, and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
