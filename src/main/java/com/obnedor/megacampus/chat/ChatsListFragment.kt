/*
 * Shows a paged list of chats from ChatsListViewModel, with a debounced text search and links to a
 * chat or a new-message screen. onCreateView observes chatsList and asks for page 1. Each result
 * goes through displayData: page 1 builds or refills the adapter and wires the RecyclerView, and
 * later pages are appended by addItemsToAdapter. The scroll listener requests the next page, gated
 * by the isLoading and isLastPage flags. cacheItems copies the unfiltered rows into allItemsList
 * so restoreFullList can put them back after a search.
 */
package com.obnedor.megacampus.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnedor.megacampus.chat.adapters.ChatListAdapter
import com.obnedor.megacampus.chat.adapters.PaginationListener
import com.obnedor.megacampus.chat.databinding.FragmentChatsListBinding
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.navigation.NavigationListener
import com.obnedor.megacampus.core.presentation.base.CommonFragment
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.pay.domain.models.lms.ChatListModel
import java.util.Timer
import java.util.TimerTask

class ChatsListFragment : CommonFragment() {

    private var binding: FragmentChatsListBinding? = null

    var allItemsList: MutableList<ChatListModel.ChatListItem>? = null
    var chatsAdapter: ChatListAdapter? = null

    private var currentPage = 1
    private var itemCount = 0

    private var isLoading = false
    private var isLastPage = false
    private val mViewModel: ChatsListViewModel by viewModels()

    private var timer = Timer()

    private fun loadChatPage(page: Int) {
        mViewModel.loadChatsList(page)
    }

    private fun addItemsToAdapter(cr: ChatListModel) {
        val binding = binding ?: return
        // Treats a page as ten rows. For example, with pageNumber 3 and 25 rows held, 25 < 30, so
        // the loading row is removed and the page is appended. With 30 or more rows held, the page
        // counts as already shown, so the views are only revealed and redrawn.
        if ((chatsAdapter?.itemsList?.size ?: 0) < cr.pageNumber * 10) {
            chatsAdapter?.removeLoading()
            chatsAdapter?.addItems(cr.data)
            isLoading = false
        } else {
            binding.newMsg.visibility = View.VISIBLE
            binding.searchBar.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            chatsAdapter?.notifyDataSetChanged()
        }
    }

    private fun cacheItems() {
        val binding = binding ?: return
        // Caches only while the search box is empty, so filtered results never overwrite the saved
        // full list.
        if (binding.searchText.text.toString().isEmpty()) {
            if (allItemsList == null) {
                // Makes a separate copy, so later changes to the adapter's list do not change the
                // cache.
                allItemsList = ArrayList(chatsAdapter?.itemsList)
            } else {
                allItemsList?.clear()
                chatsAdapter?.itemsList?.let { allItemsList?.addAll(it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatsListBinding.inflate(inflater, container, false)

        // Every full-list result, whether page 1 or a later page, goes through displayData.
        mViewModel.chatsList.observe(lco) {
            displayData(it)
        }
        // Page 1 is the request that creates the adapter and the scroll listener in displayData.
        mViewModel.loadChatsList(1)

        binding?.apply {
            newMsg.click {
                findNavController().navigate(R.id.action_chatsListFragment_to_chatNewMsgFragment)
            }

            crossIcon.click {
                // setText also fires the TextWatcher below, which sees empty text and restores the
                // list as well.
                searchText.setText("")
                restoreFullList()
            }

            searchText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    crossIcon.visibility =
                        if (s.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    // An empty query restores the cached list at once, without waiting for the
                    // debounce.
                    if (s.isEmpty()) {
                        restoreFullList()
                        return
                    } else {
                        // Debounce: restart the timer so the search runs only after typing pauses
                        timer.cancel()
                        // A cancelled java.util.Timer cannot schedule again, so each keystroke
                        // needs a new instance.
                        timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on the timer's background thread, so view work is
                                // posted to the UI thread. If the fragment is detached, activity
                                // is null and the search is skipped.
                                activity?.runOnUiThread {
                                    // Reads the current field text rather than the s seen when the
                                    // task was scheduled, so the search uses the latest query.
                                    onSearchChanged(searchText.text.toString())
                                }
                            }
                        }, DELAY)
                    }
                }

                override fun afterTextChanged(sE: Editable) {}
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
            })
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated(()")

        binding?.apply {
            backArrow.click {
                findNavController().navigateUp()
            }
        }
    }

    private fun initRecycler() {
        binding?.apply {
            recyclerView?.setHasFixedSize(true)

            val linearLayoutManager = LinearLayoutManager(recyclerView?.context)
            recyclerView?.layoutManager = linearLayoutManager

            recyclerView?.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
                override fun isLastPage(): Boolean {
                    return this@ChatsListFragment.isLastPage
                }

                override fun isLoading(): Boolean {
                    return this@ChatsListFragment.isLoading
                }

                override fun loadMoreItems() {
                    // Filtered results are not paged. The next page is requested only when no
                    // filter is set.
                    if (mViewModel.strFilter.isNotEmpty()) return

                    this@ChatsListFragment.isLoading = true
                    // currentPage is raised before the request. The loading row added here is
                    // removed when addItemsToAdapter appends the page.
                    ++currentPage
                    chatsAdapter?.addLoading()
                    loadChatPage(currentPage)
                }
            })
        }
    }

    private fun onSearchChanged(s: String?) {
        if (!s.isNullOrEmpty()) {
            binding?.apply {
                // Hides the list and shows the typing indicator until displayData handles the
                // response.
                recyclerView.visibility = View.GONE
                typing.visibility = View.VISIBLE
                searchIcon.visibility = View.GONE
            }
            // Filtered results go through the same displayData path as the full list.
            mViewModel.filteredChatsList.observe(lco) {
                displayData(it)
            }
            mViewModel.getFilteredChatsList(s)
        } else {
            restoreFullList()
        }
    }

    private fun restoreFullList() {
        // Clearing strFilter lets loadMoreItems request pages again.
        mViewModel.strFilter = ""
        // Falls back to an empty list when nothing has been cached yet.
        chatsAdapter?.setData(allItemsList ?: mutableListOf())
        chatsAdapter?.notifyDataSetChanged()
    }

    private fun displayData(chatList: ChatListModel?) {
        val binding = binding ?: return
        Log.d(TAG, "displayData() - page ${chatList?.pageNumber}")

        binding.apply {
            // Every response, including an error, hides the loading and typing indicators and
            // shows the search icon again.
            loading.visibility = View.GONE
            typing.visibility = View.GONE
            searchIcon.visibility = View.VISIBLE
        }

        // On an error, shows a dialog and returns, so the adapter keeps its current rows.
        if (chatList?.isError == true) {
            Dialogs.showOKMessage(
                requireContext(),
                getString(R.string.error_title),
                chatList.errorMsg,
                iconRes = R.drawable.ic_alert_lms
            )
            return
        }

        if (chatList?.data != null) {
            // Page 1 replaces the adapter contents instead of appending, and it also reconnects
            // the click listener and the RecyclerView.
            if (chatList.pageNumber == 1) {
                binding.newMsg.visibility = View.VISIBLE
                binding.searchBar.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE

                if (chatsAdapter == null) {
                    chatsAdapter = ChatListAdapter(requireContext(), chatList.data?.toMutableList())
                } else {
                    chatsAdapter?.clear()
                    chatsAdapter?.setData(chatList.data.orEmpty().toMutableList())
                }

                chatsAdapter?.setItemClickListener(object : ChatListAdapter.ItemClickListener {
                    override fun onItemClickListener(item_type: Int, itemID: Int) {
                        openChat(item_type, itemID)
                    }
                })

                initRecycler()
                binding.recyclerView.adapter = chatsAdapter
            } else {
                addItemsToAdapter(chatList)
            }
            // Runs after any response that has data, so the cache follows each new page while no
            // search text is entered.
            cacheItems()
        }
    }

    private fun openChat(item_type: Int, itemID: Int) {
        // The itemID from the click is passed to getItem. A null result shows an error dialog
        // instead of navigating.
        val chatItem = chatsAdapter?.getItem(itemID)
        if (chatItem != null) {
            val bundle = Bundle().apply {
                // The interlocutor and full name are passed to the chat screen under the AppConfig
                // keys.
                putString(AppConfig.intInterlocutor, chatItem.interlocutor)
                putString(AppConfig.intInterlocutorFIO, chatItem.fullName)
            }
            findNavController().navigate(R.id.action_chatsListFragment_to_chatFragment, bundle)
        } else {
            Dialogs.showOKMessage(
                requireContext(),
                getString(R.string.error_title),
                getString(R.string.msg_error_api_chat_id_empty),
                iconRes = R.drawable.ic_alert_lms
            )
        }
    }

    /**
     * Hides the app's bars while this screen is shown. onDestroy shows them again.
     */
    override fun onResume() {
        super.onResume()
        (navigationInteraction as NavigationListener).onShowAllBars(false)
    }

    override fun onDestroyView() {
        // Cancels any pending search so it cannot run after the view is gone.
        timer.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        (navigationInteraction as NavigationListener).onShowAllBars(true)
    }

    companion object {
        /**
         * Debounce delay in milliseconds between the last keystroke and the search.
         */
        private const val DELAY = 500L
        private const val TAG = "Debug123"

        fun newInstance(): ChatsListFragment {
            return ChatsListFragment()
        }
    }
}
