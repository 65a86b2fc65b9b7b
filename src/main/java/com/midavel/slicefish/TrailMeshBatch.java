/*
 * Collects trail geometry into shared vertex and index arrays and draws it in one mesh call. Each
 * begin2/end2 pair brackets one group of vertices; vertex writes five floats (x, y, packed color,
 * u, v) and addIndices turns group-local indices into absolute ones. flush2 uploads and renders
 * everything, then resets the offsets.
 */
package com.midavel.slicefish;

import com.midavel.ag.graphics.Mesh;
import com.midavel.ag.graphics.VertexAttribute;
import com.midavel.ag.graphics.VertexAttributes;

public final class TrailMeshBatch {
    final SliceInputHandler owner;
    private boolean drawing;
    private float[] vertices;
    private short[] indices;

    private Mesh mesh;

    private int vertexCount;
    private int indexBase;
    private int vertexOffset;
    private int indexCount;

    public TrailMeshBatch(SliceInputHandler owner) {
        this.owner = owner;
        drawing = false;

        VertexAttributes vertexDataType = new VertexAttributes(
                new VertexAttribute(0, 2, "a_position"),
                new VertexAttribute(5, 4, "a_color"),
                new VertexAttribute(3, 2, "a_texCoords")
        );

        // Room for 600 vertices and 800 indices: with nine vertices and twelve indices per
        // segment, 66 segments fit, and a 67th would write past the arrays and throw.
        vertices = new float[600 * 5];
        indices = new short[800];
        mesh = new Mesh(vertexDataType);
        vertexOffset = 0;
        indexCount = 0;
    }

    public final void begin2() {
        if (drawing) {
            throw new IllegalStateException("you have to call end() first");
        }

        drawing = true;

        vertexCount = 0;
    }

    public final void end2() {
        if (!drawing) {
            throw new IllegalStateException("begin() must be called before end().");
        }

        drawing = false;

        // After a nine-vertex segment the index base grows by 9 and the float offset by 45.
        indexBase += vertexCount;

        vertexOffset += vertexCount * 5;
    }

    public final void vertex(float x, float y, float c, float u, float v) {
        if (!drawing) {
            throw new IllegalStateException("call begin() first.");
        }

        int offset = vertexCount * 5;
        vertices[vertexOffset + offset + 0] = x;
        vertices[vertexOffset + offset + 1] = y;
        vertices[vertexOffset + offset + 2] = c;
        vertices[vertexOffset + offset + 3] = u;
        vertices[vertexOffset + offset + 4] = v;

        vertexCount++;
    }

    public final void addIndices(int[] indices) {
        if (!drawing) {
            throw new IllegalStateException("call begin() first.");
        }

        for (int i = 0; i < indices.length; ++i) {
            // Indices may only refer to vertices of the open group; a segment's highest, 8, is
            // below 9.
            if (indices[i] >= vertexCount) {
                throw new IllegalStateException("index great than vertex.");
            }
            // For the third segment, base 18 turns local 5 into 23.
            this.indices[indexCount++] = (short) (indexBase + indices[i]);
        }
    }

    public final void flush2() {
        if (drawing) {
            throw new IllegalStateException("end() must be called before flush().");
        }

        // The whole array is passed, but only indexCount indices are drawn.
        mesh.setVertices(vertices);
        mesh.setIndices(indices, indexCount);
        mesh.render(indexCount);

        vertexOffset = 0;
        indexCount = 0;
        indexBase = 0;
    }
}
