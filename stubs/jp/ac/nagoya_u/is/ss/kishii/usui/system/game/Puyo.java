// Stand-in of the game framework, which cannot be had here: written from this project's calls.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

/**
 * The falling pair; FIRST is the axis.
 */
public class Puyo {
	public enum PuyoNumber {
		FIRST, SECOND
	}

	/**
	 * Where the second puyo sits against the axis.
	 */
	public enum PuyoDirection {
		UP, DOWN, LEFT, RIGHT
	}

	private final PuyoType	first;
	private final PuyoType	second;

	public Puyo(final PuyoType first, final PuyoType second) {
		this.first = first;
		this.second = second;
	}

	public PuyoType getPuyoType(final PuyoNumber number) {
		return number == PuyoNumber.FIRST ? first : second;
	}
}
