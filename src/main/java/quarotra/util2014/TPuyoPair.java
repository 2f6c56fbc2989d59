/*
 * Describes one pair placement: axis color, other color, orientation and the axis column x.
 * getSecondX keeps the other piece in the same column when vertical and one column to the right
 * when horizontal, which is how TPuyoField.move lays the pieces down.
 */
package quarotra.util2014;

public class TPuyoPair {

	private TPuyoColor	first;			// 回転ぷよの軸の色
	private TPuyoColor	second;			// もう一方のぷよの色
	private boolean		isTate;			// 縦向きかどうか
	/**
	 * Axis column; the three-argument constructor leaves it at 0.
	 */
	private int			x;

	public TPuyoPair(final TPuyoColor first, final TPuyoColor second, final boolean isTate) {
		this.first = first;
		this.second = second;
		this.isTate = isTate;
	}

	public TPuyoPair(final TPuyoColor first, final TPuyoColor second, final boolean isTate, final int x) {
		this.first = first;
		this.second = second;
		this.isTate = isTate;
		this.x = x;
	}

	public boolean isTate() {
		return isTate;
	}

	public boolean isYoko() {
		return !isTate;
	}

	public int getFirstX() {
		return x;
	}

	public int getSecondX() {
		return isTate ? x : x + 1;
	}

	public TPuyoColor getFirstColor() {
		return first;
	}

	public TPuyoColor getSecondColor() {
		return second;
	}

	@Override
	public String toString() {
		return first + "," + second + ",(" + x + ")" + (isTate ? "tate" : "yoko") + "(1st=" + getFirstX() + ",2nd="
				+ getSecondX() + ")";
	}

}
