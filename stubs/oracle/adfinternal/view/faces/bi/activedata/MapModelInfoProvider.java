// Stand-in for an outside map model info provider.
package oracle.adfinternal.view.faces.bi.activedata;

import java.util.Map;

public interface MapModelInfoProvider {
  String getClientKey(Object[] keyPath);

  void keyPathInserted(Object[] keyPath, Map<String, Object> attrs);

  void keyPathRemoved(Object[] keyPath);
}
