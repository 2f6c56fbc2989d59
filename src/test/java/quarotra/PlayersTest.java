package quarotra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static quarotra.util2014.TPuyoFieldTest.field;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.ExampleHost;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import quarotra.util2014.TGameInfo;
import quarotra.util2014.TPuyoField;
import quarotra.util2014.TPuyoPair;
import quarotra.util2014.TPuyoFieldTest;

public class PlayersTest {
	// A red in column 0 erases the reds, the greens drop onto the green: 2 chains. Yellows put on it
	// first can make a third.
	private static final String[]	TWO_CHAIN	= { ".GGG..", ".RRRG." };
	// The same on a field over 75% full.
	private static final String[]	FULL		= { ".GGG..", ".RRRG.", "PPPBPP", "OOOOOO", "OOOOOO", "OOOOOO",
			"OOOOOO", "OOOOOO", "OOOOOO", "OOOOOO" };
	// Blue-red on column 2 clears the blues; red-red on column 1 then clears the field.
	private static final String[]	ALL_CLEAR	= { "R..BBB" };

	/**
	 * Empty rows are put on top to make 12, then the pairs line and the ojama line follow, as
	 * readBoard reads them. More than 12 rows makes nCopies throw.
	 */
	private static Board board(final String pairs, final String ojama, final String... rows) {
		final List<String> lines = new ArrayList<String>(Collections.nCopies(12 - rows.length, "......"));
		lines.addAll(Arrays.asList(rows));
		lines.add(pairs);
		lines.add(ojama);
		return ExampleHost.readBoard(lines);
	}

	/**
	 * Boards are set before initialize, in the host's order. inputResult is not called.
	 */
	private static Action play(final AbstractPlayer player, final Board my, final Board enemy) {
		player.setBoards(my, enemy);
		player.initialize();
		return player.doMyTurn();
	}

	private static TPuyoPair pair(final String colors) {
		return TPuyoFieldTest.pair(colors, true, 0);
	}

	/**
	 * Every pair is vertical at column 0. The same three pairs fill both groups of three pair
	 * arguments. pairs must hold three names split by single spaces.
	 */
	private static TGameInfo info(final TPuyoField my, final TPuyoField enemy, final String pairs,
			final Integer... ojama) {
		final String[] p = pairs.split(" ");
		return new TGameInfo(my, enemy, pair(p[0]), pair(p[1]), pair(p[2]), pair(p[0]), pair(p[1]), pair(p[2]),
				Arrays.asList(ojama));
	}

	private static void assertAction(final Puyo.PuyoDirection direction, final int column, final Action action) {
		assertEquals(direction, action.getDirection());
		assertEquals(column, action.getColumn());
	}

	@Test
	public void maouTakesTheAllClearInVersusModeAndBuildsAlone() {
		// Passing the same board as enemy gives versus mode; null as enemy means playing alone.
		final Board my = board("BR RR YY", "0 3", ALL_CLEAR);
		assertAction(Puyo.PuyoDirection.UP, 2, play(new Maou(), my, my));
		// Alone it builds: red beside the red, so the pair is turned over.
		assertAction(Puyo.PuyoDirection.DOWN, 1, play(new Maou(), my, null));
	}

	@Test
	public void adaptorPlaysTheMonteCarloPlayersFire() {
		final Board my = board("BR YY YY", "3", TWO_CHAIN);
		// DOWN puts the red under the blue axis, so the red lands in the red row of column 0.
		assertAction(Puyo.PuyoDirection.DOWN, 0, play(new AdaptorPlayer(new FlexiblePlayerLv2MC("mc", 1)), my, my));
	}

	@Test
	public void maxFirePlayerFindsTheMostOjama() {
		final MaxFirePlayer now = new MaxFirePlayer(0);
		// All 4 come from the second round: 10 * 4 greens * chain bonus 8 = 320, and 320 / 70 = 4.
		// The first round scores 40, under one ojama.
		assertEquals("Red,Blue,(0)tate(1st=0,2nd=0)", now.move(info(field(TWO_CHAIN), null, "BR YY YY", 0)).toString());
		assertEquals(4, now.getMaxFire());
		assertEquals(2, now.getMaxRensa());

		// Over three moves, yellows on column 3 wait for the greens to go: 0 + 4 + 9.
		final MaxFirePlayer inThree = new MaxFirePlayer(2);
		assertEquals("Yellow,Yellow,(3)tate(1st=3,2nd=3)",
				inThree.move(info(field(TWO_CHAIN), null, "YY YY BR", 0)).toString());
		// The third round gives 9: 10 * 4 yellows * chain bonus 16 = 640, and 640 / 70 = 9.
		assertEquals(13, inThree.getMaxFire());
		assertEquals(3, inThree.getMaxRensa());
	}

	@Test
	public void maxFireEnemyPlayerReadsTheEnemyField() {
		final MaxFireEnemyPlayer enemy = new MaxFireEnemyPlayer(0);
		assertEquals("Red,Blue,(0)tate(1st=0,2nd=0)",
				enemy.move(info(field(), field(TWO_CHAIN), "BR YY YY", 0)).toString());
		assertEquals(4, enemy.getMaxFire());
	}

	@Test
	public void zenkeshiPlayerFindsTheAllClearInReach() {
		final TGameInfo info = info(field(ALL_CLEAR), null, "BR RR YY", 0);
		// The all-clear needs two pairs. With 0 no move is found and null comes back; with 1 the
		// first of the two is returned.
		assertNull(new ZenkeshiPlayer(0).move(info));
		assertEquals("Blue,Red,(2)tate(1st=2,2nd=2)", new ZenkeshiPlayer(1).move(info).toString());
	}

	@Test
	public void rensaMaxPotentialPlayerBuildsOnTheChain() {
		// Yellows on the greens of column 2 keep the red trigger open.
		assertEquals("Yellow,Yellow,(2)tate(1st=2,2nd=2)",
				new RensaMaxPotentialPlayer().move(info(field(TWO_CHAIN), null, "YY YY BR", 0)).toString());
	}

	@Test
	public void mcRensaPlayerReturnsTheMostTriedMove() {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final PrintStream stdout = System.out;
		// The player prints one line per candidate to System.out. It is captured here and put back
		// in finally, so a throw does not leave stdout redirected.
		System.setOut(new PrintStream(out));
		final TPuyoPair move;
		try {
			move = new MCRensaPlayer().move(info(field(TWO_CHAIN), null, "YY YY BR", 0));
		} finally {
			System.setOut(stdout);
		}
		String mostTried = null;
		int most = -1;
		for (final String line : out.toString().split("\n")) {
			// Each line reads move,count=N,avr=A, so parts[0] is the move text and parts[1] the
			// count. On a tie the first line stays, since only a larger count replaces it.
			final String[] parts = line.split(",count=|,avr=");
			if (Integer.parseInt(parts[1]) > most) {
				most = Integer.parseInt(parts[1]);
				mostTried = parts[0];
			}
		}
		assertEquals(mostTried, move.toString());
	}

	@Test
	public void flexiblePlayerChoosesByOjamaAndFill() {
		final FlexiblePlayerLv2 player = new FlexiblePlayerLv2("test");
		final TPuyoField chain = field(TWO_CHAIN);
		// Ojama now: the best fire in one move, here none, so the first placement.
		assertEquals("Yellow,Yellow,(0)tate(1st=0,2nd=0)", player.move(info(chain, field(), "YY BR YY", 2)).toString());
		// Ojama next turn: the best fire in two moves keeps column 0 open for the red.
		assertEquals("Yellow,Yellow,(1)tate(1st=1,2nd=1)",
				player.move(info(chain, field(), "YY BR YY", 0, 2)).toString());
		// Ojama in two turns, or a field over 75% full: the best fire in three moves.
		assertEquals("Yellow,Yellow,(3)tate(1st=3,2nd=3)",
				player.move(info(chain, field(), "YY YY BR", 0, 0, 2)).toString());
		assertEquals("Yellow,Yellow,(3)tate(1st=3,2nd=3)",
				player.move(info(field(FULL), field(), "YY YY BR", 0, 0, 0)).toString());
		// Otherwise, with no fire over 100, chain building.
		assertEquals("Yellow,Yellow,(2)tate(1st=2,2nd=2)",
				player.move(info(chain, field(), "YY YY BR", 0, 0, 0)).toString());
	}
}
