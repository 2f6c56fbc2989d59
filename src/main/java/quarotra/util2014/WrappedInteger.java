package quarotra.util2014;

/**
 * Mutable counter shared by every cell of one group; equality stays by identity, so two groups of
 * the same size are two entries in a set.
 */
public class WrappedInteger {
	private int	value;

	public WrappedInteger(final int value) {
		this.value = value;
	}

	/**
	 * No bounds check: n may be negative, and int overflow wraps.
	 */
	public void add(final int n) {
		value += n;
	}

	public int intValue() {
		return value;
	}
}
