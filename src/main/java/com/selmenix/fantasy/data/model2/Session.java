/*
 * Stores one session as a Realm record. It holds connection details such as host, port, protocol
 * and endpoint, and identity values such as user, device, role and token. It also holds a location
 * fix of four floats and a link to a RealmIntHolder record. All methods read or write the public
 * fields directly, so the realmGet$ accessors, getX methods and setters share one state. The first
 * twenty-three fields have realmGet$ accessors; the eight declared near the end have only getX and
 * setX methods.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_SessionRealmProxyInterface;

public class Session extends RealmObject implements com_selmenix_fantasy_data_model2_SessionRealmProxyInterface {

  public int key;

  public String token;

  public int count;

  public int slot;

  /**
   * Stored as an int with no range check, so values outside 0 to 65535 are kept as given.
   */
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
   * A plain int; nothing here tests or combines individual bits.
   */
  public int flags;

  /**
   * latitude, longitude, accuracy and altitude are floats set independently. No method checks that
   * latitude lies within -90 to 90 or longitude within -180 to 180.
   */
  public float latitude;

  public float longitude;

  public float accuracy;

  public float altitude;

  public int attempts;

  /**
   * A link to one RealmIntHolder record, or null when unset. setTenant stores the reference passed
   * in, and getTenant and realmGet$tenant return it.
   */
  public RealmIntHolder tenant;

  /**
   * timeoutMs and expiresIn are plain ints, so a zero or negative value is stored as is.
   */
  public int timeoutMs;

  public String region;

  public String locale;


  /**
   * Performs the same context attachment as the other records: the cast to RealmObjectProxy must
   * succeed for construction to finish.
   */
  public Session() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
  }

  @Override
  public int realmGet$key() {
    return key;
  }

  /**
   * Each setter below writes one field with no validation or side effects, and the setters need no
   * particular order.
   */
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

  @Override
  public String realmGet$token() {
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
  public int realmGet$count() {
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
  public int realmGet$slot() {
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
  public int realmGet$port() {
    return port;
  }

  public void setFlags(int flags) {
    this.flags = flags;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public String realmGet$deviceId() {
    return deviceId;
  }

  public void setAttempts(int attempts) {
    this.attempts = attempts;
  }

  public void setRole(String role) {
    this.role = role;
  }

  @Override
  public String realmGet$platform() {
    return platform;
  }

  public void setTimeoutMs(int timeoutMs) {
    this.timeoutMs = timeoutMs;
  }

  public void setScope(String scope) {
    this.scope = scope;
  }

  @Override
  public String realmGet$appVersion() {
    return appVersion;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  @Override
  public String realmGet$userId() {
    return userId;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  @Override
  public String realmGet$role() {
    return role;
  }

  @Override
  public String realmGet$scope() {
    return scope;
  }

  @Override
  public boolean realmGet$verified() {
    return verified;
  }

  @Override
  public boolean realmGet$secure() {
    return secure;
  }

  @Override
  public int realmGet$flags() {
    return flags;
  }

  @Override
  public float realmGet$latitude() {
    return latitude;
  }

  @Override
  public float realmGet$longitude() {
    return longitude;
  }

  @Override
  public float realmGet$accuracy() {
    return accuracy;
  }

  @Override
  public float realmGet$altitude() {
    return altitude;
  }

  @Override
  public int realmGet$attempts() {
    return attempts;
  }

  /**
   * Returns the linked record itself, not a copy.
   */
  @Override
  public RealmIntHolder realmGet$tenant() {
    return tenant;
  }

  @Override
  public int realmGet$timeoutMs() {
    return timeoutMs;
  }

  @Override
  public String realmGet$region() {
    return region;
  }

  @Override
  public String realmGet$locale() {
    return locale;
  }

  /**
   * These eight fields, password and certificate included, are plain Strings or ints with getX and
   * setX methods only. No realmGet$ accessor exists for them in this class.
   */
  public String certificate;
  public String endpoint;
  public int expiresIn;
  public String host;
  public String password;
  public String protocol;
  /**
   * retryCount is separate from attempts; nothing here links or compares the two.
   */
  public int retryCount;
  public String username;

  /**
   * The getX methods return the fields directly, matching the realmGet$ accessor where one exists,
   * as getAccuracy does with realmGet$accuracy.
   */
  public float getAccuracy() { return this.accuracy; }
  public float getAltitude() { return this.altitude; }
  public int getAttempts() { return this.attempts; }
  public String getCertificate() { return this.certificate; }
  public String getEndpoint() { return this.endpoint; }
  public int getExpiresIn() { return this.expiresIn; }
  public int getFlags() { return this.flags; }
  public String getHost() { return this.host; }
  public float getLatitude() { return this.latitude; }
  public String getLocale() { return this.locale; }
  public float getLongitude() { return this.longitude; }
  public String getPassword() { return this.password; }
  public int getPort() { return this.port; }
  public String getProtocol() { return this.protocol; }
  public String getRegion() { return this.region; }
  public int getRetryCount() { return this.retryCount; }
  public boolean getSecure() { return this.secure; }
  public int getSlot() { return this.slot; }
  public RealmIntHolder getTenant() { return this.tenant; }
  public int getTimeoutMs() { return this.timeoutMs; }
  public String getToken() { return this.token; }
  public String getUsername() { return this.username; }
  public boolean getVerified() { return this.verified; }
  public void setCertificate(String v) { this.certificate = v; }
  public void setEndpoint(String v) { this.endpoint = v; }
  public void setExpiresIn(int v) { this.expiresIn = v; }
  public void setHost(String v) { this.host = v; }
  public void setPassword(String v) { this.password = v; }
  public void setProtocol(String v) { this.protocol = v; }
  public void setRetryCount(int v) { this.retryCount = v; }
  public void setUsername(String v) { this.username = v; }
}
