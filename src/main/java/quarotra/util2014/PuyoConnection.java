/*
 * Finds groups of four-way-connected cells of one color in a field by depth-first flood fill. Each
 * cell of a group points to one shared WrappedInteger counter, so a cell lookup gives its group's
 * size. calc must run before getNum or each, because they read the matrix that calc builds. Groups
 * of four or more count as erased, and their sizes and total feed the getters.
 */
package quarotra.util2014;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PuyoConnection implements IPuyoConnection{
	private final int Width, Height;
	/**
	 * Null marks a cell that is empty or ojama. Otherwise the cell holds its group's counter, and
	 * all cells of a group hold the same object.
	 */
	private WrappedInteger[][] matrix;
	private List<Integer> numbersOfConnectionList = new ArrayList<Integer>();
	private List<Point> erasePointList = new ArrayList<Point>();
	private int numberOfErasedPuyo = 0;
	private int numberOfTotalPuyo =0;

	public PuyoConnection(int width, int height) {
		this.Width = width;
		this.Height = height;
	}

	@Override
	public boolean calc(TPuyoField field) {
		// A fresh matrix per call keeps one field's groups from leaking into the next.
		this.matrix = new WrappedInteger[this.Height][this.Width];
		return calcConnectedPuyo(field, this.matrix);
	}

	private boolean calcConnectedPuyo(TPuyoField field, WrappedInteger[][] matrix) {
		boolean result = false;
		this.numberOfErasedPuyo = 0;
		this.numberOfTotalPuyo =0;
		this.numbersOfConnectionList.clear();
		Set<WrappedInteger> erasedSet = new HashSet<WrappedInteger>();
		WrappedInteger counter;
		// find not counted color puyo(except ojama puyo)
		for (int y = 0; y < Height; y++) {
			for (int x = 0; x < Width; x++) {
				TPuyoColor color = field.getPuyo(x, y);
				// Every non-None cell, ojama included, counts toward the total that getRemain
				// starts from.
				if (!color.isNone()){
					numberOfTotalPuyo ++;
				}
				if (matrix[y][x] != null) {
					continue;
				}
				// Only color cells (Unknwon included) start a group; ojama and None cells stay
				// null in the matrix.
				if (!color.isColor()) {
					continue;
				}
				counter = new WrappedInteger(1);
				matrix[y][x] = counter;
				calc4WayConnection(field, x, y, counter, field.getPuyo(x, y), matrix);
				// For example, four Red cells in a row from x 0 to 3 on row 0 give one counter of
				// 4, so calc returns true and the erased count is 4.
				if (counter.intValue() >= 4) {
					result = true;
					erasedSet.add(counter);
				}
			}
		}
		for (WrappedInteger wi : erasedSet) {
			this.numberOfErasedPuyo += wi.intValue();
			this.numbersOfConnectionList.add(wi.intValue());
		}
		return result;
	}

	/**
	 * Recursion visits each cell at most once, because a cell is marked before its neighbours are
	 * explored, so the depth is bounded by the field's cell count.
	 */
	private void calc4WayConnection(TPuyoField field, int x, int y, WrappedInteger counter, TPuyoColor color,
			WrappedInteger[][] matrix) {
		for (Way way : Way.way4()) {
			int nextX = x + way.getX();
			int nextY = y + way.getY();
			if (!field.isOnField(nextX, nextY)) {
				continue;
			}
			if (matrix[nextY][nextX] != null) {
				continue;
			}
			if (field.getPuyo(nextX, nextY) == color) {
				counter.add(1);
				matrix[nextY][nextX] = counter;
				calc4WayConnection(field, nextX, nextY, counter, color, matrix);
			}
		}
	}

	@Override
	public final int getNum(int x, int y) {
		// Returns 0 for empty and ojama cells, and the full group size for any cell of a group.
		return matrix[y][x] == null ? 0 : matrix[y][x].intValue();
	}

	@Override
	public void each(GroupGetter getter) {
		// Empty cells are reported with 0 every time. A group is offered at each of its cells in
		// row order until the getter returns true, and after that the group is skipped.
		Set<WrappedInteger> doneSet = new HashSet<WrappedInteger>();
		for (int y = 0; y < Height; y++) {
			for (int x = 0; x < Width; x++) {
				WrappedInteger wi = matrix[y][x];
				if (wi == null) {
					getter.func(x, y, 0);
				} else if (doneSet.contains(wi)) {
					continue;
				} else if (getter.func(x, y, wi.intValue())) {
					doneSet.add(wi);
				}
			}
		}
	}

	/**
	 * @return the numbersOfConnectionList
	 */
	@Override
	public final List<Integer> getNumbersOfConnectionList() {
		return numbersOfConnectionList;
	}
	/**
	 * @return the remain puyo
	 */
	@Override
	public final int getRemain(){
		// For example, with 20 non-empty cells and one erased group of 4, this returns 16.
		return numberOfTotalPuyo - numberOfErasedPuyo;
	}

	@Override
	public final int getNumberOfErasedPuyo(){
		return numberOfErasedPuyo;
	}

	@FunctionalInterface
	public interface GroupGetter {
		boolean func(int x, int y, int num);
	}
}
