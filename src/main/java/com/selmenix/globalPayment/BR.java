package com.selmenix.globalPayment;

/**
 * Ids of the bindable properties of the global payment models, numbered in name order as data
 * binding numbers them; 0 stands for all properties.
 */
public class BR {
  public static final int _all = 0;

  public static final int address = 1;

  public static final int city = 2;

  public static final int dateOfBirth = 3;

  public static final int firstName = 4;

  public static final int lastName = 5;

  public static final int phoneNumber = 6;

  public static final int postCode = 7;
}
