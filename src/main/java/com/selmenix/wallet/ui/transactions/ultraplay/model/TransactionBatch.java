package com.selmenix.wallet.ui.transactions.ultraplay.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Equal when both id and key match, nulls included; page fields and items are ignored.
 */
public final class TransactionBatch implements Serializable {
    private static final long serialVersionUID = 4420391874159276754L;

    public String id;
    public String key;
    public int pageIndex;
    public int pageCount;
    public int totalCount;
    public ArrayList<MoneyTransaction> items;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransactionBatch that = (TransactionBatch) o;
        // Null-safe comparison equivalent to Objects.equals for each field.
        return (id == that.id || (id != null && id.equals(that.id)))
                && (key == that.key || (key != null && key.equals(that.key)));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id, key);
    }
}
