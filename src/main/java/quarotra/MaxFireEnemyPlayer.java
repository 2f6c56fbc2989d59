/*
 * Estimates the opponent's attack by trying every legal placement sequence of the enemy's current
 * pair and, depending on attackTurn, the next one or two. It sums the ojama sent at each step. It
 * returns the enemy's first move of the best sequence and stores the best total for getMaxFire,
 * which FlexiblePlayerLv2 compares against its own fire.
 */
package quarotra;

import java.util.ArrayList;
import java.util.List;

import quarotra.util2014.StepResult;
import quarotra.util2014.TGameInfo;
import quarotra.util2014.TPlayer;
import quarotra.util2014.TPuyoField;
import quarotra.util2014.TPuyoPair;
import quarotra.util2014.Util;

/**
 * 相手フィールドでの最大火力を求めるプレイヤー
 *
 * Looks ahead on the enemy field to estimate how much ojama the enemy can send within
 * attackTurn+1 moves.
 */
public class MaxFireEnemyPlayer extends TPlayer{

	static int FieldWidth = 6;
	private int attackTurn = 0;
	
	private int maxFire = 0;
	
	public MaxFireEnemyPlayer(int attackTurn) {
		// The range is only checked with assertions enabled; any value other than 0 or 1 searches
		// three moves.
		assert attackTurn <= 2 && attackTurn >= 0;
		this.attackTurn = attackTurn;
	}
	@Override
	public String playerName() {
		return "最大火力プレイヤー";
	}

	@Override
	public TPuyoPair move(TGameInfo info) {
		TPuyoField srcField = info.getEnemyField();
		
		// The best score starts at 0 and only strictly higher totals replace it. A null result
		// therefore means no sequence sends any ojama, and getMaxFire then reports 0.
		maxFire = -1;
		double maxScore = 0;
		TPuyoPair nextMove= null;
		
		List<TPuyoPair> debugList = new ArrayList<TPuyoPair>();
		StepResult debugResult = null;
		// 0手先読み
		for (TPuyoPair tpuyo0 : Util.allTPuyo(info.getEnemyCurrentPuyo(), FieldWidth)) {
			TPuyoField tfield0 = new TPuyoField(srcField);
			if (!tfield0.move(tpuyo0)) {
				continue;
			}
			
			StepResult result0 = tfield0.step(false);
			int score0 = result0.getOjama();
			
			// maxFire0を発動
			if (attackTurn == 0) {
				if (maxScore < score0) {
					maxScore = score0;
					nextMove = tpuyo0;
				}
				continue;
			}
			
			// 1手先読み
			for (TPuyoPair tpuyo1 : Util.allTPuyo(info.getEnemyNextPuyo(), FieldWidth)) {
				TPuyoField tfield1 = new TPuyoField(tfield0);

				if (!tfield1.move(tpuyo1)) {
					continue;
				}

				StepResult result1 = tfield1.step(false);
				int score1 = score0 + result1.getOjama();

				// maxFire1発動
				if (attackTurn == 1) {
					if (maxScore < score1) {
						maxScore = score1;
						nextMove = tpuyo0;
					}
					continue;
				}

				// 2手先読み
				for (TPuyoPair tpuyo2 : Util.allTPuyo(info.getEnemyNextNextPuyo(), FieldWidth)) {
					TPuyoField tfield2 = new TPuyoField(tfield1);
					if (!tfield2.move(tpuyo2)) {
						continue;
					}

					StepResult result2 = tfield2.step(false);
					
					// Adds up all three moves, for example 0 + 6 + 30 = 36; only the first move of
					// the best sequence is kept.
					double score2 = score1 + result2.getOjama();
					
					// 最大値更新なら手を保存する
					if (score2 > maxScore) {
						debugList.clear();
						debugList.add(tpuyo0);
						debugList.add(tpuyo1);
						debugList.add(tpuyo2);
						debugResult = result2;
						
						maxScore = score2;
						nextMove = tpuyo0;
					}

				}

			}
		}
		// 最大火力を保存
		this.maxFire = (int)maxScore;

		return nextMove;
	}

	public int getMaxFire() {
		return this.maxFire;
	}
}
