package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.bp;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/** TeamMateRealmObject Realm model. */
public class TeamMateRealmObject extends RealmObject implements bp {

    /**
     * Accessors run A..J, a, am_, then c..z. Each returns one field unchanged, and the setters
     * assign without validation.
     */
    public String  signature;
    public int     level;
    public String  city;
    public int     gender;
    public String  hometown;
    public int     followers;
    public int     following;
    public int     posts;
    public String  bio;
    public String  website;
    public String  userName;
    public String  avatar;
    public String  email;
    /**
     * A link to a RealmIntHolder object. It stays null until setMembership is called.
     */
    public RealmIntHolder membership;
    /**
     * balance, rating and credit are floats and are rounded to single precision when stored.
     */
    public float   balance;
    public String  phone;
    public int     age;
    /**
     * Stored as a plain String column with no transformation. h() returns it exactly as it was
     * set.
     */
    public String  sessionToken;
    public int     loginCount;
    public String  note;
    public int     coins;
    /**
     * joinedAt and lastSeenAt are independent Dates. Nothing orders lastSeenAt after joinedAt.
     */
    public Date    joinedAt;
    public boolean verified;
    public boolean banned;
    public String  role;
    public float   rating;
    public int     likes;
    public int     views;
    public Date    lastSeenAt;
    public int     rank;
    public float   credit;
    public String  location;
    public int     stars;
    public String  language;
    public String  timezone;
    public boolean premium;

    /**
     * Context injection must precede any setter call.
     */
    public TeamMateRealmObject() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public String A() {
        return this.signature;
    }

    @Override
    public int B() {
        return this.level;
    }

    @Override
    public String C() {
        return this.city;
    }

    @Override
    public int D() {
        return this.gender;
    }

    @Override
    public String E() {
        return this.hometown;
    }

    @Override
    public int F() {
        return this.followers;
    }

    @Override
    public int G() {
        return this.following;
    }

    @Override
    public int H() {
        return this.posts;
    }

    @Override
    public String I() {
        return this.bio;
    }

    @Override
    public String J() {
        return this.website;
    }

    @Override
    public String a() {
        return this.userName;
    }

    public void setBalance(float v) { this.balance = v; }
    public void setAge(int v) { this.age = v; }
    public void setMembership(RealmIntHolder r) { this.membership = r; }
    public void setUserName(String v) { this.userName = v; }
    public void setJoinedAt(Date d) { this.joinedAt = d; }
    public void setVerified(boolean v) { this.verified = v; }

    @Override
    public String am_() {
        return this.avatar;
    }

    public void setRating(float v) { this.rating = v; }
    public void setLoginCount(int v) { this.loginCount = v; }
    public void setAvatar(String v) { this.avatar = v; }
    public void setLastSeenAt(Date d) { this.lastSeenAt = d; }
    public void setBanned(boolean v) { this.banned = v; }

    @Override
    public String c() {
        return this.email;
    }

    public void setCredit(float v) { this.credit = v; }
    public void setCoins(int v) { this.coins = v; }
    public void setEmail(String v) { this.email = v; }
    public void setPremium(boolean v) { this.premium = v; }

    @Override
    public RealmIntHolder d() {
        return this.membership;
    }

    public void setLikes(int v) { this.likes = v; }
    public void setPhone(String v) { this.phone = v; }

    @Override
    public float e() {
        return this.balance;
    }

    public void setViews(int v) { this.views = v; }
    public void setSessionToken(String v) { this.sessionToken = v; }

    @Override
    public String f() {
        return this.phone;
    }

    public void setRank(int v) { this.rank = v; }
    public void setNote(String v) { this.note = v; }

    @Override
    public int g() {
        return this.age;
    }

    public void setStars(int v) { this.stars = v; }
    public void setRole(String v) { this.role = v; }

    @Override
    public String h() {
        return this.sessionToken;
    }

    public void setLevel(int v) { this.level = v; }
    public void setLocation(String v) { this.location = v; }

    @Override
    public int i() {
        return this.loginCount;
    }

    public void setGender(int v) { this.gender = v; }
    public void setLanguage(String v) { this.language = v; }

    @Override
    public String j() {
        return this.note;
    }

    public void setFollowers(int v) { this.followers = v; }
    public void setTimezone(String v) { this.timezone = v; }

    @Override
    public int k() {
        return this.coins;
    }

    public void setFollowing(int v) { this.following = v; }
    public void setSignature(String v) { this.signature = v; }

    @Override
    public Date l() {
        return this.joinedAt;
    }

    public void setPosts(int v) { this.posts = v; }
    public void setCity(String v) { this.city = v; }

    public void setHometown(String v) { this.hometown = v; }

    @Override
    public boolean m() {
        return this.verified;
    }

    public void setBio(String v) { this.bio = v; }

    @Override
    public boolean n() {
        return this.banned;
    }

    @Override
    public String o() {
        return this.role;
    }

    public void setWebsite(String v) { this.website = v; }

    @Override
    public float p() {
        return this.rating;
    }

    @Override
    public int q() {
        return this.likes;
    }

    @Override
    public int r() {
        return this.views;
    }

    @Override
    public Date s() {
        return this.lastSeenAt;
    }

    @Override
    public int t() {
        return this.rank;
    }

    @Override
    public float u() {
        return this.credit;
    }

    @Override
    public String v() {
        return this.location;
    }

    @Override
    public int w() {
        return this.stars;
    }

    @Override
    public String x() {
        return this.language;
    }

    @Override
    public String y() {
        return this.timezone;
    }

    @Override
    public boolean z() {
        return this.premium;
    }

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
