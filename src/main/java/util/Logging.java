/*
 * Static setup defines a zero constant and obtains a logger named after this class.
 */
package util;

import java.util.logging.Logger;

public final class Logging {
  public static final int ZERO;

  static {
    ZERO = 0;
    Logger.getLogger(Logging.class.getName());
  }
}
