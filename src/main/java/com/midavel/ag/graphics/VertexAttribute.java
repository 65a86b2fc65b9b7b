package com.midavel.ag.graphics;

/**
 * One part of a vertex: its usage and how many values it has.
 */
public final class VertexAttribute {
	/**
	 * VertexAttributes sizes a COLOR_PACKED attribute at 4 bytes whatever numComponents says.
	 */
	public static final int POSITION = 0, TEXTURE_COORDINATES = 3, COLOR_PACKED = 5;

	/** POSITION and TEXTURE_COORDINATES are floats; COLOR_PACKED is four bytes in one float */
	public final int usage, numComponents;
	public final String alias;
	/** bytes from the start of the vertex */
	int offset;

	public VertexAttribute(int usage, int numComponents, String alias) {
		this.usage = usage;
		this.numComponents = numComponents;
		this.alias = alias;
	}
}
