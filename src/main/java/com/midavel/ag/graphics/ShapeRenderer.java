package com.midavel.ag.graphics;

/**
 * Engine.shapes. No caller draws shapes, so it has no members.
 */
public class ShapeRenderer {
}
