// Stand-in for an outside map selection listener.
package oracle.adf.view.faces.bi.event;

import javax.faces.event.AbortProcessingException;

public interface MapSelectionListener {
  void processSelection(MapSelectionEvent event) throws AbortProcessingException;
}
