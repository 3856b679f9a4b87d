package com.selmenix.race.net.entities;

/**
 * Pool totals for a race, held as doubles.
 */
public final class PoolTotals extends BaseEntity {
  private static final long serialVersionUID = 1584307555476905120L;

  public double winPool;
  public double placePool;
  public double showPool;
  public double exoticPool;
  public double totalPool;
  // Pool resolution of a settled wager; NaN marks an amount that is not there.
  public double grossWinnings = Double.NaN;
  public double grossRefund = Double.NaN;
  public double withheldFederal = Double.NaN;
  public double withheldState = Double.NaN;
  public double withheldOther = Double.NaN;
}
