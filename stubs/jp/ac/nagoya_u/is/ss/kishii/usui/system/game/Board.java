// Stand-in of the game framework, which cannot be had here: written from this project's calls.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import java.util.List;

/**
 * One player's state for a turn: the field, the pairs to come and the ojama to come, indexed by
 * turns from now.
 */
public class Board {
	private final Field			field;
	private final Puyo			currentPuyo;
	private final Puyo			nextPuyo;
	private final Puyo			nextNextPuyo;
	private final List<Integer>	numbersOfOjamaList;

	public Board(final Field field, final Puyo currentPuyo, final Puyo nextPuyo, final Puyo nextNextPuyo,
			final List<Integer> numbersOfOjamaList) {
		this.field = field;
		this.currentPuyo = currentPuyo;
		this.nextPuyo = nextPuyo;
		this.nextNextPuyo = nextNextPuyo;
		this.numbersOfOjamaList = numbersOfOjamaList;
	}

	public Field getField() {
		return field;
	}

	public Puyo getCurrentPuyo() {
		return currentPuyo;
	}

	public Puyo getNextPuyo() {
		return nextPuyo;
	}

	public Puyo getNextNextPuyo() {
		return nextNextPuyo;
	}

	public List<Integer> getNumbersOfOjamaList() {
		return numbersOfOjamaList;
	}
}
