/*
 * Stand-in for uCrop's OverlayViewChangeListener (uCrop is not served). The app only names it as a type; no member of it
 * is called, so it declares none.
 */
package com.yalantis.ucrop.callback;

public interface OverlayViewChangeListener {
}
