/*
 * Shows the student's balance and drives paying it, printing a receipt and listing the payment
 * history. onViewCreated stores the "balance" argument in the view model, sets up a tab pager
 * whose page clicks go through pay, and observes three view-model streams. The payment link opens
 * in another app, the receipt's HTML is printed, and the history fills the pager's list. The view
 * model's tobepaid and tobepaidtype are written just before each request, which reads them. The
 * binding is usable only between onCreateView and onDestroyView, which is why showHistory checks
 * it.
 */
package com.obnedor.megacampus.presentation.fragments.balance

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.print.PrintManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputEditText
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.formattedBalance
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.databinding.FragmentBalanceBinding
import com.obnedor.megacampus.pay.domain.models.lms.BalancePaymentModel
import com.obnedor.megacampus.presentation.adapter.BalanceHistoryAdapter
import com.obnedor.megacampus.presentation.adapter.BalancePagerAdapter
import com.obnedor.megacampus.presentation.fragments.BaseFragment
import com.obnedor.megacampus.presentation.fragments.profile.BalanceInformationFragment

/**
 * Hands the whole text to the callback after every edit; the before and during-change callbacks do
 * nothing.
 */
fun TextInputEditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }
    })
}

/**
 * The student's balance (from the profile's balance row, argument "balance"): the debt, paying a chosen purpose and
 * amount through the bank's page, a printed receipt, and the costs and payments per semester. Its `onViewCreated`
 * continues in [SetUpPagesWhenMeasured] once the pager's pages are laid out.
 */
class BalanceFragment : BaseFragment() {
    /**
     * The view model is scoped to this fragment, so the amount, type and results live as long as
     * the fragment does, not just its view.
     */
    val vm: BalanceViewModel by viewModels()

    private var _binding: FragmentBalanceBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; code that may run late reads
     * _binding instead.
     */
    private val binding get() = _binding!!

    /** Kept until the receipt's page is laid out and handed to printing. */
    private var receiptView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or no arguments at all, gives a balance of 0.
        vm.balance.value = arguments?.getInt("balance") ?: 0
        binding.balanceTitle.text = vm.getFormattedBalance()
        val pager = binding.balanceTypePager
        pager.adapter = BalancePagerAdapter(requireActivity()).apply {
            // Both page callbacks store the amount and type the same way and differ only in which
            // request follows.
            onBalanceClick = { amount, type -> pay(amount, type) { vm.getPaymentURL() } }
            onReceiptClick = { amount, type -> pay(amount, type) { vm.getPaymentFormHTML() } }
        }
        binding.balanceTabLayout.setupWithViewPager(pager)
        // Pages differ in height, so the pager is resized to the newly selected page.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updatePagerHeight(pager, binding.balanceTypeSelectorConstr)
        })
        // Page wiring needs the pager's pages to exist, so it waits for a layout pass where the
        // root view has a size.
        view.viewTreeObserver.addOnGlobalLayoutListener(SetUpPagesWhenMeasured(view, view, this))

        vm.balanceResp.observe(lco, BalanceFragmentSamAndroidxLifecycleObserverClosure0 { showHistory(it) })
        vm.paymentURL.observe(lco) { model ->
            val link = model?.data?.link
            // A null model, null data or null or empty link all end in the same error dialog.
            if (link.isNullOrEmpty()) showError()
            else try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: ActivityNotFoundException) {
                showError()
            }
        }
        vm.paymentFormHTML.observe(lco) { html -> if (html.isNullOrEmpty()) showError() else printReceipt(html) }
    }

    /**
     * The amount is stored as text; both fields must be set before request runs, because the
     * request reads them from the view model.
     */
    private fun pay(amount: Int, type: String, request: () -> Unit) {
        vm.tobepaid = amount.toString()
        vm.tobepaidtype = type
        request()
    }

    /** The pager takes the height of its shown page, which the scroll view around it can't give. */
    fun updatePagerHeight(pager: ViewPager, selector: ConstraintLayout) {
        // Does nothing if the page at the current index has not been created yet.
        val page = pager.getChildAt(pager.currentItem) ?: return
        // Width is fixed to the selector's width and height is left open, so measuredHeight is the
        // page's full content height.
        page.measure(
            View.MeasureSpec.makeMeasureSpec(selector.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        pager.layoutParams = pager.layoutParams.apply { height = page.measuredHeight }
    }

    /**
     * first is the list of semesters, which may be null, and second is an info text, where empty
     * means no info.
     */
    private fun showHistory(resp: Pair<List<BalancePaymentModel.Data.PaymentModel>?, String>) {
        // The result can arrive after the view is gone; then it is dropped.
        val pager = _binding?.balanceTypePager ?: return
        val history = pager.findViewById<RecyclerView>(R.id.history_recyclerView)
        if (history == null) {
            // the pages come with the pager's first layout
            pager.post { showHistory(resp) }
            return
        }
        pager.findViewById<View>(R.id.history_recyclerView_progress).visibility = View.GONE
        // Each semester gives its costs first, flagged "0", then its payments, flagged "1", as
        // date, title, semester, formatted amount and flag; a semester with 2 costs and 1 payment
        // gives 3 rows.
        val rows = resp.first.orEmpty().flatMap { semester ->
            semester.costs.map { arrayOf(it.date, it.title, semester.sersemester.toString(), it.cost.formattedBalance(), "0") } +
                semester.paids.map { arrayOf(it.date, it.title, semester.sersemester.toString(), it.cost.formattedBalance(), "1") }
        }
        // A null or empty semester list, or semesters with no entries, show the empty notice.
        pager.findViewById<View>(R.id.empty_alert).visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        history.adapter = BalanceHistoryAdapter(rows.toTypedArray(), requireContext())
        binding.infoTitle.text = resp.second
        // The info text and its icon appear only when the text is not empty.
        binding.infoTitle.isVisible = resp.second.isNotEmpty()
        binding.iconInfo.isVisible = resp.second.isNotEmpty()
        // The click handler is replaced on each result, so it always opens the latest info text.
        binding.iconInfo.click {
            val info = BalanceInformationFragment()
            info.arguments = bundleOf("title" to getString(R.string.hs_title_balance), "content" to resp.second)
            info.show(parentFragmentManager, "BalanceInformation")
        }
        // The list's new content changes the page's height, so the pager is resized again.
        updatePagerHeight(pager, binding.balanceTypeSelectorConstr)
    }

    /** The receipt's HTML, laid out in a web view and handed to the system's printing. */
    private fun printReceipt(html: String) {
        receiptView = WebView(requireContext()).apply {
            webViewClient = object : WebViewClient() {
                // Printing starts only once the HTML has finished loading, so the print copy holds
                // the full receipt.
                override fun onPageFinished(view: WebView, url: String?) {
                    val name = getString(R.string.balance_receipt)
                    requireContext().getSystemService(PrintManager::class.java).print(name, view.createPrintDocumentAdapter(name), null)
                }
            }
            // No base URL is given, so the HTML loads on its own.
            loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
    }

    /**
     * Every failure path, whether a missing link, no app to open it or empty receipt HTML, shows
     * this same general error.
     */
    private fun showError() = Dialogs.showOKMessage(
        requireContext(), getString(R.string.error_title), getString(R.string.error_unknown), iconRes = R.drawable.ic_alert_lms
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so that late results see a null binding and stop.
        _binding = null
    }
}
