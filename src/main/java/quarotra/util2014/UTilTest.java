/*
 * Checks on 100 random full 6 by 12 boards that the two connection implementations agree. One
 * board runs step(true) with PuyoConnection2, and a copy rebuilt through fieldString runs it with
 * PuyoConnection. Every cell and every StepResult figure are then compared by assert, which only
 * runs when assertions are enabled.
 */
package quarotra.util2014;

public class UTilTest {
	public static void main(final String args[]) {
		for (int i = 0; i < 100; i++) {
			final TPuyoField current = new TPuyoField(6, 12);
			fillRandom(current);
			final TPuyoField old = new TPuyoField(current.fieldString(), 6, 12);

			TPuyoField.useOldConnection = false;
			final StepResult result = current.step(true);
			// The flag is global and stays true after this loop ends.
			TPuyoField.useOldConnection = true;
			final StepResult resultold = old.step(true);

			for (int x = 0; x < 6; x++) {
				for (int y = 0; y < 12; y++) {
					assert current.getPuyo(x, y).getLabel() == old.getPuyo(x, y).getLabel();
				}
			}

			assert result.getChain() == resultold.getChain();
			assert result.getOjama() == resultold.getOjama();
			assert result.getConnection() == resultold.getConnection();
			assert result.getRemain() == resultold.getRemain();
			assert result.getDelete() == resultold.getDelete();
			assert result.getMaxRensa() == resultold.getMaxRensa();
			assert result.getRensaPowSum() == resultold.getRensaPowSum();
			assert result.getExpectedOjama() == resultold.getExpectedOjama();
		}
	}

	private static void fillRandom(final TPuyoField field) {
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 12; j++) {
				field.setPuyo(i, j, TPuyoColor.getRandomColor());
			}
		}
	}
}
