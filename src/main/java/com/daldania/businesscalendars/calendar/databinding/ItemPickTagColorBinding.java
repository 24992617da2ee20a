/*
 * Binds the item_pick_tag_color layout, rooted at a FrameLayout, to two image views. inflate
 * creates the tree and passes its root to bind. bind casts the root first and then finds img and
 * img_select by ID, throwing NullPointerException naming the first one absent.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ItemPickTagColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; both come from the one cast in bind.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgSelect;

  private ItemPickTagColorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView img, @NonNull ImageView imgSelect) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.img = img;
    this.imgSelect = imgSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickTagColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root that bind needs.
    View root = inflater.inflate(R.layout.item_pick_tag_color, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickTagColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is bound as this layout
      FrameLayout frameLayout = (FrameLayout) rootView;

      // The FrameLayout cast above comes before this lookup, so a wrong root type fails with
      // ClassCastException before any ID is checked.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Only searched when img was found; if it is absent, id holds img_select at the break.
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      return new ItemPickTagColorBinding((FrameLayout) rootView, frameLayout, img, imgSelect);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
