/*
 * Tests for the text-built field model: field() and pair() turn strings into a TPuyoField and
 * TPuyoPair (PlayersTest uses them too), and each test plays a pair or a step and checks the
 * chain, erased, remaining and ojama counts, a full column, the text round trip, the mapping to a
 * framework Action and the turn that ojama arrives.
 */
package quarotra.util2014;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class TPuyoFieldTest {
	/**
	 * A 6 by 12 field whose bottom rows are given top row first: R G B Y P colors, O ojama, . empty.
	 */
	public static TPuyoField field(final String... rows) {
		final TPuyoField field = new TPuyoField(6, 12);
		for (int i = 0; i < rows.length; i++) {
			for (int x = 0; x < 6; x++) {
				// rows[0] is the top given row, so with two rows rows[0] goes to y = 1 and rows[1]
				// to y = 0, the bottom.
				field.setPuyo(x, rows.length - 1 - i, color(rows[i].charAt(x)));
			}
		}
		return field;
	}

	public static TPuyoPair pair(final String colors, final boolean isTate, final int x) {
		return new TPuyoPair(color(colors.charAt(0)), color(colors.charAt(1)), isTate, x);
	}

	private static TPuyoColor color(final char c) {
		// The char's index in this string picks a TPuyoColor by ordinal, so '.' is index 6 and an
		// unknown char gives -1 and an ArrayIndexOutOfBoundsException.
		return TPuyoColor.values()["BRGYPO.".indexOf(c)];
	}

	@Test
	public void stepPlaysOutTheChainAndScoresIt() {
		// The red fills the red row, the greens drop onto the green and go too: 2 chains.
		final TPuyoField twoChain = field(".GGG..", ".RRRG.");
		assertTrue(twoChain.move(pair("RB", true, 0)));
		// For 8 erased, the red must land at (0,0) beside RRR; after the 4 reds go, the greens
		// drop to a row of 4 and the blue falls to (0,0).
		final StepResult result = twoChain.step(false);
		assertEquals(2, result.getChain());
		assertEquals(8, result.getDelete());
		assertEquals(1, result.getRemain());
		assertEquals(TPuyoColor.Blue, twoChain.getPuyo(0, 0));
		assertEquals(4, result.getOjama());

		// Five in one group is worth a size bonus, and clearing the field adds 30.
		final TPuyoField allClear = field("RRR...");
		allClear.move(pair("RR", true, 3));
		// By calculateNumberOfOjama's rule: 5 erased with a size bonus of 2 scores 100, 1 ojama,
		// plus 30.
		assertEquals(31, allClear.step(false).getOjama());

		// Two red groups in one round are one color: no color bonus.
		assertEquals(1, field("RB..RR", "RRR.RR").step(false).getOjama());
	}

	@Test
	public void ojamaNextToAnErasedGroupIsCleared() {
		final TPuyoField f = field("O.....", "RRR..O");
		f.move(pair("RR", true, 3));
		final StepResult result = f.step(false);
		// Only the 5 reds count; the ojama at (0,1) touches them and goes, the one at (5,0) is the
		// remaining 1.
		assertEquals(5, result.getDelete());
		assertEquals(1, result.getRemain());
		assertEquals(TPuyoColor.None, f.getPuyo(0, 1));
		assertEquals(TPuyoColor.Ojama, f.getPuyo(5, 0));
		// The ojama left over means no all-clear bonus.
		assertEquals(1, result.getOjama());
	}

	@Test
	public void aPairIntoAFullColumnFails() {
		final TPuyoField f = field("R.....", "G.....", "R.....", "G.....", "R.....", "G.....", "R.....", "G.....",
				"R.....", "G.....", "R.....", "G.....");
		// Twelve rows fill column 0, so only the flat pair over empty columns fits.
		assertFalse(f.move(pair("BY", true, 0)));
		assertTrue(f.move(pair("BY", false, 1)));
	}

	@Test
	public void textFormReadsBackTheSameBoard() {
		final TPuyoField f = field("Y.....", "RGB..O");
		final TPuyoField copy = new TPuyoField(f.fieldString(), 6, 12);
		assertEquals(f.fieldString(), copy.fieldString());
		assertEquals(TPuyoColor.Yellow, copy.getPuyo(0, 1));
	}

	@Test
	public void bothConnectionModesAgree() {
		UTilTest.main(new String[0]);
		// The flag is static, so it is set back to keep later tests on the new mode.
		TPuyoField.useOldConnection = false;
	}

	@Test
	public void convertToActionTurnsASwappedPairAround() {
		final Puyo redBlue = new Puyo(PuyoType.RED_PUYO, PuyoType.BLUE_PUYO);
		// The pair's first color is blue but the framework's axis is red, so a flat BR at 2 puts
		// red on column 3 with blue LEFT of it.
		final Action down = Util.convertToAction(redBlue, pair("BR", true, 2));
		assertEquals(Puyo.PuyoDirection.DOWN, down.getDirection());
		assertEquals(2, down.getColumn());
		final Action left = Util.convertToAction(redBlue, pair("BR", false, 2));
		assertEquals(Puyo.PuyoDirection.LEFT, left.getDirection());
		assertEquals(3, left.getColumn());
		final Action right = Util.convertToAction(redBlue, pair("RB", false, 2));
		assertEquals(Puyo.PuyoDirection.RIGHT, right.getDirection());
		assertEquals(2, right.getColumn());
	}

	@Test
	public void ojamaComeTurnIsFourWhenNoneComes() {
		final TPlayer player = new TPlayer() {
			@Override
			public String playerName() {
				return null;
			}

			@Override
			public TPuyoPair move(final TGameInfo gameInfo) {
				return null;
			}
		};
		// No ojama in the list gives 4; 5 ojama one turn ahead gives 1.
		assertEquals(4, player.ojamaComeTurn(new TGameInfo(field(), null, null, null, Arrays.asList(0, 0, 0))));
		assertEquals(1, player.ojamaComeTurn(new TGameInfo(field(), null, null, null, Arrays.asList(0, 5, 0))));
	}
}
