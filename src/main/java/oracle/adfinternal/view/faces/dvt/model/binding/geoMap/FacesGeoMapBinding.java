/*
 * Connects a row iterator to the geo map. It builds the list of rows in range and gives each row's
 * key a client key made of __dvt_geomap plus the row's index, and it maps client keys back to row
 * keys. It listens on its iterator, and while an active data listener is set it passes on the
 * iterator's change count for each insert past the starting count. The change count recorded when
 * the list is built lets callers tell whether the list is stale. Every encoder writer is the one
 * PrintWriter given at construction.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.geoMap;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import oracle.adf.model.dvt.binding.geoMap.GeoMapDefinitionState;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.event.ActiveDataListener;
import oracle.adf.view.rich.model.AsyncFetcher;
import oracle.dss.util.DataAccess;
import oracle.jbo.AttributeDef;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSetListener;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlValueDef;

public class FacesGeoMapBinding extends JUCtrlHierBinding implements RowSetListener {
  private static ADFLogger m_logger = ADFLogger.createADFLogger(FacesGeoMapBinding.class);
  private final GeoMapDefinitionState m_defState;
  private final PrintWriter m_writer;
  /**
   * Only createArrayList fills this map and only clearCaches empties it; a rebuild overwrites the
   * entry of each listed row but leaves entries for rows no longer listed.
   */
  private final HashMap<Key, String> m_clientKeyMap = new HashMap<>();
  /**
   * While change counts are not negative, -1 matches none of them, so clearIfNecessary reports
   * true until createArrayList has run.
   */
  private int m_listChangeCount = -1;
  private int m_startChangeCount;
  private ActiveDataListener m_activeDataListener;

  public FacesGeoMapBinding(JUCtrlValueDef def, RowIterator rowIterator, AttributeDef[] keyAttrDefs,
                            GeoMapDefinitionState defState, PrintWriter writer) {
    super(def, rowIterator, keyAttrDefs);
    m_defState = defState;
    m_writer = writer;
    // Because the binding registers here, rowInserted runs for every insert even before
    // startActiveData; with no listener set it just returns.
    rowIterator.addListener(this);
  }

  public GeoMapDefinitionState getDefinitionState() {
    return m_defState;
  }

  public HashMap<Key, String> getClientKeyMap() {
    return m_clientKeyMap;
  }

  public ArrayList<Row> createArrayList() {
    ArrayList<Row> rows = getRowIterator().getAllRowsInRange();
    for (int i = 0; i < rows.size(); i++) {
      m_clientKeyMap.put(rows.get(i).getKey(), "__dvt_geomap" + i);
    }
    // The count is read after the rows are taken, so any later insert raises it and makes
    // clearIfNecessary true.
    m_listChangeCount = getCurrentChangeCount();
    return rows;
  }

  /**
   * Clears nothing; it only reports whether the change count has moved since the last
   * createArrayList.
   */
  public boolean clearIfNecessary() {
    return m_listChangeCount != getCurrentChangeCount();
  }

  public void clearCaches() {
    m_clientKeyMap.clear();
  }

  /**
   * Linear scan of the values; an unknown or null client key gives null, since equals on a stored
   * string with a null argument is false.
   */
  public Key getKey(String clientKey) {
    for (Map.Entry<Key, String> entry : m_clientKeyMap.entrySet()) {
      if (entry.getValue().equals(clientKey)) {
        return entry.getKey();
      }
    }
    return null;
  }

  public int getCurrentChangeCount() {
    return getRowIterator().getChangeCount();
  }

  public void startActiveData(int startChangeCount, ActiveDataListener listener) {
    m_startChangeCount = startChangeCount;
    m_activeDataListener = listener;
  }

  public void stopActiveData() {
    m_activeDataListener = null;
  }

  public void rowInserted(Row row) {
    int changeCount = getCurrentChangeCount();
    // Example: started at count 0, the first insert brings the count to 1, which is above 0 and is
    // passed on; after stopActiveData the listener is null and inserts are dropped.
    if (m_activeDataListener != null && changeCount > m_startChangeCount) {
      m_activeDataListener.dataChanged(changeCount);
    }
  }

  // The map's rows all come with createArrayList, so no fetch is done asynchronously.
  public boolean isSupportedFetchConstraint(Class<?> fetchConstraintsClass) {
    return false;
  }

  public AsyncFetcher getAsyncFetcher(Object fetchConstraint) {
    return null;
  }

  /**
   * Follows the logger's effective level, so setting FINE on the logger named after this class
   * turns it on.
   */
  public boolean isADSLoggingEnabled() {
    return m_logger.isLoggable(Level.FINE);
  }

  /**
   * All four writer getters return the same PrintWriter, so encoded output, update events and
   * exceptions are interleaved in one stream.
   */
  public PrintWriter getEncoderWriter() {
    return m_writer;
  }

  public PrintWriter getRawEncoderWriter() {
    return m_writer;
  }

  public PrintWriter getActiveDataUpdateEventWriter() {
    return m_writer;
  }

  public PrintWriter getExceptionWriter() {
    return m_writer;
  }

  public void writeDataAccess(DataAccess dataAccess) {
    // print goes through String.valueOf, so a null DataAccess writes the text null.
    m_writer.print(dataAccess);
  }
}
