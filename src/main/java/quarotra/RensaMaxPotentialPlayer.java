/*
 * Chooses a chain-building placement by trying every legal three-pair sequence on our field and
 * scoring only the final field. The first two placements are settled with step(false); the last
 * uses step(true), whose result supplies chain potential, connection and expected ojama. It
 * returns the first move of the best sequence and keeps that sequence's expected ojama for
 * getExpectedFire.
 */
package quarotra;

import quarotra.util2014.StepResult;
import quarotra.util2014.TGameInfo;
import quarotra.util2014.TPlayer;
import quarotra.util2014.TPuyoField;
import quarotra.util2014.TPuyoPair;
import quarotra.util2014.Util;

public class RensaMaxPotentialPlayer extends TPlayer{


	private static int no = 0;
	private static int FieldWidth = 6;


	private String name;

	private int expectedFire=0;

	public RensaMaxPotentialPlayer(String name) {
		this.name = name;
	}
	public RensaMaxPotentialPlayer() {
		this("連鎖Potential");
	}
	@Override
	public String playerName() {
		return this.name;
	}


	@Override
	public TPuyoPair move(TGameInfo info) {
		//前作ったところは使わない
		TPuyoField.useOldConnection = false;
		TPuyoField srcField = info.getMyField();


		double maxScore = Integer.MIN_VALUE;
		StepResult bestResult = null;
		TPuyoPair nextMove = null;

		// 0手先読み
		for (TPuyoPair tpuyo0 : Util.allTPuyo(info.getMyCurrentPuyo(), FieldWidth)) {
			TPuyoField tfield0 = new TPuyoField(srcField);

			if (!tfield0.move(tpuyo0)) {
				continue;
			}
			tfield0.step(false);


			for (TPuyoPair tpuyo1 : Util.allTPuyo(info.getMyNextPuyo(), FieldWidth)) {
				TPuyoField tfield1 = new TPuyoField(tfield0);

				if (!tfield1.move(tpuyo1)) {
					continue;
				}
				tfield1.step(false);


				for (TPuyoPair tpuyo2 : Util.allTPuyo(info.getMyNextNextPuyo(), FieldWidth)) {
					TPuyoField tfield2 = new TPuyoField(tfield1);

					if (!tfield2.move(tpuyo2)) {
						continue;
					}

					StepResult result2 = tfield2.step(true);

					// 連鎖ポテンシャルを優先し、連結数で差をつける
					double score = result2.getRensaPowSum() * 1000 +
							result2.getConnection() / 10.0;

					// Chain potential dominates and connection only separates near ties; for
					// example, potential 2 with connection 15 scores 2001.5.
					if (score > maxScore) {
						this.expectedFire = result2.getExpectedOjama();

						maxScore = score;
						nextMove = tpuyo0;
						bestResult = result2;
					}

				}

			}
		}
		// Null when no sequence using all three pairs can be placed.
		return nextMove;

	}
	public int getExpectedFire() {
		return this.expectedFire;
	}
}
