/*
 * 2D geometry helpers: point distance and a segment intersection test. The test first rejects by
 * bounding boxes, then checks that neither segment has both endpoints strictly on one side of the
 * other. The two static vectors are scratch space reused by every crossProduct call.
 */
package com.midavel.slicefish;

import android.util.FloatMath;

import com.midavel.ag.math.Vector2;

public final class GeometryUtils {
	private static Vector2 vecA = new Vector2();
	private static Vector2 vecB = new Vector2();

	public static float distance(float x1, float y1, float x2, float y2) {
		float dx = x1 - x2;
		float dy = y1 - y2;
		return FloatMath.sqrt(dx * dx + dy * dy);
	}

	public static boolean segmentsIntersect(float x1, float y1, float x2, float y2,
											float x3, float y3, float x4, float y4) {
		if (!boundingBoxesOverlap(x1, y1, x2, y2, x3, y3, x4, y4)) {
			return false;
		} else {
			// Example: (0,0)-(2,2) against (0,2)-(2,0) gives c1 = 4 and c2 = -4, opposite signs,
			// so the test goes on. A zero product counts as touching, so endpoint contact and
			// collinear overlap return true.
			float c1 = crossProduct(x1, y1, x3, y3, x4, y4);
			float c2 = crossProduct(x2, y2, x3, y3, x4, y4);
			if (c1 < 0 && c2 < 0 || c1 > 0 && c2 > 0) {
				return false;
			} else {
				float c3 = crossProduct(x3, y3, x1, y1, x2, y2);
				float c4 = crossProduct(x4, y4, x1, y1, x2, y2);
				if (c3 < 0 && c4 < 0 || c3 > 0 && c4 > 0) {
					return false;
				} else {
					return true;
				}
			}
		}
	}

	public static boolean boundingBoxesOverlap(float x1, float y1, float x2, float y2,
											   float x3, float y3, float x4, float y4) {
		if (Math.max(x1, x2) < Math.min(x3, x4)) {
			return false;
		}
		if (Math.min(x1, x2) > Math.max(x3, x4)) {
			return false;
		}
		if (Math.max(y1, y2) < Math.min(y3, y4)) {
			return false;
		}
		if (Math.min(y1, y2) > Math.max(y3, y4)) {
			return false;
		}
		return true;
	}

	/**
	 * Cross product of (p1 - p2) and (p3 - p2); its sign tells which side of the line through p2
	 * and p3 the point p1 lies on.
	 */
	private static float crossProduct(float x1, float y1, float x2, float y2,
									  float x3, float y3) {
		vecA.set(x1 - x2, y1 - y2);
		vecB.set(x3 - x2, y3 - y2);
		return vecA.x * vecB.y - vecB.x * vecA.y;
	}
}
