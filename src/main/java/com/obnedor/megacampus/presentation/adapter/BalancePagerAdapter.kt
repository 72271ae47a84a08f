/*
 * Drives a two-page pager: page 0 is a payment form, and page 1 only inflates the history layout.
 * Page 0's input views are kept in fields that validation, the dialogs and the choice callback
 * read later, so those paths act only after page 0 is created. Pay and print-receipt both parse
 * the amount and show an error dialog for a bad sum or blank type. Otherwise they show an info
 * dialog whose OK passes the amount and type text to onBalanceClick or onReceiptClick.
 */
package com.obnedor.megacampus.presentation.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.presentation.activity.MainActivity
import com.obnedor.megacampus.presentation.adapter.models.ChooseSubjectModel
import com.obnedor.megacampus.presentation.fragments.profile.ChooseSubjectFragment

class BalancePagerAdapter(private val mContext: Context) :
    PagerAdapter(),
    ChooseSubjectFragment.BottomSheetListener {

    /**
     * Default no-op until the owner assigns it; the first argument gets the amount and the second
     * the resolved payment-type text, after the info dialog is confirmed.
     */
    var onBalanceClick : ((type: Int, text: String) -> Unit) = { _, _ -> }
    var onReceiptClick : ((type: Int, text: String) -> Unit) = { _, _ -> }
    /**
     * Null until page 0 is inflated; the last payment_types entry marks the manual option, whose
     * text is read from payTypeManually instead.
     */
    var payType: TextInputEditText? = null
    var payTypeManually: TextInputEditText? = null
    var payTypeManuallyTIL: TextInputLayout? = null

    override fun getCount(): Int {
        return 2
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so an identity check matches
        // page to view.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutID = if (position == 0) R.layout.balance_payment else R.layout.balance_history
        val view = LayoutInflater.from(mContext).inflate(layoutID, container, false) as ViewGroup

        if(position == 0) {
            val pay_button = view.findViewById<Button>(R.id.balance_payment_pay_button)
            payType = view.findViewById<TextInputEditText>(R.id.balance_type_sel)
            val pay_amount = view.findViewById<TextInputEditText>(R.id.balance_summ_input)
            payTypeManuallyTIL = view.findViewById<TextInputLayout>(R.id.balance_payment_other_type_constr)
            payTypeManually = view.findViewById<TextInputEditText>(R.id.balance_other_type)

            // Stays hidden until chooseSubjectClick receives the last payment_types entry.
            payTypeManuallyTIL?.isGone = true

            pay_button.click {
                val pay_amount_value = getPayAmount(pay_amount)
                if (validatePayment(pay_amount_value)) {
                    wrongSumDialog()
                } else {
                    infoDialog(pay_amount_value, ClickType.BALANCE)
                }
            }

            payType?.click { showSubjectsList(payType?.text.toString()) }

            view.findViewById<TextView>(R.id.balance_payment_pay_print_receipt).click {
                val pay_amount_value = getPayAmount(pay_amount)
                if (validatePayment(pay_amount_value)) {
                    wrongSumDialog()
                } else {
                    infoDialog(pay_amount_value, ClickType.RECEIPT)
                }
            }
        }

        container.addView(view)
        return view
    }

    /**
     * Returns true when the payment is invalid. getPayAmount turns blank, unparseable or under-10
     * input into 0, so the first branch rejects all of these; for example "7" becomes 0.
     */
    private fun validatePayment(sum: Int) : Boolean {
        val isTextManually = payType?.text.toString() ==
                mContext.resources.getStringArray(R.array.payment_types).lastOrNull()
        return when {
            sum < 10 -> true
            isTextManually && payTypeManually?.text.isNullOrEmpty() -> true
            !isTextManually && payType?.text.isNullOrEmpty() -> true
            else -> false
        }
    }

    fun getPayAmount(pay_amount: TextInputEditText): Int =
        try {
            // Spaces are stripped, so "1 500" parses to 1500. A blank field becomes "0", and text
            // toInt cannot parse, including values beyond Int range, falls to the catch and also
            // yields 0.
            val data = pay_amount.text.toString().replace(" ", "").takeIf { it.isNotEmpty() } ?: "0"
            val value = data.toInt()
            when (value < 10) {
                true -> 0
                else -> value
            }
        } catch (e: Exception) {
            0
        }

    private fun wrongSumDialog(){
        Dialogs.showOKMessageWithAction(
            context = mContext,
            title = mContext.getString(R.string.string_error),
            msg = mContext.getString(R.string.balance__wrong_pay_amount),
            btnTitle = mContext.getString(R.string.btn_ok),
            iconRes = R.drawable.ic_alert_lms,
            r = {}
        )
    }

    private fun infoDialog(pay_amount_value: Int, type: ClickType){
        Dialogs.showOKMessageWithAction(
            context = mContext,
            title = "Информируем Вас, что денежные средства будут зачислены на счет в течение трёх рабочих дней",
            btnTitle = mContext.getString(R.string.btn_ok),
            iconRes = R.drawable.ic_alert_lms,
            r = {
                val pay_type = if(payType?.text?.toString().isNullOrEmpty()) {
                    ""
                } else payType?.text?.toString()
                if (type == ClickType.BALANCE) {
                    onBalanceClick(
                        pay_amount_value,
                        if (pay_type == mContext.resources.getStringArray(R.array.payment_types).lastOrNull()) {
                            payTypeManually?.text?.toString() ?: ""
                        } else pay_type ?: ""
                    )
                } else {
                    onReceiptClick(pay_amount_value,
                        if (pay_type == mContext.resources.getStringArray(R.array.payment_types).lastOrNull()) {
                            payTypeManually?.text?.toString() ?: ""
                        } else payType?.text?.toString() ?: ""
                    )
                }
            })
    }

    override fun getPageTitle(position: Int) =
        mContext.getString(if (position == 0) R.string.payment else R.string.history)


    override fun chooseSubjectClick(subject: String) {
        // Called back by the bottom sheet opened in showSubjectsList.
        payType?.setText(subject)

        payTypeManuallyTIL?.isVisible = subject ==
                mContext.resources.getStringArray(R.array.payment_types).lastOrNull()
    }

    private fun showSubjectsList(choseText: String) {
        val subjectsFragment = ChooseSubjectFragment(this)
        val bundle = Bundle()
        val itemsList = ArrayList<ChooseSubjectModel.Item>()
        var id = 0
        mContext.resources.getStringArray(R.array.payment_types).forEach {
            id += 1
            // Ids are 1-based in array order; the entry equal to the field's current text is
            // flagged as the current choice.
            itemsList.add(ChooseSubjectModel.Item(it, id, choseText == it))
        }
        bundle.putSerializable("choose_items", ChooseSubjectModel(itemsList))
        bundle.putString("choose_item_title", mContext.getString(R.string.balance_choose_payment_purpose_title))

        subjectsFragment.arguments = bundle
        // The cast needs a MainActivity context; any other context throws ClassCastException here.
        subjectsFragment.show(
            (mContext as MainActivity).supportFragmentManager,
            "ChooseSubjectBottomSheet"
        )
    }
}
