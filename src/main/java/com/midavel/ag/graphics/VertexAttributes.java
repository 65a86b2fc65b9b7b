package com.midavel.ag.graphics;

/**
 * The attributes of a vertex, laid out one after another in the given order.
 */
public final class VertexAttributes {
	final VertexAttribute[] attributes;
	/** bytes per vertex */
	final int vertexSize;

	public VertexAttributes(VertexAttribute... attributes) {
		// The array is kept as given.
		this.attributes = attributes;
		int size = 0;
		for (VertexAttribute attribute : attributes) {
			// The offset is written into the attribute itself, so an attribute belongs to one
			// layout. E.g. position 2, colour, texcoords 2 give offsets 0, 8, 12 and 20 bytes.
			attribute.offset = size;
			size += attribute.usage == VertexAttribute.COLOR_PACKED ? 4 : 4 * attribute.numComponents;
		}
		vertexSize = size;
	}
}
