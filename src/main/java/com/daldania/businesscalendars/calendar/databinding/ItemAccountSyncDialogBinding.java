/*
 * Wraps an already inflated LinearLayout row and holds typed references to its checkbox, icon, two
 * text views and the root. There is no inflate method here, so callers inflate the layout
 * themselves and pass the view to bind. bind looks up each child by id and either builds the
 * binding or throws.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyAppCompatCheckbox;
import com.daldania.businesscalendars.calendar.R;

public final class ItemAccountSyncDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyAppCompatCheckbox checkbox;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as rootView, because bind passes the cast root in for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView summary;

  private ItemAccountSyncDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MyAppCompatCheckbox checkbox, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView title, @NonNull TextView summary) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSyncDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup straight to the error path, with id still holding
    // the failing id. For example, if R.id.F resolves but R.id.R4 does not, the exception names
    // R.id.R4 and R.id.hg is never searched.
    missingId: {
      id = R.id.F;
      MyAppCompatCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.R4;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This is a plain cast, not a lookup, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.hg;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ig;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      return new ItemAccountSyncDialogBinding((LinearLayout) rootView, checkbox, icon, container,
          title, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
