/*
 * Serializable odds in three formats plus a change direction that starts as UNCHANGED; the class
 * has no logic of its own.
 */
package com.selmenix.race.net.entities;

/**
 * Fractional odds num/denom, plus the direction of the last change, which updateFrom sets.
 */
public final class Odds
  extends BaseEntity
{
  private static final long serialVersionUID = -1207042782988573510L;
  public int american;
  public int denom;
  public int european;
  public int num;
  public OddsChangeDirection changeDirection = OddsChangeDirection.UNCHANGED;
}
