// Stand-in for an outside active data logging provider.
package oracle.adfinternal.view.faces.bi.activedata;

public interface ADSLoggerProvider {
  boolean isADSLoggingEnabled();
}
