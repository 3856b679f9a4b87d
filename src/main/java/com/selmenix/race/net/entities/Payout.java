/*
 * Holds one pool payout and its selections; getPayoutRate scales amount to a stake of 2, for
 * example baseStake 1 and amount 3 give 6.
 */
package com.selmenix.race.net.entities;

import java.util.ArrayList;

public final class Payout
  extends BaseEntity
{
  private static final long serialVersionUID = 402455079456423744L;
  public float amount;
  public float baseStake;
  public float dividend;
  public String poolCode;
  public ArrayList<MatrixRow> selections = new ArrayList();
  
  Payout() {}
  
  public final float getPayoutRate()
  {
    return 2.0F / this.baseStake * this.amount;
  }
}
