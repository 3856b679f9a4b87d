/*
 * Feeds the presenter's selectedBank list into a RecyclerView of bank rows, in the same way as the
 * account adapter. onCreateViewHolder inflates each row once, ties it to the shared
 * PaymentViewModel and gives it its icon, colours and typefaces. onBindViewHolder then only sets
 * the bank for the position.
 */
package com.selmenix.globalPayment.ui.deposit.banks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.ViewUtils
import com.selmenix.globalPayment.presenter.PaymentViewModel
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.GlobalPaymentListItemBankBinding

class BankAdapter(private val presenter: PaymentViewModel) :
    RecyclerView.Adapter<BankViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {

        val binding = GlobalPaymentListItemBankBinding.inflate(LayoutInflater.from(parent.context), parent)

        binding.setViewModel(presenter)

        ViewUtils.applyImage(binding.checkedIcon, ContentManager.getSelectToggleSelector())

        binding.nameText.apply {
            ViewUtils.applyTextColor(this, ContentManager.getTextHeadingAccountColor())
            typeface = TypefaceManager.primaryTypeface
        }

        binding.detailText.apply {
            ViewUtils.applyTextColor(this, ContentManager.getTextSubheadingAccountColor())
            typeface = TypefaceManager.quaternaryTypeface
        }

        return BankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {

        val binding = holder.binding

        // Reads by position from the live list, so the list's size must match getItemCount at bind
        // time; with two banks, only positions 0 and 1 are bound.
        val bank = presenter.selectedBank[position]
        binding.setBankEntity(bank)

        binding.executePendingBindings()
    }

    override fun getItemCount(): Int {

        return presenter.selectedBank.size
    }
}
