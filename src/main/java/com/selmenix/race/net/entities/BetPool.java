/*
 * Parses a JSON array of betting pools into BetPool objects appended to a caller-supplied list.
 * Each pool's scalar fields are read first. Three nested arrays are then walked in turn: bet type
 * codes, multi-event leg lists and payoffs, where each payoff carries its own matrix of per-runner
 * combo values. Missing numeric fields come back as NaN and missing strings as empty strings.
 */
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
   * Appends to pools rather than replacing its contents, and a null rawPools adds nothing. Each
   * pool is added only after all its nested lists are filled.
   */
  public static void parseAll(org.json.JSONArray rawPools, ArrayList<BetPool> pools) {
    final int n = rawPools == null ? 0 : rawPools.length();
    for (int i = 0; i < n; i++) {
      final org.json.JSONObject rawPool = rawPools.optJSONObject(i);
      final BetPool pool = new BetPool();
      pool.amount = (float) rawPool.optDouble("Amount", Float.NaN);
      pool.betEnabled = rawPool.optBoolean("BetEnabled", false);
      pool.carryOver = (float) rawPool.optDouble("CarryOver");
      pool.minBet = (float) rawPool.optDouble("MinBet");
      pool.maxBet = (float) rawPool.optDouble("MaxBet");
      pool.code = rawPool.optString("Code");
      pool.lastUpdated = rawPool.optString("LastUpdated");
      // Bet types.
      final org.json.JSONArray rawBetTypes = rawPool.optJSONArray("BetTypes");
      final int m = rawBetTypes == null ? 0 : rawBetTypes.length();
      for (int j = 0; j < m; j++) {
        // Codes that BetType.fromCode maps to null are dropped, so betTypes can be shorter than
        // the raw array; a missing entry is looked up as an empty code.
        final BetType betType = BetType.fromCode(rawBetTypes.optString(j, ""));
        if(betType != null){
          pool.betTypes.add(betType);
        }
      }
      // Multi-event legs.
      final org.json.JSONArray rawLegs = rawPool.optJSONArray("MultiEventLegs");
      final int l = rawLegs == null ? 0 : rawLegs.length();
      for (int j = 0; j < l; j++) {
        final org.json.JSONArray rawLeg = rawLegs.optJSONArray(j);
        // Each leg array keeps the length of its raw array, so positions line up with the source
        // even when an entry is missing and stored as an empty string.
        final String[] legs = new String[rawLeg.length()];
        for (int k = 0; k < legs.length; k++) {
          legs[k] = rawLeg.optString(k, "");
        }
        pool.multiEventLegs.add(legs);
      }
      // Payoffs.
      final org.json.JSONArray rawPayoffs = rawPool.optJSONArray("Payoffs");
      final int rawPayoffCount = rawPayoffs == null ? 0 : rawPayoffs.length();
      for (int payoffIndex = 0; payoffIndex < rawPayoffCount; payoffIndex++) {
        final org.json.JSONObject rawPayoff = rawPayoffs.optJSONObject(payoffIndex);
        final Payout payout = new Payout();
        // Server keys and Payout fields differ in name: Amount goes to dividend, NumNeeded to
        // amount, PayBasis to baseStake and Runners to poolCode.
        payout.dividend = (float) rawPayoff.optDouble("Amount");
        payout.amount = (float) rawPayoff.optDouble("NumNeeded");
        payout.baseStake = (float) rawPayoff.optDouble("PayBasis");
        payout.poolCode = rawPayoff.optString("Runners");

        // Payoff matrix.
        final org.json.JSONArray rawMatrix = rawPayoff.optJSONArray("Matrix");
        int rawMatrixCount = rawMatrix == null ? 0 : rawMatrix.length();
        for (int matrixIndex = 0; matrixIndex < rawMatrixCount; matrixIndex++) {
          final org.json.JSONObject rawSelection = rawMatrix.optJSONObject(matrixIndex);
          final MatrixRow row = new MatrixRow();
          // The runner number defaults to 0 when the key is absent.
          row.runnerNumber = rawSelection.optInt("Runner", 0);
          final org.json.JSONArray rawCombos = rawSelection.optJSONArray("Combos");
          final int comboCount = rawCombos == null ? 0 : rawCombos.length();
          for (int comboIndex = 0; comboIndex < comboCount; comboIndex++) {
            final Float combo = (float) rawCombos.optDouble(comboIndex);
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
