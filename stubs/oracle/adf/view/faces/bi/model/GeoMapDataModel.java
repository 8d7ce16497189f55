// Stand-in for an outside geo map data model.
package oracle.adf.view.faces.bi.model;

import java.util.ArrayList;

public abstract class GeoMapDataModel {
  protected ArrayList m_arrList;
}
