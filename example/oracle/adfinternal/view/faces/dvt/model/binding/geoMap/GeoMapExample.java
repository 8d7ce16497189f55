/*
 * Builds a geo map data model over a row iterator and runs it as a console demo. bind wraps a
 * fixed definition and the iterator in a FacesGeoMapBinding that writes to the given PrintWriter,
 * then gives that binding to a new ActiveGeoMapDataModel. The definition has a City point with
 * Latitude and Longitude, a Region category, one Sales item labelled by SalesLabel, and a Country
 * location. main binds three rows keyed 10, 20 and 30, prints the point count and the attribute
 * behind the lat layer, then sends a click and a selection and prints the selected row after each.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.geoMap;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;

import oracle.adf.model.DataControl;
import oracle.adf.model.dvt.binding.geoMap.GeoMapDataItem;
import oracle.adf.model.dvt.binding.geoMap.GeoMapDefinitionState;
import oracle.adf.model.dvt.binding.geoMap.GeoMapLatLong;
import oracle.adf.model.dvt.binding.geoMap.GeoMapLocation;
import oracle.adf.view.faces.bi.component.geoMap.DataContent;
import oracle.adf.view.faces.bi.event.MapClickActionEvent;
import oracle.adf.view.faces.bi.event.MapSelectionEvent;
import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.uicli.binding.JUCtrlValueDef;

public class GeoMapExample {
  public static ActiveGeoMapDataModel bind(RowIterator rows, PrintWriter out) {
    GeoMapDefinitionState defState =
      new GeoMapDefinitionState(new GeoMapLatLong("City", "Latitude", "Longitude"), "Region",
                                new ArrayList<>(Collections.singletonList(new GeoMapDataItem("Sales", "SalesLabel"))),
                                new GeoMapLocation("Country"));
    ActiveGeoMapDataModel model = new ActiveGeoMapDataModel();
    // The binding adds itself as a listener on rows in its constructor, so later inserts on this
    // iterator reach it; the single Integer key definition matches the rows' one-value integer
    // keys.
    model.setBinding(new FacesGeoMapBinding(new JUCtrlValueDef(DataControl.DataChangeEventPolicy.PUSH),
                                            rows, new AttributeDef[] { new AttributeDef(Integer.class) },
                                            defState, out));
    return model;
  }

  public static void main(String[] args) {
    PrintWriter out = new PrintWriter(System.out, true);
    ActiveGeoMapDataModel model = bind(new RowIterator(new Row(10), new Row(20), new Row(30)), out);
    out.println("points: " + model.getArrayList().size());
    out.println("lat attribute: " + model.getAttribute("lat", null));
    // createArrayList gives the third row in range (index 2) this client key, so the click targets
    // the row keyed 30.
    model.processClickAction(new MapClickActionEvent("__dvt_geomap2"));
    out.println("after click: " + model.getSelectedRow());
    // This row id is the raw key text rather than a client key; the test expects such an id to
    // make its row current too.
    model.processSelection(new MapSelectionEvent(Collections.singletonList(new DataContent("20"))));
    out.println("after selection: " + model.getSelectedRow());
  }
}
