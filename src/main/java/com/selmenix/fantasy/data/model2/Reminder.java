/*
 * Stores one reminder as a Realm record: when it is scheduled and dismissed, text fields for its
 * label, message and notes, and numeric settings such as priority, repeat count and request code.
 * Each of the first fourteen fields has a setter and a realmGet$ accessor. The five fields
 * declared near the end have only getX and setX methods. Every method reads or writes the public
 * field directly, so all access routes share one state.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_ReminderRealmProxyInterface;

import java.util.Date;

public class Reminder extends RealmObject implements com_selmenix_fantasy_data_model2_ReminderRealmProxyInterface {

  /**
   * scheduledAt and dismissedAt are independent. Nothing here orders them or clears one when the
   * other is set, and either may be null.
   */
  public Date scheduledAt;

  public float threshold;

  public String label;

  public int priority;

  public String message;

  public String description;

  public String note;

  public Date dismissedAt;

  public String sound;

  public String channel;

  /**
   * A plain count; setRepeatCount accepts zero and negative values.
   */
  public int repeatCount;

  public String category;

  public String icon;

  public int requestCode;


  /**
   * Binds Realm's object context through the RealmObjectProxy cast before any field is touched.
   */
  public Reminder() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();

  }

  @Override
  public Date realmGet$scheduledAt() {
    return scheduledAt;
  }

  public void setThreshold(float threshold) {
    this.threshold = threshold;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  /**
   * Stores the given Date reference itself, so later changes to the caller's Date object show up
   * in this reminder.
   */
  public void setScheduledAt(Date scheduledAt) {
    this.scheduledAt = scheduledAt;
  }

  @Override
  public float realmGet$threshold() {
    return threshold;
  }

  public void setRepeatCount(int repeatCount) {
    this.repeatCount = repeatCount;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setDismissedAt(Date dismissedAt) {
    this.dismissedAt = dismissedAt;
  }

  @Override
  public String realmGet$label() {
    return label;
  }

  public void setRequestCode(int requestCode) {
    this.requestCode = requestCode;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public int realmGet$priority() {
    return priority;
  }

  public void setNote(String note) {
    this.note = note;
  }

  @Override
  public String realmGet$message() {
    return message;
  }

  public void setSound(String sound) {
    this.sound = sound;
  }

  @Override
  public String realmGet$description() {
    return description;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  @Override
  public String realmGet$note() {
    return note;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  @Override
  public Date realmGet$dismissedAt() {
    return dismissedAt;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  @Override
  public String realmGet$sound() {
    return sound;
  }

  @Override
  public String realmGet$channel() {
    return channel;
  }

  @Override
  public int realmGet$repeatCount() {
    return repeatCount;
  }

  @Override
  public String realmGet$category() {
    return category;
  }

  @Override
  public String realmGet$icon() {
    return icon;
  }

  @Override
  public int realmGet$requestCode() {
    return requestCode;
  }

  /**
   * These five fields have getX and setX methods below but no realmGet$ accessor in this class.
   * weekdays is a single String, and no format for it is parsed or checked here.
   */
  public String color;
  public String ringtone;
  public int snoozeMinutes;
  public String tone;
  public String weekdays;

  /**
   * The getX methods read the fields directly. Where a realmGet$ accessor also exists, as for
   * label, both return the same value.
   */
  public String getColor() { return this.color; }
  public Date getDismissedAt() { return this.dismissedAt; }
  public String getLabel() { return this.label; }
  public String getMessage() { return this.message; }
  public String getNote() { return this.note; }
  public int getPriority() { return this.priority; }
  public int getRepeatCount() { return this.repeatCount; }
  public String getRingtone() { return this.ringtone; }
  public Date getScheduledAt() { return this.scheduledAt; }
  public int getSnoozeMinutes() { return this.snoozeMinutes; }
  public String getSound() { return this.sound; }
  public float getThreshold() { return this.threshold; }
  public String getTone() { return this.tone; }
  public String getWeekdays() { return this.weekdays; }
  public void setColor(String v) { this.color = v; }
  public void setRingtone(String v) { this.ringtone = v; }
  public void setSnoozeMinutes(int v) { this.snoozeMinutes = v; }
  public void setTone(String v) { this.tone = v; }
  public void setWeekdays(String v) { this.weekdays = v; }
}
