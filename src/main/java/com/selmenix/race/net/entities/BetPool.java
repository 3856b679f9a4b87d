package com.selmenix.race.net.entities;

import java.util.ArrayList;

public final class BetPool extends BaseEntity {
  private static final long serialVersionUID = -8120825843019716236L;

  public float amount;
  public boolean betEnabled;
  public float carryOver;
  public float minBet;
  public float maxBet;
  public String code;
  public String lastUpdated;
  public ArrayList<BetType> betTypes = new ArrayList<>();
  public ArrayList<String[]> multiEventLegs = new ArrayList<>();
  public ArrayList<Payout> payoffs = new ArrayList<>();

  /**
   * Appends to the caller's list rather than replacing it; a null array adds nothing.
   */
  public static void parseAll(org.a.a.b rawPools, ArrayList<BetPool> pools) {
    final int n = rawPools == null ? 0 : rawPools.a();
    for (int i = 0; i < n; i++) {
      final org.a.a.d rawPool = rawPools.e(i);
      final BetPool pool = new BetPool();
      // A missing amount stays NaN so callers can tell it from a real zero.
      pool.amount = rawPool.a("Amount", Float.NaN);
      pool.betEnabled = rawPool.b("BetEnabled", false);
      pool.carryOver = (float) rawPool.c("CarryOver");
      pool.minBet = (float) rawPool.c("MinBet");
      pool.maxBet = (float) rawPool.c("MaxBet");
      pool.code = rawPool.g("Code");
      pool.lastUpdated = rawPool.g("LastUpdated");
      // Bet types.
      final org.a.a.b rawBetTypes = rawPool.j("BetTypes");
      final int m = rawBetTypes == null ? 0 : rawBetTypes.a();
      for (int j = 0; j < m; j++) {
        // Codes that BetType.fromCode does not recognise are dropped, so betTypes may be shorter
        // than the raw array.
        final BetType betType = BetType.fromCode(rawBetTypes.a(j, ""));
        if(betType != null){
          pool.betTypes.add(betType);
        }
      }
      // Multi-event legs.
      final org.a.a.b rawLegs = rawPool.j("MultiEventLegs");
      final int l = rawLegs == null ? 0 : rawLegs.a();
      for (int j = 0; j < l; j++) {
        final org.a.a.b rawLeg = rawLegs.c(j);
        // Each leg keeps the raw array's length; missing entries become empty strings, not nulls.
        final String[] legs = new String[rawLeg.a()];
        for (int k = 0; k < legs.length; k++) {
          legs[k] = rawLeg.a(k, "");
        }
        pool.multiEventLegs.add(legs);
      }
      // Payoffs.
      final org.a.a.b rawPayoffs = rawPool.j("Payoffs");
      final int rawPayoffCount = rawPayoffs == null ? 0 : rawPayoffs.a();
      for (int payoffIndex = 0; payoffIndex < rawPayoffCount; payoffIndex++) {
        final org.a.a.d rawPayoff = rawPayoffs.e(payoffIndex);
        final Payout payout = new Payout();
        // The payoff's "Amount" goes into dividend and "NumNeeded" into amount; the names do not
        // line up, so check both sides before renaming.
        payout.dividend = (float) rawPayoff.c("Amount");
        payout.amount = (float) rawPayoff.c("NumNeeded");
        payout.baseStake = (float) rawPayoff.c("PayBasis");
        payout.poolCode = rawPayoff.g("Runners");

        // Payoff matrix.
        final org.a.a.b rawMatrix = rawPayoff.j("Matrix");
        int rawMatrixCount = rawMatrix == null ? 0 : rawMatrix.a();
        for (int matrixIndex = 0; matrixIndex < rawMatrixCount; matrixIndex++) {
          final org.a.a.d rawSelection = rawMatrix.e(matrixIndex);
          final MatrixRow row = new MatrixRow();
          row.runnerNumber = rawSelection.b("Runner", 0);
          final org.a.a.b rawCombos = rawSelection.j("Combos");
          final int comboCount = rawCombos == null ? 0 : rawCombos.a();
          for (int comboIndex = 0; comboIndex < comboCount; comboIndex++) {
            final Float combo = org.a.a.a_2.c(rawCombos.a(comboIndex));
            // A combo that does not convert is stored as NaN, so each row keeps one slot per raw
            // entry.
            row.combos.add(combo != null ? combo : Float.NaN);
          }
          payout.selections.add(row);
        }
        pool.payoffs.add(payout);
      }
      pools.add(pool);
    }
  }
}
