/*
 * Binds a ConstraintLayout row with a title text view and an icon, and exposes the root again as
 * container. inflate builds the view from R.layout.p1 and passes it to bind, which resolves the
 * two children by id. ItemAutocompleteEmailNameBinding looks up the same R.id.m6 and R.id.n6, plus
 * two more text views.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ItemAutocompleteEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  private ItemAutocompleteEmailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ConstraintLayout container, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so parent only supplies layout params. A true flag then calls
    // addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.p1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m6;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root of another type fails with ClassCastException
      // even after the title lookup has succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.n6;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootView and container receive the same ConstraintLayout object.
      return new ItemAutocompleteEmailBinding((ConstraintLayout) rootView, title, container, icon);
    }
    // If R.id.m6 resolves but R.id.n6 does not, id holds R.id.n6 here and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
