/*
 * A task queued by UIFramework.invokeLater to run on the loop thread; an exclusive one ends that
 * frame's draining.
 */
package valnofen.j2meui;

public abstract class SyncBlock implements Runnable {

	private final boolean exclusive;

	final public boolean isExclusive() {
		return exclusive;
	}

	public SyncBlock(boolean exclusive) {
		this.exclusive = exclusive;
	}

	public SyncBlock() {
		this(false);
	}

	public abstract void run();

}
