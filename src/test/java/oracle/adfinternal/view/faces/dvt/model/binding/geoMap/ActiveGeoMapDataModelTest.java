/*
 * Tests ActiveGeoMapDataModel through a binding that GeoMapExample.bind builds over three rows
 * keyed 1, 2 and 3, with output going to a StringWriter. JUnit makes a new instance for each test
 * method, so the fields are fresh and inserts or rebinding in one test don't leak into another.
 * rebind puts a binding with a chosen policy and definition on the same iterator. click and
 * current read each outcome through the key of the iterator's current row. The assertions fix list
 * caching, the policy mapping, when active data fires, layer names, client key copies, click and
 * selection handling and the encoder context.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.geoMap;

import static org.junit.Assert.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adf.model.DataControl.DataChangeEventPolicy;
import oracle.adf.model.dvt.binding.geoMap.GeoMapDefinitionState;
import oracle.adf.view.faces.bi.component.geoMap.DataContent;
import oracle.adf.view.faces.bi.event.MapClickActionEvent;
import oracle.adf.view.faces.bi.event.MapSelectionEvent;
import oracle.adfinternal.view.faces.bi.activedata.MapModelInfoProvider;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.uicli.binding.JUCtrlValueDef;

import org.junit.Test;

public class ActiveGeoMapDataModelTest {
  private final StringWriter m_out = new StringWriter();
  private final PrintWriter m_writer = new PrintWriter(m_out);
  private final RowIterator m_rows = new RowIterator(new Row(1), new Row(2), new Row(3));
  private final ActiveGeoMapDataModel m_model = GeoMapExample.bind(m_rows, m_writer);

  private void rebind(JUCtrlValueDef def, GeoMapDefinitionState defState) {
    // The null key definitions and null writer go unused by the tests that call this; the replaced
    // binding stays registered on m_rows as a listener.
    m_model.setBinding(new FacesGeoMapBinding(def, m_rows, null, defState, null));
  }

  private String current() {
    // The iterator falls back to its first row when none is set, so this reads 1 before any click.
    return m_rows.getCurrentRow().getKey().toString();
  }

  private String click(Object rowId) {
    m_model.processClickAction(new MapClickActionEvent(rowId));
    return current();
  }

  @Test
  public void listHoldsTheRowsAndIsRebuiltAfterAnInsert() {
    ArrayList list = m_model.getArrayList();
    assertEquals(3, list.size());
    // The false form is expected to return the cached list itself rather than a rebuild.
    assertSame(list, m_model.getArrayList(false));
    m_rows.insertRow(new Row(4));
    // The insert raises the iterator's change count, so the next call is expected to rebuild with
    // four rows.
    assertEquals(4, m_model.getArrayList().size());
    m_model.setBinding(null);
    // With no binding, the false form is expected to give null, while the plain call after it
    // still yields the four rows.
    assertNull(m_model.getArrayList(false));
    assertEquals(4, m_model.getArrayList().size());
  }

  @Test
  public void policyFollowsTheDefinition() {
    // A null definition is expected to give STATIC, the first entry of the expected list.
    rebind(null, null);
    ArrayList<Object> policies = new ArrayList<>(Arrays.asList(m_model.getActiveDataPolicy()));
    // Worked through the enum order of the expected string: NONE gives STATIC, POLL and PUSH give
    // ACTIVE, and PPR gives PPR.
    for (DataChangeEventPolicy policy : DataChangeEventPolicy.values()) {
      rebind(new JUCtrlValueDef(policy), null);
      policies.add(m_model.getActiveDataPolicy());
    }
    assertEquals("[STATIC, STATIC, ACTIVE, ACTIVE, PPR]", policies.toString());
  }

  @Test
  public void insertedRowsReachTheListenerUntilStopped() {
    ArrayList<Integer> changes = new ArrayList<>();
    // Starting at the current count 0 means the first insert, which raises the count to 1, is past
    // the start and reaches the listener.
    m_model.startActiveData(null, m_model.getCurrentChangeCount(), changes::add);
    m_rows.insertRow(new Row(4));
    m_model.stopActiveData();
    // The count rises to 2 but nothing is recorded, because the listener was stopped.
    m_rows.insertRow(new Row(5));
    // This restarts at 2 and stops again through the two-argument form, so the insert that raises
    // the count to 3 is also dropped and only 1 is recorded.
    m_model.startActiveData(null, 2, changes::add);
    m_model.stopActiveData(null, null);
    m_rows.insertRow(new Row(6));
    assertEquals(Arrays.asList(1), changes);
    assertEquals(3, m_model.getCurrentChangeCount());
  }

  @Test
  public void layersNameTheDefinitionsAttributes() {
    String names = "";
    // The final x is not a layer and is expected to give null.
    for (String layer : "label lat long cat pt_data_value pt_data_value_label locationLabel x".split(" ")) {
      names += m_model.getAttribute(layer, null) + " ";
    }
    assertEquals("City Latitude Longitude Region Sales SalesLabel Country null ", names);
    // Although this definition sets a category, cat is expected to give null once it is bound.
    rebind(null, new GeoMapDefinitionState(null, "Region", null, null));
    assertNull(m_model.getAttribute("cat", null));
  }

  @Test
  public void clientKeyCopiesLeaveTheBindingsMapAlone() {
    // Building the list fills the binding's map with __dvt_geomap0 to __dvt_geomap2 before the
    // copy is taken.
    m_model.getArrayList();
    MapModelInfoProvider copy =
      (MapModelInfoProvider)m_model.getEncoderEnvironment().get("MapModelInfoProvider");
    // Inserts and removals change only the provider's copy; the binding's map still resolves
    // __dvt_geomap1 to key 2 afterwards.
    copy.keyPathInserted(new Object[] { 4 }, null);
    copy.keyPathRemoved(new Object[] { 2 });
    assertEquals("4", copy.getClientKey(new Object[] { 4 }));
    assertNull(copy.getClientKey(new Object[] { 2 }));
    assertEquals("2", m_model.getKey("__dvt_geomap1").toString());
    // clearArrayList is expected to empty the binding's map as well, so the same lookup then gives
    // null.
    m_model.clearArrayList();
    assertNull(m_model.getKey("__dvt_geomap1"));
  }

  @Test
  public void clickMakesItsRowCurrent() {
    // __dvt_geomap2 is the client key of the third row; plain key text such as 2 is accepted too.
    assertEquals("3", click("__dvt_geomap2"));
    assertEquals("2", click("2"));
    // Evaluated left to right: null, the absent key 9 and the unparsable x are each expected to
    // leave row 2 current.
    assertEquals("2 2 2", click(null) + " " + click("9") + " " + click("x"));
  }

  @Test
  public void selectionMakesTheFirstItemWithARowIdCurrent() {
    // The null row id is skipped and the first real id wins, so row 2 becomes current rather than
    // row 3.
    m_model.processSelection(new MapSelectionEvent(Arrays.asList(
      new DataContent(null), new DataContent("__dvt_geomap1"), new DataContent("3"))));
    assertEquals("2", current());
  }

  @Test
  public void selectedRowIsTheCurrentRowsKeyPath() {
    // Range index 2 holds the row keyed 3, and the expected path is a list holding just that key.
    m_rows.setCurrentRowAtRangeIndex(2);
    assertEquals("[[3]]", m_model.getSelectedRow().toString());
  }

  @Test
  public void encoderContextWritesToTheBindingsWriter() {
    assertSame(m_writer, m_model.getEncoderWriter());
    assertSame(m_writer, m_model.getRawEncoderWriter());
    assertSame(m_writer, m_model.getActiveDataUpdateEventWriter());
    assertSame(m_writer, m_model.getExceptionWriter());
    m_model.writeDataAccess(null);
    // PrintWriter built on a Writer passes print straight through without its own buffer, so the
    // text null is already in the StringWriter without a flush.
    assertEquals("null", m_out.toString());
    assertSame(m_model, m_model.getEncoderEnvironment().get("ADSLoggerProvider"));
    // This finds the binding's logger because createADFLogger registered it under the class name,
    // so the level set here reaches isADSLoggingEnabled.
    Logger logger = Logger.getLogger(FacesGeoMapBinding.class.getName());
    assertFalse(m_model.isADSLoggingEnabled());
    logger.setLevel(Level.FINE);
    assertTrue(m_model.isADSLoggingEnabled());
    // Setting the level back to null restores the inherited level, so logging is off again for
    // later tests.
    logger.setLevel(null);
  }

  @Test
  public void noFetchIsAsynchronous() {
    assertFalse(m_model.isSupportedFetchConstraint(Object.class));
    assertNull(m_model.getAsyncFetcher(null));
  }
}
