/*
 * Pool of BladeTrails that marks a trail as pooled on obtain and clears the mark on free, so only
 * a trail currently out is handed back and repeated frees do nothing.
 */
package com.midavel.slicefish;

import com.midavel.ag.utils.Pool;

final class BladeTrailPool extends Pool {
    @Override
    protected final Object newObject() {
        return new BladeTrail();
    }

    @Override
    public final void free(Object o) {
        BladeTrail item = (BladeTrail) o;
        if (item.pooled) {
            super.free(item);
            item.pooled = false;
        }
    }

    @Override
    public final Object obtain() {
        Object obj = super.obtain();
        BladeTrail trail = (BladeTrail) obj;
        if (trail != null) {
            trail.pooled = true;
        }
        return trail;
    }
}
