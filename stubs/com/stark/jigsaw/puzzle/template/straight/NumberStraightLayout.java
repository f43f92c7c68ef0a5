package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

/**
 * Stand-in for the jigsaw library's straight templates: the rows of theme `theme` for pieceCount
 * pieces, as a grid of rectangles.
 */
public class NumberStraightLayout extends PuzzleLayout {
    private final int theme;

    public NumberStraightLayout(int pieceCount, int theme) {
        super(ROWS[pieceCount][theme], 0f);
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
