// Stand-in for an outside attribute definition.
package oracle.jbo;

public class AttributeDef {
  private final Class<?> m_javaType;

  public AttributeDef(Class<?> javaType) {
    m_javaType = javaType;
  }

  public Class<?> getJavaType() {
    return m_javaType;
  }
}
