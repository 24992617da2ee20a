/*
 * Wraps an already-inflated screen layout and gives typed, non-null fields for every view it
 * needs, including switches, text and edit fields, row containers, icon images and two ad
 * containers. Callers either inflate R.layout.l through one of the two inflate overloads or hand
 * an existing root to bind. bind looks up each required id in a fixed order beneath the root and
 * passes the results to the private constructor, which only stores them. If any lookup finds
 * nothing, bind throws, naming the first id that was missing, so a binding object never holds a
 * null field.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.simplemobiletools.commons.views.MyEditText2;
import com.simplemobiletools.commons.views.MySwitchCompat;
import com.simplemobiletools.commons.views.MyTextView;
import com.daldania.businesscalendars.calendar.R;

/**
 * Instances are immutable holders. Every field is final and assigned exactly once in the private
 * constructor, and the only way to get an instance is through bind, directly or through inflate.
 */
public final class ActivityEventNewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object as the public frameSix
     * field, because bind casts rootView for both.
     */
    @NonNull private final FrameLayout rootFrame;

    /**
     * This is the first id bind checks, R.id.A1. If the layout lacks it, the exception names A1,
     * even when other ids are also missing.
     */
    @NonNull public final MySwitchCompat allDaySwitch;

    @NonNull public final LinearLayout reminderSection;

    @NonNull public final LinearLayout repeatSection;

    @NonNull public final LinearLayout attendeeSection;

    @NonNull public final MyTextView startDateText;

    @NonNull public final MyTextView startTimeText;

    @NonNull public final MyTextView endDateText;

    /**
     * Filled from R.id.O1. It is looked up like any other child, so it must sit beneath the root,
     * not be the root.
     */
    @NonNull public final NestedScrollView scrollContainer;

    @NonNull public final MyTextView endTimeText;

    @NonNull public final MyTextView timeZoneText;

    /**
     * Declared as a plain EditText, so the view under R.id.S1 may be any EditText subclass. A view
     * of an unrelated class fails with a cast error rather than a null check.
     */
    @NonNull public final EditText titleInput;

    /**
     * frameOne through frameFive come from R.id.b2, e2, x2, D2 and J2, in that order. They are
     * distinct children and are never the root, unlike frameSix.
     */
    @NonNull public final FrameLayout frameOne;

    @NonNull public final FrameLayout frameTwo;

    @NonNull public final FrameLayout frameThree;

    @NonNull public final FrameLayout frameFour;

    @NonNull public final FrameLayout frameFive;

    /**
     * iconSlot1 to iconSlot25 match the lookups R.id.R2 through R.id.V5 in declaration order. The
     * numbering follows the order of the lookups, not any order in the layout.
     */
    @NonNull public final ImageView iconSlot1;

    @NonNull public final ImageView iconSlot2;

    @NonNull public final ImageView iconSlot3;

    @NonNull public final ImageView iconSlot4;

    @NonNull public final ImageView iconSlot5;

    @NonNull public final ImageView iconSlot6;

    @NonNull public final ImageView iconSlot7;

    @NonNull public final ImageView iconSlot8;

    @NonNull public final ImageView iconSlot9;

    @NonNull public final ImageView iconSlot10;

    @NonNull public final ImageView iconSlot11;

    @NonNull public final ImageView iconSlot12;

    @NonNull public final ImageView iconSlot13;

    @NonNull public final ImageView iconSlot14;

    @NonNull public final ImageView iconSlot15;

    @NonNull public final ImageView iconSlot16;

    @NonNull public final ImageView iconSlot17;

    @NonNull public final ImageView iconSlot18;

    @NonNull public final ImageView iconSlot19;

    @NonNull public final ImageView iconSlot20;

    @NonNull public final ImageView iconSlot21;

    @NonNull public final ImageView iconSlot22;

    @NonNull public final ImageView iconSlot23;

    @NonNull public final ImageView iconSlot24;

    @NonNull public final ImageView iconSlot25;

    /**
     * rowSection1 to rowSection13 are filled from R.id.L6 through R.id.X7. The numbering continues
     * at rowSection14 only after frameSix is taken from the root.
     */
    @NonNull public final LinearLayout rowSection1;

    @NonNull public final LinearLayout rowSection2;

    @NonNull public final LinearLayout rowSection3;

    @NonNull public final LinearLayout rowSection4;

    @NonNull public final LinearLayout rowSection5;

    @NonNull public final LinearLayout rowSection6;

    @NonNull public final LinearLayout rowSection7;

    @NonNull public final LinearLayout rowSection8;

    @NonNull public final LinearLayout rowSection9;

    @NonNull public final LinearLayout rowSection10;

    @NonNull public final LinearLayout rowSection11;

    @NonNull public final LinearLayout rowSection12;

    @NonNull public final LinearLayout rowSection13;

    /**
     * Not found by id. bind fills it by casting rootView itself, so this field and getRoot return
     * the same FrameLayout.
     */
    @NonNull public final FrameLayout frameSix;

    /**
     * rowSection14 to rowSection21 come from R.id.G8 through R.id.n9. Each is required in the same
     * way as the earlier rows.
     */
    @NonNull public final LinearLayout rowSection14;

    @NonNull public final LinearLayout rowSection15;

    @NonNull public final LinearLayout rowSection16;

    @NonNull public final LinearLayout rowSection17;

    @NonNull public final LinearLayout rowSection18;

    @NonNull public final LinearLayout rowSection19;

    @NonNull public final LinearLayout rowSection20;

    @NonNull public final LinearLayout rowSection21;

    /**
     * The three switches come from R.id.wc, xc and yc. They share MySwitchCompat with allDaySwitch
     * but are separate required views.
     */
    @NonNull public final MySwitchCompat switchOne;

    @NonNull public final MySwitchCompat switchTwo;

    @NonNull public final MySwitchCompat switchThree;

    @NonNull public final TextView labelOne;

    @NonNull public final TextView labelTwo;

    @NonNull public final MyTextView valueText;

    /**
     * editOne, editTwo and editThree are typed MyEditText2. The views under R.id.ye, Ce and He
     * must be that class or a subclass, or the assignment in bind fails with a cast error.
     */
    @NonNull public final MyEditText2 editOne;

    @NonNull public final MyEditText2 editTwo;

    @NonNull public final TextView labelThree;

    @NonNull public final MyEditText2 editThree;

    @NonNull public final TextView labelFour;

    @NonNull public final MyTextView valueTwo;

    @NonNull public final MyTextView valueThree;

    @NonNull public final TextView labelFive;

    @NonNull public final TextView labelSix;

    @NonNull public final TextView labelSeven;

    @NonNull public final TextView labelEight;

    @NonNull public final TextView labelNine;

    @NonNull public final TextView labelTen;

    @NonNull public final TextView labelEleven;

    @NonNull public final MyTextView valueFour;

    @NonNull public final MyTextView valueFive;

    @NonNull public final TextView labelTwelve;

    @NonNull public final TextView labelThirteen;

    @NonNull public final TextView labelFourteen;

    @NonNull public final TextView labelFifteen;

    @NonNull public final TextView labelSixteen;

    /**
     * Filled from R.id.Yk and typed as the library's OneBannerContainer. The layout must place
     * that container type under that id, or bind fails before the constructor runs.
     */
    @NonNull public final OneBannerContainer bannerAd;

    @NonNull public final ImageView iconSlot26;

    @NonNull public final ImageView iconSlot27;

    @NonNull public final ImageView iconSlot28;

    @NonNull public final ImageView iconSlot29;

    @NonNull public final ImageView iconSlot30;

    @NonNull public final ImageView iconSlot31;

    /**
     * Filled from R.id.ol. Like bannerAd, it is required, so a layout without it makes bind throw
     * rather than leave this field unset.
     */
    @NonNull public final OneNativeSmallContainer nativeAd;

    @NonNull public final ImageView iconSlot32;

    @NonNull public final ImageView iconSlot33;
    /**
     * txtAddUrl and txtCountPeople come from the descriptively named ids R.id.txt_add_url and
     * R.id.txt_count_people. They are checked after every short-named id above.
     */
    @NonNull public final EditText txtAddUrl;
    @NonNull public final TextView txtCountPeople;
    /**
     * These five fields come from R.id.text_g, text_t0, text_u0, text_w0 and text_x0, the last
     * lookups in bind. They are required like every other view.
     */
    @NonNull public final TextView g;
    @NonNull public final TextView t0;
    @NonNull public final TextView u0;
    @NonNull public final TextView w0;
    @NonNull public final TextView x0;

    /**
     * Private, so bind is the only caller. The parameter list contains long runs of the same type,
     * such as 33 ImageView parameters. Swapping two arguments in bind's call would compile and
     * silently bind the wrong views, so the argument order there must match this signature
     * exactly.
     */
    private ActivityEventNewBinding(@NonNull FrameLayout rootFrame,
        @NonNull MySwitchCompat allDaySwitch, @NonNull LinearLayout reminderSection,
        @NonNull LinearLayout repeatSection, @NonNull LinearLayout attendeeSection,
        @NonNull MyTextView startDateText, @NonNull MyTextView startTimeText,
        @NonNull MyTextView endDateText, @NonNull NestedScrollView scrollContainer,
        @NonNull MyTextView endTimeText, @NonNull MyTextView timeZoneText,
        @NonNull EditText titleInput, @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
        @NonNull FrameLayout frameThree, @NonNull FrameLayout frameFour,
        @NonNull FrameLayout frameFive, @NonNull ImageView iconSlot1, @NonNull ImageView iconSlot2,
        @NonNull ImageView iconSlot3, @NonNull ImageView iconSlot4, @NonNull ImageView iconSlot5,
        @NonNull ImageView iconSlot6, @NonNull ImageView iconSlot7, @NonNull ImageView iconSlot8,
        @NonNull ImageView iconSlot9, @NonNull ImageView iconSlot10, @NonNull ImageView iconSlot11,
        @NonNull ImageView iconSlot12, @NonNull ImageView iconSlot13, @NonNull ImageView iconSlot14,
        @NonNull ImageView iconSlot15, @NonNull ImageView iconSlot16, @NonNull ImageView iconSlot17,
        @NonNull ImageView iconSlot18, @NonNull ImageView iconSlot19, @NonNull ImageView iconSlot20,
        @NonNull ImageView iconSlot21, @NonNull ImageView iconSlot22, @NonNull ImageView iconSlot23,
        @NonNull ImageView iconSlot24, @NonNull ImageView iconSlot25,
        @NonNull LinearLayout rowSection1, @NonNull LinearLayout rowSection2,
        @NonNull LinearLayout rowSection3, @NonNull LinearLayout rowSection4,
        @NonNull LinearLayout rowSection5, @NonNull LinearLayout rowSection6,
        @NonNull LinearLayout rowSection7, @NonNull LinearLayout rowSection8,
        @NonNull LinearLayout rowSection9, @NonNull LinearLayout rowSection10,
        @NonNull LinearLayout rowSection11, @NonNull LinearLayout rowSection12,
        @NonNull LinearLayout rowSection13, @NonNull FrameLayout frameSix,
        @NonNull LinearLayout rowSection14, @NonNull LinearLayout rowSection15,
        @NonNull LinearLayout rowSection16, @NonNull LinearLayout rowSection17,
        @NonNull LinearLayout rowSection18, @NonNull LinearLayout rowSection19,
        @NonNull LinearLayout rowSection20, @NonNull LinearLayout rowSection21,
        @NonNull MySwitchCompat switchOne, @NonNull MySwitchCompat switchTwo,
        @NonNull MySwitchCompat switchThree, @NonNull TextView labelOne, @NonNull TextView labelTwo,
        @NonNull MyTextView valueText, @NonNull MyEditText2 editOne, @NonNull MyEditText2 editTwo,
        @NonNull TextView labelThree, @NonNull MyEditText2 editThree, @NonNull TextView labelFour,
        @NonNull MyTextView valueTwo, @NonNull MyTextView valueThree, @NonNull TextView labelFive,
        @NonNull TextView labelSix, @NonNull TextView labelSeven, @NonNull TextView labelEight,
        @NonNull TextView labelNine, @NonNull TextView labelTen, @NonNull TextView labelEleven,
        @NonNull MyTextView valueFour, @NonNull MyTextView valueFive, @NonNull TextView labelTwelve,
        @NonNull TextView labelThirteen, @NonNull TextView labelFourteen,
        @NonNull TextView labelFifteen, @NonNull TextView labelSixteen,
        @NonNull OneBannerContainer bannerAd, @NonNull ImageView iconSlot26,
        @NonNull ImageView iconSlot27, @NonNull ImageView iconSlot28, @NonNull ImageView iconSlot29,
        @NonNull ImageView iconSlot30, @NonNull ImageView iconSlot31,
        @NonNull OneNativeSmallContainer nativeAd, @NonNull ImageView iconSlot32,
        @NonNull ImageView iconSlot33,
        @NonNull EditText txtAddUrl,
        @NonNull TextView txtCountPeople,
        @NonNull TextView g,
        @NonNull TextView t0,
        @NonNull TextView u0,
        @NonNull TextView w0,
        @NonNull TextView x0) {
        // Plain reference assignments with no lookups or checks. bind has already guaranteed that
        // every argument is non-null, and the assignment order here does not matter.
        this.rootFrame = rootFrame;
        this.allDaySwitch = allDaySwitch;
        this.reminderSection = reminderSection;
        this.repeatSection = repeatSection;
        this.attendeeSection = attendeeSection;
        this.startDateText = startDateText;
        this.startTimeText = startTimeText;
        this.endDateText = endDateText;
        this.scrollContainer = scrollContainer;
        this.endTimeText = endTimeText;
        this.timeZoneText = timeZoneText;
        this.titleInput = titleInput;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.iconSlot1 = iconSlot1;
        this.iconSlot2 = iconSlot2;
        this.iconSlot3 = iconSlot3;
        this.iconSlot4 = iconSlot4;
        this.iconSlot5 = iconSlot5;
        this.iconSlot6 = iconSlot6;
        this.iconSlot7 = iconSlot7;
        this.iconSlot8 = iconSlot8;
        this.iconSlot9 = iconSlot9;
        this.iconSlot10 = iconSlot10;
        this.iconSlot11 = iconSlot11;
        this.iconSlot12 = iconSlot12;
        this.iconSlot13 = iconSlot13;
        this.iconSlot14 = iconSlot14;
        this.iconSlot15 = iconSlot15;
        this.iconSlot16 = iconSlot16;
        this.iconSlot17 = iconSlot17;
        this.iconSlot18 = iconSlot18;
        this.iconSlot19 = iconSlot19;
        this.iconSlot20 = iconSlot20;
        this.iconSlot21 = iconSlot21;
        this.iconSlot22 = iconSlot22;
        this.iconSlot23 = iconSlot23;
        this.iconSlot24 = iconSlot24;
        this.iconSlot25 = iconSlot25;
        this.rowSection1 = rowSection1;
        this.rowSection2 = rowSection2;
        this.rowSection3 = rowSection3;
        this.rowSection4 = rowSection4;
        this.rowSection5 = rowSection5;
        this.rowSection6 = rowSection6;
        this.rowSection7 = rowSection7;
        this.rowSection8 = rowSection8;
        this.rowSection9 = rowSection9;
        this.rowSection10 = rowSection10;
        this.rowSection11 = rowSection11;
        this.rowSection12 = rowSection12;
        this.rowSection13 = rowSection13;
        this.frameSix = frameSix;
        this.rowSection14 = rowSection14;
        this.rowSection15 = rowSection15;
        this.rowSection16 = rowSection16;
        this.rowSection17 = rowSection17;
        this.rowSection18 = rowSection18;
        this.rowSection19 = rowSection19;
        this.rowSection20 = rowSection20;
        this.rowSection21 = rowSection21;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.valueText = valueText;
        this.editOne = editOne;
        this.editTwo = editTwo;
        this.labelThree = labelThree;
        this.editThree = editThree;
        this.labelFour = labelFour;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
        this.labelSixteen = labelSixteen;
        this.bannerAd = bannerAd;
        this.iconSlot26 = iconSlot26;
        this.iconSlot27 = iconSlot27;
        this.iconSlot28 = iconSlot28;
        this.iconSlot29 = iconSlot29;
        this.iconSlot30 = iconSlot30;
        this.iconSlot31 = iconSlot31;
        this.nativeAd = nativeAd;
        this.iconSlot32 = iconSlot32;
        this.iconSlot33 = iconSlot33;
        this.txtAddUrl = txtAddUrl;
        this.txtCountPeople = txtCountPeople;
        this.g = g;
        this.t0 = t0;
        this.u0 = u0;
        this.w0 = w0;
        this.x0 = x0;
    }

    /**
     * Satisfies ViewBinding. The returned root is the same view that was passed to bind, or the
     * one produced by inflate.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The root is the object cast in bind, also stored as frameSix.
        return rootFrame;
    }

    /**
     * Convenience overload with no parent. LayoutInflater ignores the root element's layout
     * attributes when it has no parent, so the caller must set layout params when adding the root
     * to a container.
     */
    @NonNull
    public static ActivityEventNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null with attachToParent false means nothing is added to a container. The caller
        // attaches the root, for example by using it as an activity content view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.l and binds it. The parent, when given, only supplies layout params during
     * inflation. Attaching is a separate step controlled by attachToParent.
     */
    @NonNull
    public static ActivityEventNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the inflated root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.l, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. The root is added before binding, so it is already in the parent even if bind
        // then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // The result carries the inflated root, whether or not it was attached to the parent.
        return bind(root);
    }

    /**
     * Checks every required id beneath rootView in a fixed order and returns a fully populated
     * binding. rootView must be a FrameLayout, and every view it contains must have the declared
     * class. A missing id ends in a NullPointerException naming that id, and a wrong class ends in
     * a cast error at the assignment.
     */
    @NonNull
    public static ActivityEventNewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that it keeps its value after a break. It always
        // holds the id currently being checked, which the error path then reports.
        int id;
        // A labeled block used as a single exit for failures. Any break jumps past the return
        // straight to the error reporting below, which avoids repeating the throw after each of
        // the roughly one hundred lookups.
        missingId: {
            // id is assigned before each lookup, not after. After a break it therefore names the
            // view that failed. For example, if A1 is found but B1 is missing, the break at the B1
            // check leaves id equal to R.id.B1, and the message reports B1.
            id = R.id.A1;
            // findChildViewById searches the descendants of rootView and infers its return type
            // from this variable. A view with the right id but an unrelated class fails here with
            // a ClassCastException, not through the null check below.
            MySwitchCompat allDaySwitch = ViewBindings.findChildViewById(rootView, id);
            // Null means no descendant has this id. The check stops at the first missing view and
            // does not look for the rest, so a layout missing several ids reports only the
            // earliest in this order.
            if (allDaySwitch == null) {
                break missingId;
            }

            id = R.id.B1;
            LinearLayout reminderSection = ViewBindings.findChildViewById(rootView, id);
            if (reminderSection == null) {
                break missingId;
            }

            id = R.id.C1;
            LinearLayout repeatSection = ViewBindings.findChildViewById(rootView, id);
            if (repeatSection == null) {
                break missingId;
            }

            id = R.id.D1;
            LinearLayout attendeeSection = ViewBindings.findChildViewById(rootView, id);
            if (attendeeSection == null) {
                break missingId;
            }

            id = R.id.E1;
            MyTextView startDateText = ViewBindings.findChildViewById(rootView, id);
            if (startDateText == null) {
                break missingId;
            }

            id = R.id.F1;
            MyTextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.id.G1;
            MyTextView endDateText = ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }

            // The scroll container is checked like any leaf view. Because the search covers
            // descendants only, it could not be found this way if it were the root itself.
            id = R.id.O1;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.Q1;
            MyTextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.R1;
            MyTextView timeZoneText = ViewBindings.findChildViewById(rootView, id);
            if (timeZoneText == null) {
                break missingId;
            }

            id = R.id.S1;
            EditText titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.b2;
            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            id = R.id.e2;
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = R.id.x2;
            FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
            if (frameThree == null) {
                break missingId;
            }

            id = R.id.D2;
            FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
            if (frameFour == null) {
                break missingId;
            }

            id = R.id.J2;
            FrameLayout frameFive = ViewBindings.findChildViewById(rootView, id);
            if (frameFive == null) {
                break missingId;
            }

            // Starts the run of 25 ImageView lookups. The ids are not in alphabetical order, so
            // the first one reported missing depends on this sequence, not on the id names.
            id = R.id.R2;
            ImageView iconSlot1 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot1 == null) {
                break missingId;
            }

            id = R.id.S2;
            ImageView iconSlot2 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot2 == null) {
                break missingId;
            }

            id = R.id.T2;
            ImageView iconSlot3 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot3 == null) {
                break missingId;
            }

            id = R.id.U2;
            ImageView iconSlot4 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot4 == null) {
                break missingId;
            }

            id = R.id.g3;
            ImageView iconSlot5 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot5 == null) {
                break missingId;
            }

            id = R.id.D3;
            ImageView iconSlot6 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot6 == null) {
                break missingId;
            }

            id = R.id.F3;
            ImageView iconSlot7 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot7 == null) {
                break missingId;
            }

            id = R.id.J3;
            ImageView iconSlot8 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot8 == null) {
                break missingId;
            }

            id = R.id.K3;
            ImageView iconSlot9 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot9 == null) {
                break missingId;
            }

            id = R.id.L3;
            ImageView iconSlot10 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot10 == null) {
                break missingId;
            }

            id = R.id.R3;
            ImageView iconSlot11 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot11 == null) {
                break missingId;
            }

            id = R.id.T3;
            ImageView iconSlot12 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot12 == null) {
                break missingId;
            }

            id = R.id.U3;
            ImageView iconSlot13 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot13 == null) {
                break missingId;
            }

            id = R.id.V3;
            ImageView iconSlot14 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot14 == null) {
                break missingId;
            }

            id = R.id.Y3;
            ImageView iconSlot15 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot15 == null) {
                break missingId;
            }

            id = R.id.n4;
            ImageView iconSlot16 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot16 == null) {
                break missingId;
            }

            id = R.id.Q4;
            ImageView iconSlot17 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot17 == null) {
                break missingId;
            }

            id = R.id.V4;
            ImageView iconSlot18 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot18 == null) {
                break missingId;
            }

            id = R.id.i5;
            ImageView iconSlot19 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot19 == null) {
                break missingId;
            }

            id = R.id.l5;
            ImageView iconSlot20 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot20 == null) {
                break missingId;
            }

            id = R.id.m5;
            ImageView iconSlot21 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot21 == null) {
                break missingId;
            }

            id = R.id.t5;
            ImageView iconSlot22 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot22 == null) {
                break missingId;
            }

            id = R.id.u5;
            ImageView iconSlot23 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot23 == null) {
                break missingId;
            }

            id = R.id.H5;
            ImageView iconSlot24 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot24 == null) {
                break missingId;
            }

            id = R.id.V5;
            ImageView iconSlot25 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot25 == null) {
                break missingId;
            }

            // Starts the LinearLayout rows. Each row is a separate required view. Nesting rows
            // inside each other still works, since the search covers all descendants, not just
            // direct children.
            id = R.id.L6;
            LinearLayout rowSection1 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection1 == null) {
                break missingId;
            }

            id = R.id.N6;
            LinearLayout rowSection2 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection2 == null) {
                break missingId;
            }

            id = R.id.P6;
            LinearLayout rowSection3 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection3 == null) {
                break missingId;
            }

            id = R.id.a7;
            LinearLayout rowSection4 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection4 == null) {
                break missingId;
            }

            id = R.id.p7;
            LinearLayout rowSection5 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection5 == null) {
                break missingId;
            }

            id = R.id.A7;
            LinearLayout rowSection6 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection6 == null) {
                break missingId;
            }

            id = R.id.B7;
            LinearLayout rowSection7 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection7 == null) {
                break missingId;
            }

            id = R.id.C7;
            LinearLayout rowSection8 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection8 == null) {
                break missingId;
            }

            id = R.id.D7;
            LinearLayout rowSection9 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection9 == null) {
                break missingId;
            }

            id = R.id.E7;
            LinearLayout rowSection10 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection10 == null) {
                break missingId;
            }

            id = R.id.F7;
            LinearLayout rowSection11 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection11 == null) {
                break missingId;
            }

            id = R.id.W7;
            LinearLayout rowSection12 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection12 == null) {
                break missingId;
            }

            id = R.id.X7;
            LinearLayout rowSection13 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection13 == null) {
                break missingId;
            }

            // Not a lookup, so it cannot trigger the missing-id path. If rootView is not a
            // FrameLayout, this cast throws a ClassCastException before any later id is checked,
            // and the error names no id.
            FrameLayout frameSix = (FrameLayout) rootView;

            // Row lookups resume after frameSix. The remaining row ids are checked in this order.
            id = R.id.G8;
            LinearLayout rowSection14 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection14 == null) {
                break missingId;
            }

            id = R.id.H8;
            LinearLayout rowSection15 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection15 == null) {
                break missingId;
            }

            id = R.id.I8;
            LinearLayout rowSection16 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection16 == null) {
                break missingId;
            }

            id = R.id.J8;
            LinearLayout rowSection17 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection17 == null) {
                break missingId;
            }

            id = R.id.L8;
            LinearLayout rowSection18 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection18 == null) {
                break missingId;
            }

            id = R.id.Y8;
            LinearLayout rowSection19 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection19 == null) {
                break missingId;
            }

            id = R.id.i9;
            LinearLayout rowSection20 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection20 == null) {
                break missingId;
            }

            id = R.id.n9;
            LinearLayout rowSection21 = ViewBindings.findChildViewById(rootView, id);
            if (rowSection21 == null) {
                break missingId;
            }

            // The three switches are checked back to back. If all three are missing, only R.id.wc
            // is reported.
            id = R.id.wc;
            MySwitchCompat switchOne = ViewBindings.findChildViewById(rootView, id);
            if (switchOne == null) {
                break missingId;
            }

            id = R.id.xc;
            MySwitchCompat switchTwo = ViewBindings.findChildViewById(rootView, id);
            if (switchTwo == null) {
                break missingId;
            }

            id = R.id.yc;
            MySwitchCompat switchThree = ViewBindings.findChildViewById(rootView, id);
            if (switchThree == null) {
                break missingId;
            }

            id = R.id.Ed;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.Sd;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.we;
            MyTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // MyEditText2 is a specific custom type. A view under R.id.ye that is a plain EditText
            // fails with a cast error, not a missing-id error.
            id = R.id.ye;
            MyEditText2 editOne = ViewBindings.findChildViewById(rootView, id);
            if (editOne == null) {
                break missingId;
            }

            id = R.id.Ce;
            MyEditText2 editTwo = ViewBindings.findChildViewById(rootView, id);
            if (editTwo == null) {
                break missingId;
            }

            id = R.id.Ee;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.He;
            MyEditText2 editThree = ViewBindings.findChildViewById(rootView, id);
            if (editThree == null) {
                break missingId;
            }

            id = R.id.Ke;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.Le;
            MyTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.af;
            MyTextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.yf;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.bh;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.ch;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.di;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.ei;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.fi;
            TextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = R.id.gi;
            TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
            if (labelEleven == null) {
                break missingId;
            }

            id = R.id.hi;
            MyTextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = R.id.oj;
            MyTextView valueFive = ViewBindings.findChildViewById(rootView, id);
            if (valueFive == null) {
                break missingId;
            }

            id = R.id.Kj;
            TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
            if (labelTwelve == null) {
                break missingId;
            }

            id = R.id.Sj;
            TextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
            if (labelThirteen == null) {
                break missingId;
            }

            id = R.id.sk;
            TextView labelFourteen = ViewBindings.findChildViewById(rootView, id);
            if (labelFourteen == null) {
                break missingId;
            }

            id = R.id.tk;
            TextView labelFifteen = ViewBindings.findChildViewById(rootView, id);
            if (labelFifteen == null) {
                break missingId;
            }

            id = R.id.uk;
            TextView labelSixteen = ViewBindings.findChildViewById(rootView, id);
            if (labelSixteen == null) {
                break missingId;
            }

            // Ad containers are treated like any other required child. A layout variant without
            // R.id.Yk cannot be bound by this class at all.
            id = R.id.Yk;
            OneBannerContainer bannerAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }

            id = R.id.dl;
            ImageView iconSlot26 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot26 == null) {
                break missingId;
            }

            id = R.id.el;
            ImageView iconSlot27 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot27 == null) {
                break missingId;
            }

            id = R.id.hl;
            ImageView iconSlot28 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot28 == null) {
                break missingId;
            }

            id = R.id.il;
            ImageView iconSlot29 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot29 == null) {
                break missingId;
            }

            id = R.id.jl;
            ImageView iconSlot30 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot30 == null) {
                break missingId;
            }

            id = R.id.ll;
            ImageView iconSlot31 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot31 == null) {
                break missingId;
            }

            // The native container is required just like the banner. Both must be present for bind
            // to return.
            id = R.id.ol;
            OneNativeSmallContainer nativeAd = ViewBindings.findChildViewById(rootView, id);
            if (nativeAd == null) {
                break missingId;
            }

            id = R.id.sl;
            ImageView iconSlot32 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot32 == null) {
                break missingId;
            }

            id = R.id.tl;
            ImageView iconSlot33 = ViewBindings.findChildViewById(rootView, id);
            if (iconSlot33 == null) {
                break missingId;
            }


            // Lookups for the descriptively named ids follow the same set-id, look-up,
            // break-on-null pattern. Adding a new required view needs all three parts, plus a
            // matching field, a constructor parameter and an argument in the same position below.
            id = R.id.txt_add_url;
            EditText txtAddUrl = ViewBindings.findChildViewById(rootView, id);
            if (txtAddUrl == null) {
                break missingId;
            }

            id = R.id.txt_count_people;
            TextView txtCountPeople = ViewBindings.findChildViewById(rootView, id);
            if (txtCountPeople == null) {
                break missingId;
            }

            // The last five checks. Any of them failing still reaches the same error path with id
            // set to its own R.id.text_ value.
            id = R.id.text_g;
            TextView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }

            id = R.id.text_t0;
            TextView t0 = ViewBindings.findChildViewById(rootView, id);
            if (t0 == null) {
                break missingId;
            }

            id = R.id.text_u0;
            TextView u0 = ViewBindings.findChildViewById(rootView, id);
            if (u0 == null) {
                break missingId;
            }

            id = R.id.text_w0;
            TextView w0 = ViewBindings.findChildViewById(rootView, id);
            if (w0 == null) {
                break missingId;
            }

            id = R.id.text_x0;
            TextView x0 = ViewBindings.findChildViewById(rootView, id);
            if (x0 == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, so each constructor argument
            // satisfies its @NonNull contract. rootView is cast again for rootFrame, so both root
            // fields refer to one object.
            return new ActivityEventNewBinding((FrameLayout) rootView, allDaySwitch, reminderSection,
                    repeatSection, attendeeSection, startDateText, startTimeText, endDateText,
                    scrollContainer, endTimeText, timeZoneText, titleInput, frameOne, frameTwo,
                    frameThree, frameFour, frameFive, iconSlot1, iconSlot2, iconSlot3, iconSlot4,
                    iconSlot5, iconSlot6, iconSlot7, iconSlot8, iconSlot9, iconSlot10, iconSlot11,
                    iconSlot12, iconSlot13, iconSlot14, iconSlot15, iconSlot16, iconSlot17,
                    iconSlot18, iconSlot19, iconSlot20, iconSlot21, iconSlot22, iconSlot23,
                    iconSlot24, iconSlot25, rowSection1, rowSection2, rowSection3, rowSection4,
                    rowSection5, rowSection6, rowSection7, rowSection8, rowSection9, rowSection10,
                    rowSection11, rowSection12, rowSection13, frameSix, rowSection14, rowSection15,
                    rowSection16, rowSection17, rowSection18, rowSection19, rowSection20,
                    rowSection21, switchOne, switchTwo, switchThree, labelOne, labelTwo, valueText,
                    editOne, editTwo, labelThree, editThree, labelFour, valueTwo, valueThree,
                    labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven,
                    valueFour, valueFive, labelTwelve, labelThirteen, labelFourteen, labelFifteen,
                    labelSixteen, bannerAd, iconSlot26, iconSlot27, iconSlot28, iconSlot29,
                    iconSlot30, iconSlot31, nativeAd, iconSlot32, iconSlot33, txtAddUrl, txtCountPeople, g, t0, u0, w0, x0);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name,
        // giving package, type and entry, so the message is readable. If the id is not a known
        // resource, this call itself throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout that does not match this class surfaces as an immediate
        // error at bind time. Otherwise it would appear later as a null dereference somewhere
        // else. The message is the fixed prefix followed by the resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
