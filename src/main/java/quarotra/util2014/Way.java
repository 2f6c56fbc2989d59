/*
 * Unit steps to the four neighbours, with y growing upward so that Up moves to a higher row of
 * TPuyoField.
 */
package quarotra.util2014;

import java.util.Arrays;
import java.util.List;

public enum Way {
	Up(0, 1), Right(1, 0), Down(0, -1), Left(-1, 0);

	final private int	dx;
	final private int	dy;

	Way(final int dx, final int dy) {
		this.dx = dx;
		this.dy = dy;
	}

	static public List<Way> way4() {
		return Arrays.asList(Way.Up, Way.Right, Way.Down, Way.Left);
	}

	public int getX() {
		return dx;
	}

	public int getY() {
		return dy;
	}
}
