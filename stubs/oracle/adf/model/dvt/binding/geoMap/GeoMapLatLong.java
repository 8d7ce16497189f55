// Stand-in for an outside geo map point definition.
package oracle.adf.model.dvt.binding.geoMap;

public class GeoMapLatLong {
  private final String m_value;
  private final String m_latitude;
  private final String m_longitude;

  public GeoMapLatLong(String value, String latitude, String longitude) {
    m_value = value;
    m_latitude = latitude;
    m_longitude = longitude;
  }

  public String getValue() {
    return m_value;
  }

  public String getLatitude() {
    return m_latitude;
  }

  public String getLongitude() {
    return m_longitude;
  }
}
