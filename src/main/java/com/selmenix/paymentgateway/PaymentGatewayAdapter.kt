/*
 * Lists presenter.gateways in a RecyclerView. It keeps no copy of the list, so the item count and
 * each bound row are read from the presenter at the moment they are needed. A tap reads the
 * gateway from the row's root tag and passes it to presenter.onGatewaySelected.
 */
package com.selmenix.paymentgateway

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.paymentgateway.data.entity.PaymentGateway
import com.selmenix.sportsbook.databinding.ListItemPaymentGatewayBinding

internal class PaymentGatewayAdapter(
    private val presenter: PaymentGatewayPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemPaymentGatewayBinding.inflate(LayoutInflater.from(parent.context), parent)
        // The cast expects the root view's tag to hold a PaymentGateway, and any other tag throws
        // ClassCastException.
        binding.root.setOnClickListener { v ->
            val gateway = v.tag as PaymentGateway
            presenter.onGatewaySelected(gateway)
        }

        return PaymentGatewayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates a PaymentGatewayViewHolder.
        val viewHolder = holder as PaymentGatewayViewHolder
        val gateway = presenter.gateways[position]
        viewHolder.binding.setPaymentGateway(gateway)
        // The binding is applied right away, so a recycled row shows its new gateway in the next
        // frame.
        viewHolder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return presenter.gateways.size

    }
}
