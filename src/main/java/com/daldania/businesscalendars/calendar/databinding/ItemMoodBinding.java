/*
 * Binds the item_mood layout, rooted at a LinearLayout, to typed fields. inflate creates the tree,
 * and bind looks up the icon and text by ID, reusing the root as linearLayout. bind throws
 * NullPointerException naming the first ID not found.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ItemMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvMoodText;

  private ItemMoodBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvMoodText) {
    this.rootView = rootView;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.tvMoodText = tvMoodText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_mood, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked before the root is cast, so a root missing img_mood_icon reports that
      // ID even if it is also not a LinearLayout.
      id = R.id.img_mood_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself is bound as this layout
      LinearLayout linearLayout = (LinearLayout) rootView;

      // If the root is not a LinearLayout, the cast above throws ClassCastException and this
      // lookup is never reached.
      id = R.id.tv_mood_text;
      TextView tvMoodText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodText == null) {
        break missingId;
      }

      return new ItemMoodBinding((LinearLayout) rootView, icon, linearLayout, tvMoodText);
    }
    // id still holds whichever of the two IDs failed; it is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
