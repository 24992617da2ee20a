/*
 * Binds the weather detail row, an icon beside a label and a value. inflate loads R.layout.V1, and
 * bind looks up f5, pf and xk beneath a LinearLayout root, returning a holder only when all three
 * are found.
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
 * ItemWeatherDetailBinding – View Binding cho layout item_weather_detail.xml.
 */
public final class ItemWeatherDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * This field and the two TextView fields are final and set once in the private constructor, so
     * a binding never changes which views it points at.
     */
    @NonNull public final ImageView icon;
    @NonNull public final TextView labelText;
    @NonNull public final TextView valueText;

    private ItemWeatherDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView labelText,
            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.icon = icon;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeatherDetailBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the shared throw below can report whichever child
        // was missing first, for example pf when f5 exists but pf does not.
        int id = R.id.f5;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.pf;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                id = R.id.xk;
                TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (valueText != null) {
                    return new ItemWeatherDetailBinding(
                            (LinearLayout) rootView, icon, labelText, valueText);
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ItemWeatherDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps the return value as the new root instead of the
        // parent.
        View view = inflater.inflate(R.layout.V1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
