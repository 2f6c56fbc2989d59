/*
 * Chooses each move by asking several sub-strategies in a fixed priority order, driven by when
 * ojama is due and how full the field is. Each sub-player is built once and reused across turns.
 * The values read through getMaxFire come from that player's most recent move call, so the move
 * call must come before each read.
 */
package quarotra;

import quarotra.util2014.TGameInfo;
import quarotra.util2014.TPlayer;
import quarotra.util2014.TPuyoPair;

/**
 * 状況に応じて全消し・最大火力・連鎖構築を切り替えるプレイヤー。
 */
public class FlexiblePlayerLv2 extends TPlayer{
	
	private MaxFirePlayer maxFire0player = new MaxFirePlayer(0);
	private MaxFirePlayer maxFire1player = new MaxFirePlayer(1);
	private MaxFirePlayer maxFire2player = new MaxFirePlayer(2);
	private ZenkeshiPlayer zenkeshi0player = new ZenkeshiPlayer(0);
	private ZenkeshiPlayer zenkeshi1player = new ZenkeshiPlayer(1);
	private ZenkeshiPlayer zenkeshi2player = new ZenkeshiPlayer(2);

	private RensaMaxPotentialPlayer maxRensaPlayer = new RensaMaxPotentialPlayer();
	private MaxFireEnemyPlayer maxFireEnemyPlayer = new MaxFireEnemyPlayer(2);
	private String name = null;

	public FlexiblePlayerLv2(String name) {
		this.name = name;
		this.maxRensaPlayer = new RensaMaxPotentialPlayer(name);
	}
	
	@Override
	public String playerName() {
		if (name != null) {
			return name;
		} else {
			return "フレキシ";
		}
	}

	/**
	 * Without an opponent only fullness matters: above 75% the best three-move attack is taken,
	 * otherwise the chain-potential move. Both are computed before choosing.
	 */
	private TPuyoPair singleModeMove(TGameInfo info) {

		double fieldFilledRate = filledPercentage(info);
		
		TPuyoPair myBestAttack = this.maxFire2player.move(info);
		TPuyoPair rensaAttack = this.maxRensaPlayer.move(info);
		// フィールドが75%を超えて埋まったら攻撃。
		if (fieldFilledRate > 0.75) {
			return myBestAttack;
		} else {
			return rensaAttack;
		}
	}
	
	@Override
	public TPuyoPair move(TGameInfo info) {
		// おじゃま君が来るターン
		int ojamaComeTurn = ojamaComeTurn(info);
		double fieldFilledRate = filledPercentage(info);
		
		if (info.getEnemyField() == null) {
			return singleModeMove(info);
		}
	
		// おじゃま君が0ターン後に来る。
		if (ojamaComeTurn == 0) {
			
			// ０ターン後までに全消し打ってみたり
			TPuyoPair zenkeshiPuyoPair = zenkeshi0player.move(info);
			// 出なかったら一応最大速度打ってみたり
			if (zenkeshiPuyoPair == null) {
				return maxFire0player.move(info);
			}
			return zenkeshiPuyoPair;
		}

		// おじゃま君が1ターン後に来る。
		if (ojamaComeTurn == 1) {
			
			// 同様に全消し打ってみたり。
			TPuyoPair zenkeshiPuyoPair = zenkeshi1player.move(info);
			// 同様に一応打ってみたり
			if (zenkeshiPuyoPair == null) {
				return maxFire1player.move(info);
			} else {
				return zenkeshiPuyoPair;
			}
		}
		
		// Reached only when the ojama turn is neither 0 nor 1; a full clear within three moves
		// still comes first.
		TPuyoPair zenkeshiPuyoPair = zenkeshi2player.move(info);
		// 2手先までに全消しできるならそれを打つ。
		if (zenkeshiPuyoPair != null) {
			return zenkeshiPuyoPair;
		}
		// おじゃまが2ターン後に来るか、フィールドが埋まりすぎなら最大火力。
		if (ojamaComeTurn == 2 ||
				fieldFilledRate >= 0.75) {

			return this.maxFire2player.move(info);
		}
		
		// Crush check: the enemy player returns a move only when some enemy sequence sends ojama,
		// and our one-move fire must beat it by at least 10. For example, 25 against 12 leads by
		// 13, so we fire now.
		TPuyoPair enemyMaxFirePuyo = this.maxFireEnemyPlayer.move(info);
		TPuyoPair myMaxFirePuyo0 = maxFire0player.move(info);
		int enemyFire = maxFireEnemyPlayer.getMaxFire();
		int myFire0 = this.maxFire0player.getMaxFire();
		// つぶし優先
		if (enemyMaxFirePuyo != null && myFire0 - enemyFire >= 10) {
			return myMaxFirePuyo0;
		}
		
		TPuyoPair myMaxFirePuyo2 = maxFire2player.move(info);
		// 最大火力が100を超えていれば
		TPuyoPair rensaPlayerPuyo = maxRensaPlayer.move(info);
		int myMaxFire = maxFire2player.getMaxFire();
		// Otherwise a three-move attack worth over 100 ojama is taken; below that, the
		// chain-building move is used.
		if (myMaxFire > 100) {
			return myMaxFirePuyo2;
		} else {
			return rensaPlayerPuyo;
		}

	}

}
