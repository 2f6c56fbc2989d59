package quarotra.util2014;

public class StepResult {
	private boolean needCalcMaxRensa;
	private int ojama = 0;
	private int chain = 0;
	private int connection = 0;
	private int remain = 0;
	private int delete = 0;
	private int maxRensa = 0;
	private int rensaPowSum;
	private int expectedOjama;
	public boolean needCalcMaxRensa() {
		return needCalcMaxRensa;
	}

	public void setNeedCalcMaxRensa(boolean needCalcMaxRensa) {
		this.needCalcMaxRensa = needCalcMaxRensa;
	}
	public StepResult() {
		this.needCalcMaxRensa = false;
		this.expectedOjama = 0;
	}
	/**
	 * @return the ojama
	 */
	public int getOjama() {
		return ojama;
	}
	/**
	 * @param ojama
	 *            the ojama to set
	 */
	public void setOjama(int ojama) {
		this.ojama = ojama;
	}
	/**
	 * @return the chain
	 */
	public int getChain() {
		return chain;
	}
	/**
	 * @param chain
	 *            the chain to set
	 */
	public void setChain(int chain) {
		this.chain = chain;
	}
	/**
	 * @return the connection
	 */
	public int getConnection() {
		return connection;
	}
	/**
	 * @param connection
	 *            the connection to set
	 */
	public void setConnection(int connection) {
		this.connection = connection;
	}

	/**
	 * @return the remain
	 */
	public int getRemain() {
		return remain;
	}
	/**
	 * @param remain
	 *            the remain to set
	 */
	public void setRemain(int remain) {
		this.remain = remain;
	}

	/**
	 * @return the delete
	 */
	public int getDelete() {
		return delete;
	}
	/**
	 * @param delete
	 *            the delete to set
	 */
	public void setDelete(int delete) {
		this.delete = delete;
	}
	/**
	 * @param maxRensa
	 *            the maxRensa to set
	 */
	public void setMaxRensa(int maxRensa) {
		this.maxRensa  = maxRensa;
	}
	/**
	 * @return the maxRensa
	 */
	public int getMaxRensa() {
		return maxRensa;
	}
	/**
	 * @return the rensaPowSum
	 */
	public int getRensaPowSum() {
		return rensaPowSum;
	}
	/**
	 * @param rensaPowSum
	 *            the rensaPowSum to set
	 */
	public void setRensaPowSum(int rensaPowSum) {
		this.rensaPowSum = rensaPowSum;
	}
	/**
	 * @return the expectedOjama
	 */
	public int getExpectedOjama() {
		return expectedOjama;
	}
	/**
	 * @param expectedOjama
	 *            the expectedOjama to set
	 */
	public void setExpectedOjama(int expectedOjama) {
		this.expectedOjama = expectedOjama;
	}
}
