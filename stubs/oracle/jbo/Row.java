// Stand-in for an outside row.
package oracle.jbo;

public class Row {
  private final Key m_key;

  public Row(Object... keyValues) {
    m_key = new Key(keyValues);
  }

  public Key getKey() {
    return m_key;
  }
}
