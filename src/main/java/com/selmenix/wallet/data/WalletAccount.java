/*
 * Holds one wallet dashboard row that cannot be changed: every field is final and set once by the
 * constructor. Nothing is checked, so a null string or icon passes straight through to whatever
 * displays the row.
 */
package com.selmenix.wallet.data;

import android.graphics.drawable.Drawable;

/**
 * One row of the wallet dashboard: an account type with its login name (or the log-in prompt),
 * its formatted balance and icon, whether it is the primary account and whether it is enabled.
 * The id tells the rows of one type apart (79 is the exchange-themed Sports row).
 */
public final class WalletAccount {
    public final String name;
    public final String number;
    public final String balance;
    public final Drawable icon;
    public final boolean primary;
    public final boolean enabled;
    public final int id;

    /**
     * Arguments are stored in the order given. primary and enabled are independent flags, and
     * neither one implies the other.
     */
    public WalletAccount(String name, String number, String balance, Drawable icon, boolean primary,
                         boolean enabled, int id) {
        this.name = name;
        this.number = number;
        this.balance = balance;
        this.icon = icon;
        this.primary = primary;
        this.enabled = enabled;
        this.id = id;
    }
}
