/*
 * Tests the project's own LinkedList and Iterator. It covers iteration that goes on while the list
 * changes under it, searches, inserts and removes that act on the last match, head and tail pops,
 * and appends from four threads that the test thread drains. The helpers build a list in the given
 * order and join a walk over it into one string.
 */
package valnofen.j2meui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LinkedListTest {

    static LinkedList of(Object... items) {
        LinkedList list = new LinkedList();
        for (int i = 0; i < items.length; i++) {
            list.append(items[i]);
        }
        return list;
    }

    static String walk(LinkedList list) {
        StringBuffer sb = new StringBuffer();
        for (Iterator it = list.iterator(); it.hasNext();) {
            sb.append(it.next());
        }
        return sb.toString();
    }

    @Test
    public void anIteratorGoesOnWhenElementsAreRemovedUnderIt() {
        LinkedList list = of("a", "b", "c", "d", "e");
        StringBuffer seen = new StringBuffer();
        for (Iterator it = list.iterator(); it.hasNext();) {
            Object o = it.next();
            seen.append(o);
            // Removing the current b together with a and c must still let the iterator reach d;
            // removing e while on it and appending f then lets the walk reach f.
            if (o.equals("b")) {
                list.remove("b");
                list.remove("a");
                list.remove("c");
            }
            if (o.equals("e")) {
                list.remove("e");
                list.append("f");
            }
        }
        assertEquals("abdef", seen.toString());
        assertEquals("df", walk(list));
    }

    @Test
    public void searchesTakeTheLastOccurrence() {
        LinkedList list = of("a", "b", "a");
        // Both searches give 2 for "a", the later of its two places.
        assertEquals(2, list.indexOf("a"));
        assertEquals(2, list.getIndexOf("a"));
        assertEquals(-1, list.indexOf("z"));
        // insert puts x before the last a, giving abxa, and returns false when the anchor is not
        // in the list.
        assertTrue(list.insert("x", "a"));
        assertEquals("abxa", walk(list));
        assertFalse(list.insert("y", "z"));
        // remove also takes the last a, leaving abx.
        assertTrue(list.remove("a"));
        assertEquals("abx", walk(list));
        assertEquals("b", list.get(1));
        // An index past the end gives null rather than throwing.
        assertNull(list.get(3));
        assertEquals("a", list.popHead());
        assertEquals("x", list.popTail());
        assertEquals("b", list.getHead());
        assertEquals("b", list.getTail());
        assertEquals("b", list.popTail());
        // Popping an empty list gives null and leaves the size at 0.
        assertNull(list.popHead());
        assertEquals(0, list.size());
    }

    @Test
    public void appendsFromOtherThreadsAreAllPopped() throws Exception {
        final LinkedList list = new LinkedList();
        Thread[] inputs = new Thread[4];
        for (int t = 0; t < inputs.length; t++) {
            inputs[t] = new Thread() {
                public void run() {
                    for (int i = 0; i < 20000; i++) {
                        list.append("x");
                    }
                }
            };
            inputs[t].start();
        }
        int popped = 0;
        // The test thread pops until all 4 * 20000 appends are taken; a null pop is not counted,
        // so the count stays exact.
        while (popped < 80000) {
            if (list.size() > 0 && list.popHead() != null) {
                popped++;
            }
        }
        for (int t = 0; t < inputs.length; t++) {
            inputs[t].join();
        }
        // After the joins the list must be empty, with no tail left behind.
        assertEquals(0, list.size());
        assertNull(list.getTail());
    }
}
