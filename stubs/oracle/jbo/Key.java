// Stand-in for an outside row key.
package oracle.jbo;

import java.util.Arrays;
import java.util.stream.Collectors;

public class Key {
  private final Object[] m_values;

  public Key(Object[] values) {
    m_values = values;
  }

  public Key(String stringFormat, AttributeDef[] attrDefs) throws Exception {
    String[] parts = stringFormat.split(",", -1);
    if (parts.length != attrDefs.length) {
      throw new IllegalArgumentException(stringFormat);
    }
    m_values = new Object[parts.length];
    for (int i = 0; i < parts.length; i++) {
      m_values[i] = attrDefs[i].getJavaType().getConstructor(String.class).newInstance(parts[i]);
    }
  }

  /**
   * The encode flag is ignored in this stub, which always joins values with commas; in ADF, Key
   * with encode true gives an encoded string.
   */
  public String toStringFormat(boolean encode) {
    return Arrays.stream(m_values).map(String::valueOf).collect(Collectors.joining(","));
  }

  public String toString() {
    return toStringFormat(true);
  }

  public boolean equals(Object other) {
    return other instanceof Key && Arrays.equals(m_values, ((Key)other).m_values);
  }

  public int hashCode() {
    return Arrays.hashCode(m_values);
  }
}
