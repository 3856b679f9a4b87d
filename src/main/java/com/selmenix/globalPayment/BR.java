/*
 * Holds one constant int id per bindable property name; property-change notifications pass these
 * ids to select which bound fields refresh.
 */
package com.selmenix.globalPayment;

/**
 * Ids of the bindable properties of the global payment models, with the numbers that the
 * generated bindings read (VerifyAccountBindingImpl); 0 stands for all properties.
 */
public class BR {
  public static final int _all = 0;

  public static final int address = 42;

  public static final int city = 65;

  public static final int dateOfBirth = 16;

  public static final int firstName = 29;

  public static final int lastName = 5;

  public static final int phoneNumber = 6;

  public static final int postCode = 7;
}
