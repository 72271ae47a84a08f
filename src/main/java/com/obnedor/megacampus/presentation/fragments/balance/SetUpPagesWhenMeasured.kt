/*
 * A one-time layout listener finishes the balance screen's setup after the first layout pass that
 * gives the root view a size. It resizes the pager, then looks up views inside the pager's pages
 * by id and wires them. These are the amount field, whose text is reformatted and drives the
 * total, the payment-type field, the disclaimer's links and the history list's layout manager.
 * Every id looked up must exist in the pages by then, since each lookup is cast to a non-null view
 * type. It reads the fragment's view model and calls back into updatePagerHeight, so it shares the
 * fragment's pager state.
 */
package com.obnedor.megacampus.presentation.fragments.balance

import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.color
import com.obnedor.megacampus.core.extensions.findResourceDimenValue
import com.obnedor.megacampus.core.extensions.formattedBalance
import com.obnedor.megacampus.core.extensions.htmlToSpanned
import com.obnedor.megacampus.core.extensions.removeLinksUnderline
import com.obnedor.megacampus.core.extensions.submit
import com.obnedor.megacampus.core.extensions.toDigit

class SetUpPagesWhenMeasured(private val afterMeasured: View, private val rootView: View,
                                                    private val fragment: BalanceFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Early layout passes can report a zero size; those are skipped and the listener stays
        // registered.
        if (afterMeasured.measuredWidth > 0 && afterMeasured.measuredHeight > 0) {
            // Removed before the setup runs, so the listeners below are attached only once.
            afterMeasured.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val pager = rootView.findViewById(R.id.balanceTypePager) as ViewPager
            val selector = rootView.findViewById(R.id.balanceTypeSelectorConstr) as ConstraintLayout
            // First fit of the pager's height to the page shown at start.
            fragment.updatePagerHeight(pager, selector)
            val disclaimerText = pager.findViewById(R.id.balance_payment_pay_disclaimer) as TextView
            val amountTextField = pager.findViewById(R.id.balance_summ_input) as TextInputEditText
            val payType = pager.findViewById(R.id.balance_type_sel) as TextInputEditText
            val payTypeTil = pager.findViewById(R.id.balance_type_sel_TIL) as TextInputLayout
            val totalText = pager.findViewById(R.id.balance_payment_total_value) as TextView
            val historyList = pager.findViewById(R.id.history_recyclerView) as RecyclerView
            amountTextField.submit {
                // Toggle focusability so the field drops its focus
                amountTextField.run {
                    isFocusable = false
                    isFocusableInTouchMode = false
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
            }
            amountTextField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Scroll to the bottom of the content
                    (rootView.findViewById(R.id.balance_frag_scroll) as NestedScrollView).run {
                        // The scroll distance is the last child's bottom plus bottom padding,
                        // minus the viewport height, minus the current scroll; with bottom 1500,
                        // padding 16, height 800 and scrollY 200, it scrolls by 516.
                        smoothScrollBy(
                            0, (getChildAt(childCount - 1).bottom + paddingBottom - height - scrollY)
                        )
                    }
                }
            }
            amountTextField.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(p0: Editable?) {
                    // Text that does not parse gives null; the field is then cleared, and the
                    // price is worked out for 0.0.
                    val value = amountTextField.text.toString().toDigit().toDoubleOrNull()
                    val str = value?.formattedBalance() ?: ""
                    // Only the second value of the returned pair is used, as the total: above zero
                    // it shows in the accent color, otherwise in grey.
                    val data = fragment.vm.getPrice(value ?: 0.0)
                    totalText.run {
                        text = data.second.formattedBalance()
                        setTextColor(
                            if (data.second > 0.0) {
                                R.color.text_color_sp.color(context)
                            } else {
                                R.color.text_grey.color(context)
                            }
                        )
                    }
                    // setText would call this watcher again, so it is removed around the rewrite;
                    // the cursor is put back at the end of the formatted text.
                    val watcher = this
                    amountTextField.run {
                        removeTextChangedListener(watcher)
                        setText(str)
                        setSelection(str.length)
                        addTextChangedListener(watcher)
                    }
                }
            })
            // Once a payment type is filled in, the hint is cleared and a left padding is applied,
            // 0 if the dimension is not found. The field's height can change, so the pager is
            // resized.
            payType.afterTextChanged {
                payTypeTil.hint = ""
                payType.setPadding(afterMeasured.context.findResourceDimenValue(R.dimen.mr16) ?: 0, 0, 0, 0)
                fragment.updatePagerHeight(pager, selector)
            }
            // The movement method makes the links in the HTML disclaimer clickable.
            disclaimerText.movementMethod = LinkMovementMethod.getInstance()
            disclaimerText.text = fragment.getString(R.string.pay_disclaimer).htmlToSpanned()
            disclaimerText.removeLinksUnderline()
            // Only the layout manager is set here; showHistory gives the list its adapter when the
            // history arrives.
            historyList.layoutManager = LinearLayoutManager(afterMeasured.context)
        }
    }
}
