/*
 * Pool that creates BubbleGroups named blood.0, blood.1 and so on, counting up.
 */
package com.midavel.slicefish;

import com.midavel.ag.utils.Pool;

final class BloodIdSupplier extends Pool {

    private int counter;

    @Override
    protected final Object newObject() {
        return new BubbleGroup("blood." + counter++);
    }

}
