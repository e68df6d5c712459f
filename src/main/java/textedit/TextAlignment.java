/*
 * Text alignments, each carrying the integer code stored on the sticker.
 */
package textedit;

public enum TextAlignment {
  LEFT(1), MIDDLE(0), RIGHT(2);

  private final int type;

  private TextAlignment(int i) {
    this.type = i;
  }

  public final int getType() {
    return this.type;
  }
}
