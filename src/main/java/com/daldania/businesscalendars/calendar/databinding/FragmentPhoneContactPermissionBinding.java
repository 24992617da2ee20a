/*
 * Binds the six TextViews of R.layout.fragment_phone_contact_permission under a LinearLayout root.
 * inflate builds the tree, and bind finds each view by id, then either returns a complete binding
 * or throws naming the missing id.
 */
package com.daldania.businesscalendars.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldania.businesscalendars.calendar.R;

/**
 * Binding for fragment_phone_contact_permission.
 */
public final class FragmentPhoneContactPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named as buttons, btnAccept and btnViewConsents are typed as TextView, so bind
   * accepts any TextView subclass under these ids, which includes Button.
   */
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnViewConsents;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvEula;

  @NonNull
  public final TextView tvNavigateNext;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Private; bind is the only caller and passes the six views in this order, all already checked
   * for null.
   */
  private FragmentPhoneContactPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAccept,
      @NonNull TextView btnViewConsents,
      @NonNull TextView tvBody,
      @NonNull TextView tvEula,
      @NonNull TextView tvNavigateNext,
      @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnViewConsents = btnViewConsents;
    this.tvBody = tvBody;
    this.tvEula = tvEula;
    this.tvNavigateNext = tvNavigateNext;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneContactPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneContactPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is always the new root. Attachment, if
    // requested, is done on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_contact_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneContactPermissionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a failed lookup leaves it set so the error path can
    // name it.
    int id;
    missingId: {
      id = R.id.btn_accept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_view_consents;
      TextView btnViewConsents = ViewBindings.findChildViewById(rootView, id);
      if (btnViewConsents == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_eula;
      TextView tvEula = ViewBindings.findChildViewById(rootView, id);
      if (tvEula == null) {
        break missingId;
      }

      id = R.id.tv_navigate_next;
      TextView tvNavigateNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigateNext == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. With tv_eula missing, for instance, the three
      // lookups before it succeed and the break fires with id still holding the tv_eula id.
      return new FragmentPhoneContactPermissionBinding((LinearLayout) rootView, btnAccept, btnViewConsents, tvBody, tvEula, tvNavigateNext, tvPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
