/*
 * Contract between promo data and the adapter: holders implement the binder interfaces, and the
 * source pushes data into them by 0-based promo position.
 */
package com.selmenix.core.ui.promo;

import com.selmenix.core.data.entity.NameInfo;

public interface PromoSource {

    int getCount();

    void addPromo(NameInfo promo);

    void forEachHeader(HeaderBinder binder);

    void bindPromo(PromoBinder binder, int position);

    interface HeaderBinder {

        void bindHeader();

    }

    interface PromoBinder {

        void bind(NameInfo promo);

    }

}
