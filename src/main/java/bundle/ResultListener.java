/*
 * Callback that receives a Bundle result together with the string key it belongs to.
 */
package bundle;

import android.os.Bundle;

public interface ResultListener {
   void onResult(String key, Bundle result);
}
