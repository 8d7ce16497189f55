// Stand-in for an outside logger.
package oracle.adf.share.logging;

import java.util.logging.LogManager;
import java.util.logging.Logger;

public class ADFLogger extends Logger {
  protected ADFLogger(String name) {
    super(name, null);
  }

  public static ADFLogger createADFLogger(Class<?> loggedClass) {
    ADFLogger logger = new ADFLogger(loggedClass.getName());
    LogManager.getLogManager().addLogger(logger);
    return logger;
  }
}
