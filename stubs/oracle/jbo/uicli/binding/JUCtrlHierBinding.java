// Stand-in for an outside tree binding over one row iterator.
package oracle.jbo.uicli.binding;

import java.util.List;

import oracle.adf.model.binding.DCControlBindingDef;
import oracle.jbo.AttributeDef;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;

public class JUCtrlHierBinding {
  private final DCControlBindingDef m_def;
  private final RowIterator m_rowIterator;
  private final AttributeDef[] m_keyAttrDefs;

  public JUCtrlHierBinding(DCControlBindingDef def, RowIterator rowIterator,
                           AttributeDef... keyAttrDefs) {
    m_def = def;
    m_rowIterator = rowIterator;
    m_keyAttrDefs = keyAttrDefs;
  }

  public DCControlBindingDef getDef() {
    return m_def;
  }

  public RowIterator getRowIterator() {
    return m_rowIterator;
  }

  public AttributeDef[] getKeyAttributeDefs() {
    return m_keyAttrDefs;
  }

  public JUCtrlHierNodeBinding getRootNodeBinding() {
    return new JUCtrlHierNodeBinding(null, m_rowIterator);
  }

  /**
   * This stub matches only the path's last key against the flat range, whereas ADF walks the key
   * path down from the root node.
   */
  public JUCtrlHierNodeBinding findNodeByKeyPath(List<Key> keyPath) {
    Key key = keyPath.get(keyPath.size() - 1);
    for (Row row : m_rowIterator.getAllRowsInRange()) {
      if (row.getKey().equals(key)) {
        return new JUCtrlHierNodeBinding(row, m_rowIterator);
      }
    }
    return null;
  }
}
