/*
 * Persists a flat record of strings, ints, floats, booleans, two Dates and one link to a
 * RealmIntHolder object as a Realm object. Each of the 36 fields has a setter, a realmGet$
 * accessor and a get method, and both readers return the same field. The constructor only injects
 * the Realm context, so every field starts at its Java default: null references, 0 numbers and
 * false flags. No field carries a primary-key annotation.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_TeamMateRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/** TeamMateRealmObject Realm model. */
public class TeamMateRealmObject extends RealmObject implements com_selmenix_fantasy_data_model2_TeamMateRealmObjectRealmProxyInterface {

    /**
     * Each realmGet$ accessor returns one field unchanged, and the setters
     * assign without validation.
     */
    public String  signature;
    public int     level;
    public String  city;
    /**
     * gender is an int code with no set of allowed values defined here, so setGender stores any
     * int.
     */
    public int     gender;
    public String  hometown;
    /**
     * followers, following, posts, likes, views and stars are independent counters with no
     * overflow or negative check, so setFollowers(-1) is stored as -1.
     */
    public int     followers;
    public int     following;
    public int     posts;
    public String  bio;
    public String  website;
    /**
     * userName has no uniqueness rule in this class, because no field here is a primary key.
     */
    public String  userName;
    public String  avatar;
    public String  email;
    /**
     * The only link to another Realm object. It is null on a new instance, and after
     * setMembership(null) getMembership returns null.
     */
    public RealmIntHolder membership;
    /**
     * balance, credit and rating are float, so decimal amounts round to the nearest float;
     * setBalance(0.1f) reads back as 0.1f, which is not exactly one tenth.
     */
    public float   balance;
    /**
     * phone, email and website are stored with no format check.
     */
    public String  phone;
    /**
     * age is an int with no range check, and it is not derived from joinedAt or any other Date.
     */
    public int     age;
    /**
     * Stored as a plain String column with no transformation. realmGet$sessionToken() returns it exactly as it was
     * set.
     */
    public String  sessionToken;
    /**
     * loginCount changes only through setLoginCount or direct assignment, and lastSeenAt is not
     * updated with it.
     */
    public int     loginCount;
    public String  note;
    public int     coins;
    /**
     * joinedAt and lastSeenAt hold Date references as given, and nothing keeps lastSeenAt at or
     * after joinedAt.
     */
    public Date    joinedAt;
    /**
     * verified, banned and premium start false and are independent, so a record with banned true
     * can still read premium true.
     */
    public boolean verified;
    public boolean banned;
    /**
     * role, language and timezone are free Strings, and no format is checked when they are set.
     */
    public String  role;
    public float   rating;
    public int     likes;
    public int     views;
    public Date    lastSeenAt;
    /**
     * rank and level are separate ints, and setRank does not change level.
     */
    public int     rank;
    public float   credit;
    public String  location;
    public int     stars;
    public String  language;
    public String  timezone;
    public boolean premium;

    /**
     * The cast requires the runtime instance to implement RealmObjectProxy; otherwise
     * ClassCastException is thrown and construction fails.
     */
    public TeamMateRealmObject() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public String realmGet$signature() {
        return this.signature;
    }

    @Override
    public int realmGet$level() {
        return this.level;
    }

    @Override
    public String realmGet$city() {
        return this.city;
    }

    @Override
    public int realmGet$gender() {
        return this.gender;
    }

    @Override
    public String realmGet$hometown() {
        return this.hometown;
    }

    @Override
    public int realmGet$followers() {
        return this.followers;
    }

    @Override
    public int realmGet$following() {
        return this.following;
    }

    @Override
    public int realmGet$posts() {
        return this.posts;
    }

    @Override
    public String realmGet$bio() {
        return this.bio;
    }

    @Override
    public String realmGet$website() {
        return this.website;
    }

    @Override
    public String realmGet$userName() {
        return this.userName;
    }

    /**
     * The setters sit between the accessors but do not depend on them. Each writes exactly one
     * field, so the order of setter calls does not matter.
     */
    public void setBalance(float v) { this.balance = v; }
    public void setAge(int v) { this.age = v; }
    /**
     * Stores the given RealmIntHolder reference itself, so later changes to that object show
     * through getMembership.
     */
    public void setMembership(RealmIntHolder r) { this.membership = r; }
    public void setUserName(String v) { this.userName = v; }
    /**
     * Stores the Date object itself, so changing it after the call changes what getJoinedAt and
     * realmGet$joinedAt return.
     */
    public void setJoinedAt(Date d) { this.joinedAt = d; }
    public void setVerified(boolean v) { this.verified = v; }

    @Override
    public String realmGet$avatar() {
        return this.avatar;
    }

    public void setRating(float v) { this.rating = v; }
    public void setLoginCount(int v) { this.loginCount = v; }
    public void setAvatar(String v) { this.avatar = v; }
    public void setLastSeenAt(Date d) { this.lastSeenAt = d; }
    public void setBanned(boolean v) { this.banned = v; }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    public void setCredit(float v) { this.credit = v; }
    public void setCoins(int v) { this.coins = v; }
    public void setEmail(String v) { this.email = v; }
    public void setPremium(boolean v) { this.premium = v; }

    @Override
    public RealmIntHolder realmGet$membership() {
        return this.membership;
    }

    public void setLikes(int v) { this.likes = v; }
    public void setPhone(String v) { this.phone = v; }

    @Override
    public float realmGet$balance() {
        return this.balance;
    }

    public void setViews(int v) { this.views = v; }
    public void setSessionToken(String v) { this.sessionToken = v; }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    public void setRank(int v) { this.rank = v; }
    public void setNote(String v) { this.note = v; }

    @Override
    public int realmGet$age() {
        return this.age;
    }

    public void setStars(int v) { this.stars = v; }
    public void setRole(String v) { this.role = v; }

    @Override
    public String realmGet$sessionToken() {
        return this.sessionToken;
    }

    public void setLevel(int v) { this.level = v; }
    public void setLocation(String v) { this.location = v; }

    @Override
    public int realmGet$loginCount() {
        return this.loginCount;
    }

    public void setGender(int v) { this.gender = v; }
    public void setLanguage(String v) { this.language = v; }

    @Override
    public String realmGet$note() {
        return this.note;
    }

    public void setFollowers(int v) { this.followers = v; }
    public void setTimezone(String v) { this.timezone = v; }

    @Override
    public int realmGet$coins() {
        return this.coins;
    }

    public void setFollowing(int v) { this.following = v; }
    public void setSignature(String v) { this.signature = v; }

    @Override
    public Date realmGet$joinedAt() {
        return this.joinedAt;
    }

    public void setPosts(int v) { this.posts = v; }
    public void setCity(String v) { this.city = v; }

    public void setHometown(String v) { this.hometown = v; }

    @Override
    public boolean realmGet$verified() {
        return this.verified;
    }

    public void setBio(String v) { this.bio = v; }

    @Override
    public boolean realmGet$banned() {
        return this.banned;
    }

    @Override
    public String realmGet$role() {
        return this.role;
    }

    public void setWebsite(String v) { this.website = v; }

    @Override
    public float realmGet$rating() {
        return this.rating;
    }

    @Override
    public int realmGet$likes() {
        return this.likes;
    }

    @Override
    public int realmGet$views() {
        return this.views;
    }

    @Override
    public Date realmGet$lastSeenAt() {
        return this.lastSeenAt;
    }

    @Override
    public int realmGet$rank() {
        return this.rank;
    }

    @Override
    public float realmGet$credit() {
        return this.credit;
    }

    @Override
    public String realmGet$location() {
        return this.location;
    }

    @Override
    public int realmGet$stars() {
        return this.stars;
    }

    @Override
    public String realmGet$language() {
        return this.language;
    }

    @Override
    public String realmGet$timezone() {
        return this.timezone;
    }

    @Override
    public boolean realmGet$premium() {
        return this.premium;
    }

    /**
     * These get methods mirror the realmGet$ accessors one for one and return the same field; for
     * example, getAge and realmGet$age both return age.
     */
    public int getAge() { return this.age; }
    public float getBalance() { return this.balance; }
    public boolean getBanned() { return this.banned; }
    public String getBio() { return this.bio; }
    public String getCity() { return this.city; }
    public int getCoins() { return this.coins; }
    public float getCredit() { return this.credit; }
    public String getEmail() { return this.email; }
    public String getAvatar() { return this.avatar; }
    public int getFollowers() { return this.followers; }
    public int getFollowing() { return this.following; }
    public int getGender() { return this.gender; }
    public String getHometown() { return this.hometown; }
    public Date getJoinedAt() { return this.joinedAt; }
    public String getLanguage() { return this.language; }
    public Date getLastSeenAt() { return this.lastSeenAt; }
    public int getLevel() { return this.level; }
    public int getLikes() { return this.likes; }
    public String getLocation() { return this.location; }
    public int getLoginCount() { return this.loginCount; }
    /**
     * Returns the linked object itself, or null when no membership has been set.
     */
    public RealmIntHolder getMembership() { return this.membership; }
    public String getNote() { return this.note; }
    public String getPhone() { return this.phone; }
    public int getPosts() { return this.posts; }
    public boolean getPremium() { return this.premium; }
    public int getRank() { return this.rank; }
    public float getRating() { return this.rating; }
    public String getRole() { return this.role; }
    public String getSessionToken() { return this.sessionToken; }
    public String getSignature() { return this.signature; }
    public int getStars() { return this.stars; }
    public String getTimezone() { return this.timezone; }
    public String getUserName() { return this.userName; }
    public boolean getVerified() { return this.verified; }
    public int getViews() { return this.views; }
    public String getWebsite() { return this.website; }
}
