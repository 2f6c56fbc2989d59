// Stand-in of the game framework, which cannot be had here: written from this project's calls.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.storage;

public enum PuyoType {
	BLUE_PUYO, RED_PUYO, GREEN_PUYO, YELLOW_PUYO, PURPLE_PUYO, OJAMA_PUYO
}
