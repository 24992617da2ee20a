/*
 * Wraps the view tree inflated from the activity_weather_detail layout and exposes 35 of its
 * descendants, plus the root LinearLayout, as typed final fields. Both inflate methods end in
 * bind, which can also be called on a root inflated elsewhere; bind looks up all 35 IDs in a fixed
 * order, throws on the first one that is absent, and only then casts the root and calls the
 * private constructor. Many fields take their view from an ID whose name differs from the field's,
 * so the lookup order in bind, not the field names, shows which layout view each field holds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.daldania.businesscalendars.calendar.R;

/**
 * The constructor is private, every field is final and set once, and no method changes them, so
 * repeated calls to bind on the same root give separate objects holding the same views.
 */
public final class ActivityWeatherDetailBinding implements ViewBinding {
    /**
     * Root of the tree, obtained by casting the view passed to bind rather than by an ID lookup;
     * no public field refers to this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final ImageView imageOne;

    /**
     * imageTwo, imageThree and imageFour are filled from R.id.detailImageTwo, detailImageThree and
     * detailImageFour, not from IDs named after the fields.
     */
    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    /**
     * Filled from R.id.detailRelativeLayout.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Filled from R.id.detailLayoutOne, so it is a child view and not the root; layoutTwo and
     * layoutThree likewise come from detailLayoutTwo and detailLayoutThree.
     */
    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final LinearLayout layoutThree;

    /**
     * Filled from R.id.layoutThree, not from an ID named after this field, so renaming that ID in
     * the layout moves the failure to this field's lookup.
     */
    @NonNull
    public final LinearLayout layoutFour;

    /**
     * recyclerOne and recyclerTwo come from R.id.detailRecyclerOne and detailRecyclerTwo; neither
     * gets an adapter or layout manager in this class.
     */
    @NonNull
    public final RecyclerView recyclerOne;

    @NonNull
    public final RecyclerView recyclerTwo;

    /**
     * textOne through textEighteen are filled, in order, from R.id.detailTextOne through
     * detailTextEighteen.
     */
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

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final TextView textFifteen;

    @NonNull
    public final TextView textSixteen;

    @NonNull
    public final TextView textSeventeen;

    @NonNull
    public final TextView textEighteen;

    /**
     * Filled from R.id.textEight, an ID outside the detail text series that feeds the other
     * eighteen text fields.
     */
    @NonNull
    public final TextView textNineteen;

    /**
     * bannerAd and nativeAd are typed with classes from com.core.adslib.sdk.viewcustom, so the
     * layout must declare those classes, or subclasses of them, under these IDs for bind to accept
     * them.
     */
    @NonNull
    public final OneBannerContainer bannerAd;

    /**
     * Declared as plain View, so any view class at R.id.placeholderView passes; it is the only
     * field here with no type requirement beyond View.
     */
    @NonNull
    public final View placeholderView;

    @NonNull
    public final OneNativeContainer nativeAd;

    /**
     * Positional: bind must pass views in exactly this order. Neighbours of the same type are
     * common here (four child LinearLayouts, nineteen TextViews in a row), so swapping two of them
     * still compiles and only shows up as a field holding the wrong view. Only the first parameter
     * is the root.
     */
    private ActivityWeatherDetailBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19, @NonNull OneBannerContainer oneBannerContainer, @NonNull View view, @NonNull OneNativeContainer oneNativeContainer) {
        this.rootView = linearLayout;
        this.frameOne = frameLayout;
        this.frameTwo = frameLayout2;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.imageFour = imageView4;
        this.relativeLayout = relativeLayout2;
        // linearLayout2 is the detailLayoutOne child that bind passes, not the root.
        this.layoutOne = linearLayout2;
        this.layoutTwo = linearLayout3;
        this.layoutThree = linearLayout4;
        this.layoutFour = linearLayout5;
        this.recyclerOne = recyclerView;
        this.recyclerTwo = recyclerView2;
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
        this.textTwelve = textView12;
        this.textThirteen = textView13;
        this.textFourteen = textView14;
        this.textFifteen = textView15;
        this.textSixteen = textView16;
        this.textSeventeen = textView17;
        this.textEighteen = textView18;
        this.textNineteen = textView19;
        this.bannerAd = oneBannerContainer;
        this.placeholderView = view;
        this.nativeAd = oneNativeContainer;
    }

    @NonNull
    public static ActivityWeatherDetailBinding bind(@NonNull View view) {
        // i is set to each ID just before its lookup and is left at that value when a lookup
        // returns null, so the throw at the end names exactly the view that stopped the chain.
        int i = R.id.frameOne;
        // findChildViewById searches the children of view and their subtrees, never view itself,
        // and returns null when nothing matches or when view is not a ViewGroup, which would stop
        // the chain here with frameOne named. When an ID occurs more than once, the match under
        // the earliest child wins.
        FrameLayout findViewById = ViewBindings.findChildViewById(view, i);
        if (findViewById != null) {
            i = R.id.frameTwo;
            FrameLayout findViewById2 = ViewBindings.findChildViewById(view, i);
            if (findViewById2 != null) {
                i = R.id.imageOne;
                ImageView findViewById3 = ViewBindings.findChildViewById(view, i);
                if (findViewById3 != null) {
                    // Of the lookups from here up to bannerAd, all but two, R.id.layoutThree and
                    // R.id.textEight, use IDs with a detail prefix, while the fields they fill
                    // carry no such prefix.
                    i = R.id.detailImageTwo;
                    ImageView findViewById4 = ViewBindings.findChildViewById(view, i);
                    if (findViewById4 != null) {
                        i = R.id.detailImageThree;
                        ImageView findViewById5 = ViewBindings.findChildViewById(view, i);
                        if (findViewById5 != null) {
                            i = R.id.detailImageFour;
                            ImageView findViewById6 = ViewBindings.findChildViewById(view, i);
                            if (findViewById6 != null) {
                                i = R.id.detailRelativeLayout;
                                RelativeLayout findViewById7 = ViewBindings.findChildViewById(view, i);
                                if (findViewById7 != null) {
                                    i = R.id.detailLayoutOne;
                                    LinearLayout findViewById8 = ViewBindings.findChildViewById(view, i);
                                    if (findViewById8 != null) {
                                        i = R.id.detailLayoutTwo;
                                        LinearLayout findViewById9 = ViewBindings.findChildViewById(view, i);
                                        if (findViewById9 != null) {
                                            i = R.id.detailLayoutThree;
                                            LinearLayout findViewById10 = ViewBindings.findChildViewById(view, i);
                                            if (findViewById10 != null) {
                                                // This lookup fills layoutFour, the fourth child
                                                // LinearLayout argument, even though its ID is
                                                // layoutThree; the layoutThree field was already
                                                // filled above from detailLayoutThree.
                                                i = R.id.layoutThree;
                                                LinearLayout findViewById11 = ViewBindings.findChildViewById(view, i);
                                                if (findViewById11 != null) {
                                                    i = R.id.detailRecyclerOne;
                                                    RecyclerView findViewById12 = ViewBindings.findChildViewById(view, i);
                                                    if (findViewById12 != null) {
                                                        i = R.id.detailRecyclerTwo;
                                                        RecyclerView findViewById13 = ViewBindings.findChildViewById(view, i);
                                                        if (findViewById13 != null) {
                                                            i = R.id.detailTextOne;
                                                            TextView findViewById14 = ViewBindings.findChildViewById(view, i);
                                                            if (findViewById14 != null) {
                                                                i = R.id.detailTextTwo;
                                                                TextView findViewById15 = ViewBindings.findChildViewById(view, i);
                                                                if (findViewById15 != null) {
                                                                    i = R.id.detailTextThree;
                                                                    TextView findViewById16 = ViewBindings.findChildViewById(view, i);
                                                                    if (findViewById16 != null) {
                                                                        i = R.id.detailTextFour;
                                                                        TextView findViewById17 = ViewBindings.findChildViewById(view, i);
                                                                        if (findViewById17 != null) {
                                                                            i = R.id.detailTextFive;
                                                                            TextView findViewById18 = ViewBindings.findChildViewById(view, i);
                                                                            if (findViewById18 != null) {
                                                                                i = R.id.detailTextSix;
                                                                                TextView findViewById19 = ViewBindings.findChildViewById(view, i);
                                                                                if (findViewById19 != null) {
                                                                                    i = R.id.detailTextSeven;
                                                                                    TextView findViewById20 = ViewBindings.findChildViewById(view, i);
                                                                                    if (findViewById20 != null) {
                                                                                        i = R.id.detailTextEight;
                                                                                        TextView findViewById21 = ViewBindings.findChildViewById(view, i);
                                                                                        if (findViewById21 != null) {
                                                                                            i = R.id.detailTextNine;
                                                                                            TextView findViewById22 = ViewBindings.findChildViewById(view, i);
                                                                                            if (findViewById22 != null) {
                                                                                                i = R.id.detailTextTen;
                                                                                                TextView findViewById23 = ViewBindings.findChildViewById(view, i);
                                                                                                if (findViewById23 != null) {
                                                                                                    i = R.id.detailTextEleven;
                                                                                                    TextView findViewById24 = ViewBindings.findChildViewById(view, i);
                                                                                                    if (findViewById24 != null) {
                                                                                                        i = R.id.detailTextTwelve;
                                                                                                        TextView findViewById25 = ViewBindings.findChildViewById(view, i);
                                                                                                        if (findViewById25 != null) {
                                                                                                            i = R.id.detailTextThirteen;
                                                                                                            TextView findViewById26 = ViewBindings.findChildViewById(view, i);
                                                                                                            if (findViewById26 != null) {
                                                                                                                i = R.id.detailTextFourteen;
                                                                                                                TextView findViewById27 = ViewBindings.findChildViewById(view, i);
                                                                                                                if (findViewById27 != null) {
                                                                                                                    i = R.id.detailTextFifteen;
                                                                                                                    TextView findViewById28 = ViewBindings.findChildViewById(view, i);
                                                                                                                    if (findViewById28 != null) {
                                                                                                                        i = R.id.detailTextSixteen;
                                                                                                                        TextView findViewById29 = ViewBindings.findChildViewById(view, i);
                                                                                                                        if (findViewById29 != null) {
                                                                                                                            i = R.id.detailTextSeventeen;
                                                                                                                            TextView findViewById30 = ViewBindings.findChildViewById(view, i);
                                                                                                                            if (findViewById30 != null) {
                                                                                                                                i = R.id.detailTextEighteen;
                                                                                                                                TextView findViewById31 = ViewBindings.findChildViewById(view, i);
                                                                                                                                if (findViewById31 != null) {
                                                                                                                                    i = R.id.textEight;
                                                                                                                                    // This lookup fills textNineteen, the last TextView
                                                                                                                                    // argument.
                                                                                                                                    TextView findViewById32 = ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (findViewById32 != null) {
                                                                                                                                        i = R.id.bannerAd;
                                                                                                                                        OneBannerContainer findViewById33 = ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (findViewById33 != null) {
                                                                                                                                            i = R.id.placeholderView;
                                                                                                                                            // The result is typed View, so this lookup can fail
                                                                                                                                            // only on the view's absence, never on its class.
                                                                                                                                            View findViewById34 = ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (findViewById34 != null) {
                                                                                                                                                i = R.id.nativeAd;
                                                                                                                                                OneNativeContainer findViewById35 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (findViewById35 != null) {
                                                                                                                                                    // Reached only after all 35 lookups succeed. The
                                                                                                                                                    // root is cast here, after every lookup, so a
                                                                                                                                                    // missing view is always reported before a root of
                                                                                                                                                    // the wrong class, which would throw
                                                                                                                                                    // ClassCastException at this cast. The remaining
                                                                                                                                                    // arguments follow the lookup order, which matches
                                                                                                                                                    // the constructor's parameter order.
                                                                                                                                                    return new ActivityWeatherDetailBinding((LinearLayout) view, findViewById, findViewById2, findViewById3, findViewById4, findViewById5, findViewById6, findViewById7, findViewById8, findViewById9, findViewById10, findViewById11, findViewById12, findViewById13, findViewById14, findViewById15, findViewById16, findViewById17, findViewById18, findViewById19, findViewById20, findViewById21, findViewById22, findViewById23, findViewById24, findViewById25, findViewById26, findViewById27, findViewById28, findViewById29, findViewById30, findViewById31, findViewById32, findViewById33, findViewById34, findViewById35);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.detailTextFive is absent, the first 17 lookups succeed, i is left at
        // R.id.detailTextFive, and the message ends with a name of the form
        // package:id/detailTextFive, which is the ID to look for in the layout rather than the
        // field name textFive.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root's own layout parameters are not resolved against any
     * container, and leaves the root detached for the caller to place.
     */
    @NonNull
    public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup only serves as the parent for generating layout parameters because attachToRoot is
     * false in the inflate call; z alone decides whether the root is then added to it.
     */
    @NonNull
    public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_weather_detail, viewGroup, false);
        // With z true, viewGroup must be non-null or addView throws a NullPointerException.
        if (z) {
            // Attachment happens before bind, so a missing required view throws only after the
            // root is already a child of viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the LinearLayout passed to bind; all four layout fields hold child views, so this is
     * the only way to reach the root from the binding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
