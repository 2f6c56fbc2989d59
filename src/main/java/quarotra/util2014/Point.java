package quarotra.util2014;

/**
 * Cell position on a field; equal when x and y are, so it can be looked up in a HashSet.
 */
public class Point {
	public final int	x;
	public final int	y;

	public Point(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean equals(final Object o) {
		if (!(o instanceof Point)) { return false; }
		final Point p = (Point) o;
		return x == p.x && y == p.y;
	}

	@Override
	public int hashCode() {
		// Equal points hash equally, as HashSet needs. Example: (2, 5) hashes to 67.
		return x * 31 + y;
	}
}
