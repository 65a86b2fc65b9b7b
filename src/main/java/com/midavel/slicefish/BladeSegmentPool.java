/*
 * Pool of BladeSegments that sets the pooled flag on obtain and clears it on free, so free hands
 * back only a segment that is currently out and a repeated free does nothing.
 */
package com.midavel.slicefish;

import com.midavel.ag.utils.Pool;

final class BladeSegmentPool extends Pool {

    @Override
    protected final Object newObject() {
        return new BladeSegment();
    }

    @Override
    public final void free(Object o) {
        BladeSegment segment = (BladeSegment) o;
        if (segment.pooled) {
            super.free(segment);
            segment.pooled = false;
        }
    }

    @Override
    public final Object obtain() {
        Object obj = super.obtain();
        BladeSegment segment = (BladeSegment) obj;
        if (segment != null) {
            segment.pooled = true;
        }
        return segment;
    }
}
