package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.az;
import io.realm.internal.RealmObjectProxy;

/** Product Realm model. */
public class Product extends RealmObject implements az {

    /**
     * The interface fixes the accessor names, running A..I, then a, ae_ and c..z. Reordering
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
     * Despite its name, this field is a link to a Bounds object, not a string. It is the only
     * field with a setter here.
     */
    public Bounds category;
    public int sku;
    public String productName;
    public String barcode;
    public String imageUrl;
    /**
     * price, discount, weight and rating are floats. Money-like values such as 19.99 are stored
     * only approximately.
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
    public String tags;
    public String review;
    public float rating;
    public String coverUrl;
    public String detailUrl;
    /**
     * minOrder and maxOrder are independent ints. Nothing here keeps minOrder at or below
     * maxOrder.
     */
    public int minOrder;
    public int maxOrder;
    public int viewCount;
    public int likeCount;
    public float depth;
    public boolean onSale;
    public boolean featured;
    public float score;

    public Product() {
        // Injects the Realm object context into the proxy.
        ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    @Override
    public String A() {
        return this.subtitle;
    }

    @Override
    public String B() {
        return this.brand;
    }

    @Override
    public String C() {
        return this.color;
    }

    @Override
    public String D() {
        return this.size;
    }

    @Override
    public String E() {
        return this.material;
    }

    @Override
    public float F() {
        return this.width;
    }

    @Override
    public float G() {
        return this.height;
    }

    @Override
    public String H() {
        return this.model;
    }

    @Override
    public Bounds I() {
        return this.category;
    }

    @Override
    public int a() {
        return this.sku;
    }

    /**
     * Passing null clears the link to the Bounds object.
     */
    public void setCategory(Bounds b) {
        this.category = b;
    }

    @Override
    public String ae_() {
        return this.productName;
    }

    @Override
    public String c() {
        return this.barcode;
    }

    @Override
    public String d() {
        return this.imageUrl;
    }

    @Override
    public float e() {
        return this.price;
    }

    @Override
    public String f() {
        return this.origin;
    }

    @Override
    public String g() {
        return this.warranty;
    }

    @Override
    public String h() {
        return this.vendor;
    }

    @Override
    public float i() {
        return this.weight;
    }

    @Override
    public float j() {
        return this.discount;
    }

    @Override
    public String k() {
        return this.unit;
    }

    @Override
    public int l() {
        return this.stock;
    }

    @Override
    public int m() {
        return this.sold;
    }

    @Override
    public String n() {
        return this.tags;
    }

    @Override
    public String o() {
        return this.review;
    }

    @Override
    public float p() {
        return this.rating;
    }

    @Override
    public String q() {
        return this.coverUrl;
    }

    @Override
    public String r() {
        return this.detailUrl;
    }

    @Override
    public int s() {
        return this.minOrder;
    }

    @Override
    public int t() {
        return this.maxOrder;
    }

    @Override
    public int u() {
        return this.viewCount;
    }

    @Override
    public int v() {
        return this.likeCount;
    }

    @Override
    public float w() {
        return this.depth;
    }

    @Override
    public boolean x() {
        return this.onSale;
    }

    @Override
    public boolean y() {
        return this.featured;
    }

    @Override
    public float z() {
        return this.score;
    }
}
