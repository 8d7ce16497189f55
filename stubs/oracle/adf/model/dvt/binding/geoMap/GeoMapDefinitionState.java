// Stand-in for an outside geo map definition.
package oracle.adf.model.dvt.binding.geoMap;

import java.util.ArrayList;

public class GeoMapDefinitionState {
  private final GeoMapLatLong m_latLong;
  private final String m_category;
  private final ArrayList<GeoMapDataItem> m_dataItems;
  private final GeoMapLocation m_location;

  public GeoMapDefinitionState(GeoMapLatLong latLong, String category,
                               ArrayList<GeoMapDataItem> dataItems, GeoMapLocation location) {
    m_latLong = latLong;
    m_category = category;
    m_dataItems = dataItems;
    m_location = location;
  }

  public GeoMapLatLong getLatLong() {
    return m_latLong;
  }

  public String getCategory() {
    return m_category;
  }

  public ArrayList<GeoMapDataItem> getDataItems() {
    return m_dataItems;
  }

  public GeoMapLocation getLocation() {
    return m_location;
  }
}
