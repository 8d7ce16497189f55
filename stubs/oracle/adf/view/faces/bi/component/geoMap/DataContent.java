// Stand-in for an outside geo map item.
package oracle.adf.view.faces.bi.component.geoMap;

public class DataContent {
  private final Object m_rowId;

  public DataContent(Object rowId) {
    m_rowId = rowId;
  }

  public Object getRowId() {
    return m_rowId;
  }
}
