/*
 * Adapts a hierarchical control binding into a geo map data model that serves active data,
 * asynchronous fetching, map click and selection events and encoder context. Nearly every method
 * forwards to the FacesGeoMapBinding stored by setBinding, so that call must come first. Click and
 * selection events carry client keys that makeCurrent turns into a current row on the binding's
 * row iterator. The row list is cached in the inherited m_arrList and rebuilt when the binding
 * reports it stale. Encoder helpers are reached through a lazily built map whose get builds a
 * fresh provider on each lookup.
 */
package oracle.adfinternal.view.faces.dvt.model.binding.geoMap;

import java.io.PrintWriter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.faces.event.AbortProcessingException;

import oracle.adf.model.DataControl;
import oracle.adf.model.binding.DCControlBindingDef;
import oracle.adf.model.dvt.binding.geoMap.GeoMapDataItem;
import oracle.adf.model.dvt.binding.geoMap.GeoMapDefinitionState;
import oracle.adf.model.dvt.binding.geoMap.GeoMapLatLong;
import oracle.adf.model.dvt.binding.geoMap.GeoMapLocation;
import oracle.adf.model.dvt.binding.transform.Utils;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.faces.bi.component.geoMap.DataContent;
import oracle.adf.view.faces.bi.event.MapClickActionEvent;
import oracle.adf.view.faces.bi.event.MapClickActionListener;
import oracle.adf.view.faces.bi.event.MapSelectionEvent;
import oracle.adf.view.faces.bi.event.MapSelectionListener;
import oracle.adf.view.faces.bi.model.GeoMapDataModel;
import oracle.adf.view.rich.event.ActiveDataListener;
import oracle.adf.view.rich.model.ActiveDataModel;
import oracle.adf.view.rich.model.AsyncFetch;
import oracle.adf.view.rich.model.AsyncFetcher;
import oracle.adfinternal.view.faces.bi.activedata.ADSLoggerProvider;
import oracle.adfinternal.view.faces.bi.activedata.DVTEncoderContext;
import oracle.adfinternal.view.faces.bi.activedata.MapModelInfoProvider;
import oracle.adfinternal.view.faces.bi.activedata.ModelInfoProvider;
import oracle.adfinternal.view.faces.dvt.model.binding.common.BindingDataModel;
import oracle.dss.util.DataAccess;
import oracle.jbo.Key;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlValueDef;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

public class ActiveGeoMapDataModel extends GeoMapDataModel implements
    ActiveDataModel, ModelInfoProvider, AsyncFetch, MapClickActionListener,
    MapSelectionListener, BindingDataModel, DVTEncoderContext,
    ADSLoggerProvider {
  /**
   * Stays null until setBinding receives a FacesGeoMapBinding; almost every method dereferences
   * it, so it must be set before use.
   */
  protected FacesGeoMapBinding m_ctrlBinding = null;
  /**
   * Built on first call to getEncoderEnvironment and reused afterwards.
   */
  private Map<String, Object> m_encoderEnvironment;
  private static ADFLogger m_logger =
    ADFLogger.createADFLogger(ActiveGeoMapDataModel.class);


  public ActiveGeoMapDataModel() {
    super();
  }

  /**
   * A binding of any other type is ignored and the previous one is kept; the cached list and
   * binding caches are reset in either case so the next getArrayList rebuilds.
   */
  public void setBinding(JUCtrlHierBinding binding) {
    if (binding instanceof FacesGeoMapBinding) {
      m_ctrlBinding = (FacesGeoMapBinding)binding;
    }
    clearArrayList();
  }

  public int getCurrentChangeCount() {
    return m_ctrlBinding.getCurrentChangeCount();
  }

  /**
   * The row keys and listener are ignored; stopping is binding-wide, same as the no-argument
   * overload.
   */
  public void stopActiveData(Collection<Object> rowKeys, ActiveDataListener activeDataListener) {
    m_ctrlBinding.stopActiveData();
  }

  public void stopActiveData() {
    m_ctrlBinding.stopActiveData();
  }

  /**
   * Maps the definition's change event policy: NONE gives STATIC, POLL and PUSH both give ACTIVE,
   * PPR gives PPR. The cast assumes the definition is a JUCtrlValueDef.
   */
  public ActiveDataModel.ActiveDataPolicy getActiveDataPolicy() {
    DCControlBindingDef bindingDef = m_ctrlBinding.getDef();
    if (bindingDef == null) {
      // Without a definition only static data is supported
      return ActiveDataModel.ActiveDataPolicy.STATIC;
    }

    DataControl.DataChangeEventPolicy policy =
      ((JUCtrlValueDef)bindingDef).getChangeEventPolicy();
    switch (policy) {
    case NONE:
      return ActiveDataModel.ActiveDataPolicy.STATIC;
    case POLL:
    // drop through
    case PUSH:
      return ActiveDataModel.ActiveDataPolicy.ACTIVE;
    case PPR:
      return ActiveDataModel.ActiveDataPolicy.PPR;
    default:
      throw new IllegalArgumentException("Unknow DataChangeEventPolicy" +
                                         policy);
    }
  }

  /**
   * Only the start index and listener are forwarded; rowKeys is not used.
   */
  public void startActiveData(Collection<Object> rowKeys, int index, ActiveDataListener activeDataListener) {
    m_ctrlBinding.startActiveData(index, activeDataListener);
  }

  //ModelInfoProvider Implementation
  public String getAttribute(String layer, String metadataType) {
    // Each call builds a new ModelInfoProviderImpl from the binding's current definition state, so
    // answers follow the latest definition.
    return ((ModelInfoProvider)getEncoderEnvironment().get("ModelInfoProvider")).getAttribute(layer,
                                                                                              metadataType);
  }


  /**
   * Clicks without a row id, such as on empty map areas, leave the current row unchanged.
   */
  public void processClickAction(MapClickActionEvent event) throws AbortProcessingException {
    if (event.getRowId() != null) {
      makeCurrent(event.getRowId().toString());
    }
  }

  /**
   * Only the first selected item that has a row id becomes current; the break stops at it, so
   * selecting several markers moves the row to just one.
   */
  public void processSelection(MapSelectionEvent event) throws AbortProcessingException {
    Iterator iterator = event.getIterator();
    while (iterator.hasNext()) {
      DataContent dataContent = (DataContent)iterator.next();

      if (dataContent.getRowId() != null) {
        makeCurrent(dataContent.getRowId().toString());
        break;
      }
    }
  }

  /**
   * Two key forms are accepted. A key like "__dvt_geomap3" loses its prefix, leaving "3", and row
   * 3 of the current range becomes current; the suffix must be a decimal integer. Any other key is
   * parsed as a Key against the key attribute definitions.
   */
  protected void makeCurrent(String clientKey) {
    if (clientKey.startsWith("__dvt_geomap")) {
      int index =
        Integer.valueOf(clientKey.substring("__dvt_geomap".length()));
      m_ctrlBinding.getRowIterator().setCurrentRowAtRangeIndex(index);
    } else {
      try {
        Key key = new Key(clientKey, m_ctrlBinding.getKeyAttributeDefs());
        JUCtrlHierNodeBinding node =
          m_ctrlBinding.findNodeByKeyPath(Collections.singletonList(key));
        // A key that matches no node leaves the current row as it was.
        if (node != null) {
          m_ctrlBinding.getRowIterator().setCurrentRow(node.getRow());
        }
      } catch (Exception e) {
        // Parse or lookup failures are reported through the binding rather than thrown to the
        // event caller.
        Utils.reportException(m_ctrlBinding, e, m_logger);
      }
    }
  }

  /**
   * Returns a one-element set holding the key path of the root iterator's current row; a current
   * row must exist.
   */
  public RowKeySet getSelectedRow() {
    RowKeySet set = new RowKeySetImpl();
    @SuppressWarnings("oracle.jbo.coreCodeInspection.instanceofViewRowImplCheck")
    Key key =
        m_ctrlBinding.getRootNodeBinding().getRowIterator().getCurrentRow().getKey();
    set.add(Collections.singletonList(key));
    return set;
  }

  //AsyncFetch Methods
  public boolean isSupportedFetchConstraint(Class<?> fetchConstraintsClass) {
    return m_ctrlBinding.isSupportedFetchConstraint(fetchConstraintsClass);
  }

  public AsyncFetcher getAsyncFetcher(Object fetchConstraint) {
    return m_ctrlBinding.getAsyncFetcher(fetchConstraint);
  }

  public ArrayList getArrayList() {
    return getArrayList(true);
  }

  /**
   * The staleness check runs first so an outdated list is dropped before being returned; with
   * create false this returns null when nothing is cached.
   */
  public ArrayList getArrayList(boolean create) {
    if (m_ctrlBinding.clearIfNecessary()) {
      clearArrayList();
    }
    if (m_arrList == null && create) {
      m_arrList = m_ctrlBinding.createArrayList();
    }
    return m_arrList;
  }

  /**
   * Clearing the binding's caches along with the list keeps a rebuilt list from reusing stale
   * binding data.
   */
  public void clearArrayList() {
    m_arrList = null;
    m_ctrlBinding.clearCaches();
  }
  
  public Key getKey(String clientKey){
      return m_ctrlBinding.getKey(clientKey);
  }
  
  public boolean isADSLoggingEnabled(){
      return m_ctrlBinding.isADSLoggingEnabled();
  }
    
  public PrintWriter getEncoderWriter(){
      return m_ctrlBinding.getEncoderWriter();
  }
        
  public PrintWriter getRawEncoderWriter(){
      return m_ctrlBinding.getRawEncoderWriter();
  }

  public PrintWriter getActiveDataUpdateEventWriter(){
      return m_ctrlBinding.getActiveDataUpdateEventWriter();
  }    
    
  public void writeDataAccess(DataAccess dataAccess){
      m_ctrlBinding.writeDataAccess(dataAccess);
  }
    
  public PrintWriter getExceptionWriter(){
      return m_ctrlBinding.getExceptionWriter();
  }   
    
  /**
   * The map is a lookup view: entrySet is empty, so size and iteration show nothing, and only get
   * answers, for three keys. Any other key yields null.
   */
  public Map<String, Object> getEncoderEnvironment() {
    if (m_encoderEnvironment == null) {
      m_encoderEnvironment =
          new AbstractMap<String, Object>() {
            public Set<Entry<String, Object>> entrySet() {
              return Collections.emptySet();
            }

            @SuppressWarnings("unchecked")
            public Object get(Object key) {
              if ("ModelInfoProvider".equals(key)) {
                return new ModelInfoProviderImpl(m_ctrlBinding.getDefinitionState());
              } else if ("MapModelInfoProvider".equals(key)) {
                // The client key map is cloned so inserts and removals made by the provider do not
                // change the binding's map.
                return new MapModelInfoProviderImpl((HashMap<Key, String>)
                                                    m_ctrlBinding.getClientKeyMap().clone());
              } else if ("ADSLoggerProvider".equals(key)) {
                return ActiveGeoMapDataModel.this;
              }
              return null;
            }
          };
    }
    return m_encoderEnvironment;
  }


  /**
   * Answers metadata by layer name from one definition state; metadataType is not used.
   */
  private class ModelInfoProviderImpl implements ModelInfoProvider {

    GeoMapDefinitionState m_defState = null;
    
    ModelInfoProviderImpl(GeoMapDefinitionState defState) {
      m_defState = defState;
    }

    public String getAttribute(String layer, String metadataType) {
      GeoMapLatLong latLong = m_defState.getLatLong();
      // Without a lat/long definition every layer, including "cat" and "locationLabel", yields
      // null.
      if (null == latLong)
          return null;
      if ("label".equals(layer))
          return latLong.getValue();
      if ("lat".equals(layer))
          return latLong.getLatitude();
      if ("long".equals(layer))
          return latLong.getLongitude();
      if ("cat".equals(layer))
          return m_defState.getCategory();
      // Only the first data item is consulted; an absent or empty list yields null.
      if ("pt_data_value".equals(layer)) {
          ArrayList<GeoMapDataItem> dataAttrsList = m_defState.getDataItems();
          if (null != dataAttrsList && 0 != dataAttrsList.size())
              return dataAttrsList.get(0).getValue();
          return null;
      }
      if ("pt_data_value_label".equals(layer)) {
          ArrayList<GeoMapDataItem> dataAttrsList = m_defState.getDataItems();
          if (null != dataAttrsList && 0 != dataAttrsList.size())
              return dataAttrsList.get(0).getLabel();
          return null;
      }
      if ("locationLabel".equals(layer)) {
          GeoMapLocation location = m_defState.getLocation();
          if (location != null)
              return location.getLabel();
      }
      // Unknown layer names, and "locationLabel" without a location, end here.
      return null;
    }
  }

  /**
   * Tracks client keys on its own copy of the binding's map, updated as key paths are inserted and
   * removed.
   */
  private class MapModelInfoProviderImpl implements MapModelInfoProvider {

    HashMap<Key, String> m_clientKeyMap = null;

    MapModelInfoProviderImpl(HashMap<Key, String> clientKeyMap) {
      m_clientKeyMap = clientKeyMap;
    }

    /**
     * Returns null for a key path never inserted.
     */
    public String getClientKey(Object[] keyPath) {
      Key key = new Key(keyPath);
      return m_clientKeyMap.get(key);
    }

    /**
     * The stored client key is the key's own string format; attrs are not used.
     */
    public void keyPathInserted(Object[] keyPath, Map<String, Object> attrs) {
      Key key = new Key(keyPath);
      m_clientKeyMap.put(key, key.toStringFormat(true));
    }

    public void keyPathRemoved(Object[] keyPath) {
      Key key = new Key(keyPath);
      m_clientKeyMap.remove(key);
    }
  }




}
