/*
 * Status of an account transaction, each constant holding a fixed integer code from 0 to 7.
 */
package com.selmenix.fantasy.data.entity;

public enum AccountTransactionStatus {
  INITIATED(0),
  COMPLETED_SUCCESSFULLY(1),
  COMPLETED_ERROR(2),
  WAIT_EXTERNAL(3),
  WAIT_USER(4),
  WAIT_INTERNAL(5),
  ERROR(6),
  CANCELLED(7);

  /**
   * Compares the code against each constant in turn, so 4 returns WAIT_USER; a code outside 0 to 7
   * returns null, which callers must handle.
   */
  public static AccountTransactionStatus fromCode(final int code) {
    if (code == INITIATED.getCode()) {
      return INITIATED;
    }
    if (code == COMPLETED_SUCCESSFULLY.getCode()) {
      return COMPLETED_SUCCESSFULLY;
    }
    if (code == COMPLETED_ERROR.getCode()) {
      return COMPLETED_ERROR;
    }
    if (code == WAIT_EXTERNAL.getCode()) {
      return WAIT_EXTERNAL;
    }
    if (code == WAIT_USER.getCode()) {
      return WAIT_USER;
    }
    if (code == WAIT_INTERNAL.getCode()) {
      return WAIT_INTERNAL;
    }
    if (code == ERROR.getCode()) {
      return ERROR;
    }
    if (code == CANCELLED.getCode()) {
      return CANCELLED;
    }
    return null;
  }

  private final int mCode;

  private AccountTransactionStatus(final int code) {
    mCode = code;
  }

  public final int getCode() {
    return mCode;
  }
}
