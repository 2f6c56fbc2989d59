/*
 * Searches our own field for the attack sending the most ojama. It tries every legal placement
 * sequence of the current pair and, depending on attackTurn, the next one or two, adding each
 * step's ojama. It returns the first move of the best sequence. It keeps that sequence's total for
 * getMaxFire and its longest single chain for getMaxRensa.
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
 * 最大火力を出すプレイヤー
 *
 * Finds the move maximizing total ojama sent over the next attackTurn+1 moves on our field.
 */
public class MaxFirePlayer extends TPlayer{

	static int FieldWidth = 6;
	private int attackTurn = 0;
	
	private int maxFire = 0;
	private int maxRensa = 0;
	
	public MaxFirePlayer(int attackTurn) {
		assert attackTurn <= 2 && attackTurn >= 0;
		// The range is only checked with assertions enabled; any value other than 0 or 1 searches
		// three moves.
		this.attackTurn = attackTurn;
	}
	@Override
	public String playerName() {
		return "最大火力プレイヤー";
	}

	@Override
	public TPuyoPair move(TGameInfo info) {
		TPuyoField srcField = info.getMyField();
		
		maxFire = -1;
		// Starting at the lowest int means any legal sequence, even one sending nothing, gets
		// chosen. With no legal sequence the result is null and getMaxFire gives
		// Integer.MIN_VALUE.
		double maxScore = Integer.MIN_VALUE;
		TPuyoPair nextMove= null;
		
		List<TPuyoPair> debugList = new ArrayList<TPuyoPair>();
		StepResult debugResult = null;
		// 0手先読み
		for (TPuyoPair tpuyo0 : Util.allTPuyo(info.getMyCurrentPuyo(), FieldWidth)) {
			TPuyoField tfield0 = new TPuyoField(srcField);
			
			if (!tfield0.move(tpuyo0)) {
				continue;
			}
			
			StepResult result0 = tfield0.step(false);
			int score0 = result0.getOjama();
			// Each cleared puyo adds a thousandth as a tie-break; for example, 30 ojama with 12
			// cleared scores 30.012.
			double score0Double = score0 + (result0.getDelete()/1000.0);

			// maxFire0を発動
			if (attackTurn == 0) {
				if (maxScore < score0Double) {
					maxScore = score0Double;
					nextMove = tpuyo0;
					maxRensa = result0.getChain();
				}
				continue;
			}
			
			// 1手先読み
			for (TPuyoPair tpuyo1 : Util.allTPuyo(info.getMyNextPuyo(), FieldWidth)) {
				TPuyoField tfield1 = new TPuyoField(tfield0);

				if (!tfield1.move(tpuyo1)) {
					continue;
				}

				StepResult result1 = tfield1.step(false);
				double dscore1 = result1.getOjama() + (result1.getDelete()/1000.0);
				double score1 = score0Double + dscore1;

				// maxFire1発動
				if (attackTurn == 1) {
					if (maxScore < score1) {
						maxScore = score1;
						nextMove = tpuyo0;
						// maxRensa is the longest chain within the chosen sequence, not across all
						// sequences tried.
						maxRensa = Math.max(result0.getChain(), result1.getChain());
					}
					continue;
				}

				// 2手先読み
				for (TPuyoPair tpuyo2 : Util.allTPuyo(info.getMyNextNextPuyo(), FieldWidth)) {
					TPuyoField tfield2 = new TPuyoField(tfield1);
					if (!tfield2.move(tpuyo2)) {
						continue;
					}

					StepResult result2 = tfield2.step(false);
					
					double dscore2 = (result2.getOjama() + (result2.getDelete()/1000.0));
					double score2 = score1 + dscore2;
					
					// 最大値更新なら手を保存する
					if (score2 > maxScore) {
						debugList.clear();
						debugList.add(tpuyo0);
						debugList.add(tpuyo1);
						debugList.add(tpuyo2);
						debugResult = result2;
						
						maxScore = score2;

						maxRensa = Math.max(
								Math.max(result2.getChain(), result1.getChain()), 
								result0.getChain());
						nextMove = tpuyo0;
					}

				}

			}
		}
		// 最大火力を保存
		this.maxFire = (int)maxScore;

		return nextMove;
	}



	/**
	 * Holds the best total truncated to int, which drops the tie-break fraction, so 30.012 becomes
	 * 30.
	 */
	public int getMaxFire() {
		return this.maxFire;
	}
	
	public int getMaxRensa() {
		return this.maxRensa;
	}
}
