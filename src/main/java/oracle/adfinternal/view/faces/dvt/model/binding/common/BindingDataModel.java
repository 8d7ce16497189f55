/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.common;

public interface BindingDataModel {
}
