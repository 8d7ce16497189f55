// Stand-in for an outside data access.
package oracle.dss.util;

public interface DataAccess {
}
