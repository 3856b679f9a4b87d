/*
 * Persists one record of text, numeric, boolean and date columns, plus a list of Comment objects
 * and a single Tag link. Values are read through the realmGet$ methods, one per field. setSource
 * is the only setter, so every other field is written by direct assignment to its public field.
 * The constructor only injects the Realm context, so a new instance starts with numbers at 0,
 * booleans false and references null.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_BookRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/** Book Realm model. */
public class Book extends RealmObject implements com_selmenix_fantasy_data_model2_BookRealmProxyInterface {
    /**
     * Each field is a persisted Realm column. The realmGet$ accessors below override the
     * methods of the implemented interface and return these fields unchanged.
     */
    public double score;
    public String coverUrl;
    public String title;
    /**
     * Holds Comment objects under the name chapters. chapterCount is a separate int, and nothing
     * in this class keeps it equal to the list's size.
     */
    public RealmList<Comment> chapters;
    public boolean finished;
    /**
     * Holds a java.util.Date reference that realmGet$updatedAt returns as is, so changing that
     * Date object afterwards changes what the accessor returns on an unmanaged instance.
     */
    public Date updatedAt;
    public String author;
    public boolean favorite;
    public String summary;
    public int wordCount;
    public int chapterCount;
    public int readCount;
    public int pageCount;
    public double price;
    public String publisher;
    /**
     * price and free are independent columns, so setting free leaves price unchanged, and the
     * reverse holds too.
     */
    public boolean free;
    public String category;
    public boolean locked;
    public boolean downloaded;
    public String language;
    public double progress;
    public String isbn;
    /**
     * The single link to a Tag object, and the only field with a setter. After setSource(null) the
     * field is null, and realmGet$source returns null.
     */
    public Tag source;
    public String genre;
    public int version;
    public String path;
    public double size;
    public String tagline;

    /**
     * The constructor casts this to RealmObjectProxy, which succeeds only when the runtime
     * instance implements that interface; otherwise it throws ClassCastException.
     */
    public Book() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public double realmGet$score() {
        return this.score;
    }

    @Override
    public String realmGet$coverUrl() {
        return this.coverUrl;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    /**
     * Assigns the reference with no null or ownership check, so several Book objects can hold the
     * same Tag instance.
     */
    public void setSource(Tag source) {
        this.source = source;
    }

    @Override
    public RealmList<Comment> realmGet$chapters() {
        return this.chapters;
    }

    @Override
    public boolean realmGet$finished() {
        return this.finished;
    }

    @Override
    public Date realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public String realmGet$author() {
        return this.author;
    }

    @Override
    public boolean realmGet$favorite() {
        return this.favorite;
    }

    @Override
    public String realmGet$summary() {
        return this.summary;
    }

    @Override
    public int realmGet$wordCount() {
        return this.wordCount;
    }

    @Override
    public int realmGet$chapterCount() {
        return this.chapterCount;
    }

    @Override
    public int realmGet$readCount() {
        return this.readCount;
    }

    @Override
    public int realmGet$pageCount() {
        return this.pageCount;
    }

    @Override
    public double realmGet$price() {
        return this.price;
    }

    @Override
    public String realmGet$publisher() {
        return this.publisher;
    }

    @Override
    public boolean realmGet$free() {
        return this.free;
    }

    @Override
    public String realmGet$category() {
        return this.category;
    }

    @Override
    public boolean realmGet$locked() {
        return this.locked;
    }

    @Override
    public boolean realmGet$downloaded() {
        return this.downloaded;
    }

    @Override
    public String realmGet$language() {
        return this.language;
    }

    @Override
    public double realmGet$progress() {
        return this.progress;
    }

    @Override
    public String realmGet$isbn() {
        return this.isbn;
    }

    @Override
    public Tag realmGet$source() {
        return this.source;
    }

    @Override
    public String realmGet$genre() {
        return this.genre;
    }

    @Override
    public int realmGet$version() {
        return this.version;
    }

    @Override
    public String realmGet$path() {
        return this.path;
    }

    @Override
    public double realmGet$size() {
        return this.size;
    }

    @Override
    public String realmGet$tagline() {
        return this.tagline;
    }
}
