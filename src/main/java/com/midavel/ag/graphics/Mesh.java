package com.midavel.ag.graphics;

import android.opengl.GLES10;

import com.midavel.ag.graphics.g2d.TextureRegion;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Vertices drawn as triangles with GL ES 1.x from direct buffers, either as given arrays
 * (setVertices, setIndices, render with the texture and matrices in effect) or as textured quads
 * of position, packed colour and texture coordinates gathered between begin and end; a quad batch
 * is drawn when the texture changes, when it is full and at end. Mesh.begin draws in viewport
 * units: 0 to 2 across both axes.
 */
public class Mesh {
	private final VertexAttributes attributes;
	private final int maxQuads;
	private final ByteBuffer bytes;
	private final FloatBuffer vertices;
	private final ShortBuffer indices;
	private int quads;
	private Texture texture;
	/**
	 * The packed colour given to each new quad; opaque white until setColor is called.
	 */
	protected float color = Color.toFloatBits(1, 1, 1);

	/** quads, at most maxQuads per draw */
	public Mesh(int maxQuads) {
		this(new VertexAttributes(new VertexAttribute(VertexAttribute.POSITION, 2, "a_position"),
				new VertexAttribute(VertexAttribute.COLOR_PACKED, 4, "a_color"),
				new VertexAttribute(VertexAttribute.TEXTURE_COORDINATES, 2, "a_texCoords")), maxQuads);
	}

	/** room for 4000 vertices and 6000 indices */
	public Mesh(VertexAttributes attributes) {
		this(attributes, 1000);
	}

	private Mesh(VertexAttributes attributes, int maxQuads) {
		this.attributes = attributes;
		this.maxQuads = maxQuads;
		// Four vertices per quad. quad writes 5 floats (20 bytes) per vertex, so the quad layout
		// needs a vertexSize of 20; 1000 quads then take 80,000 bytes.
		bytes = ByteBuffer.allocateDirect(maxQuads * 4 * attributes.vertexSize).order(ByteOrder.nativeOrder());
		vertices = bytes.asFloatBuffer();
		// Each quad has 6 indices of 2 bytes, so 12 bytes per quad. GL reads them as unsigned
		// shorts, so no vertex past 65535 can be reached, which limits the mesh to 16384 quads.
		indices = ByteBuffer.allocateDirect(maxQuads * 12).order(ByteOrder.nativeOrder()).asShortBuffer();
		for (int i = 0; i < maxQuads * 4; i += 4) {
			// Two triangles per quad, 0-1-2 and 2-3-0, in quad's corner order: bottom-left,
			// top-left, top-right, bottom-right. Quad 1 uses 4,5,6 and 6,7,4.
			indices.put((short)i).put((short)(i + 1)).put((short)(i + 2));
			indices.put((short)(i + 2)).put((short)(i + 3)).put((short)i);
		}
	}

	public void setVertices(float[] vertices) {
		this.vertices.position(0);
		// Writes from the start of the buffer; an array longer than the buffer throws
		// BufferOverflowException.
		this.vertices.put(vertices);
	}

	public void setIndices(short[] indices, int count) {
		this.indices.position(0);
		// These replace the quad indices built in the constructor, so later quad drawing on this
		// mesh uses them.
		this.indices.put(indices, 0, count);
	}

	/** draws the first count indices as triangles */
	public void render(int count) {
		int stride = attributes.vertexSize;
		for (VertexAttribute attribute : attributes.attributes) {
			// Each pointer starts at its attribute's byte offset in the shared interleaved buffer,
			// and the stride steps to the next vertex.
			bytes.position(attribute.offset);
			if (attribute.usage == VertexAttribute.POSITION) {
				GLES10.glEnableClientState(GLES10.GL_VERTEX_ARRAY);
				GLES10.glVertexPointer(attribute.numComponents, GLES10.GL_FLOAT, stride, bytes);
			} else if (attribute.usage == VertexAttribute.COLOR_PACKED) {
				GLES10.glEnableClientState(GLES10.GL_COLOR_ARRAY);
				// The colour is read as the 4 bytes of the packed float.
				GLES10.glColorPointer(4, GLES10.GL_UNSIGNED_BYTE, stride, bytes);
			} else if (attribute.usage == VertexAttribute.TEXTURE_COORDINATES) {
				GLES10.glEnableClientState(GLES10.GL_TEXTURE_COORD_ARRAY);
				GLES10.glTexCoordPointer(attribute.numComponents, GLES10.GL_FLOAT, stride, bytes);
			}
		}
		// Drawing always starts at index 0, so only the first count indices are used.
		indices.position(0);
		GLES10.glDrawElements(GLES10.GL_TRIANGLES, count, GLES10.GL_UNSIGNED_SHORT, indices);
	}

	/** drops the quads gathered and not yet drawn */
	public void clear() {
		quads = 0;
	}

	public void begin() {
		begin(0, 2, 0, 2);
	}

	/** sets the projection to the given area and turns on texturing and alpha blending */
	protected final void begin(float left, float right, float bottom, float top) {
		GLES10.glMatrixMode(GLES10.GL_PROJECTION);
		GLES10.glLoadIdentity();
		// Near -1 and far 1 keep z 0 in view. The no-argument begin maps 0 to 2 on both axes onto
		// the viewport.
		GLES10.glOrthof(left, right, bottom, top, -1, 1);
		GLES10.glMatrixMode(GLES10.GL_MODELVIEW);
		GLES10.glLoadIdentity();
		GLES10.glEnable(GLES10.GL_TEXTURE_2D);
		GLES10.glEnable(GLES10.GL_BLEND);
		// Blending gives result = source × alpha + destination × (1 − alpha).
		GLES10.glBlendFunc(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
	}

	public void setColor(float r, float g, float b, float alpha) {
		// Applies to quads added afterwards; quads already gathered keep their colour.
		color = Color.toFloatBits(r, g, b, alpha);
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
		quad(region, x, y, x, y + height, x + width, y + height, x + width, y);
	}

	/** adds a quad given by its bottom-left, top-left, top-right and bottom-right corners */
	protected final void quad(TextureRegion region, float x1, float y1, float x2, float y2, float x3, float y3, float x4,
			float y4) {
		// A new texture or a full buffer draws the gathered quads first. The first quad also
		// flushes, but there is nothing to draw yet.
		if (region.getTexture() != texture || quads == maxQuads) {
			flush();
			texture = region.getTexture();
		}
		float u = region.getU(), v = region.getV(), u2 = region.getU2(), v2 = region.getV2();
		// Five floats per vertex and four vertices make 20 floats per quad, so quad 3 starts at
		// float 60.
		vertices.position(quads * 20);
		// The bottom corners get v2 and the top corners get v.
		vertices.put(x1).put(y1).put(color).put(u).put(v2);
		vertices.put(x2).put(y2).put(color).put(u).put(v);
		vertices.put(x3).put(y3).put(color).put(u2).put(v);
		vertices.put(x4).put(y4).put(color).put(u2).put(v2);
		quads++;
	}

	/** draws the quads gathered so far */
	protected final void flush() {
		if (quads > 0) {
			// texture is always set here, because quad sets it before any quad is counted.
			texture.bind();
			render(quads * 6);
			// Reset so the next quad writes from the start of the buffer.
			quads = 0;
		}
	}

	public void end() {
		flush();
	}
}
