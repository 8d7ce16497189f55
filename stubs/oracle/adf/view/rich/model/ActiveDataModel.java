// Stand-in for an outside active data model.
package oracle.adf.view.rich.model;

public interface ActiveDataModel {
  enum ActiveDataPolicy { STATIC, ACTIVE, PPR }
}
