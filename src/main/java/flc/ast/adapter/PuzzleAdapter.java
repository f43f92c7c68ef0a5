/*
 * Lists PuzzleLayout items through a default single-span provider and a multi-type provider that
 * is given this adapter itself and the number 3.
 */
package flc.ast.adapter;

import app.adapter.MultiTypeItemProvider;

import com.stark.jigsaw.puzzle.PuzzleLayout;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PuzzleAdapter extends StkProviderMultiAdapter<PuzzleLayout> {
    /**
     * Starts at 0, the first position; public, so callers write it directly.
     */
    public int selectedIndex = 0;

    public PuzzleAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new MultiTypeItemProvider(this, 3));
    }
}
