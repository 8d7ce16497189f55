// Stand-in for an outside row iterator over one range.
package oracle.jbo;

import java.util.ArrayList;
import java.util.Arrays;

public class RowIterator {
  private final ArrayList<Row> m_rows;
  private final ArrayList<RowSetListener> m_listeners = new ArrayList<>();
  private Row m_currentRow;
  private int m_changeCount;

  public RowIterator(Row... rows) {
    m_rows = new ArrayList<>(Arrays.asList(rows));
  }

  public ArrayList<Row> getAllRowsInRange() {
    return new ArrayList<>(m_rows);
  }

  public Row getCurrentRow() {
    return m_currentRow == null ? m_rows.get(0) : m_currentRow;
  }

  public void setCurrentRow(Row row) {
    m_currentRow = row;
  }

  public void setCurrentRowAtRangeIndex(int index) {
    if (index >= 0 && index < m_rows.size()) {
      m_currentRow = m_rows.get(index);
    }
  }

  public int getChangeCount() {
    return m_changeCount;
  }

  public void addListener(RowSetListener listener) {
    m_listeners.add(listener);
  }

  /**
   * This stub appends the row at the end; in ADF, insertRow places it before the current row.
   */
  public void insertRow(Row row) {
    m_rows.add(row);
    m_changeCount++;
    for (RowSetListener listener : m_listeners) {
      listener.rowInserted(row);
    }
  }
}
