/*
 * Runs the same priority cascade as FlexiblePlayerLv2, but the chain-building fallback is an
 * MCRensaPlayer whose score mode comes from the constructor. There is no separate high-fire
 * branch, and each decision prints which branch fired to standard output. As there, getMaxFire
 * values are read only after the matching move call on the same sub-player.
 */
package quarotra;

import quarotra.util2014.TGameInfo;
import quarotra.util2014.TPlayer;
import quarotra.util2014.TPuyoPair;

public class FlexiblePlayerLv2MC extends TPlayer {
	
	private MaxFirePlayer maxFire0player = new MaxFirePlayer(0);
	private MaxFirePlayer maxFire1player = new MaxFirePlayer(1);
	private MaxFirePlayer maxFire2player = new MaxFirePlayer(2);
	private ZenkeshiPlayer zenkeshi0player = new ZenkeshiPlayer(0);
	private ZenkeshiPlayer zenkeshi1player = new ZenkeshiPlayer(1);
	private ZenkeshiPlayer zenkeshi2player = new ZenkeshiPlayer(2);

	private MCRensaPlayer maxRensaPlayer = new MCRensaPlayer();
	private MaxFireEnemyPlayer maxFireEnemyPlayer = new MaxFireEnemyPlayer(2);

	private String name = null;

	/**
	 * Replaces the field initializer's MCRensaPlayer, so the given name and mcUseMode decide the
	 * fallback player.
	 */
	public FlexiblePlayerLv2MC(String name, int mcUseMode) {
		this.name = name;
		this.maxRensaPlayer = new MCRensaPlayer(name, mcUseMode);
	}
	
	@Override
	public String playerName() {
		if (name != null) {
			return name;
		} else {
			return "フレキシ";
		}
	}

	private TPuyoPair singleModeMove(TGameInfo info) {

		double fieldFilledRate = filledPercentage(info);
		
		TPuyoPair myBestAttack = this.maxFire2player.move(info);
		TPuyoPair rensaAttack = this.maxRensaPlayer.move(info);
		// フィールドが75%を超えて埋まったら攻撃。
		if (fieldFilledRate > 0.75) {
			System.out.println("打つわ." + maxFire2player.getMaxRensa());
			// A maximum chain of 0 means the best-scoring attack sequence triggers no chain at
			// all.
			if (maxFire2player.getMaxRensa() == 0) {
				System.out.println("emergency!");
			}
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
				System.out.println("おじゃま察知0");
				return maxFire0player.move(info);
			}
			System.out.println("全消し0");
			return zenkeshiPuyoPair;
		}

		// おじゃま君が1ターン後に来る。
		if (ojamaComeTurn == 1) {
			
			// 同様に全消し打ってみたり。
			TPuyoPair zenkeshiPuyoPair = zenkeshi1player.move(info);
			// 同様に一応打ってみたり
			if (zenkeshiPuyoPair == null) {
				System.out.println("おじゃま察知1");
				return maxFire1player.move(info);
			} else {
				System.out.println("全消し1");
				return zenkeshiPuyoPair;
			}
		}
		
		// Reached only when ojama is due neither now nor next turn; a full clear within three
		// moves still takes priority here.
		TPuyoPair zenkeshiPuyoPair = zenkeshi2player.move(info);
		// 2手先までに全消しできるならそれを打つ。
		if (zenkeshiPuyoPair != null) {
			System.out.println("全消し2");
			return zenkeshiPuyoPair;
		}
		// おじゃまが2ターン後に来るか、フィールドが埋まりすぎなら最大火力。
		if (ojamaComeTurn == 2 ||
				fieldFilledRate >= 0.75) {

			System.out.print("火力重視2");
			if (ojamaComeTurn == 2) {
				System.out.print("お邪魔察知");
			}
			if (fieldFilledRate >= 0.75) {
				System.out.print("埋まりすぎ");
			}
			System.out.println();

			return this.maxFire2player.move(info);
		}
		
		// Crush check: the enemy move is non-null only if some enemy sequence sends ojama, and our
		// immediate fire must lead it by at least 10. For example, 30 against 18 leads by 12, so
		// we fire.
		TPuyoPair enemyMaxFirePuyo = this.maxFireEnemyPlayer.move(info);
		TPuyoPair myMaxFirePuyo0 = maxFire0player.move(info);
		int enemyFire = maxFireEnemyPlayer.getMaxFire();
		int myFire0 = this.maxFire0player.getMaxFire();
		// つぶし優先
		if (enemyMaxFirePuyo != null && myFire0 - enemyFire >= 10) {
			System.out.println("火力重視0：つぶし");
			return myMaxFirePuyo0;
		}
		
		// Every remaining case builds chains with the Monte Carlo player.
		TPuyoPair rensaPlayerPuyo = maxRensaPlayer.move(info);
		return rensaPlayerPuyo;
	}

}
