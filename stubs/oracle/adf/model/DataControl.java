// Stand-in for an outside data control.
package oracle.adf.model;

public interface DataControl {
  enum DataChangeEventPolicy { NONE, POLL, PUSH, PPR }
}
