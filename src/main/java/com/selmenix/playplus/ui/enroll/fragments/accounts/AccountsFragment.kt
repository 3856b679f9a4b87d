/*
 * Shows the accounts step of enrollment: the view binds the shared view model as presenter, its
 * loading state as handler, and a navigation action to personal details.
 */
package com.selmenix.playplus.ui.enroll.fragments.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import com.selmenix.Wynn.R
import com.selmenix.playplus.ui.enroll.fragments.BaseEnrollFragment
import com.selmenix.sportsbook.databinding.EnrollAccountBinding

class AccountsFragment : BaseEnrollFragment() {

    private lateinit var adapter: AccountsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = EnrollAccountBinding.inflate(inflater, container)
        binding.setEnrollPresenter(viewModel)
        binding.setEnrollHandler(viewModel.loadingState)
        binding.setNavController(ActionOnlyNavDirections(R.id.action_accountsFragment_to_personalDetailsFragment))

        // Each new view gets a new adapter, which registers its own list callback on the
        // longer-lived view model.
        adapter = AccountsAdapter(viewModel)
        binding.recyclerView.adapter = adapter

        AccountsBinder.bindLayout(binding)

        return binding.root
    }

    override fun onDestroyView() {
        // Unregisters that callback before the view goes, otherwise the view model keeps the old
        // adapter alive.
        viewModel.accounts.removeOnListChangedCallback(adapter.listCallback)
        super.onDestroyView()
    }
}
