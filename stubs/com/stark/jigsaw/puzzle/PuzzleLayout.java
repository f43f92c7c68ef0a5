package com.stark.jigsaw.puzzle;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the jigsaw library's layout template: areas that tile a container, one per piece.
 * The areas sit in rows; ROWS[pieceCount][theme] gives the pieces of each row, top to bottom.
 * Each area is a quadrilateral whose corners are fractions of the container. A slant makes the
 * splits inside a row lean and the borders between rows tilt; slant 0 gives plain rectangles.
 */
public abstract class PuzzleLayout {
    /** Per piece count (2 to 9), the themes; a theme lists the pieces of each row. */
    protected static final int[][][] ROWS = {
            {}, {},
            {{2}, {1, 1}},
            {{1, 2}, {2, 1}, {3}},
            {{2, 2}, {1, 3}, {3, 1}},
            {{2, 3}, {3, 2}, {1, 4}},
            {{3, 3}, {2, 2, 2}, {1, 2, 3}},
            {{3, 4}, {2, 3, 2}, {1, 3, 3}},
            {{4, 4}, {2, 3, 3}, {3, 2, 3}},
            {{3, 3, 3}, {2, 3, 4}, {4, 5}},
    };

    /** Corners of each area: top left, top right, bottom right, bottom left, as x, y pairs. */
    private final List<float[]> areas = new ArrayList<>();

    protected PuzzleLayout(int[] rows, float slant) {
        for (int row = 0; row < rows.length; row++) {
            float top = (float) row / rows.length;
            float bottom = (float) (row + 1) / rows.length;
            float topTilt = row == 0 ? 0f : slant;
            float bottomTilt = row == rows.length - 1 ? 0f : slant;
            for (int piece = 0; piece < rows[row]; piece++) {
                float topLeft = splitX(piece, rows[row], slant);
                float topRight = splitX(piece + 1, rows[row], slant);
                float bottomRight = splitX(piece + 1, rows[row], -slant);
                float bottomLeft = splitX(piece, rows[row], -slant);
                areas.add(new float[]{
                        topLeft, borderY(top, topTilt, topLeft), topRight, borderY(top, topTilt, topRight),
                        bottomRight, borderY(bottom, bottomTilt, bottomRight), bottomLeft, borderY(bottom, bottomTilt, bottomLeft)});
            }
        }
    }

    /** x of a split (0 the left edge, pieces the right edge) in a row of pieces, leaned except at the container's edges. */
    private static float splitX(int split, int pieces, float lean) {
        return split == 0 || split == pieces ? (float) split / pieces : (float) split / pieces + lean;
    }

    /** y at x of the border between rows that lies at y: tilted up to the left, down to the right. */
    private static float borderY(float y, float tilt, float x) {
        return y + tilt * (x - 0.5f);
    }

    public int getAreaCount() {
        return areas.size();
    }

    /** The outline of area index in a container of width x height pixels. */
    public Path getAreaPath(int index, float width, float height) {
        float[] corners = areas.get(index);
        Path path = new Path();
        path.moveTo(corners[0] * width, corners[1] * height);
        for (int i = 2; i < corners.length; i += 2) {
            path.lineTo(corners[i] * width, corners[i + 1] * height);
        }
        path.close();
        return path;
    }
}
