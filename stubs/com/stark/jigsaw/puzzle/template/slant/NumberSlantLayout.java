package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

/**
 * Stand-in for the jigsaw library's slant templates: the rows of theme `theme` for pieceCount
 * pieces, with leaning splits and tilted borders.
 */
public class NumberSlantLayout extends PuzzleLayout {
    private final int theme;

    public NumberSlantLayout(int pieceCount, int theme) {
        super(ROWS[pieceCount][theme], 0.06f);
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
