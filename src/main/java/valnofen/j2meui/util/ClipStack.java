/*
 * Saves the current Graphics clip on a list and narrows the clip to its intersection with a given
 * rectangle. popClip restores the most recently saved clip, so pops must pair with pushes in
 * reverse order.
 */
package valnofen.j2meui.util;

import javax.microedition.lcdui.Graphics;

class ClipStack extends LinkedList {

  ClipStack() {
  }

  final void pushClip(Graphics g, int left, int top, int width, int height) {
    final Clip clip = new Clip();
    clip.left = g.getClipX();
    clip.top = g.getClipY();
    clip.width = g.getClipWidth();
    clip.height = g.getClipHeight();
    super.append(clip);
    int new_left = Math.max(clip.left, left);
    int new_top = Math.max(clip.top, top);
    // A clip of 0,0,100,100 pushed with 80,80,50,50 becomes 80,80,20,20.
    g.setClip(new_left,
            new_top,
            Math.min(clip.left + clip.width, left + width) - new_left,
            Math.min(clip.top + clip.height, top + height) - new_top
    );
  }

  final void popClip(Graphics g) {
    Clip clip = (Clip) super.popTail();
    g.setClip(clip.left, clip.top, clip.width, clip.height);
  }

}
