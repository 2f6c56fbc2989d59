/*
 * Looks for a full clear by walking legal placements of the current pair and, depending on
 * attackTurn, the next one or two. It steps each placement and returns the current-pair move of
 * the first sequence whose step leaves no puyo.
 */
package quarotra;

import quarotra.util2014.StepResult;
import quarotra.util2014.TGameInfo;
import quarotra.util2014.TPlayer;
import quarotra.util2014.TPuyoField;
import quarotra.util2014.TPuyoPair;
import quarotra.util2014.Util;

/**
 * とりあえず全消ししてみる
 *
 * 無理な場合はnullを返す。
 */
public class ZenkeshiPlayer extends TPlayer{

	// 何手先までの全消しを探すか。
	// 0のとき、今の手だけで全消しできるかを見る。
	private int attackTurn = 0;

	public ZenkeshiPlayer(int attackTurn) {
		this.attackTurn = attackTurn;
	}
	@Override
	public String playerName() {
		return "全消しさん";
	}

	@Override
	public TPuyoPair move(TGameInfo info) {
		TPuyoField srcField = info.getMyField();

		// 0手先読み
		for (TPuyoPair tpuyo0 : Util.allTPuyo(info.getMyCurrentPuyo(), srcField.getWidth())) {
			// The search is depth-first: each first move is checked alone and then through its
			// deeper sequences. An earlier first move that clears late therefore wins over a later
			// one that clears at once.
			TPuyoField tfield0 = new TPuyoField(srcField);

			if (!tfield0.move(tpuyo0)) {
				continue;
			}

			StepResult result0 = tfield0.step(false);

			// 残りぷよがゼロなら全消し
			if (result0.getRemain() == 0) {
				return tpuyo0;
			}

			if (attackTurn == 0) {
				continue;
			}

			// 1手先読み
			for (TPuyoPair tpuyo1 : Util.allTPuyo(info.getMyNextPuyo(), srcField.getWidth())) {
				TPuyoField tfield1 = new TPuyoField(tfield0);

				if (!tfield1.move(tpuyo1)) {
					continue;
				}

				StepResult result1 = tfield1.step(false);

				if (result1.getRemain() == 0) {
					return tpuyo0;
				}

				// 1手先までで打ち切り
				if (attackTurn == 1) {
					// Stops at two moves here; any attackTurn other than 0 or 1 searches three.
					continue;
				}

				// 2手先読み
				for (TPuyoPair tpuyo2 : Util.allTPuyo(info.getMyNextNextPuyo(), srcField.getWidth())) {
					TPuyoField tfield2 = new TPuyoField(tfield1);
					if (!tfield2.move(tpuyo2)) {
						continue;
					}

					StepResult result2 = tfield2.step(false);

					if (result2.getRemain() == 0) {
						return tpuyo0;
					}
				}
			}
		}
		return null;
	}
}
