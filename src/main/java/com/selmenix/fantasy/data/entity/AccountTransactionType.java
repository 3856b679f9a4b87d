/*
 * Kinds of account transaction, each holding a unique integer code from 1 to 20 that getCode gives
 * out and fromCode turns back into the constant.
 */
package com.selmenix.fantasy.data.entity;

public enum AccountTransactionType {
  DEPOSIT(1),
  WITHDRAWL(2),
  AUDIT(3),
  CHARGEBACK(4),
  REFUND(5),
  REFERRAL_DIST(6),
  LEAGUE_ADMISSION(7),
  LEAGUE_WINNINGS(8),
  LEAGUE_REFUND(9),
  PROMO_BONUS(10),
  SUPPORT_ADJUSTMENT_IN(11),
  LEAGUE_FILLED(12),
  BONUS_TRANSFER_OUT(13),
  PROMO_CANCELLATION(14),
  BONUS_DEACTIVATION(15),
  BONUS_ACTIVATION(16),
  SUPPORT_ADJUSTMENT_OUT(17),
  SHOP_PURCHASE(18),
  SHOP_REFUND(19),
  BONUS_TRANSFER_IN(20);

  /**
   * Tests the constants one by one in declaration order, so code 12 returns LEAGUE_FILLED after
   * eleven failed tests; 0, negatives and anything above 20 return null. A new constant needs its
   * own test here, or its code is never matched.
   */
  public static AccountTransactionType fromCode(final int code) {
    if (code == DEPOSIT.getCode()) {
      return DEPOSIT;
    }
    if (code == WITHDRAWL.getCode()) {
      return WITHDRAWL;
    }
    if (code == AUDIT.getCode()) {
      return AUDIT;
    }
    if (code == CHARGEBACK.getCode()) {
      return CHARGEBACK;
    }
    if (code == REFUND.getCode()) {
      return REFUND;
    }
    if (code == REFERRAL_DIST.getCode()) {
      return REFERRAL_DIST;
    }
    if (code == LEAGUE_ADMISSION.getCode()) {
      return LEAGUE_ADMISSION;
    }
    if (code == LEAGUE_WINNINGS.getCode()) {
      return LEAGUE_WINNINGS;
    }
    if (code == LEAGUE_REFUND.getCode()) {
      return LEAGUE_REFUND;
    }
    if (code == PROMO_BONUS.getCode()) {
      return PROMO_BONUS;
    }
    if (code == SUPPORT_ADJUSTMENT_IN.getCode()) {
      return SUPPORT_ADJUSTMENT_IN;
    }
    if (code == LEAGUE_FILLED.getCode()) {
      return LEAGUE_FILLED;
    }
    if (code == BONUS_TRANSFER_OUT.getCode()) {
      return BONUS_TRANSFER_OUT;
    }
    if (code == PROMO_CANCELLATION.getCode()) {
      return PROMO_CANCELLATION;
    }
    if (code == BONUS_DEACTIVATION.getCode()) {
      return BONUS_DEACTIVATION;
    }
    if (code == BONUS_ACTIVATION.getCode()) {
      return BONUS_ACTIVATION;
    }
    if (code == SUPPORT_ADJUSTMENT_OUT.getCode()) {
      return SUPPORT_ADJUSTMENT_OUT;
    }
    if (code == SHOP_PURCHASE.getCode()) {
      return SHOP_PURCHASE;
    }
    if (code == SHOP_REFUND.getCode()) {
      return SHOP_REFUND;
    }
    if (code == BONUS_TRANSFER_IN.getCode()) {
      return BONUS_TRANSFER_IN;
    }
    return null;
  }

  /**
   * Each value appears once across the constants, so at most one test in fromCode can match.
   */
  private final int mCode;

  AccountTransactionType(final int code) {
    mCode = code;
  }

  public final int getCode() {
    return mCode;
  }
}
