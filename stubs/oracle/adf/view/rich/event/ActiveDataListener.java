// Stand-in for an outside active data listener.
package oracle.adf.view.rich.event;

public interface ActiveDataListener {
  void dataChanged(int changeCount);
}
