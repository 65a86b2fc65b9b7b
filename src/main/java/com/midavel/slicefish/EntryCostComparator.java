/*
 * Orders shop item actors by the value shown in their cost labels, cheapest first, e.g. 100
 * against 250 gives -150.
 */
package com.midavel.slicefish;

import java.util.Comparator;

final class EntryCostComparator implements Comparator {
    final ShopScreen shop;

    EntryCostComparator(ShopScreen shopScreen) {
        shop = shopScreen;
    }

    @Override
    public final int compare(Object a, Object b) {
        ShopItemActor ea = (ShopItemActor)a;
        ShopItemActor eb = (ShopItemActor)b;
        return ea.costLabel.getValue() - eb.costLabel.getValue();
    }
}
