/*
 * Binds the item_people_dialog_detail layout to typed fields for its icon, phone image and one
 * text view. inflate creates the tree and forwards its root. bind finds the three views by ID in
 * order and throws NullPointerException naming the first absent one.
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

public final class ItemPeopleDialogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the ID img_people_icon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final TextView tvSdtTitle;

  private ItemPeopleDialogDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView phoneImage, @NonNull TextView tvSdtTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.phoneImage = phoneImage;
    this.tvSdtTitle = tvSdtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeopleDialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.item_people_dialog_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeopleDialogDetailBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried so the throw below can name it.
    int id;
    missingId: {
      id = R.id.img_people_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If img_people_icon was found but phone_image is absent, id holds phone_image at the break
      // and tv_sdt_title is never searched.
      id = R.id.phone_image;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.tv_sdt_title;
      TextView tvSdtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSdtTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, else ClassCastException.
      return new ItemPeopleDialogDetailBinding((LinearLayout) rootView, icon, phoneImage,
          tvSdtTitle);
    }
    // Only reached by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
