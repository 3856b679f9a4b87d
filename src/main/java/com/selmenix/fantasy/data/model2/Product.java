/*
 * Persists one record of string, float, int and boolean columns, plus a single link to a Bounds
 * object. Every column has a realmGet$ accessor that returns it unchanged. setCategory is the only
 * setter, so the other fields are written by direct assignment. The constructor only injects the
 * Realm context, so a new instance has null strings and a null link, 0 in every number and false
 * in both flags.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_ProductRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/** Product Realm model. */
public class Product extends RealmObject implements com_selmenix_fantasy_data_model2_ProductRealmProxyInterface {

    /**
     * The interface fixes the accessor names, realmGet$ and the field name. Reordering
     * fields has no effect on them, but renaming a method breaks the override.
     */
    public String subtitle;
    public String brand;
    public String color;
    public String size;
    public String material;
    public float width;
    public float height;
    public String model;
    /**
     * A link to one Bounds object, written through setCategory and null on a new instance.
     */
    public Bounds category;
    /**
     * sku is an int while barcode is a String, so sku keeps no leading zeros: a value written as
     * 00123 reads back as 123.
     */
    public int sku;
    public String productName;
    public String barcode;
    public String imageUrl;
    /**
     * price and discount are independent floats, and no discounted price is computed here. Float
     * rounding applies, so 19.99f is stored as the nearest float value.
     */
    public float price;
    public String origin;
    public String warranty;
    public String vendor;
    public float weight;
    public float discount;
    public String unit;
    public int stock;
    public int sold;
    /**
     * tags is one String column, not a list.
     */
    public String tags;
    public String review;
    public float rating;
    public String coverUrl;
    public String detailUrl;
    /**
     * minOrder and maxOrder are not compared with each other, and neither is checked against stock
     * or sold.
     */
    public int minOrder;
    public int maxOrder;
    public int viewCount;
    public int likeCount;
    public float depth;
    /**
     * onSale and featured start false. They are separate from discount, so a non-zero discount
     * does not set onSale.
     */
    public boolean onSale;
    public boolean featured;
    /**
     * score and rating are separate floats, and neither is derived from the other.
     */
    public float score;

    /**
     * The cast requires the runtime instance to implement RealmObjectProxy; otherwise
     * ClassCastException is thrown during construction.
     */
    public Product() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public String realmGet$subtitle() {
        return this.subtitle;
    }

    @Override
    public String realmGet$brand() {
        return this.brand;
    }

    @Override
    public String realmGet$color() {
        return this.color;
    }

    @Override
    public String realmGet$size() {
        return this.size;
    }

    @Override
    public String realmGet$material() {
        return this.material;
    }

    @Override
    public float realmGet$width() {
        return this.width;
    }

    @Override
    public float realmGet$height() {
        return this.height;
    }

    @Override
    public String realmGet$model() {
        return this.model;
    }

    @Override
    public Bounds realmGet$category() {
        return this.category;
    }

    @Override
    public int realmGet$sku() {
        return this.sku;
    }

    /**
     * Stores the given Bounds reference without checks. After setCategory(null), realmGet$category
     * returns null.
     */
    public void setCategory(Bounds b) {
        this.category = b;
    }

    @Override
    public String realmGet$productName() {
        return this.productName;
    }

    @Override
    public String realmGet$barcode() {
        return this.barcode;
    }

    @Override
    public String realmGet$imageUrl() {
        return this.imageUrl;
    }

    @Override
    public float realmGet$price() {
        return this.price;
    }

    @Override
    public String realmGet$origin() {
        return this.origin;
    }

    @Override
    public String realmGet$warranty() {
        return this.warranty;
    }

    @Override
    public String realmGet$vendor() {
        return this.vendor;
    }

    @Override
    public float realmGet$weight() {
        return this.weight;
    }

    @Override
    public float realmGet$discount() {
        return this.discount;
    }

    @Override
    public String realmGet$unit() {
        return this.unit;
    }

    @Override
    public int realmGet$stock() {
        return this.stock;
    }

    @Override
    public int realmGet$sold() {
        return this.sold;
    }

    @Override
    public String realmGet$tags() {
        return this.tags;
    }

    @Override
    public String realmGet$review() {
        return this.review;
    }

    @Override
    public float realmGet$rating() {
        return this.rating;
    }

    @Override
    public String realmGet$coverUrl() {
        return this.coverUrl;
    }

    @Override
    public String realmGet$detailUrl() {
        return this.detailUrl;
    }

    @Override
    public int realmGet$minOrder() {
        return this.minOrder;
    }

    @Override
    public int realmGet$maxOrder() {
        return this.maxOrder;
    }

    @Override
    public int realmGet$viewCount() {
        return this.viewCount;
    }

    @Override
    public int realmGet$likeCount() {
        return this.likeCount;
    }

    @Override
    public float realmGet$depth() {
        return this.depth;
    }

    @Override
    public boolean realmGet$onSale() {
        return this.onSale;
    }

    @Override
    public boolean realmGet$featured() {
        return this.featured;
    }

    @Override
    public float realmGet$score() {
        return this.score;
    }
}
