/*
 * Binds the item_mood_detail layout, rooted at a LinearLayout, to eight typed fields. inflate
 * creates the tree and passes its root to bind. bind searches for seven descendants by ID in
 * order, including four quantity text views. It builds the binding only if every one is present,
 * otherwise throwing NullPointerException naming the first absent ID.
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

public final class ItemMoodDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgAdd;

  /**
   * Found by the ID layout_mood_detail rather than taken from the root.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The four quantity fields map in order to the four quantity IDs: tvEventQuantity to
   * tv_quantity_first, tvEventQuantity0 to tv_quantity_second, tvEventQuantity1 to
   * tv_quantity_third, tvEventQuantity2 to tv_quantity_fourth.
   */
  @NonNull
  public final TextView tvEventQuantity;

  @NonNull
  public final TextView tvEventQuantity0;

  @NonNull
  public final TextView tvEventQuantity1;

  @NonNull
  public final TextView tvEventQuantity2;

  private ItemMoodDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView imgAdd, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvEventQuantity, @NonNull TextView tvEventQuantity0,
      @NonNull TextView tvEventQuantity1, @NonNull TextView tvEventQuantity2) {
    this.rootView = rootView;
    this.icon = icon;
    this.imgAdd = imgAdd;
    this.linearLayout = linearLayout;
    this.tvEventQuantity = tvEventQuantity;
    this.tvEventQuantity0 = tvEventQuantity0;
    this.tvEventQuantity1 = tvEventQuantity1;
    this.tvEventQuantity2 = tvEventQuantity2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root, not parent, which bind requires.
    View root = inflater.inflate(R.layout.item_mood_detail, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error message can name the ID that was not found.
    int id;
    missingId: {
      // Lookup order is img_mood, img_add, layout_mood_detail, then the four quantity IDs. A
      // missing img_add stops the search with id holding img_add, and the later five are not
      // searched.
      id = R.id.img_mood;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.layout_mood_detail;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_quantity_first;
      TextView tvEventQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvEventQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_second;
      TextView tvEventQuantity0 = ViewBindings.findChildViewById(rootView, id);
      if (tvEventQuantity0 == null) {
        break missingId;
      }

      id = R.id.tv_quantity_third;
      TextView tvEventQuantity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEventQuantity1 == null) {
        break missingId;
      }

      id = R.id.tv_quantity_fourth;
      TextView tvEventQuantity2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEventQuantity2 == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups pass, so a missing ID is reported
      // before a wrong root type would be.
      return new ItemMoodDetailBinding((LinearLayout) rootView, icon, imgAdd, linearLayout,
          tvEventQuantity, tvEventQuantity0, tvEventQuantity1, tvEventQuantity2);
    }
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
