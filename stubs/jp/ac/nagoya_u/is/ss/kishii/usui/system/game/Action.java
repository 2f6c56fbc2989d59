// Stand-in of the game framework, which cannot be had here: written from this project's calls.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

/**
 * A placement: the direction of the second puyo and the axis's column.
 */
public class Action {
	private final Puyo.PuyoDirection	direction;
	private final int					column;

	public Action(final Puyo.PuyoDirection direction, final int column) {
		this.direction = direction;
		this.column = column;
	}

	public Puyo.PuyoDirection getDirection() {
		return direction;
	}

	public int getColumn() {
		return column;
	}
}
