/*
 * Binds the balance_payment layout, a LinearLayout root holding a payment form, to twenty typed
 * fields. These include text inputs with their TextInputLayout wrappers, total and commission
 * texts with currency labels, a date text, a pay button, a receipt text and a Guideline. inflate
 * builds the tree and passes it to bind. bind fetches every child by id, in alphabetical order of
 * the id names, and builds the binding only once all twenty are found. No state is kept beyond
 * these view references, which are set once in the constructor.
 */
package com.obnedor.megacampus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obnedor.megacampus.R;

public final class BalancePaymentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout rather than looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The edit fields balanceOtherType and balanceTypeSel are each fetched by their own ids,
   * separately from the wrapping TextInputLayout fields balancePaymentOtherTypeConstr and
   * balanceTypeSelTIL.
   */
  @NonNull
  public final TextInputEditText balanceOtherType;

  @NonNull
  public final TextView balancePaymentCommDesc;

  /**
   * Typed as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View balancePaymentCommSep;

  @NonNull
  public final TextView balancePaymentCommValue;

  @NonNull
  public final TextInputLayout balancePaymentOtherTypeConstr;

  @NonNull
  public final MaterialButton balancePaymentPayButton;

  @NonNull
  public final TextView balancePaymentPayDisclaimer;

  @NonNull
  public final TextView balancePaymentPayPrintReceipt;

  @NonNull
  public final ConstraintLayout balancePaymentSummConstr;

  @NonNull
  public final TextView balancePaymentTotalDesc;

  @NonNull
  public final TextView balancePaymentTotalTitle;

  @NonNull
  public final TextView balancePaymentTotalValue;

  @NonNull
  public final TextInputEditText balanceSummInput;

  @NonNull
  public final TextInputEditText balanceTypeSel;

  @NonNull
  public final TextInputLayout balanceTypeSelTIL;

  @NonNull
  public final TextView currencyCommission;

  @NonNull
  public final TextView currencyIcon;

  @NonNull
  public final TextView currencyTotal;

  @NonNull
  public final TextView date;

  /**
   * The Guideline is found by id like any other child, so it must be present and must be a
   * Guideline, or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Private, so instances come only from bind, which passes only views it has found. The argument
   * order must match the call in bind, since many neighbouring parameters share the TextView type
   * and a swap would still compile.
   */
  private BalancePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText balanceOtherType, @NonNull TextView balancePaymentCommDesc,
      @NonNull View balancePaymentCommSep, @NonNull TextView balancePaymentCommValue,
      @NonNull TextInputLayout balancePaymentOtherTypeConstr,
      @NonNull MaterialButton balancePaymentPayButton,
      @NonNull TextView balancePaymentPayDisclaimer,
      @NonNull TextView balancePaymentPayPrintReceipt,
      @NonNull ConstraintLayout balancePaymentSummConstr,
      @NonNull TextView balancePaymentTotalDesc, @NonNull TextView balancePaymentTotalTitle,
      @NonNull TextView balancePaymentTotalValue, @NonNull TextInputEditText balanceSummInput,
      @NonNull TextInputEditText balanceTypeSel, @NonNull TextInputLayout balanceTypeSelTIL,
      @NonNull TextView currencyCommission, @NonNull TextView currencyIcon,
      @NonNull TextView currencyTotal, @NonNull TextView date, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.balanceOtherType = balanceOtherType;
    this.balancePaymentCommDesc = balancePaymentCommDesc;
    this.balancePaymentCommSep = balancePaymentCommSep;
    this.balancePaymentCommValue = balancePaymentCommValue;
    this.balancePaymentOtherTypeConstr = balancePaymentOtherTypeConstr;
    this.balancePaymentPayButton = balancePaymentPayButton;
    this.balancePaymentPayDisclaimer = balancePaymentPayDisclaimer;
    this.balancePaymentPayPrintReceipt = balancePaymentPayPrintReceipt;
    this.balancePaymentSummConstr = balancePaymentSummConstr;
    this.balancePaymentTotalDesc = balancePaymentTotalDesc;
    this.balancePaymentTotalTitle = balancePaymentTotalTitle;
    this.balancePaymentTotalValue = balancePaymentTotalValue;
    this.balanceSummInput = balanceSummInput;
    this.balanceTypeSel = balanceTypeSel;
    this.balanceTypeSelTIL = balanceTypeSelTIL;
    this.currencyCommission = currencyCommission;
    this.currencyIcon = currencyIcon;
    this.currencyTotal = currencyTotal;
    this.date = date;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalancePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalancePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. addView does it when attachToParent is true, and that
    // path requires a non-null parent.
    View root = inflater.inflate(R.layout.balance_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalancePaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported.
    int id;
    // All twenty checks follow one pattern: record the id, look it up, break on null. Adding a
    // view to the layout here means adding a field, a check in this block and a constructor
    // argument at the same position.
    missingId: {
      id = R.id.balance_other_type;
      TextInputEditText balanceOtherType = ViewBindings.findChildViewById(rootView, id);
      if (balanceOtherType == null) {
        break missingId;
      }

      id = R.id.balance_payment_comm_desc;
      TextView balancePaymentCommDesc = ViewBindings.findChildViewById(rootView, id);
      if (balancePaymentCommDesc == null) {
        break missingId;
      }

      id = R.id.balance_payment_comm_sep;
      View balancePaymentCommSep = ViewBindings.findChildViewById(rootView, id);
      if (balancePaymentCommSep == null) {
        break missingId;
      }

      id = R.id.balance_payment_comm_value;
      TextView balancePaymentCommValue = ViewBindings.findChildViewById(rootView, id);
      if (balancePaymentCommValue == null) {
        break missingId;
      }

      id = R.id.balance_payment_other_type_constr;
      // The generic lookup is cast to the declared type on assignment. A view with this id but
      // another type throws ClassCastException here instead of taking the missing-view path.
      TextInputLayout balancePaymentOtherTypeConstr = ViewBindings.findChildViewById(rootView, id);
      if (balancePaymentOtherTypeConstr == null) {
        break missingId;
      }

      id = R.id.balance_payment_pay_button;
      MaterialButton balancePaymentPayButton = ViewBindings.findChildViewById(rootView, id);
      if (balancePaymentPayButton == null) {
        break missingId;
      }

      id = R.id.balance_payment_pay_disclaimer;
      TextView balancePaymentPayDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (balancePaymentPayDisclaimer == null) {
        break missingId;
      }

      id = R.id.balance_payment_pay_print_receipt;
      TextView balancePaymentPayPrintReceipt = ViewBindings.findChildViewById(rootView, id);
      if (balancePaymentPayPrintReceipt == null) {
        break missingId;
      }

      id = R.id.balance_payment_summ_constr;
      // This nested ConstraintLayout is a child like the others. The lookups search the whole
      // subtree below the root, so views placed inside it are also found directly by their own
      // ids.
      ConstraintLayout balancePaymentSummConstr = ViewBindings.findChildViewById(rootView, id);
      if (balancePaymentSummConstr == null) {
        break missingId;
      }

      id = R.id.balance_payment_total_desc;
      TextView balancePaymentTotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (balancePaymentTotalDesc == null) {
        break missingId;
      }

      id = R.id.balance_payment_total_title;
      TextView balancePaymentTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (balancePaymentTotalTitle == null) {
        break missingId;
      }

      id = R.id.balance_payment_total_value;
      TextView balancePaymentTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (balancePaymentTotalValue == null) {
        break missingId;
      }

      id = R.id.balance_summ_input;
      TextInputEditText balanceSummInput = ViewBindings.findChildViewById(rootView, id);
      if (balanceSummInput == null) {
        break missingId;
      }

      id = R.id.balance_type_sel;
      TextInputEditText balanceTypeSel = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypeSel == null) {
        break missingId;
      }

      id = R.id.balance_type_sel_TIL;
      TextInputLayout balanceTypeSelTIL = ViewBindings.findChildViewById(rootView, id);
      if (balanceTypeSelTIL == null) {
        break missingId;
      }

      id = R.id.currencyCommission;
      TextView currencyCommission = ViewBindings.findChildViewById(rootView, id);
      if (currencyCommission == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      TextView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currencyTotal;
      TextView currencyTotal = ViewBindings.findChildViewById(rootView, id);
      if (currencyTotal == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new BalancePaymentBinding((LinearLayout) rootView, balanceOtherType,
          balancePaymentCommDesc, balancePaymentCommSep, balancePaymentCommValue,
          balancePaymentOtherTypeConstr, balancePaymentPayButton, balancePaymentPayDisclaimer,
          balancePaymentPayPrintReceipt, balancePaymentSummConstr, balancePaymentTotalDesc,
          balancePaymentTotalTitle, balancePaymentTotalValue, balanceSummInput, balanceTypeSel,
          balanceTypeSelTIL, currencyCommission, currencyIcon, currencyTotal, date, guideline);
    }
    // Reached only through a break. getResourceName turns the held id into a package:type/name
    // string, and the message is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
