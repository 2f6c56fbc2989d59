// Stand-in of the game framework, which cannot be had here: written from this project's calls.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import java.util.List;

/**
 * A player that the host calls each turn; the host hands in the boards with setBoards.
 */
public abstract class AbstractPlayer {
	private static final int[]	COLOR_BONUS	= { 0, 3, 6, 12, 24 };

	private Board				myBoard;
	private Board				enemyBoard;

	public AbstractPlayer(final String name) {
	}

	public abstract void initialize();

	public abstract Action doMyTurn();

	public abstract void inputResult();

	/**
	 * enemyBoard is null when there is no opponent.
	 */
	public void setBoards(final Board myBoard, final Board enemyBoard) {
		this.myBoard = myBoard;
		this.enemyBoard = enemyBoard;
	}

	public Board getMyBoard() {
		return myBoard;
	}

	public Board getEnemyBoard() {
		return enemyBoard;
	}

	/**
	 * What is known of the opponent, here its board; null in single-player mode.
	 */
	public Board getEnemyPlayerInfo() {
		return enemyBoard;
	}

	/**
	 * Ojama sent by one round of erasing: score = 10 * erased * bonus, the bonus being the chain,
	 * color and group size bonuses and at least 1; 70 score makes one ojama, and the all-clear
	 * bonus adds 30.
	 */
	public static int calculateNumberOfOjama(final int numberOfErasedPuyo, final int numberOfChain,
			final int numberOfColor, final List<Integer> numbersOfConnectionList, final boolean isAllClearBonus) {
		int bonus = numberOfChain <= 3 ? 8 * (numberOfChain - 1) : Math.min(32 * (numberOfChain - 3), 512);
		bonus += COLOR_BONUS[Math.min(numberOfColor, COLOR_BONUS.length) - 1];
		for (final int size : numbersOfConnectionList) {
			bonus += size < 5 ? 0 : size >= 11 ? 10 : size - 3;
		}
		final int score = 10 * numberOfErasedPuyo * Math.max(bonus, 1);
		return score / 70 + (isAllClearBonus ? 30 : 0);
	}
}
