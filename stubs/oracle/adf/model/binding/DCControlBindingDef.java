// Stand-in for an outside control binding definition.
package oracle.adf.model.binding;

public class DCControlBindingDef {
}
