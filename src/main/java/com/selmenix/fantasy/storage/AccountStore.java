/*
 * Lets a caller store the current account without depending on how it is stored.
 */
package com.selmenix.fantasy.storage;

public interface AccountStore
{
	public void setAccount(String account);
}
