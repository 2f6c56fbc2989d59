/*
 * Converts between the game system's PuyoType, Field, Puyo and Action and this package's
 * TPuyoColor, TPuyoField and TPuyoPair. It also enumerates every placement of a pair and delegates
 * garbage scoring to AbstractPlayer; pairs from allTPuyo carry the columns that convertToAction
 * turns into an Action.
 */
package quarotra.util2014;

import java.util.ArrayList;
import java.util.List;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class Util {
	private Util() {
	}

	/**
	 * おじゃまの数計算
	 * @param numberOfErasedPuyo 消したぷよの数
	 * @param numberOfChain 現在の連鎖数
	 * @param numberOfColor 消したぷよの色の数
	 * @param numbersOfConnectionList 消した各連結の数リスト
	 * @param isAllClearBonus allclearボーナスが加算されるかどうか
	 * @return 送るおじゃまの数
	 */
	public static int calculateNumberOfOjama(final int numberOfErasedPuyo, final int numberOfChain,
			final int numberOfColor, final List<Integer> numbersOfConnectionList, final boolean isAllClearBonus) {
		return AbstractPlayer.calculateNumberOfOjama(numberOfErasedPuyo, numberOfChain, numberOfColor, numbersOfConnectionList,
				isAllClearBonus);
	}

	public static TPuyoColor convertPuyoTypeToTPuyoColor(final PuyoType type) {
		// A null type maps to None, and any type not listed falls to None as well.
		if (type == null) { return TPuyoColor.None; }
		switch (type) {
			case BLUE_PUYO:
				return TPuyoColor.Blue;
			case RED_PUYO:
				return TPuyoColor.Red;
			case GREEN_PUYO:
				return TPuyoColor.Green;
			case YELLOW_PUYO:
				return TPuyoColor.Yellow;
			case PURPLE_PUYO:
				return TPuyoColor.Purple;
			case OJAMA_PUYO:
				return TPuyoColor.Ojama;
			default:
				return TPuyoColor.None;
		}
	}

	/**
	 * None, and any color not listed, map to null, so an empty cell round-trips as null to None.
	 */
	public static PuyoType convertTPuyoColorToPuyoType(final TPuyoColor color) {
		switch (color) {
			case Blue:
				return PuyoType.BLUE_PUYO;
			case Red:
				return PuyoType.RED_PUYO;
			case Green:
				return PuyoType.GREEN_PUYO;
			case Yellow:
				return PuyoType.YELLOW_PUYO;
			case Purple:
				return PuyoType.PURPLE_PUYO;
			case Ojama:
				return PuyoType.OJAMA_PUYO;
			default:
				return null;
		}
	}
	public static TPuyoField createTPuyoField(final Field field) {

		// The board is two rows shorter than the game field, so only rows 0 to height - 3 are
		// copied, read at the same (x, y) indices.
		final TPuyoField tfield = new TPuyoField(field.getWidth(), field.getHeight() - 2);
		for (int i = 0; i < tfield.getHeight(); i++) {
			for (int j = 0; j < tfield.getWidth(); j++) {
				tfield.setPuyo(j, i, convertPuyoTypeToTPuyoColor(field.getPuyoType(j, i)));
			}
		}

		return tfield;
	}

	public static TPuyoPair convertPuyoToTPuyo(final Puyo puyo) {
		// Yields a vertical pair at column 0; allTPuyo supplies the other columns.
		return new TPuyoPair(convertPuyoTypeToTPuyoColor(puyo.getPuyoType(Puyo.PuyoNumber.FIRST)),
				convertPuyoTypeToTPuyoColor(puyo.getPuyoType(Puyo.PuyoNumber.SECOND)), true);
	}

	/**
	 * Lists every vertical placement in columns 0 to width - 1 and every horizontal one at 0 to
	 * width - 2, each also with the colors swapped when they differ. For width 6 that is 22 pairs,
	 * or 11 when both colors match.
	 */
	public static List<TPuyoPair> allTPuyo(final TPuyoPair puyo, final int width) {
		final List<TPuyoPair> ret = new ArrayList<TPuyoPair>();
		for (int i = 0; i < width; i++) {
			ret.add(new TPuyoPair(puyo.getFirstColor(), puyo.getSecondColor(), true, i));
			if (puyo.getFirstColor() != puyo.getSecondColor()) {
				ret.add(new TPuyoPair(puyo.getSecondColor(), puyo.getFirstColor(), true, i));
			}
		}
		for (int i = 0; i < width - 1; i++) {
			ret.add(new TPuyoPair(puyo.getFirstColor(), puyo.getSecondColor(), false, i));
			if (puyo.getFirstColor() != puyo.getSecondColor()) {
				ret.add(new TPuyoPair(puyo.getSecondColor(), puyo.getFirstColor(), false, i));
			}
		}
		return ret;
	}

	public static Action convertToAction(final Puyo orgPuyo, final TPuyoPair puyo) {
		Puyo.PuyoDirection dir = null;
		int x = puyo.getFirstX();

		// A first color matching the original axis means the pair keeps its original order, so the
		// direction runs from the axis: UP or RIGHT. When both colors are equal, this branch is
		// always taken.
		if (orgPuyo.getPuyoType(Puyo.PuyoNumber.FIRST) == Util.convertTPuyoColorToPuyoType(puyo.getFirstColor())) {
			if (puyo.isTate()) {
				dir = Puyo.PuyoDirection.UP;
			} else {
				dir = Puyo.PuyoDirection.RIGHT;
			}
		} else {
			// 軸と子が入れ替わっているので向きを反転する
			if (puyo.isTate()) {
				dir = Puyo.PuyoDirection.DOWN;
			} else {
				// A swapped horizontal pair at x = 2 has the original axis in column 3 with its
				// child to the left, so the action is LEFT at column 3.
				dir = Puyo.PuyoDirection.LEFT;
				x = puyo.getSecondX();
			}
		}

		return new Action(dir, x);
	}
}
