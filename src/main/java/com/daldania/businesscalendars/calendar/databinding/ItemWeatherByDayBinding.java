/*
 * Binds the day-row weather layout to typed view references. inflate builds the tree from
 * R.layout.T1 and passes its root to bind, which finds five children under a LinearLayout root and
 * wraps them in one holder. The constructor is private, so inflate and bind are the only ways to
 * get an instance, and neither returns a binding with a null field.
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

/**
 * ItemWeatherByDayBinding – View Binding cho layout item_weather_by_day.xml.
 *
 * Truy cập view đơn giản không cần findViewById.
 */
public final class ItemWeatherByDayBinding implements ViewBinding {

    /**
     * Same object as container; kept private so callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final ImageView icon;
    @NonNull public final ImageView secondaryIcon;
    @NonNull public final LinearLayout container;
    @NonNull public final TextView temperatureText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView conditionText;

    private ItemWeatherByDayBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView icon,
            @NonNull ImageView secondaryIcon,
            @NonNull LinearLayout container,
            @NonNull TextView temperatureText,
            @NonNull TextView dateText,
            @NonNull TextView conditionText) {
        this.rootView = rootView;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.container = container;
        this.temperatureText = temperatureText;
        this.dateText = dateText;
        this.conditionText = conditionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeatherByDayBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id, so the exception names the child that is missing. If j5
        // and e6 exist but Yf does not, the message carries Yf's resource name and the bg and cg
        // lookups never run.
        int id = R.id.j5;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.e6;
            ImageView secondaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryIcon != null) {
                // The root view itself doubles as the container.
                LinearLayout container = (LinearLayout) rootView;
                id = R.id.Yf;
                TextView temperatureText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (temperatureText != null) {
                    id = R.id.bg;
                    TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (dateText != null) {
                        id = R.id.cg;
                        TextView conditionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (conditionText != null) {
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException even after all five children were found.
                            return new ItemWeatherByDayBinding(
                                    (LinearLayout) rootView, icon, secondaryIcon, container,
                                    temperatureText, dateText, conditionText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ItemWeatherByDayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps the new root as the return value, while a non-null
        // parent still supplies layout params. When attachToParent is true, parent must be
        // non-null for the addView below.
        View view = inflater.inflate(R.layout.T1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
