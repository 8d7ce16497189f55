// Stand-in for an outside tree node binding.
package oracle.jbo.uicli.binding;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;

public class JUCtrlHierNodeBinding {
  private final Row m_row;
  private final RowIterator m_rowIterator;

  public JUCtrlHierNodeBinding(Row row, RowIterator rowIterator) {
    m_row = row;
    m_rowIterator = rowIterator;
  }

  public Row getRow() {
    return m_row;
  }

  public RowIterator getRowIterator() {
    return m_rowIterator;
  }
}
