/*
 * Common Serializable base for the racing entities, with a static date parser that only forwards
 * to CoreUtils.parseDate.
 */
package com.selmenix.race.net.entities;

import com.selmenix.core.util.CoreUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * Base of the racing entities: they are Serializable so screens can pass them in bundles, and they
 * share the feed's date parsing.
 */
public abstract class BaseEntity
  implements Serializable
{
  /**
   * Each subclass declares its own serialVersionUID, so this one covers only this class's part of
   * the form.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Parses a feed timestamp; null when the text is missing or not a date.
   */
  public static Date parseDate(String rawDateTime) {
    return CoreUtils.parseDate(rawDateTime);
  }
}
