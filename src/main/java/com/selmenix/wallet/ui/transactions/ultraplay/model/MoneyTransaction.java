/*
 * Holds one money transaction as public fields. Equality and hash use only id, which
 * TransactionCache.addMoneyItems relies on through contains to skip stored items. timestamp is the
 * value that cache sorts on, newest first.
 */
package com.selmenix.wallet.ui.transactions.ultraplay.model;

import com.selmenix.wallet.data.enums.PaymentMethod;

import java.io.Serializable;
import java.util.Objects;

public final class MoneyTransaction implements Serializable {
    private static final long serialVersionUID = 1101395346746217295L;

    public int id;
    public int type;
    public PaymentMethod paymentMethod;
    public String displayDate;
    public double amount;
    public String paymentMethodName;
    public int status;
    public long timestamp;
    public String description;
    public String referenceNumber;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MoneyTransaction that = (MoneyTransaction) o;
        return id == that.id;
    }


    @Override
    public final int hashCode() {

        return Objects.hash(id);
    }
}
