/*
 * Binds the inflated task-screen layout to typed, final view references, so callers reach each
 * widget through a field instead of repeated id searches. Either inflate overload builds the view
 * tree from the layout resource and hands its root to bind. bind looks up each required child by
 * id in a fixed order, and the first lookup that returns null aborts the whole binding with a
 * NullPointerException naming that id. The private constructor runs only after every lookup has
 * succeeded, so an instance never holds a null field. The root is treated as a LinearLayout and is
 * exposed both through getRoot and as layoutRow5.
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
 * Holds one final reference per bound view plus the root and keeps no other state. Instances come
 * only from bind, because the constructor is private, so every field is fixed from the moment the
 * object exists.
 */
public final class ActivityTaskBinding implements ViewBinding {
  /**
   * The same object as layoutRow5: bind passes the one cast root into both constructor parameters,
   * so changes made through either reference affect the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id late in bind, after textLabel13, so a layout lacking it fails at that point and
   * the exception names this id rather than any later one.
   */
  @NonNull
  public final OneBannerContainer bannerAd;

  /**
   * Typed as the platform EditText, unlike the two field editors below. If the layout declares a
   * view of another class under this id, the typed assignment in bind throws ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final EditText editTextMain;

  /**
   * Looked up between textLabel2 and textLabel3; its type must match MyEditText2 for the generic
   * lookup's cast to succeed.
   */
  @NonNull
  public final MyEditText2 editTextField1;

  /**
   * Looked up between textLabel4 and textLabel5, with the same type requirement as editTextField1.
   */
  @NonNull
  public final MyEditText2 editTextField2;

  /**
   * Second lookup in bind. A root that has no frameTop fails one step earlier, so this id is
   * reported only when frameTop exists.
   */
  @NonNull
  public final FrameLayout frameBottom;

  /**
   * The very first lookup in bind. With an empty or wrong layout, the exception message names this
   * id.
   */
  @NonNull
  public final FrameLayout frameTop;

  /**
   * First of 22 icon fields. bind fetches icons 1 through 19 in numeric order, then 20, 21 and 22
   * separately near the end, so the number in an icon's name does not match its lookup position.
   */
  @NonNull
  public final ImageView imageIcon1;

  @NonNull
  public final ImageView imageIcon10;

  @NonNull
  public final ImageView imageIcon11;

  @NonNull
  public final ImageView imageIcon12;

  @NonNull
  public final ImageView imageIcon13;

  @NonNull
  public final ImageView imageIcon14;

  @NonNull
  public final ImageView imageIcon15;

  @NonNull
  public final ImageView imageIcon16;

  @NonNull
  public final ImageView imageIcon17;

  @NonNull
  public final ImageView imageIcon18;

  @NonNull
  public final ImageView imageIcon19;

  @NonNull
  public final ImageView imageIcon2;

  /**
   * Looked up right after bannerAd and before view1, not with the other icons.
   */
  @NonNull
  public final ImageView imageIcon20;

  /**
   * Looked up between view2 and view3.
   */
  @NonNull
  public final ImageView imageIcon21;

  /**
   * The last of the 80 id lookups in bind. It is reported as missing only if every other child was
   * found.
   */
  @NonNull
  public final ImageView imageIcon22;

  @NonNull
  public final ImageView imageIcon3;

  @NonNull
  public final ImageView imageIcon4;

  @NonNull
  public final ImageView imageIcon5;

  @NonNull
  public final ImageView imageIcon6;

  @NonNull
  public final ImageView imageIcon7;

  @NonNull
  public final ImageView imageIcon8;

  @NonNull
  public final ImageView imageIcon9;

  /**
   * First of 22 row fields. Twenty-one of them come from id lookups; layoutRow5 is the only one
   * taken from the root instead of searched for.
   */
  @NonNull
  public final LinearLayout layoutRow1;

  @NonNull
  public final LinearLayout layoutRow10;

  @NonNull
  public final LinearLayout layoutRow11;

  @NonNull
  public final LinearLayout layoutRow12;

  @NonNull
  public final LinearLayout layoutRow13;

  @NonNull
  public final LinearLayout layoutRow14;

  @NonNull
  public final LinearLayout layoutRow15;

  @NonNull
  public final LinearLayout layoutRow16;

  @NonNull
  public final LinearLayout layoutRow17;

  @NonNull
  public final LinearLayout layoutRow18;

  @NonNull
  public final LinearLayout layoutRow19;

  @NonNull
  public final LinearLayout layoutRow2;

  /**
   * layoutRow20 is the last row fetched in the plain row sequence. layoutRow21 and layoutRow22 are
   * fetched later, between the switches.
   */
  @NonNull
  public final LinearLayout layoutRow20;

  @NonNull
  public final LinearLayout layoutRow21;

  @NonNull
  public final LinearLayout layoutRow22;

  @NonNull
  public final LinearLayout layoutRow3;

  @NonNull
  public final LinearLayout layoutRow4;

  /**
   * No id lookup exists for this field, so it can never be the view reported missing. It is the
   * cast root, the same instance returned by getRoot.
   */
  @NonNull
  public final LinearLayout layoutRow5;

  @NonNull
  public final LinearLayout layoutRow6;

  @NonNull
  public final LinearLayout layoutRow7;

  @NonNull
  public final LinearLayout layoutRow8;

  @NonNull
  public final LinearLayout layoutRow9;

  /**
   * Second-to-last lookup in bind, made just before imageIcon22.
   */
  @NonNull
  public final OneNativeSmallContainer nativeAd;

  /**
   * Found by id among the root's descendants like the other children, so this scroll view is
   * nested inside the root rather than being the root itself.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * The five switch fields carry order words in their names, but bind finds first, second and
   * third among the late rows, and fourth and fifth after editTextMain. The constructor orders
   * them alphabetically yet again, so match switches by name, not position, when editing either
   * list.
   */
  @NonNull
  public final MySwitchCompat switchFifth;

  @NonNull
  public final MySwitchCompat switchFirst;

  @NonNull
  public final MySwitchCompat switchFourth;

  @NonNull
  public final MySwitchCompat switchSecond;

  @NonNull
  public final MySwitchCompat switchThird;

  /**
   * The two header views are looked up consecutively, right after scrollContent.
   */
  @NonNull
  public final MyTextView textHeader1;

  @NonNull
  public final MyTextView textHeader2;

  /**
   * First of 13 label fields. Labels 1 to 9 are fetched interleaved with the edit fields and
   * textValue1, while 10 to 13 are fetched together after textValue5.
   */
  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel10;

  @NonNull
  public final TextView textLabel11;

  @NonNull
  public final TextView textLabel12;

  @NonNull
  public final TextView textLabel13;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  @NonNull
  public final TextView textLabel5;

  @NonNull
  public final TextView textLabel6;

  @NonNull
  public final TextView textLabel7;

  @NonNull
  public final TextView textLabel8;

  @NonNull
  public final TextView textLabel9;

  /**
   * First of five value fields. textValue1 sits between textLabel5 and textLabel6 in bind, and
   * values 2 to 5 follow textLabel9.
   */
  @NonNull
  public final MyTextView textValue1;

  @NonNull
  public final MyTextView textValue2;

  @NonNull
  public final MyTextView textValue3;

  @NonNull
  public final MyTextView textValue4;

  @NonNull
  public final MyTextView textValue5;

  /**
   * Typed as plain View, so any view class under this id passes the lookup's cast. Only a missing
   * id can fail it.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Parameters run in string-sorted name order (imageIcon1, imageIcon10 … imageIcon19, imageIcon2,
   * imageIcon20), not numeric order. Most groups share one Java type, so two swapped arguments of
   * the same type would still compile. bind's call is the only caller and must keep exactly this
   * order.
   */
  private ActivityTaskBinding(@NonNull LinearLayout rootView, @NonNull OneBannerContainer bannerAd,
      @NonNull EditText editTextMain, @NonNull MyEditText2 editTextField1,
      @NonNull MyEditText2 editTextField2, @NonNull FrameLayout frameBottom,
      @NonNull FrameLayout frameTop, @NonNull ImageView imageIcon1, @NonNull ImageView imageIcon10,
      @NonNull ImageView imageIcon11, @NonNull ImageView imageIcon12, @NonNull ImageView imageIcon13,
      @NonNull ImageView imageIcon14, @NonNull ImageView imageIcon15, @NonNull ImageView imageIcon16,
      @NonNull ImageView imageIcon17, @NonNull ImageView imageIcon18, @NonNull ImageView imageIcon19,
      @NonNull ImageView imageIcon2, @NonNull ImageView imageIcon20, @NonNull ImageView imageIcon21,
      @NonNull ImageView imageIcon22, @NonNull ImageView imageIcon3, @NonNull ImageView imageIcon4,
      @NonNull ImageView imageIcon5, @NonNull ImageView imageIcon6, @NonNull ImageView imageIcon7,
      @NonNull ImageView imageIcon8, @NonNull ImageView imageIcon9, @NonNull LinearLayout layoutRow1,
      @NonNull LinearLayout layoutRow10, @NonNull LinearLayout layoutRow11,
      @NonNull LinearLayout layoutRow12, @NonNull LinearLayout layoutRow13,
      @NonNull LinearLayout layoutRow14, @NonNull LinearLayout layoutRow15,
      @NonNull LinearLayout layoutRow16, @NonNull LinearLayout layoutRow17,
      @NonNull LinearLayout layoutRow18, @NonNull LinearLayout layoutRow19,
      @NonNull LinearLayout layoutRow2, @NonNull LinearLayout layoutRow20,
      @NonNull LinearLayout layoutRow21, @NonNull LinearLayout layoutRow22,
      @NonNull LinearLayout layoutRow3, @NonNull LinearLayout layoutRow4,
      @NonNull LinearLayout layoutRow5, @NonNull LinearLayout layoutRow6,
      @NonNull LinearLayout layoutRow7, @NonNull LinearLayout layoutRow8,
      @NonNull LinearLayout layoutRow9,
      @NonNull OneNativeSmallContainer nativeAd, @NonNull NestedScrollView scrollContent,
      @NonNull MySwitchCompat switchFifth, @NonNull MySwitchCompat switchFirst,
      @NonNull MySwitchCompat switchFourth, @NonNull MySwitchCompat switchSecond,
      @NonNull MySwitchCompat switchThird, @NonNull MyTextView textHeader1,
      @NonNull MyTextView textHeader2, @NonNull TextView textLabel1, @NonNull TextView textLabel10,
      @NonNull TextView textLabel11, @NonNull TextView textLabel12, @NonNull TextView textLabel13,
      @NonNull TextView textLabel2, @NonNull TextView textLabel3, @NonNull TextView textLabel4,
      @NonNull TextView textLabel5, @NonNull TextView textLabel6, @NonNull TextView textLabel7,
      @NonNull TextView textLabel8, @NonNull TextView textLabel9, @NonNull MyTextView textValue1,
      @NonNull MyTextView textValue2, @NonNull MyTextView textValue3, @NonNull MyTextView textValue4,
      @NonNull MyTextView textValue5, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4) {
    // Plain stores with no checks. Non-null fields are guaranteed only because bind rejects every
    // null lookup before reaching this constructor.
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.editTextMain = editTextMain;
    this.editTextField1 = editTextField1;
    this.editTextField2 = editTextField2;
    this.frameBottom = frameBottom;
    this.frameTop = frameTop;
    this.imageIcon1 = imageIcon1;
    this.imageIcon10 = imageIcon10;
    this.imageIcon11 = imageIcon11;
    this.imageIcon12 = imageIcon12;
    this.imageIcon13 = imageIcon13;
    this.imageIcon14 = imageIcon14;
    this.imageIcon15 = imageIcon15;
    this.imageIcon16 = imageIcon16;
    this.imageIcon17 = imageIcon17;
    this.imageIcon18 = imageIcon18;
    this.imageIcon19 = imageIcon19;
    this.imageIcon2 = imageIcon2;
    this.imageIcon20 = imageIcon20;
    this.imageIcon21 = imageIcon21;
    this.imageIcon22 = imageIcon22;
    this.imageIcon3 = imageIcon3;
    this.imageIcon4 = imageIcon4;
    this.imageIcon5 = imageIcon5;
    this.imageIcon6 = imageIcon6;
    this.imageIcon7 = imageIcon7;
    this.imageIcon8 = imageIcon8;
    this.imageIcon9 = imageIcon9;
    this.layoutRow1 = layoutRow1;
    this.layoutRow10 = layoutRow10;
    this.layoutRow11 = layoutRow11;
    this.layoutRow12 = layoutRow12;
    this.layoutRow13 = layoutRow13;
    this.layoutRow14 = layoutRow14;
    this.layoutRow15 = layoutRow15;
    this.layoutRow16 = layoutRow16;
    this.layoutRow17 = layoutRow17;
    this.layoutRow18 = layoutRow18;
    this.layoutRow19 = layoutRow19;
    this.layoutRow2 = layoutRow2;
    this.layoutRow20 = layoutRow20;
    this.layoutRow21 = layoutRow21;
    this.layoutRow22 = layoutRow22;
    this.layoutRow3 = layoutRow3;
    this.layoutRow4 = layoutRow4;
    this.layoutRow5 = layoutRow5;
    this.layoutRow6 = layoutRow6;
    this.layoutRow7 = layoutRow7;
    this.layoutRow8 = layoutRow8;
    this.layoutRow9 = layoutRow9;
    this.nativeAd = nativeAd;
    this.scrollContent = scrollContent;
    this.switchFifth = switchFifth;
    this.switchFirst = switchFirst;
    this.switchFourth = switchFourth;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.textHeader1 = textHeader1;
    this.textHeader2 = textHeader2;
    this.textLabel1 = textLabel1;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.textLabel13 = textLabel13;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.textValue3 = textValue3;
    this.textValue4 = textValue4;
    this.textValue5 = textValue5;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Returns the root stored at construction, which is the same instance as layoutRow5, so no
   * second view exists behind this accessor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller receives a detached root. With a null
   * parent the inflater has no container to build the root's layout params from.
   */
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is then called on it
   * directly. With false, parent only informs inflation and is never modified.
   */
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachment is requested, so the inflater returns the new root itself
    // rather than the parent. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    // Attaching here rather than inside the inflater keeps root pointing at the layout's own top
    // view, which bind requires to be a LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so when a child is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate. The view must be a LinearLayout and must
   * contain every listed id among its descendants, or this method throws.
   */
  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Labeled block acting as one shared error exit: each break skips the return and falls to the
    // throw below, carrying whichever id was assigned last. For example, if frameTop exists but
    // frameBottom does not, id holds R.id.frameBottom at the break, and the message names that
    // resource.
    missingId: {
      // id is assigned before each lookup, not after, which is what makes it name the failing view
      // when a break runs.
      id = R.id.frameTop;
      // The generic lookup casts its result to the local's declared type, so a view of a different
      // class under this id throws ClassCastException here instead of reaching the null check.
      FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.frameBottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      // Icons 1 to 19 are fetched here in numeric order. Their field and constructor order is
      // string-sorted, so only names connect the two lists.
      id = R.id.imageIcon1;
      ImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon1 == null) {
        break missingId;
      }

      id = R.id.imageIcon2;
      ImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon2 == null) {
        break missingId;
      }

      id = R.id.imageIcon3;
      ImageView imageIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon3 == null) {
        break missingId;
      }

      id = R.id.imageIcon4;
      ImageView imageIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon4 == null) {
        break missingId;
      }

      id = R.id.imageIcon5;
      ImageView imageIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon5 == null) {
        break missingId;
      }

      id = R.id.imageIcon6;
      ImageView imageIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon6 == null) {
        break missingId;
      }

      id = R.id.imageIcon7;
      ImageView imageIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon7 == null) {
        break missingId;
      }

      id = R.id.imageIcon8;
      ImageView imageIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon8 == null) {
        break missingId;
      }

      id = R.id.imageIcon9;
      ImageView imageIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon9 == null) {
        break missingId;
      }

      id = R.id.imageIcon10;
      ImageView imageIcon10 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon10 == null) {
        break missingId;
      }

      id = R.id.imageIcon11;
      ImageView imageIcon11 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon11 == null) {
        break missingId;
      }

      id = R.id.imageIcon12;
      ImageView imageIcon12 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon12 == null) {
        break missingId;
      }

      id = R.id.imageIcon13;
      ImageView imageIcon13 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon13 == null) {
        break missingId;
      }

      id = R.id.imageIcon14;
      ImageView imageIcon14 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon14 == null) {
        break missingId;
      }

      id = R.id.imageIcon15;
      ImageView imageIcon15 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon15 == null) {
        break missingId;
      }

      id = R.id.imageIcon16;
      ImageView imageIcon16 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon16 == null) {
        break missingId;
      }

      id = R.id.imageIcon17;
      ImageView imageIcon17 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon17 == null) {
        break missingId;
      }

      id = R.id.imageIcon18;
      ImageView imageIcon18 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon18 == null) {
        break missingId;
      }

      id = R.id.imageIcon19;
      ImageView imageIcon19 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon19 == null) {
        break missingId;
      }

      // Rows 1 to 4 come from lookups. Row 5 is then taken directly from the root, and the lookups
      // resume with row 6.
      id = R.id.layoutRow1;
      LinearLayout layoutRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow1 == null) {
        break missingId;
      }

      id = R.id.layoutRow2;
      LinearLayout layoutRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow2 == null) {
        break missingId;
      }

      id = R.id.layoutRow3;
      LinearLayout layoutRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow3 == null) {
        break missingId;
      }

      id = R.id.layoutRow4;
      LinearLayout layoutRow4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow4 == null) {
        break missingId;
      }

      // The root view is itself one of the rows.
      LinearLayout layoutRow5 = (LinearLayout) rootView;

      // id was not reassigned for layoutRow5 and still holds R.id.layoutRow4 just before this
      // line. That is harmless because the cast above either succeeds or throws
      // ClassCastException, and never breaks to the missing-view exit.
      id = R.id.layoutRow6;
      LinearLayout layoutRow6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow6 == null) {
        break missingId;
      }

      id = R.id.layoutRow7;
      LinearLayout layoutRow7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow7 == null) {
        break missingId;
      }

      id = R.id.layoutRow8;
      LinearLayout layoutRow8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow8 == null) {
        break missingId;
      }

      id = R.id.layoutRow9;
      LinearLayout layoutRow9 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow9 == null) {
        break missingId;
      }

      id = R.id.layoutRow10;
      LinearLayout layoutRow10 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow10 == null) {
        break missingId;
      }

      id = R.id.layoutRow11;
      LinearLayout layoutRow11 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow11 == null) {
        break missingId;
      }

      id = R.id.layoutRow12;
      LinearLayout layoutRow12 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow12 == null) {
        break missingId;
      }

      id = R.id.layoutRow13;
      LinearLayout layoutRow13 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow13 == null) {
        break missingId;
      }

      id = R.id.layoutRow14;
      LinearLayout layoutRow14 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow14 == null) {
        break missingId;
      }

      id = R.id.layoutRow15;
      LinearLayout layoutRow15 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow15 == null) {
        break missingId;
      }

      id = R.id.layoutRow16;
      LinearLayout layoutRow16 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow16 == null) {
        break missingId;
      }

      id = R.id.layoutRow17;
      LinearLayout layoutRow17 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow17 == null) {
        break missingId;
      }

      id = R.id.layoutRow18;
      LinearLayout layoutRow18 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow18 == null) {
        break missingId;
      }

      id = R.id.layoutRow19;
      LinearLayout layoutRow19 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow19 == null) {
        break missingId;
      }

      id = R.id.layoutRow20;
      LinearLayout layoutRow20 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow20 == null) {
        break missingId;
      }

      // From here on, switches and the last two rows are interleaved, so a missing switch can be
      // reported before or after a missing row depending on which comes first in this sequence.
      id = R.id.switchFirst;
      MySwitchCompat switchFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchFirst == null) {
        break missingId;
      }

      id = R.id.switchSecond;
      MySwitchCompat switchSecond = ViewBindings.findChildViewById(rootView, id);
      if (switchSecond == null) {
        break missingId;
      }

      id = R.id.layoutRow21;
      LinearLayout layoutRow21 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow21 == null) {
        break missingId;
      }

      id = R.id.switchThird;
      MySwitchCompat switchThird = ViewBindings.findChildViewById(rootView, id);
      if (switchThird == null) {
        break missingId;
      }

      id = R.id.layoutRow22;
      LinearLayout layoutRow22 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow22 == null) {
        break missingId;
      }

      // scrollContent must be found for binding to succeed; unlike layoutRow5, it is searched for
      // by id.
      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.textHeader1;
      MyTextView textHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (textHeader1 == null) {
        break missingId;
      }

      id = R.id.textHeader2;
      MyTextView textHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (textHeader2 == null) {
        break missingId;
      }

      // The main editor is fetched after both headers and before switchFourth and switchFifth.
      id = R.id.editTextMain;
      EditText editTextMain = ViewBindings.findChildViewById(rootView, id);
      if (editTextMain == null) {
        break missingId;
      }

      id = R.id.switchFourth;
      MySwitchCompat switchFourth = ViewBindings.findChildViewById(rootView, id);
      if (switchFourth == null) {
        break missingId;
      }

      id = R.id.switchFifth;
      MySwitchCompat switchFifth = ViewBindings.findChildViewById(rootView, id);
      if (switchFifth == null) {
        break missingId;
      }

      // Labels, edit fields and the first value view alternate from here on, in the order they are
      // looked up. Keep this order when adding a view, since it decides which id a broken layout
      // reports.
      id = R.id.textLabel1;
      TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = R.id.textLabel2;
      TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R.id.editTextField1;
      MyEditText2 editTextField1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextField1 == null) {
        break missingId;
      }

      id = R.id.textLabel3;
      TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel3 == null) {
        break missingId;
      }

      id = R.id.textLabel4;
      TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel4 == null) {
        break missingId;
      }

      id = R.id.editTextField2;
      MyEditText2 editTextField2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextField2 == null) {
        break missingId;
      }

      id = R.id.textLabel5;
      TextView textLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel5 == null) {
        break missingId;
      }

      id = R.id.textValue1;
      MyTextView textValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textValue1 == null) {
        break missingId;
      }

      id = R.id.textLabel6;
      TextView textLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel6 == null) {
        break missingId;
      }

      id = R.id.textLabel7;
      TextView textLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel7 == null) {
        break missingId;
      }

      id = R.id.textLabel8;
      TextView textLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel8 == null) {
        break missingId;
      }

      id = R.id.textLabel9;
      TextView textLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel9 == null) {
        break missingId;
      }

      id = R.id.textValue2;
      MyTextView textValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textValue2 == null) {
        break missingId;
      }

      id = R.id.textValue3;
      MyTextView textValue3 = ViewBindings.findChildViewById(rootView, id);
      if (textValue3 == null) {
        break missingId;
      }

      id = R.id.textValue4;
      MyTextView textValue4 = ViewBindings.findChildViewById(rootView, id);
      if (textValue4 == null) {
        break missingId;
      }

      id = R.id.textValue5;
      MyTextView textValue5 = ViewBindings.findChildViewById(rootView, id);
      if (textValue5 == null) {
        break missingId;
      }

      id = R.id.textLabel10;
      TextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel10 == null) {
        break missingId;
      }

      id = R.id.textLabel11;
      TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel11 == null) {
        break missingId;
      }

      id = R.id.textLabel12;
      TextView textLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel12 == null) {
        break missingId;
      }

      id = R.id.textLabel13;
      TextView textLabel13 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel13 == null) {
        break missingId;
      }

      // bannerAd, the later icons, the four plain views and nativeAd are fetched last, in this
      // interleaved order.
      id = R.id.bannerAd;
      OneBannerContainer bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.imageIcon20;
      ImageView imageIcon20 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon20 == null) {
        break missingId;
      }

      // The four plain View fields are fetched two at a time, with imageIcon21 between the pairs.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.imageIcon21;
      ImageView imageIcon21 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon21 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // nativeAd must be present like every other child; bind has no optional views, so any
      // missing id fails the whole binding.
      id = R.id.nativeAd;
      OneNativeSmallContainer nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.imageIcon22;
      ImageView imageIcon22 = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon22 == null) {
        break missingId;
      }

      // Reached only after all 80 lookups returned non-null. rootView is cast again here and
      // refers to the same object already held in layoutRow5.
      return new ActivityTaskBinding((LinearLayout) rootView, bannerAd, editTextMain,
          editTextField1, editTextField2, frameBottom, frameTop, imageIcon1, imageIcon10,
          imageIcon11, imageIcon12, imageIcon13, imageIcon14, imageIcon15, imageIcon16, imageIcon17,
          imageIcon18, imageIcon19, imageIcon2, imageIcon20, imageIcon21, imageIcon22, imageIcon3,
          imageIcon4, imageIcon5, imageIcon6, imageIcon7, imageIcon8, imageIcon9, layoutRow1,
          layoutRow10, layoutRow11, layoutRow12, layoutRow13, layoutRow14, layoutRow15, layoutRow16,
          layoutRow17, layoutRow18, layoutRow19, layoutRow2, layoutRow20, layoutRow21, layoutRow22,
          layoutRow3, layoutRow4, layoutRow5, layoutRow6, layoutRow7, layoutRow8, layoutRow9,
          nativeAd, scrollContent, switchFifth, switchFirst, switchFourth, switchSecond,
          switchThird, textHeader1, textHeader2, textLabel1, textLabel10, textLabel11, textLabel12,
          textLabel13, textLabel2, textLabel3, textLabel4, textLabel5, textLabel6, textLabel7,
          textLabel8, textLabel9, textValue1, textValue2, textValue3, textValue4, textValue5,
          view1, view2, view3, view4);
    }
    // Reached only through a break. The numeric id is turned into its full resource name (package,
    // type and entry) so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null result. Code that must tolerate a
    // layout without some of these ids has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
