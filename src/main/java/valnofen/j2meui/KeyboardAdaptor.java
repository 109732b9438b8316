/*
 * Holds one set of key codes that components read through Component.getKeyCode. The nine
 * navigation and soft-key codes are fixed per instance by the constructor, and the digit, star and
 * pound codes are fixed to their character values. UIFramework installs the default set at
 * start-up and can replace it with setKeyboardAdaptor.
 */
package valnofen.j2meui;

public class KeyboardAdaptor {

	final public int KEY_UP;
	final public int KEY_DOWN;
	final public int KEY_LEFT;
	final public int KEY_RIGHT;
	final public int KEY_FIRE;

	final public int KEY_LKEY;
	final public int KEY_RKEY;
	final public int KEY_CLEAR;
	final public int KEY_BACK;

	final public int KEY_NUM0 = '0';
	final public int KEY_NUM1 = '1';
	final public int KEY_NUM2 = '2';
	final public int KEY_NUM3 = '3';
	final public int KEY_NUM4 = '4';
	final public int KEY_NUM5 = '5';
	final public int KEY_NUM6 = '6';
	final public int KEY_NUM7 = '7';
	final public int KEY_NUM8 = '8';
	final public int KEY_NUM9 = '9';
	final public int KEY_STAR = '*';
	final public int KEY_POUND = '#';

	public KeyboardAdaptor(int up, int down, int left, int right, int fire, int lkey, int rkey, int clear, int back) {
		KEY_UP = up;
		KEY_DOWN = down;
		KEY_LEFT = left;
		KEY_RIGHT = right;
		KEY_FIRE = fire;
		KEY_LKEY = lkey;
		KEY_RKEY = rkey;
		KEY_CLEAR = clear;
		KEY_BACK = back;
	}

	public KeyboardAdaptor() {
		this(
			-1,
			-2,
			-3,
			-4,
			-5,
			-6,
			-7,
			-8,
			-10);
	}

	public static KeyboardAdaptor getDefaultAdaptor() {
		return new KeyboardAdaptor();
	}

	public static KeyboardAdaptor getBasicAdaptor() {
		// Every configurable code is zero here, the same value UIFramework uses to mean that no
		// key is held.
		return new KeyboardAdaptor(0, 0, 0, 0, 0, 0, 0, 0, 0);
	}

}
