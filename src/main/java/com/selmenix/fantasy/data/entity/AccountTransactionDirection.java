/*
 * Direction of an account transaction, resolved from its text code.
 */
package com.selmenix.fantasy.data.entity;

public enum AccountTransactionDirection {
  IN("IN"),
  OUT("OUT");

  /**
   * Matches case-insensitively, so "in" gives IN; any other string, or null, gives null.
   */
  public static AccountTransactionDirection fromCode(final String code) {
    if (IN.getCode().equalsIgnoreCase(code)) {
      return IN;
    }
    if (OUT.getCode().equalsIgnoreCase(code)) {
      return OUT;
    }
    return null;
  }

  private final String mCode;

  AccountTransactionDirection(final String code) {
    mCode = code;
  }

  public final String getCode() {
    return mCode;
  }
}
