/*
 * Runs a FlexiblePlayerLv2 through AdaptorPlayer, named 魔王 by default.
 */
package quarotra;

public class Maou extends AdaptorPlayer {

	public Maou() {
		this("魔王");
	}
	public Maou(String name) {
		super(new FlexiblePlayerLv2(name));
	}
}
