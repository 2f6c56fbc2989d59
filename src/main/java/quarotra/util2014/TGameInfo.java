/*
 * Bundles what a player sees on one turn: its own and the opponent's field, each side's current,
 * next and next-next pair, and the ojama list by turn. The constructors store the given references
 * as they are, and each getter returns the stored object.
 */
package quarotra.util2014;

import java.util.List;

public class TGameInfo {
	private TPuyoField myField;
	private TPuyoField enemyField;
	private TPuyoPair myCurrentPuyo;
	private TPuyoPair myNextPuyo;
	private TPuyoPair myNextNextPuyo;
	private TPuyoPair enemyCurrentPuyo;
	private TPuyoPair enemyNextPuyo;
	private TPuyoPair enemyNextNextPuyo;
	private List<Integer> ojamaList;

	public TGameInfo(TPuyoField myField, TPuyoField enemyField, TPuyoPair myCurrentPuyo, TPuyoPair myNextPuyo,
			TPuyoPair myNextNextPuyo, TPuyoPair enemyCurrentPuyo, TPuyoPair enemyNextPuyo, TPuyoPair enemyNextNextPuyo,
			List<Integer> ojamaList) {
		super();
		this.myField = myField;
		this.enemyField = enemyField;
		this.myCurrentPuyo = myCurrentPuyo;
		this.myNextPuyo = myNextPuyo;
		this.myNextNextPuyo = myNextNextPuyo;
		this.enemyCurrentPuyo = enemyCurrentPuyo;
		this.enemyNextPuyo = enemyNextPuyo;
		this.enemyNextNextPuyo = enemyNextNextPuyo;
		this.ojamaList = ojamaList;
	}

	/**
	 * Builds the one-sided form, where every enemy field and enemy pair is null.
	 */
	public TGameInfo(TPuyoField myField, TPuyoPair myCurrentPuyo, TPuyoPair myNextPuyo, TPuyoPair myNextNextPuyo,
			List<Integer> ojamaList) {
		this(myField, null, myCurrentPuyo, myNextPuyo, myNextNextPuyo, null, null, null, ojamaList);
	}

	/**
	 * @return the myField
	 */
	public TPuyoField getMyField() {
		return myField;
	}

	/**
	 * @return the enemyField
	 */
	public TPuyoField getEnemyField() {
		return enemyField;
	}

	/**
	 * @return the myCurrentPuyo
	 */
	public TPuyoPair getMyCurrentPuyo() {
		return myCurrentPuyo;
	}

	/**
	 * @return the myNextPuyo
	 */
	public TPuyoPair getMyNextPuyo() {
		return myNextPuyo;
	}

	/**
	 * @return the myNextNextPuyo
	 */
	public TPuyoPair getMyNextNextPuyo() {
		return myNextNextPuyo;
	}

	/**
	 * @return the enemyCurrentPuyo
	 */
	public TPuyoPair getEnemyCurrentPuyo() {
		return enemyCurrentPuyo;
	}

	/**
	 * @return the enemyNextPuyo
	 */
	public TPuyoPair getEnemyNextPuyo() {
		return enemyNextPuyo;
	}

	/**
	 * @return the enemyNextNextPuyo
	 */
	public TPuyoPair getEnemyNextNextPuyo() {
		return enemyNextNextPuyo;
	}

	/**
	 * @return the ojamaList
	 */
	public List<Integer> getOjamaList() {
		return ojamaList;
	}

	/**
	 * @return the first Turn that ojama come
	 */
	public int getFirstOjamaTurn() {
		// Returns the index of the first positive entry, so [0, 0, 3] gives 2. An empty list or an
		// all-zero list gives Integer.MAX_VALUE.
		for (int i = 0; i < ojamaList.size(); i++) {
			if (ojamaList.get(i) > 0) {
				return i;
			}
		}
		return Integer.MAX_VALUE;
	}
}
