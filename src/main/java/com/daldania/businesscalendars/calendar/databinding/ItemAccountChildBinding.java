/*
 * Binds a layout rooted at a FrameLayout that contains one MyAppCompatCheckbox. inflate builds the
 * tree and calls bind. bind finds the checkbox by id and throws, naming the id, when it is absent;
 * otherwise it casts the root to serve as both container and root.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyAppCompatCheckbox;
import com.daldania.businesscalendars.calendar.R;

public final class ItemAccountChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyAppCompatCheckbox checkbox;

  @NonNull
  public final FrameLayout container;

  private ItemAccountChildBinding(@NonNull FrameLayout rootView,
      @NonNull MyAppCompatCheckbox checkbox, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout parameters while the layout is inflated unattached; the root is added
   * to parent only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemAccountChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.k1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountChildBinding bind(@NonNull View rootView) {
    // Breaks out to report the required child view that is missing.
    int id;
    missingId: {
      id = R.id.E;
      MyAppCompatCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast comes after the checkbox lookup, so a missing checkbox is reported before a wrong
      // root type is detected.
      FrameLayout container = (FrameLayout) rootView;

      return new ItemAccountChildBinding((FrameLayout) rootView, checkbox, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
