/*
 * Shows one news entry. onCreate reads a Long "id" argument and asks the detail view model to load
 * it. onViewCreated then fills the title, HTML body and date from that view model, or shows an
 * error toast and navigates up. A true value of the activity's overflow flag triggers share, which
 * sends the entry's URL and title through a chooser.
 */
package com.obnedor.megacampus.presentation.fragments.news

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.obnedor.megacampus.presentation.activity.MainViewModel
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.databinding.FragmentNewsDetailBinding
import com.obnedor.megacampus.presentation.fragments.BaseFragment
import java.text.SimpleDateFormat
import java.util.Date

class NewsDetailFragment : BaseFragment() {

    /**
     * Set in onCreateView; kept nullable so onViewCreated touches views only through binding?.run.
     */
    private var binding: FragmentNewsDetailBinding? = null

    private val mViewModel: NewsDetailViewModel by viewModels()

    /** The activity's toolbar: its overflow item on this screen shares the news item. */
    private val mainViewModel: MainViewModel by activityViewModels()

    companion object {
        fun newInstance() =
                NewsDetailFragment()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks the host activity to rebuild its options menu as soon as the fragment is created;
        // onResume repeats this on every return.
        getAct()?.invalidateOptionsMenu()

        // Bundle.getLong returns 0 for a missing key, so a bundle without "id" still calls
        // loadNewsDetail(0); only a null arguments bundle skips loading.
        arguments?.getLong("id")?.let {
            mViewModel.loadNewsDetail(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewsDetailBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {

            contentContainer.visibility = View.VISIBLE

            // The flag is reset to false before sharing, so a stored true value delivered again to
            // a new observer does not reopen the chooser; false and null values are ignored.
            mainViewModel.bOverflowClicked.observe(lco) {
                if (it == true) {
                    mainViewModel.bOverflowClicked.value = false
                    share()
                }
            }

            // When the view model holds no entry by the time the view is built, the user gets an
            // error toast and the screen is left.
            if (mViewModel.ni == null) {
                Toast.makeText(requireContext(), getString(R.string.error_unknown), Toast.LENGTH_LONG).show()

                getNavController()?.navigateUp()
            } else {
                title.text = mViewModel.ni?.title

                var str = mViewModel.ni?.content

                // Wraps the stored HTML in styles that scale images to the view width and set 12pt
                // text with zero margins; a null content becomes the literal text "null" through
                // string interpolation.
                val str2 = "<head><style>img{display: inline;height: auto;max-width: 100%; width: 100%;  margin: 0}body { margin: 0; font-size: 12pt } p { color: rgba(0, 0, 0); opacity: 0.87; margin: 0px; font-size: 12pt }</style></head><body>$str</body>"

                // With a null base URL, relative links and image paths in the content are not
                // resolved against any site.
                contents.loadDataWithBaseURL(null, str2, "text/html", "UTF-8", null)

                // The stored date is in seconds
                date.text = mViewModel.ni?.date?.times(1000L)?.let {
                    // The seconds value is multiplied by 1000 for Date; for example, a stored
                    // 86400 becomes 86400000 ms, one day past the epoch. A null date leaves the
                    // field empty.
                    val d = Date(it)
                    // SimpleDateFormat without an explicit locale uses the device's default locale
                    // and time zone.
                    SimpleDateFormat("dd.MM.yyyy").format(d)
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        try {
            requireActivity().invalidateOptionsMenu()

            if (mFBA != null) {
                mFBA?.logEvent("Просмотр_Новости", null)
            }

            getAct()?.onShowAllBars(true, true)
        } catch (e: Exception) {
            // Any exception from the menu, analytics or bar calls is recorded rather than allowed
            // to crash the screen.
            Crash.recordException(e)
        }
    }

    /**
     * Builds a plain-text ACTION_SEND with the URL as text and the title as subject; if the view
     * model holds no entry, both extras are null.
     */
    fun share() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"

        shareIntent.putExtra(Intent.EXTRA_TEXT, mViewModel.ni?.url)

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mViewModel.ni?.title)

        startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share_button)))
    }

}
