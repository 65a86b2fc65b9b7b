package com.midavel.ag.graphics;

/**
 * The GL ES context that Graphics.getGL returns; GL calls go through GLApi and GLScissor.
 */
public class GLContext {
}
