package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.cd;

/**
 * Realm model for a session. token is stored as a plain String field, exactly as passed to
 * setToken.
 */
public class Session extends RealmObject implements cd {

  public int key;

  public String token;

  public int count;

  public int slot;

  public int port;

  public String deviceId;

  public String platform;

  public String appVersion;

  public String userId;

  public String role;

  public String scope;

  public boolean verified;

  public boolean secure;

  /**
   * flags is stored as one int. This class defines no meaning for its bits.
   */
  public int flags;

  /**
   * Coordinates are floats, which keep fewer digits than the doubles used in Bounds. Copying
   * values between the two loses precision.
   */
  public float latitude;

  public float longitude;

  public float accuracy;

  public float altitude;

  public int attempts;

  /**
   * This is a link to a RealmIntHolder row and may be null.
   */
  public RealmIntHolder tenant;

  /**
   * This is a timeout in the unit its name states. No bound is enforced here, so zero or negative
   * values are stored as given.
   */
  public int timeoutMs;

  public String region;

  public String locale;


  public Session() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
  }

  @Override
  public int a() {
    return key;
  }

  public void setLatitude(float latitude) {
    this.latitude = latitude;
  }

  public void setKey(int key) {
    this.key = key;
  }

  public void setTenant(RealmIntHolder tenant) {
    this.tenant = tenant;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setVerified(boolean verified) {
    this.verified = verified;
  }

  /**
   * Despite its name, this interface method returns token.
   */
  @Override
  public String at_() {
    return token;
  }

  public void setLongitude(float longitude) {
    this.longitude = longitude;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setSecure(boolean secure) {
    this.secure = secure;
  }

  @Override
  public int c() {
    return count;
  }

  public void setAccuracy(float accuracy) {
    this.accuracy = accuracy;
  }

  public void setSlot(int slot) {
    this.slot = slot;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  @Override
  public int d() {
    return slot;
  }

  public void setAltitude(float altitude) {
    this.altitude = altitude;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  @Override
  public int e() {
    return port;
  }

  public void setFlags(int flags) {
    this.flags = flags;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public String f() {
    return deviceId;
  }

  public void setAttempts(int attempts) {
    this.attempts = attempts;
  }

  public void setRole(String role) {
    this.role = role;
  }

  @Override
  public String g() {
    return platform;
  }

  public void setTimeoutMs(int timeoutMs) {
    this.timeoutMs = timeoutMs;
  }

  public void setScope(String scope) {
    this.scope = scope;
  }

  @Override
  public String h() {
    return appVersion;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  @Override
  public String i() {
    return userId;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  @Override
  public String j() {
    return role;
  }

  @Override
  public String k() {
    return scope;
  }

  @Override
  public boolean l() {
    return verified;
  }

  @Override
  public boolean m() {
    return secure;
  }

  @Override
  public int n() {
    return flags;
  }

  @Override
  public float o() {
    return latitude;
  }

  @Override
  public float p() {
    return longitude;
  }

  @Override
  public float q() {
    return accuracy;
  }

  @Override
  public float r() {
    return altitude;
  }

  @Override
  public int s() {
    return attempts;
  }

  @Override
  public RealmIntHolder t() {
    return tenant;
  }

  @Override
  public int u() {
    return timeoutMs;
  }

  @Override
  public String v() {
    return region;
  }

  @Override
  public String w() {
    return locale;
  }

}
