/*
 * Callback that hands a loaded list of account names to its listener.
 */
package com.selmenix.wallet.data;

import java.util.List;

public interface AccountsCallback {
    /**
     * Receives the list of accounts.
     * @param accounts the list of accounts.
     */
    void onAccountsLoaded(final List<String> accounts);
}
