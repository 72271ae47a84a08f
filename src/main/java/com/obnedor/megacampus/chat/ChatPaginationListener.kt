/*
 * Ties a PaginationListener to ChatFragment's paging state: the fragment's flags gate requests,
 * and each request marks loading, advances currentPage, adds a loading row and fetches that page.
 */
package com.obnedor.megacampus.chat

import androidx.recyclerview.widget.LinearLayoutManager

import com.obnedor.megacampus.chat.adapters.PaginationListener

class ChatPaginationListener internal constructor(
    layoutManager: LinearLayoutManager,
    private val fragment: ChatFragment
) : PaginationListener(layoutManager) {

    override fun isLastPage(): Boolean {
        return fragment.isLastPage
    }

    override fun isLoading(): Boolean {
        return fragment.isLoading
    }

    override fun loadMoreItems() {
        fragment.isLoading = true
        // Incremented before the fetch, so from page 1 this becomes 2 and loadChatPage receives 2.
        fragment.currentPage += 1

        fragment.adapterChat?.addLoading()

        fragment.loadChatPage(fragment.currentPage)
    }
}
