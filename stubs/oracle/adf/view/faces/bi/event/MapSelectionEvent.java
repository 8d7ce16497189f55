// Stand-in for an outside map selection event.
package oracle.adf.view.faces.bi.event;

import java.util.Iterator;
import java.util.List;

import oracle.adf.view.faces.bi.component.geoMap.DataContent;

public class MapSelectionEvent {
  private final List<DataContent> m_selection;

  public MapSelectionEvent(List<DataContent> selection) {
    m_selection = selection;
  }

  public Iterator<DataContent> getIterator() {
    return m_selection.iterator();
  }
}
