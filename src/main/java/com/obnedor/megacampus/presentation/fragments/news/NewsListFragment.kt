/*
 * Shows news and announcements from NewsListViewModel in a vertical list. The observer registered
 * in onCreateView calls showNews. showNews hides the progress bar, then shows an error dialog, an
 * empty-list label, or the list. For a non-empty result it saves the news, sets the read date to
 * now and resets the unread count before attaching NewsAdapter. Tapping a news item navigates to
 * the detail screen with the item's id as a long argument.
 */
package com.obnedor.megacampus.presentation.fragments.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.megacampus.R
import com.obnedor.megacampus.presentation.adapter.ListSpacingDecoration
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.pay.domain.models.lms.NewsModel
import com.obnedor.megacampus.presentation.adapter.NewsAdapter
import com.obnedor.megacampus.presentation.fragments.BaseFragment

/** News and announcements (joined from the old view/ui/NewsListFragment). */
class NewsListFragment : BaseFragment() {

    private val viewModel: NewsListViewModel by viewModels()

    private var recyclerView: RecyclerView? = null
    private var progressLoading: ProgressBar? = null
    private var mLabelEmptyList: TextView? = null

    /**
     * Spacing in pixels for ListSpacingDecoration.
     */
    val itemSpacing = 4

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_news, container, false)
        recyclerView = view.findViewById(R.id.recycler)
        progressLoading = view.findViewById(R.id.loading)
        mLabelEmptyList = view.findViewById(R.id.empty_list)

        viewModel.news.observe(lco) { showNews(it) }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Asks the host activity to rebuild its options menu each time this screen resumes.
        act?.invalidateOptionsMenu()
        mFBA?.logEvent("Р_Список_Новостей", null)
    }

    private fun showNews(response: NewsModel?) {
        try {
            progressLoading?.visibility = View.GONE
            // An error response stops here after the dialog, so neither the empty label nor the
            // list is shown.
            if (response != null && response.isError) {
                Dialogs.showOKMessage(requireContext(), getString(R.string.error_title), response.errorMsg)
                return
            }

            // Counts as empty only when both news and announces are null or empty; for example,
            // zero news with one announce still builds the list.
            if (response?.data == null || (response.data?.news.isNullOrEmpty() && response.data?.announces.isNullOrEmpty())) {
                mLabelEmptyList?.visibility = View.VISIBLE
                return
            }
            viewModel.saveNews()

            recyclerView?.visibility = View.VISIBLE

            // Records the current time in milliseconds as the last read date, once there is
            // content to show.
            viewModel.saveLastNewsReadDate(System.currentTimeMillis())
            viewModel.newsUnreadCount = 0

            val adapter = NewsAdapter(requireContext(), response.data)
            adapter.setOnNewsDetailClicked(object : NewsAdapter.OnNewsDetailClicked {
                override fun onNewsDetailClicked(id: Long) {
                    // The news id travels under the "id" key as a long.
                    navigateSafe(R.id.action_newsListFragment_to_newsDetailFragment, Bundle().apply { putLong("id", id) })
                }
            })

            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            recyclerView?.addItemDecoration(ListSpacingDecoration(itemSpacing))
        } catch (e: Exception) {
            // Any failure while building the list is recorded and leaves the screen as it was at
            // that point.
            Crash.recordException(e)
        }
    }
}
