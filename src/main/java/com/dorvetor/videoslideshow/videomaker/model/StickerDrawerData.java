/*
 * Immutable holder pairing a BitmapTexture with start and end offsets, which are fixed at
 * construction.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import videoexport.BitmapTexture;

public final class StickerDrawerData {

  private final int endOffset;
  private final int startOffset;
  private final BitmapTexture stickerDrawer;


  /**
   * The arguments are startOffset then endOffset, the reverse of the field declaration order.
   */
  public StickerDrawerData(int startOffset, int endOffset, BitmapTexture stickerDrawer) {
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.stickerDrawer = stickerDrawer;
  }


  public final int getEndOffset() {
    return this.endOffset;
  }

  public final int getStartOffset() {
    return this.startOffset;
  }

  public final BitmapTexture getStickerDrawer() {
    return this.stickerDrawer;
  }
}
