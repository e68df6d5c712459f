/*
 * Holds one Play services Feature named app_set_id, exposed both alone and as a one-element array.
 */
package velvotor;

import com.google.android.gms.common.Feature;

public final class AppSetFeatures {
  public static final Feature APP_SET_ID_FEATURE;
  public static final Feature[] FEATURES;

  static {
    Feature feature = new Feature("app_set_id");
    APP_SET_ID_FEATURE = feature;
    FEATURES = new Feature[] {feature};
  }
}
