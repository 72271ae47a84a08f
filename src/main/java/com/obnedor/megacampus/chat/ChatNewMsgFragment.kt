/*
 * Lets the user search for a person and open a chat with them. Each keystroke restarts a 500 ms
 * timer. When the timer fires, the search runs on the UI thread: it observes the view model's
 * filtered list and asks the view model to filter by the current text. Results pass through
 * displayData into a recycler adapter, and tapping a row navigates to the chat screen. The app
 * bars are hidden while this screen is resumed and shown again when it is destroyed.
 */
package com.obnedor.megacampus.chat

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.obnedor.megacampus.chat.adapters.ChatNewMsgAdapter
import com.obnedor.megacampus.chat.databinding.FragmentChatsNewmsgBinding
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.navigation.NavigationListener
import com.obnedor.megacampus.core.presentation.base.CommonFragment
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.pay.domain.models.lms.ChatNewMsgModel
import java.util.Timer
import java.util.TimerTask

class ChatNewMsgFragment : CommonFragment() {
    private var binding: FragmentChatsNewmsgBinding? = null
    private val mViewModel: ChatNewMsgViewModel by viewModels()
    private var chatsAdapter: ChatNewMsgAdapter? = null
    /**
     * Reassigned on every non-empty text change, so it always refers to the most recent pending
     * search.
     */
    internal var timer: Timer = Timer()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatsNewmsgBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vb = binding
        if (vb != null) {
            vb.crossIcon.click {
                vb.searchText.setText("")
                restoreFullList()
            }

            vb.searchText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The cross icon appears only while there is text, and empty text clears the
                    // list at once instead of waiting for the delay.
                    vb.crossIcon.visibility =
                        if (s.isNotEmpty()) android.view.View.VISIBLE else android.view.View.GONE
                    if (s.isEmpty()) {
                        restoreFullList()
                    } else {
                        // Restart the delay so the search runs only after typing pauses
                        timer.cancel()
                        // A cancelled Timer cannot schedule new tasks, so a fresh one is created
                        // before each schedule call.
                        timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on the timer's background thread, so the search
                                // is posted to the main thread. If the fragment has no activity,
                                // the search is skipped.
                                activity?.runOnUiThread(runSearchChanged)
                            }

                        }, DELAY)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(sE: Editable) {}
            })

            // requireContext throws when the fragment is not attached; any exception here is
            // recorded instead of crashing the screen.
            try {
                vb.backArrow.click{
                    findNavController().navigateUp()
                }

                vb.searchText.requestFocus()
                val keyboard = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                keyboard.showSoftInput(vb.searchText, InputMethodManager.SHOW_IMPLICIT)
            } catch (e: Exception) {
                Crash.recordException(e)
            }
        }
    }

   /**
    * Called from displayData each time data arrives, before the adapter is assigned.
    */
   private fun initRecycler() {
        binding?.recyclerView?.setHasFixedSize(true)
        val recyclerManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = recyclerManager
    }

    /**
     * Reads the text when the timer fires, not when the key was typed, so only the latest text is
     * searched.
     */
    var runSearchChanged = Runnable {
        onSearchChanged(binding?.searchText?.text.toString())
    }

    private fun onSearchChanged(s: String) {
        if (s.isNotEmpty()) {
            // The typing indicator replaces the search icon until displayData swaps them back.
            binding?.typing?.visibility = View.VISIBLE
            binding?.searchIcon?.visibility = View.GONE
            val response = mViewModel.filteredChatsList
            // The observer is attached before the request below so that the filtered result
            // reaches displayData.
            response.observe(lco, Observer { values ->
                displayData(values)
            })

            mViewModel.getFilteredChatsList(s)
        } else {
            restoreFullList()
        }
    }

    internal fun restoreFullList() {
        // Clears the view model's filter and empties the adapter without issuing a request, so the
        // list stays blank until the next search.
        mViewModel.strFilter = ""
        chatsAdapter?.clear()
        chatsAdapter?.notifyDataSetChanged()
    }

    private fun displayData(chatListResponse: ChatNewMsgModel?) {
        // Results that arrive after the view is destroyed are ignored.
        if (binding == null) return
        binding?.loading?.visibility = View.GONE
        binding?.typing?.visibility = View.GONE
        binding?.searchIcon?.visibility = View.VISIBLE
        // An error result shows a dialog and leaves the current list contents unchanged.
        if(chatListResponse!=null && chatListResponse.isError){
            Dialogs.showOKMessage(
                context = requireContext(),
                title = getString(R.string.error_title),
                msg = chatListResponse.errorMsg,
                iconRes = R.drawable.ic_alert_lms
            )
            return
        }

        // A null response or null data only resets the indicators above.
        chatListResponse?.data?.let {
            // The first result creates the adapter; later results reuse it and replace its
            // contents.
            if (chatsAdapter == null) {
                chatsAdapter = ChatNewMsgAdapter(requireContext(), it.toMutableList())
            } else {
                chatsAdapter!!.clear()
                chatsAdapter!!.setData(it.toMutableList())
            }

            chatsAdapter?.setItemClickListener(object : ChatNewMsgAdapter.ItemClickListener {
                override fun onItemClickListener(item_type: Int, itemID: Int) {
                   openChat(itemID)
                }
            })

            initRecycler()
            binding!!.recyclerView.adapter = chatsAdapter
        }
    }

    private fun openChat(itemID: Int){
        // The click's itemID is passed to getItem. If the item or its fields are null, empty
        // strings go into the bundle.
        val item = chatsAdapter?.getItem(itemID)
        findNavController().navigate(
            R.id.action_chatNewMsgFragment_to_chatFragment, bundleOf(
                AppConfig.intInterlocutor to (item?.userId?:""),
                AppConfig.intInterlocutorFIO to (item?.fullName?:""),
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFBA = FirebaseAnalytics.getInstance(requireContext())
    }

    /**
     * Hides the app bars while this screen is showing; onDestroy shows them again.
     */
    override fun onResume() {
        super.onResume()
        (this.navigationInteraction as NavigationListener).onShowAllBars(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        (this.navigationInteraction as NavigationListener).onShowAllBars(true)
    }


    companion object {
        /**
         * Pause in milliseconds after the last keystroke before a search runs.
         */
        private const val DELAY = 500L
        fun newInstance() = ChatsListFragment()
    }
}
