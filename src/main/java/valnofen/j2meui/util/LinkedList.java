package valnofen.j2meui.util;

/**
 * Doubly linked list of objects. Every method is synchronized, so input threads may append while
 * the main loop pops. Searches by element take its last occurrence. An iterator keeps working when
 * elements, the one it just returned among them, are removed while it runs.
 */
public class LinkedList {

  private static final class Node {
    final Object data;
    Node prev, next;
    boolean removed = false;

    Node(Object data) {
      this.data = data;
    }
  }

  private Node head = null, tail = null;
  private int size = 0;

  public LinkedList() {
  }

  /**
   * Links node n in front of before, or at the tail when before is null.
   */
  private void link(Node n, Node before) {
    n.next = before;
    n.prev = (before == null) ? tail : before.prev;
    if (n.prev == null) head = n; else n.prev.next = n;
    if (before == null) tail = n; else before.prev = n;
    size++;
  }

  /**
   * A removed node keeps its own links, so an iterator standing on it can still find its way on.
   */
  private Object unlink(Node n) {
    if (n.prev == null) head = n.next; else n.prev.next = n.next;
    if (n.next == null) tail = n.prev; else n.next.prev = n.prev;
    n.removed = true;
    size--;
    return n.data;
  }

  private static boolean holds(Node n, Object data) {
    return n.data == data || (n.data != null && n.data.equals(data));
  }

  private Node findLast(Object data) {
    for (Node n = tail; n != null; n = n.prev) {
      if (holds(n, data)) return n;
    }
    return null;
  }

  /**
   * Returns the index the element got, the last one.
   */
  public synchronized int append(Object data) {
    link(new Node(data), null);
    return size - 1;
  }

  /**
   * Inserts data in front of before; false, and nothing inserted, when before is not held.
   */
  public synchronized boolean insert(Object data, Object before) {
    final Node b = findLast(before);
    if (b == null) return false;
    link(new Node(data), b);
    return true;
  }

  public synchronized boolean remove(Object data) {
    final Node n = findLast(data);
    if (n == null) return false;
    unlink(n);
    return true;
  }

  /**
   * Null when the index is out of range.
   */
  public synchronized Object get(int index) {
    if (index < 0 || index >= size) return null;
    Node n = head;
    for (int i = 0; i < index; i++) n = n.next;
    return n.data;
  }

  /**
   * The index of the last occurrence, or -1.
   */
  public synchronized int indexOf(Object data) {
    int i = size - 1;
    for (Node n = tail; n != null; n = n.prev, i--) {
      if (holds(n, data)) return i;
    }
    return -1;
  }

  public final int getIndexOf(Object data) {
    return indexOf(data);
  }

  public synchronized Object getHead() {
    return (head == null) ? null : head.data;
  }

  public synchronized Object getTail() {
    return (tail == null) ? null : tail.data;
  }

  public synchronized Object popHead() {
    return (head == null) ? null : unlink(head);
  }

  public synchronized Object popTail() {
    return (tail == null) ? null : unlink(tail);
  }

  public synchronized int size() {
    return size;
  }

  public Iterator iterator() {
    return new Iterator() {
      private Node last = null;

      /**
       * The live node after the last one returned; when that one was removed, the search goes
       * back to the nearest live node before it.
       */
      private Node following() {
        Node n = last;
        while (n != null && n.removed) n = n.prev;
        return (n == null) ? head : n.next;
      }

      public boolean hasNext() {
        synchronized (LinkedList.this) {
          return following() != null;
        }
      }

      public Object next() {
        synchronized (LinkedList.this) {
          last = following();
          return last.data;
        }
      }
    };
  }

}
