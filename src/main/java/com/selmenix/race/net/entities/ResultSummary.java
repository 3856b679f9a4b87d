/*
 * Plain data holder for a result's settlement state: called, paid, cancelled and settled flags,
 * numeric amounts, and a label.
 */
package com.selmenix.race.net.entities;

public final class ResultSummary
  extends BaseEntity
{
  private static final long serialVersionUID = 4719871799992476860L;
  public boolean called;
  public String code;
  public boolean paid;
  public double taxHold;
  public double canCancel;
  public double winnings;
  public double cost;
  public double refund;
  public boolean cancelled;
  public double amount;
  public boolean settled;
  public String label;
}
