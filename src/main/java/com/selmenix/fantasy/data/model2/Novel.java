/*
 * Defines the Realm-stored record for a novel: descriptive text, counts and scores, flags,
 * timestamps, and three lists that link to TeamMateRealmObject chapters, to other Novel records,
 * and to integer values. The int status field is the primary key. State lives only in public
 * fields. The realmGet$ accessors, the getX methods and the setX methods all read or write those
 * same fields, so a value set through any route is seen by the others. Several later fields, such
 * as archived, prizePool and version, have only getX and setX methods and no realmGet$ accessor
 * here.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_selmenix_fantasy_data_model2_NovelRealmProxyInterface;

import java.util.Date;

public class Novel extends RealmObject implements com_selmenix_fantasy_data_model2_NovelRealmProxyInterface {

  public float chapterCount;

  public String state;

  public int icon;

  public int retries;

  public int weight;

  public int revision;

  public float wordCount;

  public String type;

  /**
   * Ordered to-many link to TeamMateRealmObject records. realmGet$chapters and getChapters both
   * return this same list object, so a change made through either is one change.
   */
  public io.realm.RealmList<TeamMateRealmObject> chapters;

  public int attempts;

  public int wordLimit;

  /**
   * createdAt, updatedAt and publishedAt are independent Date fields. No method here sets one from
   * another or stamps the current time.
   */
  public Date createdAt;

  public int pageCount;

  public Date updatedAt;

  public float progress;

  public String category;

  public float discount;

  public String slug;

  public int readCount;

  /**
   * Links Novel to Novel, so a record can appear in its own list and cycles between records are
   * possible. It is read through realmGet$related or getRelated.
   */
  public io.realm.RealmList<Novel> related;

  public String title;

  /**
   * Realm primary key, so each stored Novel must hold a distinct status value. Two records with
   * the same status cannot both be stored as separate rows.
   */
  @PrimaryKey
  public int status;

  public int downloads;

  public int offset;

  public String summary;

  public String coverUrl;

  public int totalChapters;

  public float rating;

  public String author;

  public int level;

  public float price;

  public String publisher;

  public String description;

  public String imageUrl;

  /**
   * A list of boxed Integer values rather than links. Its entries are plain integers, not
   * references to any record.
   */
  public io.realm.RealmList<Integer> tagIds;

  public int score;

  public String isbn;

  public int sortOrder;

  public String language;

  /**
   * favorite, downloaded, premium, published and hidden start as false on a new instance, as Java
   * primitive booleans do, until a setter or a direct write changes them.
   */
  public boolean favorite;

  public boolean downloaded;

  public boolean premium;

  public boolean published;

  public boolean hidden;

  public Date publishedAt;

  public int color;


  /**
   * Casts this instance to RealmObjectProxy and calls realm$injectObjectContext so that Realm can
   * attach its current object context before any field is used. The cast succeeds only if the
   * runtime object implements RealmObjectProxy; otherwise it throws ClassCastException and
   * construction fails.
   */
  public Novel() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();

  }

  /**
   * Like every realmGet$ accessor in this class, returns the raw field with no conversion or
   * defaulting, so a null String or Date field comes back as null.
   */
  @Override
  public float realmGet$chapterCount() {
    return chapterCount;
  }

  @Override
  public String realmGet$state() {
    return state;
  }

  @Override
  public int realmGet$icon() {
    return icon;
  }

  @Override
  public int realmGet$retries() {
    return retries;
  }

  @Override
  public int realmGet$weight() {
    return weight;
  }

  @Override
  public int realmGet$revision() {
    return revision;
  }

  @Override
  public float realmGet$wordCount() {
    return wordCount;
  }

  @Override
  public String realmGet$type() {
    return type;
  }

  /**
   * Returns the raw RealmList type, so callers get unchecked element types. getChapters returns
   * the same field typed as RealmList<TeamMateRealmObject>.
   */
  @Override
  public io.realm.RealmList realmGet$chapters() {
    return this.chapters;
  }

  @Override
  public int realmGet$attempts() {
    return attempts;
  }

  @Override
  public int realmGet$wordLimit() {
    return wordLimit;
  }

  @Override
  public Date realmGet$createdAt() {
    return createdAt;
  }

  @Override
  public int realmGet$pageCount() {
    return pageCount;
  }

  @Override
  public Date realmGet$updatedAt() {
    return updatedAt;
  }

  @Override
  public float realmGet$progress() {
    return progress;
  }

  @Override
  public String realmGet$category() {
    return category;
  }

  @Override
  public float realmGet$discount() {
    return discount;
  }

  @Override
  public String realmGet$slug() {
    return slug;
  }

  @Override
  public int realmGet$readCount() {
    return readCount;
  }

  @Override
  public io.realm.RealmList realmGet$related() {
    return this.related;
  }

  @Override
  public String realmGet$title() {
    return title;
  }

  /**
   * Like the other setters here, writes the field directly with no validation, so a value such as
   * a negative rating is stored as given.
   */
  public void setRating(float rating) {
    this.rating = rating;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setPublishedAt(Date publishedAt) {
    this.publishedAt = publishedAt;
  }

  public void setFavorite(boolean favorite) {
    this.favorite = favorite;
  }

  /**
   * Primary key accessor. getStatus returns the same field.
   */
  @Override
  public int realmGet$status() {
    return status;
  }

  public void setPrice(float price) {
    this.price = price;
  }

  public void setDownloads(int downloads) {
    this.downloads = downloads;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setCreatedAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  public void setDownloaded(boolean downloaded) {
    this.downloaded = downloaded;
  }

  @Override
  public int realmGet$downloads() {
    return downloads;
  }

  public void setChapterCount(float chapterCount) {
    this.chapterCount = chapterCount;
  }

  public void setOffset(int offset) {
    this.offset = offset;
  }

  public void setCoverUrl(String coverUrl) {
    this.coverUrl = coverUrl;
  }

  public void setUpdatedAt(Date updatedAt) {
    this.updatedAt = updatedAt;
  }

  public void setPremium(boolean premium) {
    this.premium = premium;
  }

  @Override
  public int realmGet$offset() {
    return offset;
  }

  public void setWordCount(float wordCount) {
    this.wordCount = wordCount;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setAuthor(String author) {
    this.author = author;
  }

  public void setPublished(boolean published) {
    this.published = published;
  }

  @Override
  public String realmGet$summary() {
    return summary;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }

  public void setScore(int score) {
    this.score = score;
  }

  public void setPublisher(String publisher) {
    this.publisher = publisher;
  }

  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  @Override
  public String realmGet$coverUrl() {
    return coverUrl;
  }

  public void setDiscount(float discount) {
    this.discount = discount;
  }

  public void setSortOrder(int sortOrder) {
    this.sortOrder = sortOrder;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * totalChapters has this accessor but no setter in this class, so it changes only through a
   * direct write to the public field. It is independent of chapterCount and of the chapters list.
   */
  @Override
  public int realmGet$totalChapters() {
    return totalChapters;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  @Override
  public float realmGet$rating() {
    return rating;
  }

  public void setIcon(int icon) {
    this.icon = icon;
  }

  public void setIsbn(String isbn) {
    this.isbn = isbn;
  }

  @Override
  public String realmGet$author() {
    return author;
  }

  public void setRetries(int retries) {
    this.retries = retries;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  @Override
  public int realmGet$level() {
    return level;
  }

  public void setWeight(int weight) {
    this.weight = weight;
  }

  public void setState(String state) {
    this.state = state;
  }

  @Override
  public float realmGet$price() {
    return price;
  }

  public void setRevision(int revision) {
    this.revision = revision;
  }

  public void setType(String type) {
    this.type = type;
  }

  @Override
  public String realmGet$publisher() {
    return publisher;
  }

  public void setAttempts(int attempts) {
    this.attempts = attempts;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  @Override
  public String realmGet$description() {
    return description;
  }

  public void setWordLimit(int wordLimit) {
    this.wordLimit = wordLimit;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }

  @Override
  public String realmGet$imageUrl() {
    return imageUrl;
  }

  public void setPageCount(int pageCount) {
    this.pageCount = pageCount;
  }

  /**
   * Returns the same list object as getTagIds, but without its Integer element type.
   */
  @Override
  public io.realm.RealmList realmGet$tagIds() {
    return tagIds;
  }

  public void setReadCount(int readCount) {
    this.readCount = readCount;
  }

  @Override
  public int realmGet$score() {
    return score;
  }

  @Override
  public String realmGet$isbn() {
    return isbn;
  }

  @Override
  public int realmGet$sortOrder() {
    return sortOrder;
  }

  @Override
  public String realmGet$language() {
    return language;
  }

  @Override
  public boolean realmGet$favorite() {
    return favorite;
  }

  @Override
  public boolean realmGet$downloaded() {
    return downloaded;
  }

  @Override
  public boolean realmGet$premium() {
    return premium;
  }

  @Override
  public boolean realmGet$published() {
    return published;
  }

  @Override
  public boolean realmGet$hidden() {
    return hidden;
  }

  @Override
  public Date realmGet$publishedAt() {
    return publishedAt;
  }

  @Override
  public int realmGet$color() {
    return color;
  }

  /**
   * The fields from archived through version have getX and setX methods below but no realmGet$
   * accessor in this class. Like the rest, they live in public fields.
   */
  public boolean archived;
  public int durationMinutes;
  public String filePath;
  public String genre;
  public int lineCount;
  public boolean locked;
  public int maxAge;
  public int minAge;
  public int rank;
  public int sequence;
  public int sizeKb;
  public String thumbnailUrl;
  /**
   * totalScore, prizePool and totalMoneyEntered are floats, so they hold about seven significant
   * decimal digits. For example, 1234567.89f is stored as 1234567.875.
   */
  public float totalScore;
  public float prizePool;
  public float totalMoneyEntered;
  public int version;

  /**
   * These getX methods read the fields directly rather than calling the realmGet$ accessors. Both
   * routes return the same field values.
   */
  public boolean getArchived() { return this.archived; }
  public String getAuthor() { return this.author; }
  public String getCategory() { return this.category; }
  public float getChapterCount() { return this.chapterCount; }
  /**
   * Returns the live list itself, not a copy, so changes made through the returned list change
   * this Novel's chapters.
   */
  public io.realm.RealmList<TeamMateRealmObject> getChapters() { return this.chapters; }
  public String getCoverUrl() { return this.coverUrl; }
  /**
   * Returns the stored Date object itself, so mutating it through setTime also alters this Novel's
   * createdAt.
   */
  public Date getCreatedAt() { return this.createdAt; }
  public float getDiscount() { return this.discount; }
  public boolean getDownloaded() { return this.downloaded; }
  public int getDownloads() { return this.downloads; }
  public int getDurationMinutes() { return this.durationMinutes; }
  public boolean getFavorite() { return this.favorite; }
  public String getFilePath() { return this.filePath; }
  public String getGenre() { return this.genre; }
  public boolean getHidden() { return this.hidden; }
  public String getIsbn() { return this.isbn; }
  public String getLanguage() { return this.language; }
  public int getLevel() { return this.level; }
  public int getLineCount() { return this.lineCount; }
  public boolean getLocked() { return this.locked; }
  public int getMaxAge() { return this.maxAge; }
  public int getMinAge() { return this.minAge; }
  public int getPageCount() { return this.pageCount; }
  public float getPrice() { return this.price; }
  public float getProgress() { return this.progress; }
  public Date getPublishedAt() { return this.publishedAt; }
  public String getPublisher() { return this.publisher; }
  public int getRank() { return this.rank; }
  public int getSortOrder() { return this.sortOrder; }
  public float getRating() { return this.rating; }
  /**
   * The same list as realmGet$related, typed as RealmList<Novel>.
   */
  public io.realm.RealmList<Novel> getRelated() { return this.related; }
  public int getRevision() { return this.revision; }
  public int getScore() { return this.score; }
  public int getSequence() { return this.sequence; }
  public int getSizeKb() { return this.sizeKb; }
  public String getSlug() { return this.slug; }
  public int getStatus() { return this.status; }
  public String getSummary() { return this.summary; }
  /**
   * The element type is Integer, so an entry may be null, and unboxing a null entry to int throws
   * NullPointerException.
   */
  public io.realm.RealmList<Integer> getTagIds() { return this.tagIds; }
  public String getThumbnailUrl() { return this.thumbnailUrl; }
  public String getTitle() { return this.title; }
  public float getTotalScore() { return this.totalScore; }
  public Date getUpdatedAt() { return this.updatedAt; }
  public int getVersion() { return this.version; }
  public int getWeight() { return this.weight; }
  public float getWordCount() { return this.wordCount; }
  /**
   * The setters that take a parameter named v follow the same rule as the earlier setters: a plain
   * field write with no checks.
   */
  public void setArchived(boolean v) { this.archived = v; }
  public void setDurationMinutes(int v) { this.durationMinutes = v; }
  public void setFilePath(String v) { this.filePath = v; }
  public void setGenre(String v) { this.genre = v; }
  public void setLineCount(int v) { this.lineCount = v; }
  public void setLocked(boolean v) { this.locked = v; }
  public void setMaxAge(int v) { this.maxAge = v; }
  public void setMinAge(int v) { this.minAge = v; }
  public void setRank(int v) { this.rank = v; }
  public void setSequence(int v) { this.sequence = v; }
  public void setSizeKb(int v) { this.sizeKb = v; }
  public void setThumbnailUrl(String v) { this.thumbnailUrl = v; }
  public void setVersion(int v) { this.version = v; }
  public void setTotalScore(float v) { this.totalScore = v; }
  /**
   * prizePool and totalMoneyEntered have matching getX and setX pairs, and nothing else here reads
   * or combines them.
   */
  public void setPrizePool(float v) { this.prizePool = v; }
  public float getPrizePool() { return this.prizePool; }
  public void setTotalMoneyEntered(float v) { this.totalMoneyEntered = v; }
  public float getTotalMoneyEntered() { return this.totalMoneyEntered; }
}
