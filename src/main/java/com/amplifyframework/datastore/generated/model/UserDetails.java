/*
 * Immutable Amplify DataStore model with five string fields, made only through the nested Builder
 * because the constructor is private. The builder gathers values through chained setters, and
 * build copies them into a new UserDetails, filling in a random UUID when no id was set. Only id
 * is marked required; dateTime and isPurchase are plain strings, not a timestamp or a boolean.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;

import java.util.UUID;

/** The app's Amplify model of a user record (one per device). */
@ModelConfig(pluralName = "UserDetails")
public final class UserDetails implements Model {
  /**
   * The one required field; build keeps it from being null.
   */
  private final @ModelField(targetType = "ID", isRequired = true) String id;
  private final @ModelField(targetType = "String") String deviceUid;
  private final @ModelField(targetType = "String") String dateTime;
  private final @ModelField(targetType = "String") String email;
  private final @ModelField(targetType = "String") String isPurchase;

  private UserDetails(String id, String deviceUid, String dateTime, String email, String isPurchase) {
    this.id = id;
    this.deviceUid = deviceUid;
    this.dateTime = dateTime;
    this.email = email;
    this.isPurchase = isPurchase;
  }

  public String getId() { return id; }

  public String getDeviceUid() { return deviceUid; }

  public String getDateTime() { return dateTime; }

  public String getEmail() { return email; }

  public String getIsPurchase() { return isPurchase; }

  public static Builder builder() { return new Builder(); }

  public static final class Builder {
    private String id;
    private String deviceUid;
    private String dateTime;
    private String email;
    private String isPurchase;

    public Builder id(String id) { this.id = id; return this; }

    public Builder deviceUid(String deviceUid) { this.deviceUid = deviceUid; return this; }

    public Builder dateTime(String dateTime) { this.dateTime = dateTime; return this; }

    public Builder email(String email) { this.email = email; return this; }

    public Builder isPurchase(String isPurchase) { this.isPurchase = isPurchase; return this; }

    /** Without an id, a new random one is assigned, as Amplify's generated models do. */
    public UserDetails build() {
      // Only null triggers the random id, so any id passed to the builder is kept as given, and
      // two builds without an id get two different ids.
      return new UserDetails(id != null ? id : UUID.randomUUID().toString(), deviceUid, dateTime, email, isPurchase);
    }
  }
}
