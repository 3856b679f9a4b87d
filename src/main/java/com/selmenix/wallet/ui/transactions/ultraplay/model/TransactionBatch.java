/*
 * Holds one batch of money transactions with its date range, page tokens and total count.
 */
package com.selmenix.wallet.ui.transactions.ultraplay.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Equal when both from and to match, nulls included; page fields and transactions are ignored.
 */
public final class TransactionBatch implements Serializable {
    private static final long serialVersionUID = 4420391874159276754L;

    public String from;
    public String to;
    public int currentPageToken;
    public int nextPageToken;
    public int totalCount;
    public ArrayList<MoneyTransaction> transactions;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransactionBatch that = (TransactionBatch) o;
        // Each comparison is null-safe in the same way as Objects.equals: two null from values
        // match, but null and "a" do not. hashCode uses the same two fields, so equal batches hash
        // alike.
        return (from == that.from || (from != null && from.equals(that.from)))
                && (to == that.to || (to != null && to.equals(that.to)));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(from, to);
    }
}
