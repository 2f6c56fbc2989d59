/*
 * Picks a placement by Monte Carlo evaluation of chain potential. It first enumerates every legal
 * sequence of the current, next and next-next pairs into a MoveNode tree, settling each placement
 * with step. Each leaf gets one random-fill playout. It then runs a fixed number of playouts on
 * nodes chosen by UCB1 from the root, feeding back the chain count each random fill produces. It
 * returns the first move visited most often.
 */
package quarotra;

import quarotra.util2014.MoveNode;
import quarotra.util2014.StepResult;
import quarotra.util2014.TGameInfo;
import quarotra.util2014.TPlayer;
import quarotra.util2014.TPuyoField;
import quarotra.util2014.TPuyoPair;
import quarotra.util2014.Util;

/**
 * 3手先までの手をUCB1で評価し、ランダムに埋めたときの連鎖数で手を選ぶプレイヤー
 *
 * Builds the full tree of three-move placements, then spends a fixed playout budget choosing
 * among first moves with UCB1.
 */
public class MCRensaPlayer extends TPlayer{


	private static int no = 0;
	private static int FieldWidth = 6;


	private String name;

	private int expectedFire=0;
	private int useScoreMode = 0;
	
	public MCRensaPlayer(String name, int useScoreMode) {
		this.name = name;
		this.useScoreMode = useScoreMode;
	}
	public MCRensaPlayer() {
		this("連鎖MC", 1);
	}
	@Override
	public String playerName() {
		return this.name;
	}


	@Override
	public TPuyoPair move(TGameInfo info) {
		//前作ったところは使わない
		TPuyoField.useOldConnection = false;
		// The flag cleared just above is static, so it applies to every TPuyoField, not only the
		// ones built here.
		TPuyoField srcField = info.getMyField();

		//根＝現時点のフィールド
		MoveNode rootNode = new MoveNode();
		// 3手先読み
	
		
		int maxTotalPuyoNum = 0;

		for (TPuyoPair tpuyo0 : Util.allTPuyo(info.getMyCurrentPuyo(), FieldWidth)) {
			TPuyoField tfield0 = new TPuyoField(srcField);

			if (!tfield0.move(tpuyo0)) {
				continue;
			}
			tfield0.step(false);

			// 根に子ノードを追加
			MoveNode node0 = new MoveNode();
			node0.move = tpuyo0;
			node0.parent = rootNode;
			node0.field = tfield0;
			rootNode.childNodeList.add(node0);

			for (TPuyoPair tpuyo1 : Util.allTPuyo(info.getMyNextPuyo(), FieldWidth)) {
				TPuyoField tfield1 = new TPuyoField(tfield0);

				if (!tfield1.move(tpuyo1)) {
					continue;
				}
				tfield1.step(false);
				// node0に子ノードを追加
				MoveNode node1 = new MoveNode();
				node1.parent = node0;
				node1.field = tfield1;
				node1.move = tpuyo1;
				node0.childNodeList.add(node1);

				// この時点で2手先まで読んでる

				for (TPuyoPair tpuyo2 : Util.allTPuyo(info.getMyNextNextPuyo(), FieldWidth)) {
					TPuyoField tfield2 = new TPuyoField(tfield1);
					if (!tfield2.move(tpuyo2)) {
						continue;
					}

					tfield2.step(false);
					// node1に子ノードを追加
					MoveNode node2 = new MoveNode();
					node2.parent = node1;
					node2.field = tfield2;
					node2.move = tpuyo2;
					node1.childNodeList.add(node2);

					// The playout fills a copy, so the stored node field stays unfilled for later
					// playouts.
					TPuyoField checker = new TPuyoField(tfield2);

					// 一回ランダム打ち
					checker.fillHeightRandom(3);
					StepResult result3 = checker.step(false);
					node2.feedBack(result3.getChain());
					
					// The fullest leaf field sets the exploration constant used below.
					int totalPuyoNum = tfield2.totalPuyoNum();
					if (maxTotalPuyoNum < totalPuyoNum) {
						maxTotalPuyoNum = totalPuyoNum;
					}
				}

			}
		}

		// 置ける手がなければ手を返さない
		if (rootNode.childNodeList.isEmpty()) {
			return null;
		}

		//ucb1では、まず探索の割合を定めるcを定める
		
		int maxLoopLimit = 200000;
		// Integer division happens before the double conversion: for example, 50 puyo gives 12,
		// not 12.5.
		double C = maxTotalPuyoNum / 4;
		for (int i = 0; i < maxLoopLimit; i++) {
			MoveNode node = rootNode.selectBestUCB1One(C);
			// ランダムに埋めて連鎖数を評価する
			TPuyoField checker = new TPuyoField(node.field);
			checker.fillHeightRandom(3);
			StepResult result = checker.step(false);
			node.feedBack(result.getChain());
			
		}
		
		// 試行回数が最も多い手を選ぶ
		MoveNode bestNode = null;
		// Ties in count keep the earlier child; each child's move, count and score per count are
		// printed.
		for (MoveNode node: rootNode.childNodeList) {
			if (bestNode == null || bestNode.count < node.count ) {
				bestNode = node;
			}
			System.out.println(node.move + ",count="+ node.count +",avr="+ (node.score / node.count));
		}

		
		return bestNode.move;

	}
	public int getExpectedFire() {
		return this.expectedFire;
	}
}
