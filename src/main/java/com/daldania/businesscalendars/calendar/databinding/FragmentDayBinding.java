/*
 * Inflates fragment_day and exposes its LinearLayout root with twelve child views, among them a
 * MyScrollView and a child typed only as View. The inflate overloads hand the root to bind. bind
 * looks up every ID in a fixed order and throws on the first missing one, so each public field is
 * non-null once an instance exists. The binding stores only final references and does no work on
 * the views.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.daldania.businesscalendars.calendar.views.MyScrollView;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for fragment_day.
 */
public final class FragmentDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed as plain View, so callers must cast it to use anything beyond View's methods. bind does
   * not check its concrete class.
   */
  @NonNull
  public final View dailyView;

  @NonNull
  public final LinearLayout dayTopHolder;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView imgShowAllEventAllDay;

  @NonNull
  public final LinearLayout linearWeather;

  /**
   * findChildViewById is generic, so the cast to MyScrollView happens on the typed assignment in
   * bind. A different class under scroll_view fails there with ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RelativeLayout thirdLayout;

  /**
   * Several parameters share a type (LinearLayout, RelativeLayout, TextView), so bind must pass
   * them in exactly this order. Same-typed arguments can be swapped without a compile error.
   */
  private FragmentDayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout,
      @NonNull View dailyView,
      @NonNull LinearLayout dayTopHolder,
      @NonNull LinearLayout firstLayout,
      @NonNull ImageView icon2,
      @NonNull ImageView imgShowAllEventAllDay,
      @NonNull LinearLayout linearWeather,
      @NonNull MyScrollView scrollView,
      @NonNull LinearLayout secondLayout,
      @NonNull TextView text1,
      @NonNull TextView text2,
      @NonNull RelativeLayout thirdLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dailyView = dailyView;
    this.dayTopHolder = dayTopHolder;
    this.firstLayout = firstLayout;
    this.icon2 = icon2;
    this.imgShowAllEventAllDay = imgShowAllEventAllDay;
    this.linearWeather = linearWeather;
    this.scrollView = scrollView;
    this.secondLayout = secondLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.thirdLayout = thirdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root. Attaching afterwards with a null
    // parent would throw.
    View root = inflater.inflate(R.layout.fragment_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block with a single exit for failures. id tracks the lookup in progress so the error
    // names the right view.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.daily_view;
      // Example: if content_layout exists but daily_view does not, id stays R.id.daily_view. The
      // remaining lookups are skipped, and the exception names daily_view.
      View dailyView = ViewBindings.findChildViewById(rootView, id);
      if (dailyView == null) {
        break missingId;
      }

      id = R.id.day_top_holder;
      LinearLayout dayTopHolder = ViewBindings.findChildViewById(rootView, id);
      if (dayTopHolder == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.img_show_all_event_all_day;
      ImageView imgShowAllEventAllDay = ViewBindings.findChildViewById(rootView, id);
      if (imgShowAllEventAllDay == null) {
        break missingId;
      }

      id = R.id.linear_weather;
      LinearLayout linearWeather = ViewBindings.findChildViewById(rootView, id);
      if (linearWeather == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.third_layout;
      RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // Built only when all twelve lookups succeeded. The root's cast to LinearLayout is not
      // checked earlier.
      return new FragmentDayBinding((LinearLayout) rootView, contentLayout, dailyView, dayTopHolder, firstLayout, icon2, imgShowAllEventAllDay, linearWeather, scrollView, secondLayout, text1, text2, thirdLayout);
    }
    // getResourceName gives the full name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
