package com.selmenix.fantasy.data.model2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ar;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/** Book Realm model. */
public class Book extends RealmObject implements ar {
    /**
     * Each field is a persisted Realm column. The single-letter accessors below override the
     * methods of the implemented interface and return these fields unchanged.
     */
    public double score;
    public String coverUrl;
    public String title;
    /**
     * Holds Comment objects even though the field is named chapters. Code that reads this list
     * gets Comment instances.
     */
    public RealmList<Comment> chapters;
    public boolean finished;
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
    public boolean free;
    public String category;
    public boolean locked;
    public boolean downloaded;
    public String language;
    public double progress;
    public String isbn;
    /**
     * Tag is a link to another Realm object. Only this field has a setter in this class, so it can
     * change after construction without direct field access.
     */
    public Tag source;
    public String genre;
    public int version;
    public String path;
    public double size;
    public String tagline;

    /**
     * The context must be injected before any field is touched, so it stays the first statement.
     */
    public Book() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public double A() {
        return this.score;
    }

    @Override
    public String B() {
        return this.coverUrl;
    }

    @Override
    public String a() {
        return this.title;
    }

    public void setSource(Tag source) {
        this.source = source;
    }

    @Override
    public RealmList<Comment> aa_() {
        return this.chapters;
    }

    @Override
    public boolean c() {
        return this.finished;
    }

    @Override
    public Date d() {
        return this.updatedAt;
    }

    @Override
    public String e() {
        return this.author;
    }

    @Override
    public boolean f() {
        return this.favorite;
    }

    @Override
    public String g() {
        return this.summary;
    }

    @Override
    public int h() {
        return this.wordCount;
    }

    @Override
    public int i() {
        return this.chapterCount;
    }

    @Override
    public int j() {
        return this.readCount;
    }

    @Override
    public int k() {
        return this.pageCount;
    }

    @Override
    public double l() {
        return this.price;
    }

    @Override
    public String m() {
        return this.publisher;
    }

    @Override
    public boolean n() {
        return this.free;
    }

    @Override
    public String o() {
        return this.category;
    }

    @Override
    public boolean p() {
        return this.locked;
    }

    @Override
    public boolean q() {
        return this.downloaded;
    }

    @Override
    public String r() {
        return this.language;
    }

    @Override
    public double s() {
        return this.progress;
    }

    @Override
    public String t() {
        return this.isbn;
    }

    @Override
    public Tag u() {
        return this.source;
    }

    @Override
    public String v() {
        return this.genre;
    }

    @Override
    public int w() {
        return this.version;
    }

    @Override
    public String x() {
        return this.path;
    }

    @Override
    public double y() {
        return this.size;
    }

    @Override
    public String z() {
        return this.tagline;
    }
}
