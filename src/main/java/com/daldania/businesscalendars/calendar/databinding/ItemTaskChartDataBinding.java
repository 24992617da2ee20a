/*
 * Holds the views of a chart entry whose root is a FrameLayout: an icon, a bar layout, and value
 * and label texts. inflate creates the layout and hands its root to bind. bind casts the root,
 * looks up four children in a fixed order, and builds the holder. It stops at the first missing
 * child with a NullPointerException naming that resource. chartContainer is the root itself, not a
 * separate child.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

public final class ItemTaskChartDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  private ItemTaskChartDataBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chartContainer, @NonNull ImageView icon,
      @NonNull LinearLayout barLayout, @NonNull TextView valueText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.icon = icon;
    this.barLayout = barLayout;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent can supply layout params. It is added by hand only
    // for a true flag, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.K1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskChartDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing child can be reported.
      FrameLayout chartContainer = (FrameLayout) rootView;

      id = R.id.k5;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.l8;
      LinearLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.wf;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // If icon, barLayout and valueText are found but labelText is not, id still holds R.id.Jj at
      // the break, so the message names that resource.
      id = R.id.Jj;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemTaskChartDataBinding((FrameLayout) rootView, chartContainer, icon, barLayout,
          valueText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
