// Stand-in for an outside geo map data item definition.
package oracle.adf.model.dvt.binding.geoMap;

public class GeoMapDataItem {
  private final String m_value;
  private final String m_label;

  public GeoMapDataItem(String value, String label) {
    m_value = value;
    m_label = label;
  }

  public String getValue() {
    return m_value;
  }

  public String getLabel() {
    return m_label;
  }
}
