/*
 * Holds one node of a search tree, with its parent link, the move and field it stands for, its
 * children, and a running score total and visit count. Callers walk down with selectRandomOne,
 * which goes to a random leaf, or with selectBestUCB1One, which picks one child by UCB1. They then
 * push a result back up with feedBack, which adds it to every node from this one to the root.
 */
package quarotra.util2014;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MoveNode {
	/**
	 * One generator with a fixed seed is shared by all nodes, so random descents repeat the same
	 * way from run to run.
	 */
	private static Random rand = new Random(0);
	public MoveNode parent = null;
	public TPuyoPair move = null;
	public List<MoveNode> childNodeList = new ArrayList<MoveNode>();
	public double score = 0;
	public int count = 0;
	public TPuyoField field = null;

	public MoveNode selectRandomOne() {
		if (childNodeList.isEmpty()) {
			return this;
		}
		return childNodeList.get(rand.nextInt(childNodeList.size())).selectRandomOne();
	}

	/**
	 * Looks only one level down and returns a child, not a leaf. It uses this node's count as n
	 * for every child. A child with no visits scores positive infinity, so it is chosen at once
	 * and the loop stops early.
	 */
	public MoveNode selectBestUCB1One(double C) {
		if (childNodeList.isEmpty()) {
			return this;
		}
		double bestUcb1 = Double.NEGATIVE_INFINITY;
		MoveNode best = null;
		for (MoveNode node : childNodeList) {
			double ucb1 = node.ucb1(C, count);
			if (ucb1 > bestUcb1) {
				bestUcb1 = ucb1;
				best = node;
				if (bestUcb1 == Double.POSITIVE_INFINITY) {
					break;
				}
			}
		}
		return best;
	}

	// x̄_j + c * sqrt(2 * ln(n) / n_j)
	public double ucb1(double C, int totalPlayingCount) {
		// With score 3, count 2, C 1 and a parent count of 8, the result is 1.5 + sqrt(2·ln 8 /
		// 2), which is about 2.94.
		if (count == 0) {
			return Double.POSITIVE_INFINITY;
		}
		double ave = score / count;
		return ave + C * Math.sqrt(2 * Math.log(totalPlayingCount) / count);
	}

	/**
	 * Recurses up the parent links, so the root's count ends up equal to the total number of
	 * feedBack calls made anywhere below it.
	 */
	public void feedBack(double score) {
		this.count++;
		this.score += score;
		if (parent != null) {
			parent.feedBack(score);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(move);
		sb.append("score:").append(score);
		return sb.toString();
	}
}
