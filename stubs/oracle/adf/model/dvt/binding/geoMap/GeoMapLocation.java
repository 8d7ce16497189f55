// Stand-in for an outside geo map location definition.
package oracle.adf.model.dvt.binding.geoMap;

public class GeoMapLocation {
  private final String m_label;

  public GeoMapLocation(String label) {
    m_label = label;
  }

  public String getLabel() {
    return m_label;
  }
}
