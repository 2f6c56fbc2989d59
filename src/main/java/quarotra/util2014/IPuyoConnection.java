/*
 * Declares the contract for grouping a field's same-colored cells: call calc on a field first,
 * then read per-cell group sizes, per-group visits and totals.
 */
package quarotra.util2014;

import java.util.List;

public interface IPuyoConnection {
	boolean calc(TPuyoField field);
	int getNum(int x, int y);
	void each(PuyoConnection.GroupGetter getter);
	List<Integer> getNumbersOfConnectionList();
	int getRemain();
	int getNumberOfErasedPuyo();

}
