/*
 * Binds a LinearLayout row holding an icon and a title, with the root also exposed as container.
 * inflate builds the view from R.layout.o1 and hands it to bind, which validates both children by
 * id before constructing the binding.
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

public final class ItemAlarmSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private ItemAlarmSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, and the row is attached on the next line
    // only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.o1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.y5;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root doubles as container through a cast, which throws ClassCastException for a
      // non-LinearLayout root instead of reaching the missing-id path.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.Eh;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAlarmSoundBinding((LinearLayout) rootView, icon, container, title);
    }
    // This line is reached only through a break, and getResourceName turns the failing id into its
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
