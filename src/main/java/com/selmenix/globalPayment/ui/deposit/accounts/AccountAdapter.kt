/*
 * Feeds the presenter's selectedAccount list into a RecyclerView of account rows.
 * onCreateViewHolder inflates and styles each row once and attaches the shared PaymentViewModel,
 * while onBindViewHolder only swaps in the account for a position. Both onBindViewHolder and
 * getItemCount read the list live, so the list must not change without the adapter being notified.
 */
package com.selmenix.globalPayment.ui.deposit.accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.ViewUtils
import com.selmenix.globalPayment.presenter.PaymentViewModel
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.GlobalPaymentListItemAccountBinding

class AccountAdapter(private val presenter: PaymentViewModel) :
    RecyclerView.Adapter<AccountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {

        val binding = GlobalPaymentListItemAccountBinding.inflate(LayoutInflater.from(parent.context), parent)

        // Every row gets the same presenter, so each row's layout works against the one shared
        // view model.
        binding.setViewModel(presenter)

        ViewUtils.applyImage(binding.checkedIcon, ContentManager.getSelectToggleSelector())

        binding.title.apply {
            ViewUtils.applyTextColor(this, ContentManager.getTextHeadingAccountColor())
            typeface = TypefaceManager.primaryTypeface
        }

        binding.subtitle.apply {
            ViewUtils.applyTextColor(this, ContentManager.getTextSubheadingAccountColor())
            typeface = TypefaceManager.quaternaryTypeface
        }

        return AccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {

        val binding = holder.binding

        // Indexes the live list directly, so with three accounts RecyclerView binds positions 0 to
        // 2.
        val account = presenter.selectedAccount[position]
        binding.setAccount(account)

        // Forces the binding now rather than on the next frame, so a recycled row never briefly
        // shows its previous account.
        binding.executePendingBindings()
    }

    override fun getItemCount(): Int {

        return presenter.selectedAccount.size
    }
}
