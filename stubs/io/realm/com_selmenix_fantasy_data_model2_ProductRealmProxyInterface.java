// Stand-in for Realm (io.realm; its native library can't load on the JVM): the generated proxy
// interface of the model Product, declaring the accessors the model overrides (links as Object).
package io.realm;

/**
 * This stub declares getters only; Realm's generated proxy interface also declares a realmSet$
 * setter for each field.
 */
public interface com_selmenix_fantasy_data_model2_ProductRealmProxyInterface {
    String realmGet$subtitle();

    String realmGet$brand();

    String realmGet$color();

    String realmGet$size();

    String realmGet$material();

    float realmGet$width();

    float realmGet$height();

    String realmGet$model();

    Object realmGet$category();

    int realmGet$sku();

    String realmGet$productName();

    String realmGet$barcode();

    String realmGet$imageUrl();

    float realmGet$price();

    String realmGet$origin();

    String realmGet$warranty();

    String realmGet$vendor();

    float realmGet$weight();

    float realmGet$discount();

    String realmGet$unit();

    int realmGet$stock();

    int realmGet$sold();

    String realmGet$tags();

    String realmGet$review();

    float realmGet$rating();

    String realmGet$coverUrl();

    String realmGet$detailUrl();

    int realmGet$minOrder();

    int realmGet$maxOrder();

    int realmGet$viewCount();

    int realmGet$likeCount();

    float realmGet$depth();

    boolean realmGet$onSale();

    boolean realmGet$featured();

    float realmGet$score();
}
