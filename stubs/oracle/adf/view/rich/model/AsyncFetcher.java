// Stand-in for an outside asynchronous fetcher.
package oracle.adf.view.rich.model;

public interface AsyncFetcher {
}
