// Stand-in for an outside map click event.
package oracle.adf.view.faces.bi.event;

public class MapClickActionEvent {
  private final Object m_rowId;

  public MapClickActionEvent(Object rowId) {
    m_rowId = rowId;
  }

  public Object getRowId() {
    return m_rowId;
  }
}
