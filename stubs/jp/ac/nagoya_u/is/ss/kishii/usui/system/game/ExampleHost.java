// Stand-in of the game framework's host, which cannot be had here: it reads a board from a text
// file, plays one turn of quarotra.Maou on it and prints the Action.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

/**
 * Usage: ExampleHost MY_BOARD [ENEMY_BOARD]. A board file has 12 rows of 6 characters, top row
 * first (R G B Y P colors, O ojama, . empty), a line with the current, next and next-next pairs
 * (two letters each, axis first) and a line with the ojama to come, by turns from now.
 */
public class ExampleHost {
	private static final int	HIDDEN_ROWS	= 2;

	public static void main(final String[] args) throws IOException {
		if (args.length == 0) {
			System.err.println("usage: ExampleHost MY_BOARD [ENEMY_BOARD]");
			System.exit(2);
		}
		final Board myBoard = readBoard(Files.readAllLines(Paths.get(args[0])));
		final Board enemyBoard = args.length > 1 ? readBoard(Files.readAllLines(Paths.get(args[1]))) : null;
		final AbstractPlayer player = new quarotra.Maou();
		player.setBoards(myBoard, enemyBoard);
		player.initialize();
		final Action action = player.doMyTurn();
		player.inputResult();
		System.out.println(action == null ? "no action" : "action: " + action.getDirection() + " " + action.getColumn());
	}

	public static Board readBoard(final List<String> lines) {
		final int rows = 12;
		final int width = lines.get(0).length();
		final PuyoType[][] cells = new PuyoType[rows + HIDDEN_ROWS][width];
		for (int y = 0; y < rows; y++) {
			for (int x = 0; x < width; x++) {
				cells[y][x] = toPuyoType(lines.get(rows - 1 - y).charAt(x));
			}
		}
		final String[] pairs = lines.get(rows).trim().split("\\s+");
		final List<Integer> ojama = new ArrayList<Integer>();
		for (final String n : lines.get(rows + 1).trim().split("\\s+")) {
			ojama.add(Integer.parseInt(n));
		}
		return new Board(new Field(cells), toPuyo(pairs[0]), toPuyo(pairs[1]), toPuyo(pairs[2]), ojama);
	}

	private static Puyo toPuyo(final String pair) {
		return new Puyo(toPuyoType(pair.charAt(0)), toPuyoType(pair.charAt(1)));
	}

	private static PuyoType toPuyoType(final char c) {
		switch (c) {
			case 'R':
				return PuyoType.RED_PUYO;
			case 'G':
				return PuyoType.GREEN_PUYO;
			case 'B':
				return PuyoType.BLUE_PUYO;
			case 'Y':
				return PuyoType.YELLOW_PUYO;
			case 'P':
				return PuyoType.PURPLE_PUYO;
			case 'O':
				return PuyoType.OJAMA_PUYO;
			case '.':
				return null;
			default:
				throw new IllegalArgumentException("unknown cell: " + c);
		}
	}
}
