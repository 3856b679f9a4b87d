/*
 * Persists a large flat record keyed by the String fileName, together with one list of Integer
 * values and one list of String values. Values are written through plain setters and read through
 * two parallel sets of methods: realmGet$ accessors, which override the implemented interface, and
 * getX methods, which return the same fields. Each setter is a single assignment with no
 * validation, so any int, float, double, Date or null reference is stored as given. accountId and
 * sportID have no realmGet$ accessor and are reached only through their get and set pairs.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selmenix_fantasy_data_model2_LeagueRealmObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/** LeagueRealmObject Realm model. */
public class LeagueRealmObject extends RealmObject implements com_selmenix_fantasy_data_model2_LeagueRealmObjectRealmProxyInterface {

    public boolean looped;
    public int rows;
    /**
     * Realm treats fileName as the primary key, so two stored objects cannot share a value.
     * setFileName only assigns the field, and uniqueness is enforced by Realm when the object is
     * stored, not here.
     */
    @PrimaryKey
    public String fileName;
    /**
     * A list of boxed Integer values, read through realmGet$ranks and getRanks. No setter exists,
     * so the list is filled by changing it in place or by direct assignment. It is separate from
     * the single int rank.
     */
    public RealmList<Integer> ranks;
    public int width;
    public int height;
    public String pathName;
    public String codeName;
    public String ownerRef;
    public int score;
    public boolean locked;
    public String headline;
    /**
     * opacity, density, scale and speed are float, while mass and ratio are double. The setters
     * take the same types, so a double passed to setOpacity must be cast to float first.
     */
    public float opacity;
    /**
     * closedAt, expiresAt and publishedAt hold java.util.Date references. The setters store the
     * given object, so later changes to that Date show through both getters and realmGet$
     * accessors.
     */
    public Date closedAt;
    public double mass;
    public float density;
    public int rank;
    public int bonus;
    public Date expiresAt;
    public String tagLine;
    public int coinCount;
    /**
     * minLevel and maxLevel are independent ints, and no order between them is kept here. For
     * example, setMaxLevel(5) followed by setMinLevel(10) leaves getMinLevel() at 10 and
     * getMaxLevel() at 5.
     */
    public int minLevel;
    public String subject;
    public boolean selected;
    public int maxLevel;
    public int startIndex;
    public int order;
    public Date publishedAt;
    public float speed;
    public double ratio;
    public int level;
    public int duration;
    public int offsetX;
    /**
     * ownerName is read through realmGet$ownerName() and getOwnerName(), and written through setOwnerName.
     */
    public String ownerName;
    public int offsetY;
    public String description;
    public int columns;
    public boolean archived;
    /**
     * Holds String values like ranks holds Integer ones, and has no setter either.
     * realmGet$keywords and getKeywords both return this same list object.
     */
    public RealmList<String> keywords;
    public float scale;
    public int pageNo;
    public String remark;
    public String reason;
    public boolean visible;
    public boolean started;
    public boolean paused;
    public boolean muted;

    /**
     * Only injects the Realm context and initialises no field, so a new instance reports
     * getScore() 0, getLooped() false, getFileName() null, and null for both the ranks and
     * keywords lists.
     */
    public LeagueRealmObject() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public boolean realmGet$looped() { return this.looped; }

    @Override
    public int realmGet$rows() { return this.rows; }

    /**
     * Returns the primary-key value, which is null on a new instance until setFileName or a direct
     * assignment sets it.
     */
    @Override
    public String realmGet$fileName() { return this.fileName; }

    @Override
    public RealmList<Integer> realmGet$ranks() { return this.ranks; }

    @Override
    public int realmGet$width() { return this.width; }

    @Override
    public int realmGet$height() { return this.height; }

    @Override
    public String realmGet$pathName() { return this.pathName; }

    @Override
    public String realmGet$codeName() { return this.codeName; }

    @Override
    public String realmGet$ownerRef() { return this.ownerRef; }

    @Override
    public int realmGet$score() { return this.score; }

    @Override
    public boolean realmGet$locked() { return this.locked; }

    /**
     * headline is read only through this accessor, because there is no getHeadline. setHeadline
     * writes it.
     */
    @Override
    public String realmGet$headline() { return this.headline; }

    @Override
    public float realmGet$opacity() { return this.opacity; }

    @Override
    public Date realmGet$closedAt() { return this.closedAt; }

    @Override
    public double realmGet$mass() { return this.mass; }

    @Override
    public float realmGet$density() { return this.density; }

    @Override
    public int realmGet$rank() { return this.rank; }

    @Override
    public int realmGet$bonus() { return this.bonus; }

    @Override
    public Date realmGet$expiresAt() { return this.expiresAt; }

    @Override
    public String realmGet$tagLine() { return this.tagLine; }

    @Override
    public int realmGet$coinCount() { return this.coinCount; }

    @Override
    public int realmGet$minLevel() { return this.minLevel; }

    /**
     * Each setter from here on assigns one field and returns void, so calls cannot be chained.
     */
    public void setSpeed(float v) { this.speed = v; }
    public void setMinLevel(int v) { this.minLevel = v; }
    public void setSubject(String v) { this.subject = v; }
    /**
     * Storing a null Date clears the value, and realmGet$publishedAt() then returns null.
     */
    public void setPublishedAt(Date d) { this.publishedAt = d; }
    public void setSelected(boolean v) { this.selected = v; }

    @Override
    public String realmGet$subject() { return this.subject; }

    public void setRatio(double v) { this.ratio = v; }
    public void setMaxLevel(int v) { this.maxLevel = v; }
    public void setDescription(String v) { this.description = v; }
    public void setClosedAt(Date d) { this.closedAt = d; }
    public void setArchived(boolean v) { this.archived = v; }

    public void setScale(float v) { this.scale = v; }
    public void setStartIndex(int v) { this.startIndex = v; }
    public void setRemark(String v) { this.remark = v; }
    public void setExpiresAt(Date d) { this.expiresAt = d; }
    public void setVisible(boolean v) { this.visible = v; }

    @Override
    public boolean realmGet$selected() { return this.selected; }

    @Override
    public int realmGet$maxLevel() { return this.maxLevel; }

    public void setOpacity(float v) { this.opacity = v; }
    public void setOrder(int v) { this.order = v; }
    public void setReason(String v) { this.reason = v; }
    public void setStarted(boolean v) { this.started = v; }

    @Override
    public int realmGet$startIndex() { return this.startIndex; }

    public void setMass(double v) { this.mass = v; }
    public void setLevel(int v) { this.level = v; }
    /**
     * Writes the key that realmGet$fileName and getFileName read back. No value is rejected at
     * this point.
     */
    public void setFileName(String v) { this.fileName = v; }
    public void setPaused(boolean v) { this.paused = v; }

    @Override
    public int realmGet$order() { return this.order; }

    public void setDensity(float v) { this.density = v; }
    public void setDuration(int v) { this.duration = v; }
    public void setPathName(String v) { this.pathName = v; }
    public void setMuted(boolean v) { this.muted = v; }

    @Override
    public Date realmGet$publishedAt() { return this.publishedAt; }

    public void setOffsetX(int v) { this.offsetX = v; }
    public void setCodeName(String v) { this.codeName = v; }
    public void setLooped(boolean v) { this.looped = v; }

    @Override
    public float realmGet$speed() { return this.speed; }

    public void setOffsetY(int v) { this.offsetY = v; }
    public void setOwnerRef(String v) { this.ownerRef = v; }
    public void setLocked(boolean v) { this.locked = v; }

    @Override
    public double realmGet$ratio() { return this.ratio; }

    public void setColumns(int v) { this.columns = v; }
    public void setHeadline(String v) { this.headline = v; }

    @Override
    public int realmGet$level() { return this.level; }

    public void setPageNo(int v) { this.pageNo = v; }
    public void setTagLine(String v) { this.tagLine = v; }

    @Override
    public int realmGet$duration() { return this.duration; }

    public void setRows(int v) { this.rows = v; }

    @Override
    public int realmGet$offsetX() { return this.offsetX; }

    /**
     * width and height are ints with no lower bound, so negative values are stored as given.
     */
    public void setWidth(int v) { this.width = v; }

    @Override
    public String realmGet$ownerName() { return this.ownerName; }

    public void setHeight(int v) { this.height = v; }

    @Override
    public int realmGet$offsetY() { return this.offsetY; }

    /**
     * score and rank are single ints, separate from the ranks list, and setRank changes only rank.
     */
    public void setScore(int v) { this.score = v; }

    @Override
    public String realmGet$description() { return this.description; }

    public void setRank(int v) { this.rank = v; }

    @Override
    public int realmGet$columns() { return this.columns; }

    public void setBonus(int v) { this.bonus = v; }

    public void setCoinCount(int v) { this.coinCount = v; }

    @Override
    public boolean realmGet$archived() { return this.archived; }

    @Override
    public RealmList<String> realmGet$keywords() { return this.keywords; }

    @Override
    public float realmGet$scale() { return this.scale; }

    @Override
    public int realmGet$pageNo() { return this.pageNo; }

    @Override
    public String realmGet$remark() { return this.remark; }

    @Override
    public String realmGet$reason() { return this.reason; }

    @Override
    public boolean realmGet$visible() { return this.visible; }

    @Override
    public boolean realmGet$started() { return this.started; }

    @Override
    public boolean realmGet$paused() { return this.paused; }

    @Override
    public boolean realmGet$muted() { return this.muted; }

    /**
     * Persisted like the other fields even though they are declared after the accessors. They have
     * no realmGet$ accessor and are read only through getAccountId and getSportId.
     */
    public String accountId;
    public int sportID;

    public String getAccountId() { return this.accountId; }
    /**
     * The get methods below return the same fields as the realmGet$ accessors; for example,
     * getArchived and realmGet$archived both return archived. Boolean readers use the get prefix,
     * not is.
     */
    public boolean getArchived() { return this.archived; }
    public Date getClosedAt() { return this.closedAt; }
    public String getCodeName() { return this.codeName; }
    public int getCoinCount() { return this.coinCount; }
    public int getColumns() { return this.columns; }
    public float getDensity() { return this.density; }
    public String getDescription() { return this.description; }
    public int getDuration() { return this.duration; }
    public Date getExpiresAt() { return this.expiresAt; }
    public String getFileName() { return this.fileName; }
    public int getHeight() { return this.height; }
    /**
     * Returns the field's list itself rather than a copy, so adding to the result changes this
     * object's keywords.
     */
    public RealmList<String> getKeywords() { return this.keywords; }
    public int getLevel() { return this.level; }
    public boolean getLocked() { return this.locked; }
    public boolean getLooped() { return this.looped; }
    public double getMass() { return this.mass; }
    public int getMaxLevel() { return this.maxLevel; }
    public int getMinLevel() { return this.minLevel; }
    public boolean getMuted() { return this.muted; }
    public int getOffsetX() { return this.offsetX; }
    public int getOffsetY() { return this.offsetY; }
    public float getOpacity() { return this.opacity; }
    public int getOrder() { return this.order; }
    public String getOwnerName() { return this.ownerName; }
    public String getOwnerRef() { return this.ownerRef; }
    public int getPageNo() { return this.pageNo; }
    public String getPathName() { return this.pathName; }
    public boolean getPaused() { return this.paused; }
    public Date getPublishedAt() { return this.publishedAt; }
    public int getRank() { return this.rank; }
    public int getBonus() { return this.bonus; }
    /**
     * Like getKeywords, this returns the ranks list object itself. getRank returns the separate
     * int instead.
     */
    public RealmList<Integer> getRanks() { return this.ranks; }
    public double getRatio() { return this.ratio; }
    public String getReason() { return this.reason; }
    public String getRemark() { return this.remark; }
    public int getRows() { return this.rows; }
    public float getScale() { return this.scale; }
    public int getScore() { return this.score; }
    public boolean getSelected() { return this.selected; }
    public float getSpeed() { return this.speed; }
    public int getStartIndex() { return this.startIndex; }
    public boolean getStarted() { return this.started; }
    public String getSubject() { return this.subject; }
    public String getTagLine() { return this.tagLine; }
    public boolean getVisible() { return this.visible; }
    public int getWidth() { return this.width; }
    /**
     * setAccountId and getAccountId are the only methods here that write or read accountId, and
     * the String is stored as given.
     */
    public void setAccountId(String v) { this.accountId = v; }
    public void setOwnerName(String v) { this.ownerName = v; }
    /**
     * setSportId and getSportId are the only methods that touch sportID.
     */
    public void setSportId(int v) { this.sportID = v; }
    public int getSportId() { return this.sportID; }
}
