/*
 * Gives typed access to the rejected_docs_item layout, whose ten text views are held in final
 * fields next to its LinearLayout root. inflate creates the view tree and hands it to bind. bind
 * looks up the ten ids in field order and either builds the binding or throws a
 * NullPointerException naming the first missing one. A returned binding therefore always has every
 * field set.
 */
package beltatia.alborg.chemist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltatia.alborg.chemist.R;

public final class RejectedDocsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final TextView branchVal;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerVal;

  @NonNull
  public final TextView dateVal;

  @NonNull
  public final TextView numVal;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView patnameVal;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView visitNum;

  /**
   * Private, and called only from bind once each of the ten lookups has returned a non-null view.
   * The argument order must match the field assignments below, since all but the root share the
   * TextView type and a swap would still compile.
   */
  private RejectedDocsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView branchName,
      @NonNull TextView branchVal, @NonNull TextView customerName, @NonNull TextView customerVal,
      @NonNull TextView dateVal, @NonNull TextView numVal, @NonNull TextView patientName,
      @NonNull TextView patnameVal, @NonNull TextView status, @NonNull TextView visitNum) {
    this.rootView = rootView;
    this.branchName = branchName;
    this.branchVal = branchVal;
    this.customerName = customerName;
    this.customerVal = customerVal;
    this.dateVal = dateVal;
    this.numVal = numVal;
    this.patientName = patientName;
    this.patnameVal = patnameVal;
    this.status = status;
    this.visitNum = visitNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RejectedDocsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and there is no attachment, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectedDocsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root rather than parent. When
    // attachToParent is true, the addView below attaches it and parent must then be non-null.
    View root = inflater.inflate(R.layout.rejected_docs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectedDocsItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run from branchName through visitNum in field order. With both dateVal and status
    // absent, the break happens at dateVal and only that id is reported.
    missingId: {
      id = R.id.branchName;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.branchVal;
      TextView branchVal = ViewBindings.findChildViewById(rootView, id);
      if (branchVal == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerVal;
      TextView customerVal = ViewBindings.findChildViewById(rootView, id);
      if (customerVal == null) {
        break missingId;
      }

      id = R.id.dateVal;
      TextView dateVal = ViewBindings.findChildViewById(rootView, id);
      if (dateVal == null) {
        break missingId;
      }

      id = R.id.numVal;
      TextView numVal = ViewBindings.findChildViewById(rootView, id);
      if (numVal == null) {
        break missingId;
      }

      id = R.id.patientName;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patnameVal;
      TextView patnameVal = ViewBindings.findChildViewById(rootView, id);
      if (patnameVal == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.visitNum;
      TextView visitNum = ViewBindings.findChildViewById(rootView, id);
      if (visitNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new RejectedDocsItemBinding((LinearLayout) rootView, branchName, branchVal,
          customerName, customerVal, dateVal, numVal, patientName, patnameVal, status, visitNum);
    }
    // getResourceName converts the integer id into its resource name, so the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
