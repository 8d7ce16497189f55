// Stand-in for an outside row set listener.
package oracle.jbo;

public interface RowSetListener {
  void rowInserted(Row row);
}
