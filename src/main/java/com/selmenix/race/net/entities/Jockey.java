/*
 * Plain serializable holder of ride details as strings, with no logic; each field stays null until
 * a parser sets it.
 */
package com.selmenix.race.net.entities;

/**
 * Ride details parsed from a runner's "Ride" object in Race.fromJson; saddleCloth is the runner's
 * number on the card.
 */
public final class Jockey
  extends BaseEntity
{
  private static final long serialVersionUID = 1L;
  public String age;
  public String code;
  public String medication;
  public String name;
  public String number;
  public String saddleCloth;
  public String trainer;
  public String type;
}
