// Stand-in for an outside model info provider.
package oracle.adfinternal.view.faces.bi.activedata;

public interface ModelInfoProvider {
  String getAttribute(String layer, String metadataType);
}
