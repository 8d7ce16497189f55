// Stand-in for an outside encoder context.
package oracle.adfinternal.view.faces.bi.activedata;

public interface DVTEncoderContext {
}
