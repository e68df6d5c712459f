package app.gifeffect;

/**
 * Marks a video effect whose preview thumbnail is an animated GIF (assets magic_thumb_gif/) instead
 * of a JPG (assets effect_magic/); EffectTransitionAdapter checks for it.
 */
public interface GifEffect {
}
