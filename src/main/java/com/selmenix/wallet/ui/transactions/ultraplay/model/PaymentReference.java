/*
 * Holds a serializable pair of a string id and value, with no behaviour.
 */
package com.selmenix.wallet.ui.transactions.ultraplay.model;

import java.io.Serializable;

public final class PaymentReference implements Serializable {
    private static final long serialVersionUID = -4271942282208639866L;
    public String id;
    public String value;
}
