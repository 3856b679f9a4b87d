/*
 * Reads a stored Supplier back into a new AccountSummary, and convert only delegates to the static
 * helper, so the instance and static forms give the same result.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.AccountSummary;
import com.selmenix.fantasy.data.model2.Supplier;
import com.selmenix.fantasy.data.repository.Converter;

/**
 * Maps a Supplier to an AccountSummary, pairing fields by position rather than by name.
 */
public final class AccountSummaryMapper implements Converter<Supplier, AccountSummary> {

    public AccountSummaryMapper() {
    }

    @Override
    public AccountSummary convert(Supplier realm) {
        return toAccountSummary(realm);
    }

    /**
     * Only the five scalar fields are read; the key/value items that AccountSummaryToRealmMapper
     * stores are not copied back into pendingByCategory.
     */
    public static AccountSummary toAccountSummary(Supplier rmAS) {
        AccountSummary aS = new AccountSummary();
        aS.name = rmAS.getName();
        aS.balance = rmAS.getRate();
        aS.availableBalance = rmAS.getCode();
        aS.product = rmAS.getContact();
        aS.moneyOnHold = rmAS.getWeight();

        return aS;
    }

}
