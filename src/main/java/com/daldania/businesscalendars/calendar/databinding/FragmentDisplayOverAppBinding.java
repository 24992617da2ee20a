/*
 * Inflates the layout R.layout.G0 and exposes its LinearLayout root and one TextView, btn_safety.
 * bind requires that TextView before it builds the instance.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for G0.
 */
public final class FragmentDisplayOverAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSafety;

  private FragmentDisplayOverAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSafety) {
    this.rootView = rootView;
    this.btnSafety = btnSafety;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayOverAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayOverAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the layout resource G0 as named. attachToRoot false keeps the returned view as the
    // layout root, and attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.G0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayOverAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, any failure reports R.id.btn_safety.
      id = R.id.btn_safety;
      TextView btnSafety = ViewBindings.findChildViewById(rootView, id);
      if (btnSafety == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root of G0 is another type.
      return new FragmentDisplayOverAppBinding((LinearLayout) rootView, btnSafety);
    }
    // The message carries the resource name of btn_safety.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
