// Stand-in for an outside asynchronous fetch type.
package oracle.adf.view.rich.model;

public interface AsyncFetch {
}
