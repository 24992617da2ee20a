/*
 * Wraps the view tree inflated from the activity_weather layout and hands out typed references to
 * 28 of its descendants plus the root LinearLayout. Callers either use one of the two inflate
 * methods, which both end in bind, or call bind directly on a root inflated elsewhere. bind looks
 * up every ID in a fixed order, stops at the first one that is absent and throws, and otherwise
 * passes all views to the private constructor, which stores them in final fields. After
 * construction the object holds no other state; getRoot and the public fields only return the
 * stored references.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.daldania.businesscalendars.calendar.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and
 * assigned once, so a binding keeps pointing at the views it was built with even if the hierarchy
 * later changes.
 */
public final class ActivityWeatherBinding implements ViewBinding {
    /**
     * Root of the bound tree, taken from the view given to bind by a cast rather than by an ID
     * lookup; getRoot returns it, and layoutOne holds the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every view field below, its declared type is checked when bind assigns the lookup
     * result: a view with this ID but of another class makes bind fail with a ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final Guideline guideline;

    /**
     * Found by the ninth and last lookup before the root is cast, so a failure up to and including
     * this one is reported before the root's class is ever checked.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    // Same view as the root layout
    @NonNull
    public final LinearLayout layoutOne;

    /**
     * layoutTwo and layoutThree, unlike layoutOne, are real child lookups, so they are found among
     * the root's descendants and are never the root itself.
     */
    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final LinearLayout layoutThree;

    /**
     * The three recycler views are returned bare; nothing in this class sets an adapter or layout
     * manager on them.
     */
    @NonNull
    public final RecyclerView recyclerOne;

    @NonNull
    public final RecyclerView recyclerTwo;

    @NonNull
    public final RecyclerView recyclerThree;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textEleven;

    /**
     * bannerAd and nativeAd are typed with classes from com.core.adslib.sdk.viewcustom, so the
     * layout must declare those classes, or subclasses of them, under these IDs for the assignment
     * in bind to pass.
     */
    @NonNull
    public final OneBannerContainer bannerAd;

    @NonNull
    public final OneNativeSmallContainer nativeAd;

    /**
     * Positional constructor: the argument list in bind must match this parameter order exactly.
     * Neighbours often share a type (three FrameLayouts, four ImageViews, eleven TextViews), so
     * swapping two of them still compiles and only shows up as the wrong view in a field. The
     * eleventh parameter, linearLayout2, receives the root.
     */
    private ActivityWeatherBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull Guideline guideline, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull OneBannerContainer oneBannerContainer, @NonNull OneNativeSmallContainer oneNativeSmallContainer) {
        this.rootView = linearLayout;
        this.frameOne = frameLayout;
        this.frameTwo = frameLayout2;
        this.frameThree = frameLayout3;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.guideline = guideline;
        this.constraintLayout = constraintLayout;
        // bind passes the root here as well, which is how layoutOne ends up being the same object
        // as rootView.
        this.layoutOne = linearLayout2;
        this.layoutTwo = linearLayout3;
        this.layoutThree = linearLayout4;
        this.recyclerOne = recyclerView;
        this.recyclerTwo = recyclerView2;
        this.recyclerThree = recyclerView3;
        this.relativeLayout = relativeLayout2;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        this.textSeven = textView7;
        this.textEight = textView8;
        this.textNine = textView9;
        this.textTen = textView10;
        this.textEleven = textView11;
        this.bannerAd = oneBannerContainer;
        this.nativeAd = oneNativeSmallContainer;
    }

    @NonNull
    public static ActivityWeatherBinding bind(@NonNull View view) {
        // i holds the ID of the lookup about to run and is left unchanged when a lookup returns
        // null, so the throw at the end can name exactly the view that stopped the chain.
        int i = R.id.frameOne;
        // findChildViewById searches the children of the given view and their subtrees, never the
        // view itself, and returns null when nothing matches or when the view is not a ViewGroup;
        // in that last case this first lookup fails and the message names frameOne. If an ID
        // occurs more than once, the match under the earliest child wins.
        FrameLayout findViewById = ViewBindings.findChildViewById(view, i);
        if (findViewById != null) {
            i = R.id.frameTwo;
            FrameLayout findViewById2 = ViewBindings.findChildViewById(view, i);
            if (findViewById2 != null) {
                i = R.id.frameThree;
                FrameLayout findViewById3 = ViewBindings.findChildViewById(view, i);
                if (findViewById3 != null) {
                    i = R.id.imageOne;
                    ImageView findViewById4 = ViewBindings.findChildViewById(view, i);
                    if (findViewById4 != null) {
                        i = R.id.imageTwo;
                        ImageView findViewById5 = ViewBindings.findChildViewById(view, i);
                        if (findViewById5 != null) {
                            i = R.id.imageThree;
                            ImageView findViewById6 = ViewBindings.findChildViewById(view, i);
                            if (findViewById6 != null) {
                                i = R.id.imageFour;
                                ImageView findViewById7 = ViewBindings.findChildViewById(view, i);
                                if (findViewById7 != null) {
                                    i = R.id.guideline;
                                    Guideline findViewById8 = ViewBindings.findChildViewById(view, i);
                                    if (findViewById8 != null) {
                                        i = R.id.constraintLayout;
                                        ConstraintLayout findViewById9 = ViewBindings.findChildViewById(view, i);
                                        if (findViewById9 != null) {
                                            // The root is cast, not looked up, because the child
                                            // search never returns the view it starts from. A root
                                            // of another class throws ClassCastException here;
                                            // since this sits after the ninth lookup, a missing
                                            // frame, image, guideline or constraint view is
                                            // reported first.
                                            LinearLayout linearLayout = (LinearLayout) view;
                                            i = R.id.layoutTwo;
                                            LinearLayout findViewById10 = ViewBindings.findChildViewById(view, i);
                                            if (findViewById10 != null) {
                                                i = R.id.layoutThree;
                                                LinearLayout findViewById11 = ViewBindings.findChildViewById(view, i);
                                                if (findViewById11 != null) {
                                                    i = R.id.recyclerOne;
                                                    RecyclerView findViewById12 = ViewBindings.findChildViewById(view, i);
                                                    if (findViewById12 != null) {
                                                        i = R.id.recyclerTwo;
                                                        RecyclerView findViewById13 = ViewBindings.findChildViewById(view, i);
                                                        if (findViewById13 != null) {
                                                            i = R.id.recyclerThree;
                                                            RecyclerView findViewById14 = ViewBindings.findChildViewById(view, i);
                                                            if (findViewById14 != null) {
                                                                i = R.id.relativeLayout;
                                                                RelativeLayout findViewById15 = ViewBindings.findChildViewById(view, i);
                                                                if (findViewById15 != null) {
                                                                    i = R.id.textOne;
                                                                    TextView findViewById16 = ViewBindings.findChildViewById(view, i);
                                                                    if (findViewById16 != null) {
                                                                        i = R.id.textTwo;
                                                                        TextView findViewById17 = ViewBindings.findChildViewById(view, i);
                                                                        if (findViewById17 != null) {
                                                                            i = R.id.textThree;
                                                                            TextView findViewById18 = ViewBindings.findChildViewById(view, i);
                                                                            if (findViewById18 != null) {
                                                                                i = R.id.textFour;
                                                                                TextView findViewById19 = ViewBindings.findChildViewById(view, i);
                                                                                if (findViewById19 != null) {
                                                                                    i = R.id.textFive;
                                                                                    TextView findViewById20 = ViewBindings.findChildViewById(view, i);
                                                                                    if (findViewById20 != null) {
                                                                                        i = R.id.textSix;
                                                                                        TextView findViewById21 = ViewBindings.findChildViewById(view, i);
                                                                                        if (findViewById21 != null) {
                                                                                            i = R.id.textSeven;
                                                                                            TextView findViewById22 = ViewBindings.findChildViewById(view, i);
                                                                                            if (findViewById22 != null) {
                                                                                                i = R.id.textEight;
                                                                                                TextView findViewById23 = ViewBindings.findChildViewById(view, i);
                                                                                                if (findViewById23 != null) {
                                                                                                    i = R.id.textNine;
                                                                                                    TextView findViewById24 = ViewBindings.findChildViewById(view, i);
                                                                                                    if (findViewById24 != null) {
                                                                                                        i = R.id.textTen;
                                                                                                        TextView findViewById25 = ViewBindings.findChildViewById(view, i);
                                                                                                        if (findViewById25 != null) {
                                                                                                            i = R.id.textEleven;
                                                                                                            TextView findViewById26 = ViewBindings.findChildViewById(view, i);
                                                                                                            if (findViewById26 != null) {
                                                                                                                i = R.id.bannerAd;
                                                                                                                OneBannerContainer findViewById27 = ViewBindings.findChildViewById(view, i);
                                                                                                                if (findViewById27 != null) {
                                                                                                                    i = R.id.nativeAd;
                                                                                                                    OneNativeSmallContainer findViewById28 = ViewBindings.findChildViewById(view, i);
                                                                                                                    if (findViewById28 != null) {
                                                                                                                        // Reached only when all 28 lookups returned a view.
                                                                                                                        // linearLayout appears twice, first as the root and
                                                                                                                        // then as layoutOne; the remaining arguments follow
                                                                                                                        // the lookup order, which matches the constructor's
                                                                                                                        // parameter order.
                                                                                                                        return new ActivityWeatherBinding(linearLayout, findViewById, findViewById2, findViewById3, findViewById4, findViewById5, findViewById6, findViewById7, findViewById8, findViewById9, linearLayout, findViewById10, findViewById11, findViewById12, findViewById13, findViewById14, findViewById15, findViewById16, findViewById17, findViewById18, findViewById19, findViewById20, findViewById21, findViewById22, findViewById23, findViewById24, findViewById25, findViewById26, findViewById27, findViewById28);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Built from the last value of i. For example, if textFive is absent, lookups one through
        // nineteen succeed, i is left at R.id.textFive, and getResourceName supplies a name of the
        // form package:id/textFive for the message. The type is NullPointerException even though
        // no null reference was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root's own layout parameters are not resolved against any
     * container, and the root is left detached for the caller to place.
     */
    @NonNull
    public static ActivityWeatherBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup, when given, only serves as the parent for generating layout parameters because
     * attachToRoot is passed as false; z alone decides whether the new root is then added to it.
     */
    @NonNull
    public static ActivityWeatherBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_weather, viewGroup, false);
        // With z true, viewGroup must be non-null, otherwise the addView call throws a
        // NullPointerException.
        if (z) {
            // The root is attached before bind runs, so if a required view is missing the
            // exception is thrown with the root already added to viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the LinearLayout the binding was built around, the same object also exposed as
     * layoutOne.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
