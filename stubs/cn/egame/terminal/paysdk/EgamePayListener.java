/* Stand-in for China Telecom billing's listener. */
package cn.egame.terminal.paysdk;

public interface EgamePayListener {
	void paySuccess(String alias);

	void payFailed(String alias, int code);
}
