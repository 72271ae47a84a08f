/*
 * Inflates FragmentBalanceInformationBinding and fills its title and content from the fragment's
 * arguments.
 */
package com.obnedor.megacampus.presentation.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obnedor.megacampus.databinding.FragmentBalanceInformationBinding
import dagger.hilt.android.AndroidEntryPoint

/** A bottom sheet that explains a balance item: its "title" and "content" arguments. */
@AndroidEntryPoint
class BalanceInformationFragment : Hilt_BalanceInformationFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBalanceInformationBinding.inflate(inflater, container, false)
        // A missing argument bundle or a missing key shows empty text instead of failing.
        binding.title.text = arguments?.getString("title").orEmpty()
        binding.content.text = arguments?.getString("content").orEmpty()
        return binding.root
    }
}
