/*
 * Bridges the game framework's player interface to a TPlayer strategy. Each turn it converts this
 * player's Board field and three visible pairs into util2014 types, and adds the enemy board when
 * enemy info exists. It then asks the wrapped strategy for a placement and converts that placement
 * back into an Action for the current pair.
 */
package quarotra;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;

import quarotra.util2014.TGameInfo;
import quarotra.util2014.TPlayer;
import quarotra.util2014.TPuyoField;
import quarotra.util2014.TPuyoPair;
import quarotra.util2014.Util;

public class AdaptorPlayer extends AbstractPlayer{

	private TPlayer player;
	
	public AdaptorPlayer(TPlayer player) {
		super(player.playerName());
		this.player = player;

	}
	@Override
	public Action doMyTurn() {
		Board myBoard = this.getMyBoard();
		TPuyoField myField = Util.createTPuyoField(myBoard.getField());
		TPuyoPair puyo0 = Util.convertPuyoToTPuyo(myBoard.getCurrentPuyo());
		TPuyoPair puyo1 = Util.convertPuyoToTPuyo(myBoard.getNextPuyo());
		TPuyoPair puyo2 = Util.convertPuyoToTPuyo(myBoard.getNextNextPuyo());

		
		TGameInfo gameInfo = null;
		// Without enemy info, the enemy field and pairs are passed as null, which
		// FlexiblePlayerLv2 reads as single-player mode.
		if (this.getEnemyPlayerInfo() == null) {
			gameInfo = new TGameInfo(myField, null, puyo0, puyo1, puyo2, null, null, null, myBoard.getNumbersOfOjamaList());
		} else {
			Board enemyBoard = this.getEnemyBoard();
			TPuyoField enemyField = Util.createTPuyoField(enemyBoard.getField());
			TPuyoPair epuyo0 = Util.convertPuyoToTPuyo(enemyBoard.getCurrentPuyo());
			TPuyoPair epuyo1 = Util.convertPuyoToTPuyo(enemyBoard.getNextPuyo());
			TPuyoPair epuyo2 = Util.convertPuyoToTPuyo(enemyBoard.getNextNextPuyo());
			gameInfo = new TGameInfo(myField, enemyField, puyo0, puyo1, puyo2, epuyo0, epuyo1, epuyo2, myBoard.getNumbersOfOjamaList());
		}
		
		TPuyoPair move = this.player.move(gameInfo);
		
		// A null placement from the strategy is passed straight back as the action.
		if (move == null) {
			return null;
		}

		return Util.convertToAction(myBoard.getCurrentPuyo(), move);
	}

	@Override
	public void initialize() {

	}

	@Override
	public void inputResult() {
		System.out.println("試合終了");
	}

}
