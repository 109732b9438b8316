package valnofen.j2meui;

import valnofen.j2meui.util.Iterator;
import valnofen.j2meui.util.LinkedList;

import javax.microedition.lcdui.Graphics;

public class Container extends Component {
	
	private final LinkedList components;

	public Container() {
		components = new LinkedList();
	}

	/**
	 * Append the specified element to the end of this list.
	 */
	final public int append(Component c) {
		// Cleared so that a component removed before is kept once it is back.
		c.removed = false;
		return components.append(c);
	}

	/**
	 * Returns the index in this list of the last occurrence of the spicified
	 * element
	 */
	final public int getIndexOf(Component c) {
		return components.getIndexOf(c);
	}

	/**
	 * Returns the index in this list of the last occurrence of the spicified
	 * element
	 */
	final public int indexOf(Component c) {
		return components.indexOf(c);
	}

	/**
	 * Inserts the specified element before another element.
	 */
	final public boolean insert(Component data, Component before) {
		data.removed = false;
		return components.insert(data, before);
	}

	/**
	 * Removes the last occurrence of the specified element.
	 */
	final public boolean remove(Component c) {
		boolean rst = components.remove(c);
		if (rst) {
			// Flagged only when the list actually held the component.
			c.removed = true;
		}
		return rst;
	}

	/**
	 * Removes the element at the specified position.
	 */
	final public boolean remove(int index) {
		// Resolves the index first, then goes through remove(Component) so the removed flag is set
		// too.
		return remove(get(index));
	}

	/**
	 * Removes and appends a specified element.
	 */
	final public void bringToTop(Component c) {
		// Uses the list directly, so the removed flag stays unset and the component keeps
		// updating.
		if (components.remove(c)) {
			components.append(c);
		}
	}

	/**
	 * Returns the element at the specified position in this list.
	 */
	final public Component get(int index) {
		return (Component) components.get(index);
	}

	/**
	 * Returns an iterator over the list, starting from the top. 
	 */
	final public Iterator iterator() {
		return components.iterator();
	}

	/**
	 * Returns the number of elements in this list.
	 */
	final public int size() {
		return components.size();
	}

	/**
	 * Sequentally repaints [all visible components] in this container.
	 * visibility here refers to not only this container's visibility,
	 * but also the components' own visibility.
	 */
	public void repaint(Graphics g) {
		Iterator it = components.iterator();
		while (it.hasNext()) {
			Component c = (Component) it.next();
			// Only the child's own flag is checked; this container's visibility is checked by its
			// parent.
			if (c.isVisible()) {
				c.repaint(g);
			}
		}
	}

	/**
	 * enableness in this method means the same.
	 * All disabled components won't update[where time flies]
	 * However, if a component is disabled but visible, it can be repainted.
	 */
	public void update(long dt) {
		//this method may invoke removing which is automatically maintained, so we have to use an iterator..
		Iterator it = components.iterator();
		while (it.hasNext()) {
			Component c = (Component) it.next();
			// A flagged component still in the list is dropped instead of updated.
			if (c.isRemoved()) {
				components.remove(c);
			} else {
				// Disabled members stay in the list and are still repainted when visible.
				if (c.isEnable()) {
					c.update(dt);
				}
			}
		}
	}

}
