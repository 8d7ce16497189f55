// Stand-in for an outside value binding definition.
package oracle.jbo.uicli.binding;

import oracle.adf.model.DataControl.DataChangeEventPolicy;
import oracle.adf.model.binding.DCControlBindingDef;

public class JUCtrlValueDef extends DCControlBindingDef {
  private final DataChangeEventPolicy m_policy;

  public JUCtrlValueDef(DataChangeEventPolicy policy) {
    m_policy = policy;
  }

  public DataChangeEventPolicy getChangeEventPolicy() {
    return m_policy;
  }
}
