/*
 * Hosts the enrollment intro screen. It starts account loading on creation, then inflates the
 * layout and wires in the view model's loading state and handler. It picks the next step from the
 * loaded accounts and applies styling through EnrollIntroBinder.
 */
package com.selmenix.playplus.ui.enroll.fragments.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenix.playplus.ui.enroll.fragments.BaseEnrollFragment
import com.selmenix.sportsbook.databinding.EnrollIntroBinding

class IntroFragment : BaseEnrollFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started here, before any view exists; onCreateView later reads the accounts as they
        // stand at that moment.
        viewModel.loadAccounts()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = EnrollIntroBinding.inflate(inflater, container)
        binding.setEnrollState(viewModel.loadingState)
        binding.setEnrollHandler(viewModel)

        // A single enrolled entry skips the account selection step
        if (viewModel.accounts.size == 1 && viewModel.accounts[0].isEnrolledInSightline) {
            binding.setNavController(EnrollIntroHolder.actionIntroFragmentToPersonalDetailsFragment())
        } else {
            binding.setNavController(EnrollIntroHolder.actionIntroFragmentToAccountsFragment())
        }

        EnrollIntroBinder.bind(binding)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
