/*
 * Holds fixed integer id constants for five layouts; as static final literals, their values are
 * inlined into the classes that read them.
 */
package filterresources;

public final class LayoutIds {
   public static final int fragment_adjust = 2131558496;
   public static final int fragment_filter_category = 2131558505;
   public static final int fragment_lut_3d_filter = 2131558510;
   public static final int item_filter_category = 2131558551;
   public static final int item_filter_image_lib = 2131558553;
}
