// Stand-in for an outside map click listener.
package oracle.adf.view.faces.bi.event;

import javax.faces.event.AbortProcessingException;

public interface MapClickActionListener {
  void processClickAction(MapClickActionEvent event) throws AbortProcessingException;
}
