/*
 * Holds the views of a theme category row whose root is a LinearLayout: a RecyclerView list and a
 * title text. inflate creates the layout and hands its root to bind. bind resolves the list first,
 * then the title, and builds the holder. It throws a NullPointerException naming the first missing
 * id. Only the views are bound here: the list gets no adapter or layout manager from this code.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ItemThemeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView themeList;

  @NonNull
  public final TextView categoryTitle;

  private ItemThemeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView themeList, @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.themeList = themeList;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so parent can supply layout params, and added only
    // for a true flag. That flag needs a non-null parent.
    View root = inflater.inflate(R.layout.R1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeCategoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.vb;
      RecyclerView themeList = ViewBindings.findChildViewById(rootView, id);
      if (themeList == null) {
        break missingId;
      }

      id = R.id.mk;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // The root is cast after both lookups. If the list is missing, id stays R.id.vb and the
      // title is never looked up.
      return new ItemThemeCategoryBinding((LinearLayout) rootView, themeList, categoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
