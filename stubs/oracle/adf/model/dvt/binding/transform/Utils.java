// Stand-in for an outside utility.
package oracle.adf.model.dvt.binding.transform;

import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;

public class Utils {
  public static void reportException(Object binding, Exception e, ADFLogger logger) {
    logger.log(Level.WARNING, "Binding " + binding + " failed", e);
  }
}
