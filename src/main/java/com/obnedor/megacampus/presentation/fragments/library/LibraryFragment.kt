/*
 * Shows the student's library links in a list and opens a tapped link in whatever app handles it.
 * onCreate asks the view model to load the library once per fragment instance. onCreateView finds
 * the views and observes the view model's data; each value reaches showItems, which hides the
 * spinner and then either shows an error dialog or fills the list.
 */
package com.obnedor.megacampus.presentation.fragments.library

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.pay.domain.models.lms.LibModel
import com.obnedor.megacampus.presentation.adapter.LibraryAdapter
import com.obnedor.megacampus.presentation.adapter.ListSpacingDecoration
import com.obnedor.megacampus.presentation.fragments.BaseFragment

/** The student's library links; a tap opens one (joined from the old view/ui/LibraryFragment). */
class LibraryFragment : BaseFragment() {

    /**
     * Set in onCreateView; the safe calls make showItems skip any view not yet found.
     */
    private var progressLoading: ProgressBar? = null
    private var recyclerView: RecyclerView? = null

    private val viewModel: LibraryViewModel by viewModels()

    /**
     * position is the tapped row's adapter position, used as an index into the same data list the
     * adapter shows.
     */
    private fun openLink(result: LibModel, position: Int) {
        val url = result.data[position].link

        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        try {
            startActivity(i)
        } catch (ex: ActivityNotFoundException) {
            Crash.recordException(ex)
        }
    }

    fun showItems(result: LibModel?) {
        try {
            //add items to adapter

            progressLoading?.visibility = View.GONE

            // An error result stops here, so the list keeps whatever it showed before.
            if (result != null && result.isError) {
                //error
                Dialogs.showOKMessage(requireContext(), getString(R.string.error_title), result.errorMsg)
                return
            }

            // A null or empty result leaves the list as it was, with only the spinner hidden.
            if (result != null && result.data.isNotEmpty()) {

                recyclerView?.visibility = View.VISIBLE

                recyclerView?.adapter = LibraryAdapter(result.data) { position -> openLink(result, position) }
                recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                // ListSpacingDecoration(4) puts 4 px around each row and above the first one.
                recyclerView?.addItemDecoration(ListSpacingDecoration(4))
            }
        } catch (ex: Exception) {
            // Any failure while showing, such as requireContext after detach, is recorded and not
            // rethrown.
            Crash.recordException(ex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate rather than onCreateView means a recreated view reuses the loaded
        // data instead of loading again.
        viewModel.getLibrary()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //inflate args
        val view = inflater.inflate(R.layout.fragment_library, container, false)

        //bind
        progressLoading = view.findViewById(R.id.loading)
        recyclerView = view.findViewById(R.id.recycler)
        // The observer is tied to the view's lifecycle, and LiveData hands a new view the latest
        // value.
        viewModel.data.observe(viewLifecycleOwner) { showItems(it) }

        return view
    }
}
