/*
 * Finds same-color groups in one pass: columns from left to right, each from the bottom up. Each
 * new cell joins the group of a matching left or lower neighbour, or a new group. When both
 * neighbours match but belong to different groups, the two groups are merged. Groups reaching four
 * are gathered for the erase totals.
 */
package quarotra.util2014;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PuyoConnection2 implements IPuyoConnection {
	private final int Width, Height;
	private List<Integer> numbersOfConnectionList = new ArrayList<Integer>();
	private List<Point> erasePointList = new ArrayList<Point>();
	private int numberOfErasedPuyo = 0;
	private int numberOfTotalPuyo =0;
	/**
	 * Cells of one group share one PuyoGroup object; empty and ojama cells stay null.
	 */
	private PuyoGroup[][] matrix;
	
	/**
	 * num always equals the size of connectionPointList, since every constructor and mutator
	 * changes both together.
	 */
	static class PuyoGroup{
		private int num;
		private List<Point> connectionPointList;
		public PuyoGroup() {
			this.num = 0;
			this.connectionPointList = new ArrayList<Point>();
		}
		public PuyoGroup(int x, int y) {
			this.num = 1;
			this.connectionPointList = new ArrayList<Point>();
			this.connectionPointList.add(new Point(x,y));
		}
		/**
		 * Returns false when both are the same group, so a cell whose left and lower neighbours
		 * already share a group is not counted twice.
		 */
		public boolean merge(PuyoGroup child){
			if(this == child){
				return false;
			}
			this.num += child.num;
			this.connectionPointList.addAll(child.connectionPointList);
			return true;
		}
		public void addOne(int x, int y){
			this.connectionPointList.add(new Point(x,y));
			this.num ++;
		}
	}

	public PuyoConnection2(int width, int height) {
		this.Width = width;
		this.Height = height;
	}
	@Override
	public boolean calc(TPuyoField field) {
		this.matrix = new PuyoGroup[this.Height][this.Width];
		Set<PuyoGroup> eraseSet = new HashSet<>();
		for (int x = 0; x < Width; x++) {
			for (int y = 0; y < Height; y++) {
				TPuyoColor color = field.getPuyo(x, y);
				// A column is read only up to its first empty cell, so cells above a gap are
				// neither counted nor grouped.
				if(color == TPuyoColor.None){
					break;
				}
				numberOfTotalPuyo++;
				// Ojama adds to the total but gets no group, so its matrix cell stays null.
				if(color == TPuyoColor.Ojama) continue;
				PuyoGroup left = null;
				if(x > 0 && field.getPuyo(x - 1, y) == color){
					left = this.matrix[y][x-1];
				}
				PuyoGroup bottom = null;
				if(y > 0 && field.getPuyo(x, y - 1) == color){
					bottom = this.matrix[y-1][x];
				}
				if(left == null && bottom == null){
					this.matrix[y][x] = new PuyoGroup(x,y);
				}else if(left == null || bottom == null){
					if(left != null){
						this.matrix[y][x] = left;
						left.addOne(x,y);
					}else { // bottom != null
						this.matrix[y][x] = bottom;
						bottom.addOne(x,y);
					}
				}else {
					// For example, say column 0 holds Blue then Red, and column 1 holds Red then
					// Red. The top Red of column 1 has its left neighbour in a size-1 group and
					// its lower neighbour in another size-1 group. The two groups merge to size 2,
					// then this cell brings the group to 3.
					if(left.merge(bottom)){
						for(Point p : bottom.connectionPointList){
							this.matrix[p.y][p.x] = left;
						}
						// The absorbed group no longer owns any cell, so it must leave the erase
						// set or its cells would be counted twice.
						if(bottom.num >= 4){
							eraseSet.remove(bottom);
						}
					}
					this.matrix[y][x] = left;
					left.addOne(x,y);
				}
				
				// The set uses object identity because PuyoGroup does not override equals, so a
				// group that grows past four stays a single entry.
				if(this.matrix[y][x].num >= 4){
					eraseSet.add(this.matrix[y][x]);
				}
			}
		}
		// Set iteration order decides the order of numbersOfConnectionList.
		for (PuyoGroup group : eraseSet) {
			this.numberOfErasedPuyo += group.num;
			this.numbersOfConnectionList.add(group.num);
			this.erasePointList.addAll(group.connectionPointList);
		}
		return !eraseSet.isEmpty();
	}
	@Override
	public int getNum(int x, int y) {
		return this.matrix[y][x] == null ? 0 : matrix[y][x].num;
	}
	@Override
	public void each(PuyoConnection.GroupGetter getter) {
		Set<PuyoGroup> doneSet = new HashSet<PuyoGroup>();
		for (int y = 0; y < Height; y++) {
			for (int x = 0; x < Width; x++) {
				PuyoGroup group = this.matrix[y][x];
				if (group == null) {
					getter.func(x, y, 0);
				} else if (doneSet.contains(group)) {
					continue;
				} else if (getter.func(x, y, group.num)) {
					doneSet.add(group);
				}
			}
		}
	}
	@Override
	public List<Integer> getNumbersOfConnectionList() {
		return numbersOfConnectionList;
	}
	@Override
	public int getRemain() {
		return numberOfTotalPuyo - numberOfErasedPuyo;
	}
	@Override
	public int getNumberOfErasedPuyo() {
		return numberOfErasedPuyo;
	}

}
