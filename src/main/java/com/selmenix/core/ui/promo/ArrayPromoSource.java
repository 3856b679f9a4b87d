/*
 * Keeps promos in insertion order in a list that backs the count and positional binding. Header
 * binding carries no data: it always calls bindHeader once. bindPromo expects a position from 0 to
 * getCount()-1.
 */
package com.selmenix.core.ui.promo;

import com.selmenix.core.data.entity.NameInfo;

import java.util.ArrayList;

public final class ArrayPromoSource implements PromoSource {

    private final ArrayList<NameInfo> items;

    public ArrayPromoSource() {
        this.items = new ArrayList<>();
    }

    @Override
    public final void addPromo(NameInfo promo) {
        items.add(promo);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final void forEachHeader(HeaderBinder binder) {
        binder.bindHeader();
    }

    @Override
    public final void bindPromo(PromoBinder binder, int position) {
        binder.bind(items.get(position));
    }

}
