// Stand-in of the game framework, which cannot be had here: written from this project's calls.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

/**
 * A player's field, cells[y][x] with row 0 at the bottom; null where empty.
 */
public class Field {
	private final PuyoType[][]	cells;

	public Field(final PuyoType[][] cells) {
		this.cells = cells;
	}

	public int getWidth() {
		return cells[0].length;
	}

	public int getHeight() {
		return cells.length;
	}

	public PuyoType getPuyoType(final int x, final int y) {
		return cells[y][x];
	}
}
