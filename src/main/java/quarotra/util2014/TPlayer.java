/*
 * Base for players, which name themselves and choose a pair placement from a TGameInfo; it also
 * offers helpers for the ojama timing and for how full the own field is.
 */
package quarotra.util2014;

public abstract class TPlayer {
	public abstract String playerName();
	public abstract TPuyoPair move(TGameInfo gameInfo);

	/**
	 * @return the first Turn that ojama come, if no ojama in list, returns 4
	 */
	protected int ojamaComeTurn(TGameInfo gameInfo) {
		// Same scan as TGameInfo.getFirstOjamaTurn, but it returns 4 when no positive entry
		// exists.
		for(int i = 0; i < gameInfo.getOjamaList().size(); i++){
			if(gameInfo.getOjamaList().get(i) > 0){
				return i;
			}
		}
		return 4;
	}

	/**
	 * Counts each column from the bottom up to its first empty cell and returns a fraction from 0
	 * to 1. For example, 39 filled cells on a 6×13 field give 0.5.
	 */
	protected double filledPercentage(TGameInfo gameInfo) {
		TPuyoField field = gameInfo.getMyField();
		int filled = 0;
		for (int i = 0; i < field.getWidth(); i++) {
			for (int j = 0; j < field.getHeight(); j++) {
				if (!field.getPuyo(i, j).isNone()) {
					filled++;
				} else {
					break;
				}
			}
		}
		return filled / (double) (field.getHeight() * field.getWidth());
	}
}
