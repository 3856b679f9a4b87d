/*
 * One runner's row of a payoff matrix, with its combo values, built by BetPool.
 */
package com.selmenix.race.net.entities;

import java.util.ArrayList;

public final class MatrixRow extends BaseEntity {
  private static final long serialVersionUID = -2415169379595901063L;

  public int runnerNumber;
  public ArrayList<Float> combos = new ArrayList<>();

  MatrixRow() {
  }
}
