/*
 * Parsed look-up table: name, expiry text and one key-value map per row.
 */
package com.selmenix.race.net.entities;

import java.util.ArrayList;
import java.util.Map;

public final class LookupTable
  extends BaseEntity
{
  public String expiresUtc;
  public String name;
  public ArrayList<Map<String, String>> table;
}
