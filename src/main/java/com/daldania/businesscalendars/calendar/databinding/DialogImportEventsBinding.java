/*
 * Binds the layout R.layout.Y to typed references for an ImageView, two RelativeLayouts, two
 * MyTextViews, a MyAppCompatCheckbox and the root LinearLayout. inflate builds the tree and passes
 * its root to bind. bind looks up the six children by id, then reuses the root as contentLayout
 * and builds the binding. Any missing child makes bind throw a NullPointerException carrying the
 * resource name of that id.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyAppCompatCheckbox;
import com.simplemobiletools.commons.views.MyTextView;
import com.daldania.businesscalendars.calendar.R;

public final class DialogImportEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout importFileLayout;

  @NonNull
  public final MyTextView titleText;

  @NonNull
  public final MyAppCompatCheckbox checkbox;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final MyTextView descriptionText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Only bind calls this, after each of the six lookups has returned a view.
   */
  private DialogImportEventsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull RelativeLayout importFileLayout, @NonNull MyTextView titleText,
      @NonNull MyAppCompatCheckbox checkbox, @NonNull RelativeLayout secondLayout,
      @NonNull MyTextView descriptionText, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.importFileLayout = importFileLayout;
    this.titleText = titleText;
    this.checkbox = checkbox;
    this.secondLayout = secondLayout;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches, so parent only provides layout parameters. The root is added
   * manually when attachToParent is true, and that requires parent to be non-null.
   */
  @NonNull
  public static DialogImportEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportEventsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned ahead of each search, so a break leaves it at the first id not found.
    // Searches go f6, g6, h6, i6, j6, k6 and stop at the first null.
    missingId: {
      id = R.id.f6;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.g6;
      RelativeLayout importFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (importFileLayout == null) {
        break missingId;
      }

      id = R.id.h6;
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.i6;
      MyAppCompatCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.j6;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.k6;
      MyTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child. Because this cast comes after all lookups,
      // a root of another type throws ClassCastException only once every child has been found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new DialogImportEventsBinding((LinearLayout) rootView, iconImage, importFileLayout,
          titleText, checkbox, secondLayout, descriptionText, contentLayout);
    }
    // Reached only through a break; the failed id's resource name tells which required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
