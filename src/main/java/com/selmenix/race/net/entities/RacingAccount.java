/*
 * Serializable racing account record with public fields and no logic; attributes starts as an
 * empty map, while balance is a boxed Float and so stays null until set.
 */
package com.selmenix.race.net.entities;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.HashMap;

public final class RacingAccount extends BaseEntity {

  private static final long serialVersionUID = -2438309594766654836L;

  public RacingAccount() {
    super();
  }
  
  public String accountId;
  
  public String accountName;
  
  public String accountCode; 
  
  public HashMap<String, String> attributes = new HashMap<String, String>();
  
  public Float balance;
  
  /**
   * The default type comes from app resources, so creating one needs the application to be
   * available.
   */
  public String accountType = SportsbookApp.getStaticString(R.string.racing_account_type);
}
