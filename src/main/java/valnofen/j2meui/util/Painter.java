/*
 * Drawing helpers for the MIDP Graphics API: tiling an image over a rectangle, nine-slice drawing
 * whose edges and centre are tiled or colour-filled, wrapping text to a pixel width, and drawing
 * text with a one-pixel outline. Every clip change goes through one static ClipStack shared by all
 * methods of the class. Each pushClip is later matched by a popClip, and each translate by its
 * reverse, so the caller gets back its clip and origin.
 */
package valnofen.j2meui.util;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/*
 * 功能: 可能需要反复调用的绘图函数。对于其中clip(裁剪)与translate(偏移),一定要成对出现。
 */

public class Painter {
	/**
	 * The single stack used by every call, so nested pushClip/popClip pairs from different helpers
	 * restore each other's clips in reverse order.
	 */
	private static final ClipStack CLIP_STACK = new ClipStack();

	/*
	 * 功能: 平铺绘制Image
	 */
	public final static void tile(final Graphics g, final Image src, final int left, final int top, final int width, final int height){
		// The clip is pushed before translating, so the rectangle is in the caller's coordinates.
		// The clip trims the last row and column of tiles to the target size.
		pushClip(g, left, top, width, height);
		g.translate(left, top);
		// With a 16x16 image and width 40, x runs 0, 16, 32. The third tile is 16 wide and is cut
		// to 8 by the clip.
		for(int y = 0; y < height; y += src.getHeight()){
			for(int x = 0; x < width; x += src.getWidth()){
				g.drawImage(src, x, y, 0);
			}
		}
		g.translate(-left, -top);
		popClip(g);
	}	
	
	/*
	 * 功能: 9宫绘画的另一种表现方式。
	 * 要素: 目标位置,目标长,宽
	 *       切图点,在源文件中的起始位置与结束位置
	 *       长宽
	 * 方法: 角不竖直方向的话,单独画即可.横/竖直方向的边需要循环画. 中间部分需要循环填充.
	 */
	public final static void paint3x3(Graphics g, Image src, int src_x1, int src_x2, int src_y1, int src_y2, int dst_width, int dst_height){
		
		// 1. 绘制四个角
		// 2. 绘制4个边
		// 3. 绘制中间区域
		
		// 1. 绘制四个角: 左上
		g.drawRegion(src, 0, 0, src_x1, src_y1, Sprite.TRANS_NONE, 0, 0, 0);
		// 右上
		g.drawRegion(src, src_x2, 0, src.getWidth() - src_x2, src_y1, Sprite.TRANS_NONE, dst_width - (src.getWidth()-src_x2), 0, 0);
		// 左下
		g.drawRegion(src, 0, src_y2, src_x1, src.getHeight() - src_y2, Sprite.TRANS_NONE, 0, dst_height - (src.getHeight()-src_y2), 0);
		// 右下
		g.drawRegion(src, src_x2, src_y2, src.getWidth() - src_x2, src.getHeight() - src_y2, Sprite.TRANS_NONE, dst_width - (src.getWidth()-src_x2), dst_height - (src.getHeight()-src_y2), 0);
		
		// 2. 绘制4个边
		// 上
		int left = 0, top = 0, width = 0, height = 0;
		// Example: a 30x30 image with src_x1=10, src_x2=20 and dst_width=100. The right corner
		// goes at 100-10=90, and the top edge spans 100-10-10=80 pixels, filled by 8 tiles 10
		// wide.
		int x = 0, y = 0;
		left = src_x1;
		top = 0;
		width = dst_width - (src.getWidth()-src_x2) - src_x1;
		// The clip covers the full target height, so the same clip also serves the bottom edge
		// below without a second push.
		height = dst_height;
		pushClip(g, left, top, width, height);
		g.translate(left, top);
		// The step src_x2-src_x1 must be positive, or x never grows and the loop does not end.
		for(x = 0; x < width; x += src_x2-src_x1){
			g.drawRegion(src, src_x1, 0, src_x2-src_x1, src_y1, Sprite.TRANS_NONE, x, 0, 0);
		}
		g.translate(-left, -top);
		// 下
		top = dst_height - (src.getHeight()-src_y2);
		height = src.getHeight() - src_y2;
		g.translate(left, top);
		for(x = 0; x < width; x += src_x2-src_x1){
			g.drawRegion(src, src_x1, src_y2, src_x2-src_x1, height, Sprite.TRANS_NONE, x, 0, 0);
		}
		g.translate(-left, -top);
		popClip(g);
		// 左
		left = 0;
		top = src_y1;
		// The clip spans the whole target width, so it also covers the right edge drawn next under
		// the same push.
		width = dst_width;
		height = dst_height - src_y1 - (src.getHeight()-src_y2);
		pushClip(g, left, top, width, height);
		g.translate(left, top);
		for(y = 0; y < height; y += src_y2-src_y1){
			g.drawRegion(src, 0, src_y1, src_x1, src_y2-src_y1, Sprite.TRANS_NONE, 0, y, 0);
		}
		g.translate(-left, -top);
		// 右
		left = dst_width - (src.getWidth()-src_x2);
		width = src.getWidth() - src_x2;
		// top still equals src_y1 here, so src_y1 is used directly for the vertical offset.
		g.translate(left, src_y1);
		for(y = 0; y < height; y += src_y2-src_y1){
			g.drawRegion(src, src_x2, src_y1, src.getWidth()-src_x2, src_y2-src_y1, Sprite.TRANS_NONE, 0, y, 0);
		}
		g.translate(-left, -src_y1);
		popClip(g);
		// 3.绘制中间区域
		left = src_x1;
		top = src_y1;
		width = dst_width - (src.getWidth()-src_x2) - src_x1;
		height = dst_height - src_y1 - (src.getHeight()-src_y2);
		pushClip(g, left, top, width, height);
		g.translate(left, top);
		// Whole middle tiles are drawn from the origin. Those that reach past the centre area are
		// cut by the clip.
		for(y = 0; y < height; y += src_y2-src_y1){
			for(x = 0; x < width; x += src_x2-src_x1){
				g.drawRegion(src, src_x1, src_y1, src_x2-src_x1, src_y2-src_y1, Sprite.TRANS_NONE, x, y, 0);
			}
		}
		g.translate(-left, -top);
		popClip(g);
	}
	
	/*
	 * 功能: 9宫图中间颜色填充
	 */
	public final static void paint3x3FillCenter(Graphics g, Image src, int src_x1, int src_x2, int src_y1, int src_y2, int dst_width, int dst_height, int center_color){
	
	// 1. 绘制四个角
	// 2. 绘制4个边
	// 3. 绘制中间区域
	
	// 1. 绘制四个角: 左上
	g.drawRegion(src, 0, 0, src_x1, src_y1, Sprite.TRANS_NONE, 0, 0, 0);
	// 右上
	g.drawRegion(src, src_x2, 0, src.getWidth() - src_x2, src_y1, Sprite.TRANS_NONE, dst_width - (src.getWidth()-src_x2), 0, 0);
	// 左下
	g.drawRegion(src, 0, src_y2, src_x1, src.getHeight() - src_y2, Sprite.TRANS_NONE, 0, dst_height - (src.getHeight()-src_y2), 0);
	// 右下
	g.drawRegion(src, src_x2, src_y2, src.getWidth() - src_x2, src.getHeight() - src_y2, Sprite.TRANS_NONE, dst_width - (src.getWidth()-src_x2), dst_height - (src.getHeight()-src_y2), 0);
	
	// 2. 绘制4个边
	// 上
	int left = 0, top = 0, width = 0, height = 0;
	int x = 0, y = 0;
	left = src_x1;
	top = 0;
	width = dst_width - (src.getWidth()-src_x2) - src_x1;
	height = dst_height;
	pushClip(g, left, top, width, height);
	g.translate(left, top);
	for(x = 0; x < width; x += src_x2-src_x1){
		g.drawRegion(src, src_x1, 0, src_x2-src_x1, src_y1, Sprite.TRANS_NONE, x, 0, 0);
	}
	g.translate(-left, -top);
	// 下
	top = dst_height - (src.getHeight()-src_y2);
	height = src.getHeight() - src_y2;
	g.translate(left, top);
	for(x = 0; x < width; x += src_x2-src_x1){
		g.drawRegion(src, src_x1, src_y2, src_x2-src_x1, height, Sprite.TRANS_NONE, x, 0, 0);
	}
	g.translate(-left, -top);
	popClip(g);
	// 左
	left = 0;
	top = src_y1;
	width = dst_width;
	height = dst_height - src_y1 - (src.getHeight()-src_y2);
	pushClip(g, left, top, width, height);
	g.translate(left, top);
	for(y = 0; y < height; y += src_y2-src_y1){
		g.drawRegion(src, 0, src_y1, src_x1, src_y2-src_y1, Sprite.TRANS_NONE, 0, y, 0);
	}
	g.translate(-left, -top);
	// 右
	left = dst_width - (src.getWidth()-src_x2);
	width = src.getWidth() - src_x2;
	g.translate(left, src_y1);
	for(y = 0; y < height; y += src_y2-src_y1){
		g.drawRegion(src, src_x2, src_y1, src.getWidth()-src_x2, src_y2-src_y1, Sprite.TRANS_NONE, 0, y, 0);
	}
	g.translate(-left, -src_y1);
	// Goes to the shared stack directly, which does the same as popClip and closes the clip pushed
	// for the left and right edges.
	CLIP_STACK.popClip(g);
	// 3.填充颜色
	left = src_x1;
	top = src_y1;
	width = dst_width - (src.getWidth()-src_x2) - src_x1;
	height = dst_height - src_y1 - (src.getHeight()-src_y2);
	pushClip(g, left, top, width, height);	
	// The colour set here stays on g after the method returns.
	g.setColor(center_color);
    g.fillRect(left, top, width, height);
	popClip(g);
	}
	
	/*
	 * 功能: 把一个长字符按照宽度分成多个字符串。
	 */
	public final static LinkedList splitStringByWidth(Font font, String str, int width){
		LinkedList rst = new LinkedList();
		// After each line, begin_index moves past the characters just taken, and cur_len restarts
		// at 1. An empty str gives an empty list.
		for(int begin_index = 0, cur_len = 1; begin_index < str.length(); begin_index += cur_len-1, cur_len = 1){
			while(begin_index + cur_len <= str.length()){
				// 如果当前字符为换行符，则把从当开始到当前的字符为rst中加入到一个元素
				if(str.charAt(begin_index + cur_len - 1) == '\n'){
					rst.append(str.substring(begin_index, begin_index + cur_len - 1));
					begin_index += cur_len;
					cur_len = 0;
				}else{
					// 如果当前字串的字符宽度大于width，则把除了最后一个字符的字符串加入到rst链表中
					if(font.substringWidth(str, begin_index, cur_len) > width && cur_len > 1){
						// A single character wider than width is kept, alone on its line, so
						// begin_index always moves on.
						break;
					}
				}
				
				cur_len += 1;
			}
			// The last character tried is left out of the line. A str ending in '\n' thus appends
			// an empty string as its final element.
			rst.append(str.substring(begin_index, begin_index + cur_len - 1));
		}
		return rst;
	}

	/*
	 * 功能: 带边框的文本输出。目前只是使用了闭运算的输出效果。
	 */
	public final static void paintBorderedString(Graphics g, String str, int x, int y, int foreColor, int backColor, int archor){
		// 闭运算,目前只支持1像素的边框
		// 先画背景
		g.translate(x, y);
		g.setColor(backColor);
		// Four diagonal copies one pixel off in backColor make the outline. The text in foreColor
		// then goes on top. g's colour is left as foreColor.
		g.drawString(str, 1, 1, archor);
		g.drawString(str, -1, 1, archor);
		g.drawString(str, -1, -1, archor);
		g.drawString(str, 1, -1, archor);
		// 再画前景图
		g.setColor(foreColor);
		g.drawString(str, 0, 0, archor);
		g.translate(-x, -y);
	
	}
	/*
	 * 功能: 剪切图
	 */
	public static final void pushClip(final Graphics g, int left, int top, int width, int height){
		// Each push must be matched by a popClip on the same Graphics, since all helpers share one
		// stack.
		CLIP_STACK.pushClip(g, left, top, width, height);
	}

	public static final void popClip(final Graphics g){
		CLIP_STACK.popClip(g);
	}
}
