/*
 * Binds the hourly weather row. inflate loads R.layout.U1 without attaching, optionally adds it to
 * parent, and passes the root to bind, which resolves an icon and two text views and wraps them
 * with the LinearLayout root. A failed lookup ends in an exception rather than in a binding with
 * null fields.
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
 * ItemWeatherByHourBinding – View Binding cho layout item_weather_by_hour.xml.
 */
public final class ItemWeatherByHourBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull public final ImageView icon;
    @NonNull public final TextView timeText;
    @NonNull public final TextView temperatureText;

    private ItemWeatherByHourBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView timeText,
            @NonNull TextView temperatureText) {
        this.rootView = rootView;
        this.icon = icon;
        this.timeText = timeText;
        this.temperatureText = temperatureText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeatherByHourBinding bind(@NonNull View rootView) {
        // Lookups run in the order l6, eg, Wj and stop at the first miss, and id still holds that
        // miss. If eg is absent, the error names eg and Wj is never searched.
        int id = R.id.l6;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.eg;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText != null) {
                id = R.id.Wj;
                TextView temperatureText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (temperatureText != null) {
                    // Casting the root assumes the layout's top view is a LinearLayout; any other
                    // root type throws ClassCastException here.
                    return new ItemWeatherByHourBinding(
                            (LinearLayout) rootView, icon, timeText, temperatureText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ItemWeatherByHourBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // At this point the parent, when given, only supplies layout params. Attaching happens
        // below, so calling with attachToParent true and a null parent fails on addView.
        View view = inflater.inflate(R.layout.U1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
