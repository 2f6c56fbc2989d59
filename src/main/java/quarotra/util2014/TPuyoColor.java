/*
 * Lists what a cell can hold, each with a display label and two flags, and gives lookup by label
 * and random picks of the five plain colors.
 */
package quarotra.util2014;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public enum TPuyoColor {
	Blue('青', true, false),
	Red('赤', true, false),
	Green('緑', true, false),
	Yellow('黄', true, false),
	Purple('紫', true, false),
	Ojama('邪', false, true),
	None('　', false, false),
	/**
	 * Unknwon counts as a color, so grouping code treats it like the five plain colors.
	 */
	Unknwon('？', true, false);

	private char label;
	private boolean isColor;
	private boolean isOjama;
	private static Map<Character, TPuyoColor> labelMap = null;

	TPuyoColor(char label, boolean isColor, boolean isOjama) {
		this.label = label;
		this.isColor = isColor;
		this.isOjama = isOjama;
	}

	public static TPuyoColor getFromLabel(char label) {
		// The map is built on the first call; a label with no entry returns null.
		if (labelMap == null) {
			labelMap = new HashMap<Character, TPuyoColor>();
			for (TPuyoColor color : TPuyoColor.values()) {
				labelMap.put(color.getLabel(), color);
			}
		}
		return labelMap.get(label);
	}

	/**
	 * A fixed seed makes random colors repeat the same sequence on every run.
	 */
	static Random r = new Random(0);
	static List<TPuyoColor> colorPuyoList = Arrays.asList(Blue, Red, Green, Yellow, Purple);

	public static TPuyoColor getRandomColor(int colorNum) {
		// Picks among the first colorNum entries of colorPuyoList, so colorNum must be from 1 to
		// 5. For example, 3 gives only Blue, Red or Green.
		return colorPuyoList.get(r.nextInt(colorNum));
	}

	public static TPuyoColor getRandomColor() {
		return getRandomColor(5);
	}

	public char getLabel() {
		return label;
	}

	public boolean isColor() {
		return isColor;
	}

	public boolean isOjama() {
		return isOjama;
	}

	/**
	 * This is true only for None, since every other constant has at least one of its two flags
	 * set.
	 */
	public boolean isNone() {
		return !isOjama && !isColor;
	}

}
