/*
 * Immutable RGB color whose three components each lie in 0..255. It is built either from separate
 * values, which are clamped, or from a packed 0xRRGGBB integer, which is split with masks. toHEX
 * packs the components back, so new Color(x).toHEX() returns the low 24 bits of x. Named constants
 * and a random-color factory that draws from one shared Random complete the class.
 */
package valnofen.j2meui.util;

import java.util.Random;

public final class Color {

  /**
   * One Random shared by all getRndColor calls.
   */
  private static Random random = new Random();

  /**
   * Named constants, each created once at class load through the hex constructor. They are
   * separate objects and Color does not override equals. So constants with the same components,
   * such as Magenta and Fuchsia or Cyan and Aqua, compare unequal with both == and equals.
   */
  public static final Color LightPink = new Color(0xFFB6C1);
  public static final Color Pink = new Color(0xFFC0CB);
  public static final Color Crimson = new Color(0xDC143C);
  public static final Color LavenderBlush = new Color(0xFFF0F5);
  public static final Color PaleVioletRed = new Color(0xDB7093);
  public static final Color HotPink = new Color(0xFF69B4);
  public static final Color DeepPink = new Color(0xFF1493);
  public static final Color MediumVioletRed = new Color(0xC71585);
  public static final Color Orchid = new Color(0xDA70D6);
  public static final Color Thistle = new Color(0xD8BFD8);
  public static final Color plum = new Color(0xDDA0DD);
  public static final Color Violet = new Color(0xEE82EE);
  public static final Color Magenta = new Color(0xFF00FF);
  public static final Color Fuchsia = new Color(0xFF00FF);
  public static final Color DarkMagenta = new Color(0x8B008B);
  public static final Color Purple = new Color(0x800080);
  public static final Color MediumOrchid = new Color(0xBA55D3);
  public static final Color DarkVoilet = new Color(0x9400D3);
  public static final Color DarkOrchid = new Color(0x9932CC);
  public static final Color Indigo = new Color(0x4B0082);
  public static final Color BlueViolet = new Color(0x8A2BE2);
  public static final Color MediumPurple = new Color(0x9370DB);
  public static final Color MediumSlateBlue = new Color(0x7B68EE);
  public static final Color SlateBlue = new Color(0x6A5ACD);
  public static final Color DarkSlateBlue = new Color(0x483D8B);
  public static final Color Lavender = new Color(0xE6E6FA);
  public static final Color GhostWhite = new Color(0xF8F8FF);
  public static final Color Blue = new Color(0x0000FF);
  public static final Color MediumBlue = new Color(0x0000CD);
  public static final Color MidnightBlue = new Color(0x191970);
  public static final Color DarkBlue = new Color(0x00008B);
  public static final Color Navy = new Color(0x000080);
  public static final Color RoyalBlue = new Color(0x4169E1);
  public static final Color CornflowerBlue = new Color(0x6495ED);
  public static final Color LightSteelBlue = new Color(0xB0C4DE);
  public static final Color LightSlateGray = new Color(0x778899);
  public static final Color SlateGray = new Color(0x708090);
  public static final Color DoderBlue = new Color(0x1E90FF);
  public static final Color AliceBlue = new Color(0xF0F8FF);
  public static final Color SteelBlue = new Color(0x4682B4);
  public static final Color LightSkyBlue = new Color(0x87CEFA);
  public static final Color SkyBlue = new Color(0x87CEEB);
  public static final Color DeepSkyBlue = new Color(0x00BFFF);
  public static final Color LightBLue = new Color(0xADD8E6);
  public static final Color PowDerBlue = new Color(0xB0E0E6);
  public static final Color CadetBlue = new Color(0x5F9EA0);
  public static final Color Azure = new Color(0xF0FFFF);
  public static final Color LightCyan = new Color(0xE1FFFF);
  public static final Color PaleTurquoise = new Color(0xAFEEEE);
  public static final Color Cyan = new Color(0x00FFFF);
  public static final Color Aqua = new Color(0x00FFFF);
  public static final Color DarkTurquoise = new Color(0x00CED1);
  public static final Color DarkSlateGray = new Color(0x2F4F4F);
  public static final Color DarkCyan = new Color(0x008B8B);
  public static final Color Teal = new Color(0x008080);
  public static final Color MediumTurquoise = new Color(0x48D1CC);
  public static final Color LightSeaGreen = new Color(0x20B2AA);
  public static final Color Turquoise = new Color(0x40E0D0);
  public static final Color Auqamarin = new Color(0x7FFFAA);
  public static final Color MediumAquamarine = new Color(0x66CDAA);
  public static final Color MediumSpringGreen = new Color(0x00FA9A);
  public static final Color MintCream = new Color(0xF5FFFA);
  public static final Color SpringGreen = new Color(0x00FF7F);
  public static final Color SeaGreen = new Color(0x2E8B57);
  public static final Color Honeydew = new Color(0xF0FFF0);
  public static final Color LightGreen = new Color(0x90EE90);
  public static final Color PaleGreen = new Color(0x98FB98);
  public static final Color DarkSeaGreen = new Color(0x8FBC8F);
  public static final Color LimeGreen = new Color(0x32CD32);
  public static final Color Lime = new Color(0x00FF00);
  public static final Color ForestGreen = new Color(0x228B22);
  public static final Color Green = new Color(0x008000);
  public static final Color DarkGreen = new Color(0x006400);
  public static final Color Chartreuse = new Color(0x7FFF00);
  public static final Color LawnGreen = new Color(0x7CFC00);
  public static final Color GreenYellow = new Color(0xADFF2F);
  public static final Color OliveDrab = new Color(0x6B8E23);
  public static final Color Beige = new Color(0xF5F5DC);
  public static final Color LightGoldenrodYellow = new Color(0xFAFAD2);
  public static final Color Ivory = new Color(0xFFFFF0);
  public static final Color LightYellow = new Color(0xFFFFE0);
  public static final Color Yellow = new Color(0xFFFF00);
  public static final Color Olive = new Color(0x808000);
  public static final Color DarkKhaki = new Color(0xBDB76B);
  public static final Color LemonChiffon = new Color(0xFFFACD);
  public static final Color PaleGodenrod = new Color(0xEEE8AA);
  public static final Color Khaki = new Color(0xF0E68C);
  public static final Color Gold = new Color(0xFFD700);
  public static final Color Cornislk = new Color(0xFFF8DC);
  public static final Color GoldEnrod = new Color(0xDAA520);
  public static final Color FloralWhite = new Color(0xFFFAF0);
  public static final Color OldLace = new Color(0xFDF5E6);
  public static final Color Wheat = new Color(0xF5DEB3);
  public static final Color Moccasin = new Color(0xFFE4B5);
  public static final Color Orange = new Color(0xFFA500);
  public static final Color PapayaWhip = new Color(0xFFEFD5);
  public static final Color BlanchedAlmond = new Color(0xFFEBCD);
  public static final Color NavajoWhite = new Color(0xFFDEAD);
  public static final Color AntiqueWhite = new Color(0xFAEBD7);
  public static final Color Tan = new Color(0xD2B48C);
  public static final Color BrulyWood = new Color(0xDEB887);
  public static final Color Bisque = new Color(0xFFE4C4);
  public static final Color DarkOrange = new Color(0xFF8C00);
  public static final Color Linen = new Color(0xFAF0E6);
  public static final Color Peru = new Color(0xCD853F);
  public static final Color PeachPuff = new Color(0xFFDAB9);
  public static final Color SandyBrown = new Color(0xF4A460);
  public static final Color Chocolate = new Color(0xD2691E);
  public static final Color SaddleBrown = new Color(0x8B4513);
  public static final Color SeaShell = new Color(0xFFF5EE);
  public static final Color Sienna = new Color(0xA0522D);
  public static final Color LightSalmon = new Color(0xFFA07A);
  public static final Color Coral = new Color(0xFF7F50);
  public static final Color OrangeRed = new Color(0xFF4500);
  public static final Color DarkSalmon = new Color(0xE9967A);
  public static final Color Tomato = new Color(0xFF6347);
  public static final Color MistyRose = new Color(0xFFE4E1);
  public static final Color Salmon = new Color(0xFA8072);
  public static final Color Snow = new Color(0xFFFAFA);
  public static final Color LightCoral = new Color(0xF08080);
  public static final Color RosyBrown = new Color(0xBC8F8F);
  public static final Color IndianRed = new Color(0xCD5C5C);
  public static final Color Red = new Color(0xFF0000);
  public static final Color Brown = new Color(0xA52A2A);
  public static final Color FireBrick = new Color(0xB22222);
  public static final Color DarkRed = new Color(0x8B0000);
  public static final Color Maroon = new Color(0x800000);
  public static final Color White = new Color(0xFFFFFF);
  public static final Color WhiteSmoke = new Color(0xF5F5F5);
  public static final Color Gainsboro = new Color(0xDCDCDC);
  public static final Color LightGrey = new Color(0xD3D3D3);
  public static final Color Silver = new Color(0xC0C0C0);
  public static final Color DarkGray = new Color(0xA9A9A9);
  public static final Color Gray = new Color(0x808080);
  public static final Color DimGray = new Color(0x696969);
  public static final Color Black = new Color(0x000000);

  /**
   * Final fields assigned by every constructor; both public constructors keep each one within
   * 0..255.
   */
  private final int r, g, b;

  /**
   * Private and not called within the class, but it must still assign all three final fields, and
   * it sets them to 0.
   */
  @SuppressWarnings("unused")
  private Color() {
    this.b = this.g = this.r = 0;
  }

  /**
   * Out-of-range components are clamped rather than rejected, so new Color(-5, 300, 128) holds 0,
   * 255 and 128.
   */
  public Color(final int r, final int g, final int b) {
    this.r = normalizeRGBValue(r);
    this.g = normalizeRGBValue(g);
    this.b = normalizeRGBValue(b);
  }

  /**
   * Reads no fields, so calling it from the constructor before r, g and b are set gives the same
   * result as anywhere else. Exactly 0 and 255 pass through unchanged.
   */
  private int normalizeRGBValue(final int value) {
    if (value < 0) {
      return 0;
    }
    if (value > 0xFF) {
      return 0xFF;
    }
    return value;
  }

  /**
   * Masking before shifting keeps each component in 0..255 without clamping and drops any bits
   * above the low 24. So 0x123456 and 0xFF123456 both give r 18, g 52 and b 86. The mask also
   * clears the sign bit before >>, so no sign extension reaches r.
   */
  public Color(int hex) {
    this.r = (0xFF0000 & hex) >> 16;
    this.g = (0xFF00 & hex) >> 8;
    this.b = 0xFF & hex;
  }

  /**
   * The three getters return the stored components, each in 0..255.
   */
  public final int getRValue() {
    return r;
  }

  public final int getGValue() {
    return g;
  }

  public final int getBValue() {
    return b;
  }

  /**
   * Inverse of the hex constructor: r 18, g 52 and b 86 pack to 0x123456. The masks change nothing
   * for components already in 0..255.
   */
  public final int toHEX() {
    int rst = 0xFF0000 & (this.r << 16);
    rst |= 0xFF00 & (this.g << 8);
    rst |= 0xFF & this.b;
    return rst;
  }

  /**
   * nextInt may return a negative value. Masking with 0xFFFFFF keeps only the low 24 bits, giving
   * a value in 0..0xFFFFFF whose three bytes become r, g and b.
   */
  public static final Color getRndColor() {
    return new Color(random.nextInt() & 0xFFFFFF);
  }

}
