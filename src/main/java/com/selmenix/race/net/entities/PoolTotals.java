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
}
