/*
 * Holds one image-adjustment entry: an integer type taken from the TYPE_ constants, an icon
 * resource id, a name string id, and selected and active flags. toString, equals and hashCode are
 * value-based over all five fields.
 */
package com.dorvetor.videoslideshow.videomaker.model;


public final class Adjust {
    /**
     * The type codes run from 0 to 6 and then from 10 to 15. Nothing here checks that type holds
     * one of them.
     */
    public static final int TYPE_BRIGHTNESS = 0;
    public static final int TYPE_CONTRAST = 1;
    public static final int TYPE_SATURATION = 2;
    public static final int TYPE_SHARPEN = 3;
    public static final int TYPE_DARK_CORNER = 4;
    public static final int TYPE_SHADOW = 5;
    public static final int TYPE_HIGHLIGHT = 6;

    public static final int TYPE_HUE = 10;
    public static final int TYPE_COLOR_BALANCE = 11;
    public static final int TYPE_WARM = 12;
    public static final int TYPE_GAMMA = 13;
    public static final int TYPE_TINT = 14;
    public static final int TYPE_EXPOSURE = 15;

    public static final Companion Companion = new Companion();

    /**
     * Nothing in this class assigns these fields, so an instance starts with 0 for each int and
     * false for each flag.
     */
    private int type;
    private int iconResId;
    private int nameStrId;
    private boolean isSelected;
    private boolean isActive;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Adjust(type=");
        builder.append(this.type);
        builder.append(", iconResId=");
        builder.append(this.iconResId);
        builder.append(", nameStrId=");
        builder.append(this.nameStrId);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(", isActive=");
        builder.append(this.isActive);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Adjust)) {
            return false;
        }
        Adjust adjust = (Adjust) obj;
        if (this.type != adjust.type) {
            return false;
        }
        if (this.iconResId != adjust.iconResId) {
            return false;
        }
        if (this.nameStrId != adjust.nameStrId) {
            return false;
        }
        if (this.isSelected != adjust.isSelected) {
            return false;
        }
        return this.isActive == adjust.isActive;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting each boolean as 1 or
        // 0. For type 1 with every other field 0 or false, the result is 31^4 = 923521. The flags
        // feed the hash, so changing them while the item is a HashSet element or HashMap key
        // strands it.
        return ((((this.type * 31) + this.iconResId) * 31 + this.nameStrId) * 31 + (this.isSelected ? 1 : 0)) * 31
                + (this.isActive ? 1 : 0);
    }

    public static final class Companion {
    }
}
