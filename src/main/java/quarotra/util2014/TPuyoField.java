/*
 * Simulates a puyo board stored as [y][x] with row 0 at the bottom. move drops a pair onto its
 * columns. step then runs an IPuyoConnection over the board, clearing groups, scoring them and
 * letting columns fall until nothing clears. It can also test each remaining group by clearing it
 * on a copy and playing that copy out. Column code assumes settled stacks with no gaps, and the
 * string constructor and fieldString share one text form, top row first, so they round-trip.
 */
package quarotra.util2014;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class TPuyoField {
	public int getWidth() {
		return Width;
	}

	public int getHeight() {
		return Height;
	}

	/**
	 * Global flag read on every pass of step by every field: true picks PuyoConnection, false
	 * picks PuyoConnection2.
	 */
	public static boolean		useOldConnection	= false;

	final private int			Width;
	final private int			Height;
	private TPuyoColor[][]		field;

	public TPuyoField(final String src, final int width, final int height) {
		Width = width;
		Height = height;
		field = new TPuyoColor[Height][Width];

		int y = 0;
		int x = 0;

		// Lines come top row first, so line y fills row height - y - 1; every row, the last one
		// too, must end with a newline for the asserts on x and y to hold.
		for (final char c : src.toCharArray()) {
			if (c == '\n') {
				assert x == Width;
				y++;
				x = 0;
			} else {
				field[height - y - 1][x] = TPuyoColor.getFromLabel(c);
				x++;
			}
		}
		assert y == Height;
	}

	public TPuyoField(final int width, final int height) {
		Width = width;
		Height = height;
		field = new TPuyoColor[Height][Width];

		for (int i = 0; i < Height; i++) {
			for (int j = 0; j < Width; j++) {
				field[i][j] = TPuyoColor.None;
			}
		}
	}

	public TPuyoField(final TPuyoField src) {
		Width = src.Width;
		Height = src.Height;
		field = new TPuyoColor[Height][Width];

		for (int i = 0; i < Height; i++) {
			System.arraycopy(src.field[i], 0, field[i], 0, Width);
		}
	}

	final public void setPuyo(final int x, final int y, final TPuyoColor color) {
		field[y][x] = color;
	}

	final public TPuyoColor getPuyo(final int x, final int y) {
		return field[y][x];
	}

	public boolean move(final TPuyoPair puyo) {
		int x, y;

		// Each piece goes to the lowest empty cell of its column, so a vertical pair stacks the
		// second piece on the first; a full column makes the method return false at once.
		x = puyo.getFirstX();
		y = getPuyoHeight(x);
		if (y >= Height) { return false; }
		setPuyo(x, y, puyo.getFirstColor());

		x = puyo.getSecondX();
		y = getPuyoHeight(x);
		if (y >= Height) { return false; }
		setPuyo(x, y, puyo.getSecondColor());

		return true;
	}

	/**
	 * 連鎖が終わるまで接続・消去・落下を繰り返す
	 * @param needCalcRensaMax 連鎖後の盤面で、各連結を消したときの連鎖のポテンシャルを評価するか
	 * @return 連鎖結果
	 */
	public StepResult step(final boolean needCalcRensaMax) {
		// A fresh connection is built for each pass. The one left after the loop is the one whose
		// calc returned false, so it describes the settled board that calcStepResult reads.
		IPuyoConnection conn = useOldConnection ? new PuyoConnection(Width, Height) : new PuyoConnection2(Width, Height);
		int score = 0;
		int chain = 0;
		int erased = 0;
		while (conn.calc(this)) {
			chain++;
			final int colors = erase(conn).size();
			// The color count comes from erase, and a getRemain() of zero is passed as the
			// all-clear flag.
			final int tmpScore = Util.calculateNumberOfOjama(conn.getNumberOfErasedPuyo(), chain, colors, conn
					.getNumbersOfConnectionList(), conn.getRemain() == 0);
			erased += conn.getNumberOfErasedPuyo();
			score += tmpScore;
			drop();
			conn = useOldConnection ? new PuyoConnection(Width, Height) : new PuyoConnection2(Width, Height);
		}

		final StepResult stepResult = new StepResult();
		stepResult.setNeedCalcMaxRensa(needCalcRensaMax);
		calcStepResult(stepResult, conn);
		stepResult.setChain(chain);
		stepResult.setDelete(erased);
		stepResult.setOjama(score);

		return stepResult;
	}

	/**
	 * Sums conn.getNum over the occupied cells and counts those cells, both on the settled board.
	 */
	private void calcStepResult(final StepResult dst, final IPuyoConnection conn) {
		int connection = 0;
		int remain = 0;
		for (int i = 0; i < Height; i++) {
			for (int j = 0; j < Width; j++) {
				if (!field[i][j].isNone()) {
					connection += conn.getNum(j, i);
					remain++;
				}
			}
		}

		// One-element arrays let the anonymous callback add to these totals, since it cannot
		// assign captured locals.
		final int[] maxRensa = new int[1];
		final int[] rensaPowSum = new int[1];
		final int[] maxOjama = new int[1];

		final TPuyoField thisField = this;

		if (dst.needCalcMaxRensa()) {
			conn.each(new PuyoConnection.GroupGetter() {
				@Override
				public boolean func(final int x, final int y, final int num) {
					// Groups of two or more with a usable empty neighbour are cleared on a copy,
					// which is dropped and played out with step(false), so the trial does not nest
					// further.
					final boolean shouldCheck = num >= 2 && existsNoneOn4WayAndPutable(thisField, x, y);
					if (!shouldCheck) { return false; }
					final TPuyoField nextField = new TPuyoField(thisField);
					for (final Point p : connectedPuyoList(x, y)) {
						nextField.setPuyo(p.x, p.y, TPuyoColor.None);
					}
					nextField.drop();
					final StepResult result = nextField.step(false);
					// The cleared group counts as the first link, so a copy that then chains twice
					// gives 3; squares are summed, so trials of 1 and 3 add 10.
					final int chain = result.getChain() + 1;
					rensaPowSum[0] += chain * chain;
					if (maxRensa[0] < chain) {
						maxRensa[0] = chain;
					}
					if (maxOjama[0] < result.getOjama()) {
						maxOjama[0] = result.getOjama();
					}
					return true;
				}
			});
		}

		dst.setMaxRensa(maxRensa[0]);
		dst.setRensaPowSum(rensaPowSum[0]);
		dst.setExpectedOjama(maxOjama[0]);
		dst.setConnection(connection);
		dst.setRemain(remain);
	}

	/**
	 * For the left and right neighbours, an empty one counts if it lies in row 0 or 1, or if its
	 * column is occupied one or two rows below y; for a cell at y = 5 that means row 4 or row 3.
	 * An empty cell directly above also counts, and the cell below is never checked.
	 */
	private boolean existsNoneOn4WayAndPutable(final TPuyoField field, final int x, final int y) {
		for (final Way w : new Way[] { Way.Left, Way.Right }) {
			final int xx = x + w.getX(), yy = y + w.getY();
			if (isOnField(xx, yy) && field.field[yy][xx].isNone()) {
				if (yy == 0 || yy == 1) { return true; }
				for (int i = 1; i < 3; i++) {
					if (y - i >= 0) {
						if (!field.getPuyo(xx, y - i).isNone()) { return true; }
					}
				}
			}
		}
		if (isOnField(x, y + 1) && field.field[y + 1][x].isNone()) { return true; }
		return false;
	}

	/**
	 * Breadth-first fill from (x, y) over the four directions, keeping cells of the start color;
	 * cells of another color are marked checked but not expanded.
	 */
	private List<Point> connectedPuyoList(final int x, final int y) {
		final Set<Point> checkedSet = new HashSet<Point>(16);
		final List<Point> nextList = new LinkedList<Point>();
		final List<Point> retList = new ArrayList<Point>(10);
		final Point firstPoint = new Point(x, y);
		nextList.add(firstPoint);
		final TPuyoColor base = field[y][x];
		assert base.isColor();

		while (!nextList.isEmpty()) {
			final Point p = nextList.remove(0);
			checkedSet.add(p);

			if (field[p.y][p.x] == base) {
				retList.add(p);
				for (final Way w : Way.values()) {
					final Point nextPoint = new Point(p.x + w.getX(), p.y + w.getY());
					if (isOnField(nextPoint.x, nextPoint.y) && !checkedSet.contains(nextPoint)) {
						nextList.add(nextPoint);
					}
				}
			}
		}
		return retList;
	}

	/**
	 * Clears every color cell in a group of 4 or more, plus any ojama next to it; returns the
	 * colors cleared.
	 */
	private Set<TPuyoColor> erase(final IPuyoConnection conn) {

		final Set<TPuyoColor> ret = new HashSet<TPuyoColor>();

		for (int i = 0; i < Height; i++) {
			for (int j = 0; j < Width; j++) {
				if (getPuyo(j, i).isColor()) {
					// conn was computed before any clearing began, so cells emptied during the
					// scan do not change which cells qualify; the size of the returned set is the
					// color count used in scoring.
					if (conn.getNum(j, i) >= 4) {
						ret.add(getPuyo(j, i));
						setPuyo(j, i, TPuyoColor.None);
						for (final Way way : Way.way4()) {
							final int x = j + way.getX();
							final int y = i + way.getY();
							if (isOnField(x, y) && getPuyo(x, y).isOjama()) {
								setPuyo(x, y, TPuyoColor.None);
							}
						}
					}
				}
			}
		}

		return ret;
	}

	public void drop() {
		for (int i = 0; i < Width; i++) {
			dropOneLine(i);
		}
	}

	/**
	 * dropHeight is the next free slot from the bottom, and order is kept. Bottom-up [A, empty, B]
	 * becomes [A, B, empty]: A stays at 0 and B moves from 2 to 1.
	 */
	private void dropOneLine(final int x) {
		int dropHeight = 0;
		for (int i = 0; i < Height; i++) {
			if (!field[i][x].isNone()) {
				if (i != dropHeight) {
					setPuyo(x, dropHeight, field[i][x]);
					setPuyo(x, i, TPuyoColor.None);
				}
				dropHeight++;
			}
		}
	}

	/**
	 * Returns the lowest empty row, or Height when the column is full; this is the stack height
	 * only if the column has no gaps.
	 */
	public int getPuyoHeight(final int x) {
		assert x >= 0 && x < Width;
		for (int i = 0; i < Height; i++) {
			if (field[i][x] == TPuyoColor.None) { return i; }
		}
		return Height;
	}

	public int totalPuyoNum() {
		int sum = 0;
		for (int i = 0; i < Width; i++) {
			sum += getPuyoHeight(i);
		}
		return sum;
	}

	public boolean isOnField(final int x, final int y) {
		if (x < 0 || x >= Width || y < 0 || y >= Height) { return false; }
		return true;
	}

	@SuppressWarnings("unused")
	private String debugEraseMatrix(final WrappedInteger[][] matrix) {
		final StringBuffer sb = new StringBuffer();

		for (int i = Height - 1; i >= 0; i--) {
			for (int j = 0; j < Width; j++) {
				if (matrix[i][j] == null) {
					sb.append("-");
				} else {
					sb.append(matrix[i][j].intValue());
				}
			}
			sb.append('\n');
		}

		for (int i = 0; i < Width; i++) {
			sb.append('￣');
		}
		sb.append('\n');
		return sb.toString();
	}

	/**
	 * Writes the top row first with a newline after every row, the form the string constructor
	 * reads.
	 */
	public String fieldString() {
		final StringBuffer sb = new StringBuffer();

		for (int i = Height - 1; i >= 0; i--) {
			for (int j = 0; j < Width; j++) {
				sb.append(getPuyo(j, i).getLabel());
			}
			sb.append('\n');
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return fieldString();
	}

	/**
	 * 空いているところをすべてランダムな色で埋める
	 */
	public void fillAllRandom() {
		fillHeightRandom(Height);
	}

	static Random	r	= new Random(0);

	/**
	 * In each column, fills up to height cells upward from the lowest empty one, stopping at the
	 * top row; full columns are left untouched, and passing Height fills every column.
	 */
	public void fillHeightRandom(final int height) {
		for (int i = 0; i < Width; i++) {
			for (int j = 0; j < Height; j++) {
				if (getPuyo(i, j).isNone()) {
					for (int k = j; k < j + height && k < Height; k++) {
						setPuyo(i, k, TPuyoColor.getRandomColor());
					}
					break;
				}
			}
		}
	}
}
