/*
 * Holds the resource identifier of the unified native ad layout.
 */
package app.resources;

public final class AdLayoutIds {
    public static final int ad_unified = 2131558448;
}
