package oracle.adfinternal.model.portlet.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeEvent;
import oracle.adfinternal.model.portlet.manager.events.PortletProviderChangeListener;
import oracle.adfinternal.model.portlet.manager.exceptions.InvalidConfigException;
import oracle.adfinternal.model.portlet.manager.exceptions.PortletDTException;
import oracle.adfinternal.model.portlet.manager.resource.ModelRes;
import oracle.adfinternal.model.portlet.manager.utils.LogUtil;
import oracle.adfinternal.model.portlet.manager.utils.PortletUtils;
import oracle.portlet.client.adapter.simple.SimpleAdapter;
import oracle.portlet.client.container.Portlet;
import oracle.portlet.client.container.PortletContainer;
import oracle.portlet.client.container.PortletException;
import oracle.portlet.client.container.PortletHttpException;
import oracle.portlet.client.container.Producer;
import oracle.portlet.client.container.RunnablePortlet;
import oracle.portlet.client.container.web.WebPortlet;
import oracle.portlet.client.container.web.WebPortletTechnology;
import oracle.portlet.client.container.web.WebProducer;
import oracle.portlet.client.container.web.WebProducerRegistrationInfo;
import oracle.portlet.client.container.wsrp.WSRPPortlet;
import oracle.portlet.client.container.wsrp.WSRPPortletTechnology;
import oracle.portlet.client.container.wsrp.WSRPProducer;
import oracle.portlet.client.container.wsrp.WSRPProducerRegistrationInfo;
import oracle.portlet.client.containerimpl.LocalPolicy;
import oracle.portlet.client.resource.Message;
import oracle.portlet.utils.PortletWSDLProcessingException;

/**
 * Manages the portlet producers of an application; one instance per name.
 */
public final class PortletProviderManager implements PortletConstants
{
  private static final String CLASS_NAME =
    PortletProviderManager.class.getName();

  private static ADFLogger sLogger = LogUtil.getLogger();

  /** Logger method used in tracing */
  private static final String METHOD_GET_CREATE_INST     = 
    "getOrCreateInstance";
  private static final String METHOD_GET_PROVS           = 
    "getPortletProviders";
  private static final String METHOD_GET_PROV_IDS           = 
    "getPortletProducerIds";    
  private static final String METHOD_GET_PROV            = 
    "getPortletProvider";
  private static final String METHOD_DEL_PORTLET         = 
    "deletePortlet";
  private static final String METHOD_SET_PTL_NAME        = 
    "setPortletName";
  private static final String METHOD_GET_PORTLET         = 
    "getPortlet";
  private static final String METHOD_COPY_PORTLET1       = 
    "copyPortlet(1)";
  private static final String METHOD_COPY_PORTLET2       = 
    "copyPortlet(2)";
  private static final String METHOD_GET_OFF_PORTLETS    = 
    "getOfferedPortlets";
  private static final String METHOD_GET_PORTLETS        = 
    "getPortlets";
  private static final String METHOD_GET_DT_PORTLETS     = 
    "getDTPortlets";
  private static final String METHOD_SET_PROV_NAME       = 
    "setProviderName";
  private static final String METHOD_REF_PROV            = 
    "refreshPortletProvider";
  private static final String METHOD_DEL_PROV            = 
    "deletePortletProvider";
  private static final String METHOD_REG_PROV            = 
    "registerPortletProvider";
  private static final String METHOD_IS_PROV_EQUAL       = 
    "isProviderEqual";
  private static final String METHOD_ADD_PROV_LISTNR     =
    "addProviderListener";
  private static final String METHOD_REM_PROV_LISTNR     =
    "removeProviderListener";
  private static final String METHOD_INIT                =
    "init";
  private static final String METHOD_GET_RUN_PTL         = 
    "getNewRunnablePortlet";
  private static final String METHOD_DESTROY             =
    "destroy";
  private static final String METHOD_IS_VALID_ID         =
    "isValidId";

  private PortletProviderManagerContext mContext     = null;
  private PortletProviderChangeListener[] mListeners = EMPTY;
  private SimpleAdapter mPortletAdapter              = null;
  private boolean                mIsInitialized      = false;
  private ProducerConnectionManager mConnManager     = null;
  // cached app name
  private String mAppName                            = "";
    
  // Map of portlet managers for each application on the server
  private static HashMap sPtlManagers = new HashMap(2);
  
  /**
   * This is a static field, so it is initialized when the class loads, before any constructor
   * runs, and mListeners never starts out null. It is also the shared array restored when the last
   * listener is removed.
   */
  private static final PortletProviderChangeListener[] EMPTY = 
    new PortletProviderChangeListener[0];

  /**
   * Returns the existing PortletProviderManager for a name, or null.
   * 
   * @param name the application name
   * 
   * @return the manager or null
   */
  public synchronized static final PortletProviderManager 
    getInstance(String name) 
  {
    // This only looks up an existing manager. It never creates one and returns null for an unknown
    // name.
    PortletProviderManager mgr = 
      (PortletProviderManager)sPtlManagers.get(name);
  
    return mgr;
  }

  /**
   * Returns a new or existing PortletProviderManager for a name.
   * 
   * @param name the application name cached for debugging
   * @param context the context
   * @return the manager
   * @throws PortletDTException
   */
  public synchronized static final PortletProviderManager 
    getOrCreateInstance(
      String                      name, 
      PortletProviderManagerContext context) 
    throws PortletDTException
  {
    PortletProviderManager mgr = 
      (PortletProviderManager)sPtlManagers.get(name);
    if (mgr == null) 
    {
      if (sLogger.isLoggable(Level.FINEST))
      {
        sLogger.logp(Level.FINEST, CLASS_NAME, METHOD_GET_CREATE_INST, 
                    "Creating a new instance of PortletProviderManager for:"+
                     name);
      }
      // Building the manager does not start the portlet adapter. Initialization is deferred to
      // registerPortletProvider or to doSafeInit.
      mgr = new PortletProviderManager(context, name);
    }
    else
    {
      if (sLogger.isLoggable(Level.FINEST))
      {
        sLogger.logp(Level.FINEST, CLASS_NAME, METHOD_GET_CREATE_INST, 
                    "Get an existing instance of PortletProviderManager for:"+
                    name);
      }
    }
    // This runs for both new and existing managers, so a name always maps to the returned
    // instance. For an existing name the context argument is ignored and the first context stays
    // in use.
    sPtlManagers.put(name, mgr);
    return mgr;
  }
  
  /**
   * Constructor
   * @param ctx
   * @param name
   */
  private PortletProviderManager(
    PortletProviderManagerContext ctx,
    String                        name)
    throws PortletDTException
  {
    super();
    mContext = ctx;
    try {
      // If the connection manager cannot be built, the failure is rethrown as PortletDTException
      // and getOrCreateInstance registers no manager for the name.
      mConnManager = new ProducerConnectionManager(ctx);
    } catch(Exception e) {
      PortletDTException pe = new PortletDTException(e);
      sLogger.throwing(CLASS_NAME, "PortletProviderManager(ctx, name)", pe);
      throw pe;
    }
    // The name is used in log messages, and destroy() removes this manager from the map under it.
    mAppName = name;
  }
  
  public void destroy() 
    throws Exception
  {
    // Once destroyed, the name no longer maps to this manager, so getOrCreateInstance builds a new
    // one for it.
    synchronized (PortletProviderManager.class)
    {
      sPtlManagers.remove(mAppName);
    }
    // A destroyed manager is no longer initialized, so its operations fail in checkInit.
    mIsInitialized = false;
    // close connections
    if (mPortletAdapter != null) 
    {
      try {
        // A PortletException from the adapter is logged at FINE and does not stop the shutdown.
        // Exceptions from closing the connections context propagate to the caller.
        mPortletAdapter.destroy();
      } catch (PortletException pe) {
        // Shouldn't happen, but otherwise ignore
        sLogger.logp(Level.FINE, CLASS_NAME, METHOD_DESTROY, ModelRes.getString(ModelRes.EXC_WARNING), pe);        
      }
      
      mPortletAdapter = null;
    }
    if (mContext != null)
    {
      mContext.closeConnectionsContext();
      mContext = null;
    }
    
    sLogger.logp(Level.FINER, CLASS_NAME, METHOD_DESTROY, ModelRes.getString(ModelRes.DESTROY_MODEL));

  }

  public void refresh()
  {
  }
  
  public PortletProviderManagerContext getContext()
  {
    return mContext;
  }
  
  public ProducerConnectionManager getProducerConnectionManager()
  {
    return mConnManager;
  }

  /**
   * getPortletProducerIds will return the ids of the producers which exist
   * within the PortletContainer. 
   * @return List
   * @throws PortletException
   * @throws PortletDTException
   */
  public List getPortletProducerIds() 
    throws   PortletException, 
    PortletDTException
  {  
    LogUtil.entering(sLogger, CLASS_NAME, METHOD_GET_PROV_IDS);
    boolean initSuccessful = doSafeInit();
    if (initSuccessful == false)
	  return null;
  
    Iterator webProducers  = null;
    Iterator wsrpProducers = null;
  
    try
    {
      PortletContainer  container  = mPortletAdapter.getPortletContainer();
      WebPortletTechnology   webTech   = null;  
      webTech = (WebPortletTechnology)container.getPortletTechnology(
        				 WebPortletTechnology.class.getName());
      webProducers = webTech.getProducerFactory().getProducers();  
      WSRPPortletTechnology  wsrpTech  = null;  
      wsrpTech = (WSRPPortletTechnology)container.getPortletTechnology(
  				           WSRPPortletTechnology.class.getName());
      wsrpProducers = wsrpTech.getProducerFactory().getProducers();
    }
    catch(PortletException pe)
    {
      sLogger.throwing(CLASS_NAME, METHOD_GET_PROV_IDS, pe);
      throw pe;
    }
          
    ArrayList producerIds = new ArrayList();
    // Web producer ids come first, then WSRP ids. The method returns null, not an empty list, when
    // the application has no portlet model.
    while(webProducers.hasNext())
    {
      producerIds.add(((Producer)webProducers.next()).getId());
    }
    while(wsrpProducers.hasNext())
    {
      producerIds.add(((Producer)wsrpProducers.next()).getId());
    }  
    LogUtil.exiting(sLogger, CLASS_NAME, METHOD_GET_PROV_IDS);
    return producerIds;  
  }
  
  /**
   * getPortletProviders will return ProviderDT objects which describe the
   * providers that exist within the PortletContainer.
   * 
   * @return Iterator of ProviderDT objects
   */
  public Iterator getPortletProviders() 
    throws PortletException, PortletDTException
  {
    LogUtil.entering(sLogger, CLASS_NAME, METHOD_GET_PROVS);
 
    boolean initSuccessful = doSafeInit();
    if (initSuccessful == false)
      return null;
    
    Iterator webProducers  = null;
    Iterator wsrpProducers = null;

    try
    {
      PortletContainer  container  = mPortletAdapter.getPortletContainer();
      WebPortletTechnology   webTech   = null;  
      webTech = (WebPortletTechnology)container.getPortletTechnology(
      				   WebPortletTechnology.class.getName());
      webProducers = webTech.getProducerFactory().getProducers();  
      WSRPPortletTechnology  wsrpTech  = null;  
      wsrpTech = (WSRPPortletTechnology)container.getPortletTechnology(
      				    WSRPPortletTechnology.class.getName());
      wsrpProducers = wsrpTech.getProducerFactory().getProducers();
    }
    catch(PortletException pe)
    {
      sLogger.throwing(CLASS_NAME, METHOD_GET_PROVS, pe);
      throw pe;
    }
    catch (Exception e)
    {
      PortletException pe = new PortletException(e);
      sLogger.throwing(CLASS_NAME, METHOD_GET_PROVS, pe);
      throw pe;
    }
    
    // 100 is only the initial capacity, not a limit.
    ArrayList dtProviders = new ArrayList(100);
    ProviderDT providerDT = null;
    
    while(webProducers.hasNext())
    {
      // A producer that cannot be wrapped is logged and left out, so the result can be shorter
      // than the number of producers.
      Producer producer = (Producer)webProducers.next();
      try {
        providerDT = wrapProvider(producer);
        dtProviders.add(providerDT);
      } catch (PortletDTException e) {
        // This shouldn't happen, but just in case log it and continue
        sLogger.logp(
          Level.FINE, CLASS_NAME, METHOD_GET_PROVS,
          ModelRes.format(ModelRes.ERR_ADD_PRODUCER_TO_LIST, producer.getName(), e.toString()));
      }

    }
    while(wsrpProducers.hasNext())
    {
      Producer producer = (Producer)wsrpProducers.next();
      try {
        providerDT = wrapProvider(producer);
        dtProviders.add(providerDT);
      } catch (PortletDTException e) {
        // This shouldn't happen, but just in case log it and continue
        sLogger.logp(
          Level.FINE, CLASS_NAME, METHOD_GET_PROVS,
          ModelRes.format(ModelRes.ERR_ADD_PRODUCER_TO_LIST, producer.getName(), e.toString()));
      }
    }  
    LogUtil.exiting(sLogger, CLASS_NAME, METHOD_GET_PROVS);
    // Return the Iterator
    return dtProviders.iterator();
  }

  /**
   * Retrieve a specific provider by ID.
   * 
   * @param providerId an id
   * 
   * @return a ProviderDT
   * 
   * @throws PortletException
   * @throws PortletDTException
   */
  public ProviderDT getPortletProvider(String providerId) 
    throws PortletException, PortletDTException
  {
    if (sLogger.isLoggable(Level.FINEST))
      LogUtil.logMethod(sLogger, CLASS_NAME, METHOD_GET_PROV);
    this.checkInit();
    try
    {
      PortletContainer container = mPortletAdapter.getPortletContainer();
      Producer prod = container.getProducer(providerId);
      return wrapProvider(prod);
    }
    catch(PortletException pe)
    {
      sLogger.throwing(CLASS_NAME, METHOD_GET_PROV, pe);
      throw pe;
    }
  }
  
  /**
   * Compares given ProviderDT to the given ID to see 
   * if they represent the same provider.
   * 
   * @param providerId an id
   * @param object A ProviderDT to be compared
   * @return boolean true if the objects are the same
   * 
   * @throws PortletException
   * @throws PortletDTException
   */
    public boolean isProviderEqual(String providerId, Object object)
    throws PortletException, PortletDTException
  {
    this.checkInit();
    try
      {
        boolean isEqual = false;
        LogUtil.entering(sLogger, CLASS_NAME, METHOD_IS_PROV_EQUAL);
        // need to check if the object is not null 
         
        if (!(object instanceof ProviderDT))
          throw new PortletDTException(ModelRes.REQ_PROV_DT);

        // Retrieve the "real" producer to test
        Producer providerObj = mPortletAdapter.getPortletContainer().getProducer(((ProviderDT)object).getId());
        // Both sides are looked up again in the container, so equality is decided by the
        // container's producer objects and not by the ProviderDT passed in.
        Producer provider =  mPortletAdapter.getPortletContainer().getProducer(providerId);
	isEqual = provider.equals(providerObj);
         
	LogUtil.exiting(sLogger, CLASS_NAME, METHOD_IS_PROV_EQUAL);
        return isEqual;
      }
    catch(PortletException pe)
      {
        sLogger.throwing(CLASS_NAME, METHOD_IS_PROV_EQUAL, pe);
        throw pe;
      }
  }
  /**
   * Registers a new Provider via the registration info to the Portlet Container.
   * 
   * @param info An object of ProviderRegistrationInfoDT from which the 
   *   registration info is retrieved.
   * @param connectionName The name of a valid connection.
   * @return ProviderDT which represents the newly created Producer.
   * 
   * @throws PortletException
   * @throws PortletDTException
   */
  public ProviderDT registerPortletProvider(ProviderRegistrationInfoDT info,
                                            String                     connectionName)
    throws PortletException, PortletDTException
  {
    LogUtil.entering(sLogger, CLASS_NAME, METHOD_REG_PROV);
    
    // Initialize on first use, otherwise refresh the connections context
    if (!mIsInitialized)
    {
      this.init();
    }
    else
    {
      try
      {   
        mPortletAdapter.setConnectionsContext(mContext.getConnectionsContext());
      }
      catch(Exception e)
      {
        sLogger.throwing(CLASS_NAME, METHOD_REG_PROV, e);
        throw new PortletDTException(ModelRes.INIT_FAILURE, e);
      }
    }
        
    this.validateRegistrationInfo(info);
    Producer provider     = null;
    String   providerName = info.getProviderName();
    int      providerType = info.getProviderType();
    // The id is set on the info before the switch, so both register methods and the caller see the
    // derived id. It is built from the provider name and namespace.
    info.setProviderId(createUniqueProducerId(info));
  
    // Type 1 is Web and type 2 is WSRP, the same codes wrapProvider assigns. Validation rejects
    // types of zero or below, but any other positive type returns null with nothing registered and
    // no event sent.
    switch(providerType)
    {
      // Web type
      case PROVIDER_TYPE_WEB:
        // For type 1 the info object must be a WebProviderRegistrationInfoDT, or this cast throws
        // ClassCastException. The same applies to WSRPProducerRegistrationInfoDT for type 2.
        provider = registerWebProducer(connectionName,
           ((WebProviderRegistrationInfoDT)info).getRegistrationInfo(), 
           providerName,
           info.getProviderId());
        break;
      // WSRP type
      case PROVIDER_TYPE_WSRP:
      provider = registerWSRPProducer(connectionName,
         ((WSRPProducerRegistrationInfoDT)info).getRegistrationInfo(), 
         providerName,
         info.getProviderId());
      break;
      default:
        return null;
    } 

    // Wrap the provider given to us into a ProviderDT
    ProviderDT providerDT = wrapProvider(provider);
    
    // Event codes used in this class are 0 for register, 1 for delete, 2 for refresh and 3 for
    // update.
    PortletProviderChangeEvent event = 
      new PortletProviderChangeEvent(PortletProviderChangeEvent.PROVIDER_ADDED,
                                     providerDT);
 
    notifyListeners(event);
    LogUtil.exiting(sLogger, CLASS_NAME, METHOD_REG_PROV);
    return providerDT;
  }

  
  /**
   * Creates a unique producer id from the provider name and namespace.
   * @param provRegInfo
   * @return
   * @throws PortletDTException
   */
  private String createUniqueProducerId(ProviderRegistrationInfoDT provRegInfo) throws PortletDTException
  {
    // The name is first turned into a valid id string, then combined with the namespace to form
    // the producer id.
    String idStr = PortletUtils.toValidIDStr(provRegInfo.getProviderName());
    return PortletUtils.getProviderId(idStr, provRegInfo.getProviderNamespace());  
}
  /**
   * Deletes an existing Provider.
   * 
   * @param providerId
   * @throws PortletException
   */
  public void deletePortletProvider(String providerId)
    throws PortletException, PortletDTException
  {
    // The one-argument form always passes force as false.
    this.deletePortletProvider(providerId, false);
  }
  
  /**
   * Deletes an existing Provider and its producer connection.
   * 
   * @param providerId
   * @param force
   * @throws PortletException
   */
  public void deletePortletProvider(String  providerId, 
                                    boolean force) 
    throws PortletException, PortletDTException
  { 
    checkInit();
    LogUtil.entering(sLogger, CLASS_NAME, METHOD_DEL_PROV);
    PortletContainer  container = null;
    ProviderDT deleteProviderDT = null;
    try 
    {
      container = mPortletAdapter.getPortletContainer();
      Producer provider = container.getProducer(providerId);
      // The producer is wrapped before it is deleted. The event and the connection cleanup below
      // need its data, which is no longer available from the container afterwards.
      deleteProviderDT = wrapProvider(provider);
      provider.delete(force);
      // The commit must come before the container is replaced, so that the new container is built
      // from the committed state. A failure at any step rolls the adapter back.
      mPortletAdapter.commit();
      mPortletAdapter.newPortletContainer();
      sLogger.logp(Level.FINE, CLASS_NAME, METHOD_DEL_PROV,
        "Producer deleted: "+providerId);
        
      // send out the delete event change
      PortletProviderChangeEvent event = 
        new PortletProviderChangeEvent(PortletProviderChangeEvent.PROVIDER_DELETED,
                                       deleteProviderDT);
      notifyListeners(event);
      LogUtil.exiting(sLogger, CLASS_NAME, METHOD_DEL_PROV);
    }
    catch(Error err)
    {
      rollbackPortletAdapter();
      PortletDTException de = new PortletDTException(err);
      sLogger.throwing(CLASS_NAME, METHOD_DEL_PROV, de);
      throw de;
    }
    catch(PortletHttpException he)
    {
      rollbackPortletAdapter();
      sLogger.throwing(CLASS_NAME, METHOD_DEL_PROV, he);
      throw he;
    }
    catch(PortletWSDLProcessingException pwe)
    {
      rollbackPortletAdapter();
      sLogger.throwing(CLASS_NAME, METHOD_DEL_PROV, pwe);
      throw pwe;
    }
    catch(PortletException pe)
    {
      rollbackPortletAdapter();
      sLogger.throwing(CLASS_NAME, METHOD_DEL_PROV, pe);
      throw pe;                
    }
    catch(PortletDTException de)
    {
      sLogger.throwing(CLASS_NAME, METHOD_DEL_PROV, de);
      throw de;
    }
    catch (Exception e)
    {
      rollbackPortletAdapter();
      PortletDTException de = new PortletDTException(e);
      sLogger.throwing(CLASS_NAME, METHOD_DEL_PROV, de);
      throw de;
    }   
   
  	// The connection is deleted only after the producer deletion is committed. If this step fails,
  	// the producer stays deleted while its connection remains, and the error is reported as
  	// PortletDTException.
  	try
    {
  	  String connId = deleteProviderDT.getProducerConnectionId();
  	  // Only types 1 and 2 have a connection removed. Any other type leaves the connection in
  	  // place.
  	  if (deleteProviderDT.getType() == PROVIDER_TYPE_WEB)
  	  {
  		getProducerConnectionManager().deleteWebProducerConnection(connId);
  	  }
  	  else if (deleteProviderDT.getType() == PROVIDER_TYPE_WSRP)
  		{
  		 getProducerConnectionManager().deleteWsrpProducerConnection(connId);  
  		}
  	   
  	  sLogger.logp(Level.FINE, CLASS_NAME, METHOD_DEL_PROV,
  	    "Producer connection deleted: "+connId);
     
    }
  	catch (Exception e)
  	{
  		PortletDTException de = new PortletDTException(e);
        sLogger.throwing(CLASS_NAME, METHOD_DEL_PROV, de);
        throw de;
  	}
  }

  /**
   * Refreshes a provider.  This method should be 
   * called if the WebService has new portlets.
   * @param providerId
   * @throws PortletDTException
   * @throws PortletException
   */
  public void refreshPortletProvider(String providerId)
    throws PortletDTException, PortletException
  {
    PortletContainer container = null;
    sLogger.entering(CLASS_NAME, METHOD_REF_PROV);
    checkInit();
    try
    {
      container = mPortletAdapter.getPortletContainer();
      container.getProducer(providerId).refresh();
      mPortletAdapter.commit();
      mPortletAdapter.newPortletContainer();
      sLogger.logp(Level.FINE, CLASS_NAME, METHOD_DEL_PROV,
        "Producer refreshed: "+providerId);            
      // The provider is fetched again after newPortletContainer, so listeners receive the
      // refreshed state rather than the one from before the refresh.
      PortletProviderChangeEvent event =
        new PortletProviderChangeEvent(PortletProviderChangeEvent.PROVIDER_REFRESHED,
                                       getPortletProvider(providerId));
      notifyListeners(event);    
    }
    catch(PortletHttpException he)
    {
      rollbackPortletAdapter();     
      sLogger.throwing(CLASS_NAME, METHOD_REF_PROV, he);
      throw he;
    }
    catch(PortletWSDLProcessingException pwe)
    {
      rollbackPortletAdapter();      
      sLogger.throwing(CLASS_NAME, METHOD_REF_PROV, pwe);
      throw pwe;
    }
    catch(PortletException pe)
    {
      rollbackPortletAdapter();      
      sLogger.throwing(CLASS_NAME, METHOD_REF_PROV, pe);
      throw pe;                
    }
    catch(Error err)
    {
      rollbackPortletAdapter();      
      PortletDTException de = new PortletDTException(err);
      sLogger.throwing(CLASS_NAME, METHOD_REF_PROV, de);
      throw de;
    }
    finally
    {
      LogUtil.exiting(sLogger, CLASS_NAME, METHOD_REF_PROV);
    }
  }
  
  public void updatePortletProvider(ProviderRegistrationInfoDT info) 
    throws PortletDTException, PortletException
  {   
    final String  METHOD_NAME = "updatePortletProvider";
    
    LogUtil.entering(sLogger, CLASS_NAME, METHOD_NAME);
    
    // Update the producer name
    this.setProviderName(info.getProviderId(), info.getProviderName());
    
    sLogger.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
      "Producer name updated for: "+info.getProviderId());            
    // Only the provider name is updated. The event is built from a fresh lookup made after the
    // commit.
    PortletProviderChangeEvent event =      
      new PortletProviderChangeEvent(PortletProviderChangeEvent.PROVIDER_UPDATED,
                                     getPortletProvider(info.getProviderId()));
    notifyListeners(event);
    
    LogUtil.exiting(sLogger, CLASS_NAME, METHOD_NAME);
  }

  /**
   * Set the name of a Provider.
   * 
   * @param newName A new name to be set on the Desination Provider
   * @param providerId
   */
  public void setProviderName(String providerId,
                              String newName)
    throws PortletDTException, PortletException
   {
    LogUtil.entering(sLogger, CLASS_NAME, METHOD_SET_PROV_NAME);
    checkInit();
    PortletContainer container = null;
    try 
    {
      // first get the provider and check if the name is same, if
      // yes then do not do anything else set the name.
      container = mPortletAdapter.getPortletContainer();
      Producer producer = container.getProducer(providerId);  
      // setName is skipped when the name is unchanged, but the commit and container swap still
      // run.
      if (!producer.getName().equals(newName))    
        producer.setName(newName);
      mPortletAdapter.commit();
      mPortletAdapter.newPortletContainer();
    }
    catch (PortletException pe) 
    {
      rollbackPortletAdapter();      
       sLogger.throwing(CLASS_NAME, METHOD_SET_PROV_NAME, pe);
       throw pe;
    } 
    finally 
    {
       LogUtil.exiting(sLogger, CLASS_NAME, METHOD_SET_PROV_NAME);
    }
  }
  
  /**
   * isValidId ensures that the given ID is a valid ID.  
   * For example is the ID: $*=# a valid id?.
   * @param str
   * @return
   */
  public boolean isValidId(String str)
    throws PortletDTException
 {
    PortletContainer container = null;
    boolean validString        = false;
    checkInit();
    try
    {
       container = mPortletAdapter.getPortletContainer();
       // ask the container whether it accepts the id
       validString = container.isValidNewId(str);
    }
    catch (Exception pde)
    {
      if (sLogger.isLoggable(Level.FINE))
      {
         sLogger.throwing(Level.FINE, CLASS_NAME, METHOD_IS_VALID_ID, pde);
         return false;
      }
   }
   return validString;
 }
  
 /**
   * 
   * This method will check if the provider name specified is unique
   * in the current application. 
   */
  public boolean isProviderNameUnique(String id, String name)
    throws PortletDTException
  {
    final String  METHOD_NAME = "isProviderNameUnique";
    PortletContainer container = null;
    boolean uniqueName         = true;
    checkInit();
    try
    {    
      container = mPortletAdapter.getPortletContainer();
      Iterator allProducersDT = getPortletProviders();
      while(allProducersDT.hasNext() && uniqueName)
      {
        ProviderDT producerDT = (ProviderDT)allProducersDT.next();
        if (producerDT.getName().equals(name))
        {
          // ensure that this check is ignored for the same producer which 
          // is being edited, so that the unique name check may not
          // fail for itself. Check if the producer id is same and the 
          // name is the same as producer X and we are checking for a 
          // producer Y then the name is not unique.
          if ((id == null) || !id.equals(producerDT.getId()))
            uniqueName = false;
        }
      }
    }
    catch (Exception pde)
    {
      if (sLogger.isLoggable(Level.FINE))
      {
        sLogger.throwing(Level.FINE, CLASS_NAME, METHOD_NAME, pde);
      }
      return false;
    }
    return uniqueName;
  }

  /**
   * producerExists checks to see if a given Producer exists or not
   * @param producerId
   * @return boolean true if the producer exists, false
   */
  public boolean producerExists(String producerId)
    throws PortletDTException
  {
    final String  METHOD_NAME = "producerExists";
    PortletContainer container = null;
    checkInit();
    try 
    {
      container = mPortletAdapter.getPortletContainer(); 
      container.getProducer(producerId);
      
    }
    catch (PortletException pe)
    {
      if (sLogger.isLoggable(Level.FINE))
      {
        sLogger.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
                     "Producer not found: "+producerId, pe);
      }
      return false;
    }
    catch (Error e)
    {
      PortletDTException pde = 
        new PortletDTException(ModelRes.format(ModelRes.ERR_GETTING_PRODUCER,
                                               producerId), e);
      sLogger.throwing(Level.FINE, CLASS_NAME, METHOD_NAME, pde);
      throw pde;
    }    
    return true;
  }

  /**
   * Get all the WSRP user catagories from the specific WSRP provider id.
   * 
   * @param wsrpProducerId
   * @return an Interator of user categories
   * 
   * @throws PortletDTException
   */
  public Iterator getWSRPUserCategories(String wsrpProducerId)
    throws PortletDTException
  {
    final String  METHOD_NAME = "getWSRPUserCategories";
    LogUtil.entering(sLogger, CLASS_NAME, METHOD_NAME);
    checkInit();
    try
    {
      PortletContainer       container = mPortletAdapter.getPortletContainer();
      WSRPPortletTechnology  wsrpTech  = null;        
      wsrpTech = (WSRPPortletTechnology)container.getPortletTechnology(
                    WSRPPortletTechnology.class.getName());
      // Any failure, including an id that is not a WSRP producer, yields null instead of an
      // exception.
      Iterator userCategories = 
          wsrpTech.getProducerFactory().getProducer(wsrpProducerId).getUserCategories();
      return userCategories;
    }
    catch (PortletException pe)
    {
      // Log at the Fine level and return null when the user
      // categories cannot be retrieved.
      sLogger.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
                   ModelRes.getString(ModelRes.EXC_RETURN_NULL), pe);
      return null;
    }
    catch (Exception e)
    {
      sLogger.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
                   ModelRes.getString(ModelRes.EXC_RETURN_NULL), e);
      return null;  
    }    
    finally
    {
      LogUtil.exiting(sLogger, CLASS_NAME, METHOD_NAME);
    }
  }
  
  /**
   * getOfferedPortlets will return PortletDT objects for the portlets
   * offered by a Producer.
   * @param providerId Producer whose offered portlets are returned.
   * @return Iterator of PortletDT objects.
   */
  public Iterator getOfferedPortlets(String providerId)
    throws PortletException, PortletDTException
  {      
    LogUtil.entering(sLogger, CLASS_NAME, METHOD_GET_OFF_PORTLETS);
    checkInit();
    try
    {            
      Producer provider = mPortletAdapter.getPortletContainer().getProducer(providerId);
      Iterator itr      = provider.getOfferedPortlets();
      return getDTPortlets(itr, provider);
    }
    catch(PortletException pe)
    {
      sLogger.throwing(CLASS_NAME, METHOD_GET_OFF_PORTLETS, pe);
      throw pe;
    }
    finally 
    {
       LogUtil.exiting(sLogger, CLASS_NAME, METHOD_GET_OFF_PORTLETS);
    }
  } 
  
  /**
   * Will return a list of PortletDT objects which describe the known portlets
   * for a given provider.
   * 
   * @param providerId the provider
   * 
   * @return Iterator of PortletDT
   * 
   * @throws PortletException
   * @throws PortletDTException
   */
  public Iterator getPortlets(String providerId) 
    throws PortletException, PortletDTException   
  {
    LogUtil.entering(sLogger, CLASS_NAME, METHOD_GET_PORTLETS);
    checkInit();
    try
    {            
      Producer provider = mPortletAdapter.getPortletContainer().getProducer(providerId);
      Iterator itr = provider.getPortlets();
      return getDTPortlets(itr, provider);
    }
    catch(PortletHttpException he)
    {
      sLogger.throwing(CLASS_NAME, METHOD_GET_PORTLETS, he);
      throw he;
    }
    catch(PortletWSDLProcessingException pwe)
    {
      sLogger.throwing(CLASS_NAME, METHOD_GET_PORTLETS, pwe);
      throw pwe;
    }
    catch(PortletException pe)
    {
      sLogger.throwing(CLASS_NAME, METHOD_GET_PORTLETS, pe);
      throw pe;                
    }
    catch(Error err)
    {
      PortletDTException de = new PortletDTException(err);
      sLogger.throwing(CLASS_NAME, METHOD_GET_PORTLETS, de);
      throw de;
    }
    finally 
    {
       LogUtil.exiting(sLogger, CLASS_NAME, METHOD_GET_PORTLETS);
    }
  }

  /**
   * Retrieve a specific portlet.
   * 
   * @param portletId the portlet id
   * 
   * @return a PortletDT
   * 
   * @throws PortletException
   * @throws PortletDTException
   */
  public PortletDT getPortlet(String portletId) 
    throws PortletException, PortletDTException
  {
    PortletDT portletDT = null;
    checkInit();
    try
    {
      if (sLogger.isLoggable(Level.FINEST))
      {
        sLogger.logp(Level.FINEST, CLASS_NAME, METHOD_GET_PORTLET,
                     "Get Portlet: "+portletId);
      }
      Portlet portletRT = 
        mPortletAdapter.getPortletContainer().getPortlet(portletId);
      portletDT = wrapPortlet(portletRT);
        
    }
    catch(PortletException pe)
    {
      sLogger.throwing(CLASS_NAME, METHOD_GET_PORTLET, pe);
      throw pe;                
    }
    return portletDT;  
  }
 
  public PortletDT copyPortlet(String portletId, 
                               String newName, 
                               String newId) 
    throws PortletException, PortletDTException
  {
    // newId is the new id and newName is the new name of the portlet
    LogUtil.entering(sLogger, CLASS_NAME, METHOD_COPY_PORTLET1);
    checkInit();
    Portlet       portletRT = null;
    PortletDT         ptlDT = null;
    PortletContainer container = null;
    try 
    {
      container = mPortletAdapter.getPortletContainer();
      // The copy is created under the new id and name, then committed, and the container is
      // swapped before wrapping. A plain Exception is rethrown as PortletException after the
      // rollback.
      portletRT = container.getPortlet(portletId).copy(newName, newId);
      mPortletAdapter.commit();
      mPortletAdapter.newPortletContainer();
      sLogger.logp(Level.FINE, CLASS_NAME, METHOD_COPY_PORTLET1,
                   "Cloned a new portlet: "+newId);
      ptlDT = wrapPortlet(portletRT);  
    }
    catch(PortletWSDLProcessingException pwe)      
    {
      rollbackPortletAdapter();      
      sLogger.throwing(CLASS_NAME, METHOD_COPY_PORTLET1, pwe);
      throw pwe;
    }
    catch(PortletHttpException he)
    {
      rollbackPortletAdapter();      
      sLogger.throwing(CLASS_NAME, METHOD_COPY_PORTLET1, he);
      throw he;
    }
    catch (PortletException pe)
    {
      rollbackPortletAdapter();
      sLogger.throwing(CLASS_NAME, METHOD_COPY_PORTLET1, pe);
      throw pe;
    }
    catch(Error err)
    {
      rollbackPortletAdapter();
      PortletDTException de = new PortletDTException(err);
      sLogger.throwing(CLASS_NAME, METHOD_COPY_PORTLET1, de);
      throw de;
    }
    catch (Exception e)
    {
      rollbackPortletAdapter();
      sLogger.throwing(CLASS_NAME, METHOD_COPY_PORTLET1, e);
      throw new PortletException(e);
    }
    finally 
    {
       LogUtil.exiting(sLogger, CLASS_NAME, METHOD_COPY_PORTLET1);
    }
    return ptlDT;
  }
   
  /**
   * Set the name of the portlet.  Makes the change immediately in the portlet
   * container.
   * 
   * @param portletId the portlet id
   * @param newName the new name.
   */
  public void setPortletName(String portletId, String newName) 
    throws PortletDTException, PortletException
  {
    LogUtil.entering(sLogger, CLASS_NAME, METHOD_SET_PTL_NAME);
    checkInit();
    PortletContainer container = null;
    try 
    {
      container = mPortletAdapter.getPortletContainer();
      container.getPortlet(portletId).setName(newName);
      mPortletAdapter.commit();
      mPortletAdapter.newPortletContainer();
    } catch (PortletException pe) {
      rollbackPortletAdapter();      
      sLogger.throwing(CLASS_NAME, METHOD_SET_PTL_NAME, pe);
      throw pe;
    } finally {
      LogUtil.exiting(sLogger, CLASS_NAME, METHOD_SET_PTL_NAME);
    }
  }
  
  public RunnablePortlet getNewRunnablePortlet(String portletId) 
    throws PortletDTException, PortletException
  {
    LogUtil.entering(sLogger, CLASS_NAME, METHOD_GET_RUN_PTL);
    checkInit();
    PortletContainer container = null;
    try 
    {
      container = mPortletAdapter.getPortletContainer();
      // This only reads from the container, so nothing is committed and nothing is rolled back on
      // failure.
      return container.getPortlet(portletId).newRunnable();
    } catch (PortletException pe) {
      sLogger.throwing(CLASS_NAME, METHOD_GET_RUN_PTL, pe);
      throw pe;
    } finally {
      if (sLogger.isLoggable(Level.FINEST))
       LogUtil.exiting(sLogger, CLASS_NAME, METHOD_GET_RUN_PTL);
    }
  }
  
  public void deletePortlet(String portletId)  
    throws PortletDTException, PortletException
    {
    LogUtil.entering(sLogger, CLASS_NAME, METHOD_DEL_PORTLET);
    checkInit();
    PortletContainer container = null;
    try {
   
      container = mPortletAdapter.getPortletContainer();
      // The deletion is committed and the container replaced. A PortletException rolls the adapter
      // back.
      container.getPortlet(portletId).delete();
      mPortletAdapter.commit();
      mPortletAdapter.newPortletContainer();

    } catch (PortletException pe) {
      rollbackPortletAdapter();      
      sLogger.throwing(CLASS_NAME, METHOD_DEL_PORTLET, pe);
      throw pe;
    } finally {
        LogUtil.exiting(sLogger, CLASS_NAME, METHOD_DEL_PORTLET);
    }
  }

  public synchronized boolean addProviderListener(PortletProviderChangeListener listener)
    throws PortletDTException
  {
    final String METHOD_NAME = "addProviderListener";
    try
    {
      // The IllegalArgumentException is caught below and reaches the caller wrapped in
      // PortletDTException.
      if (listener == null)
        throw new IllegalArgumentException(
          "PortletProviderChangeListener is null");
      // Registering the same listener instance twice is a no-op that returns false.
      if (findListener(listener) != -1)
      {
        sLogger.logp(Level.FINEST, CLASS_NAME, METHOD_NAME,
                     ModelRes.getString(ModelRes.LISTENER_EXISTS)+':'+
                     listener.toString());
        return false;
      }      
      int length = mListeners.length;
      // The listener array is never changed in place. Adding and removing always build a new array
      // and swap the field, so an array already handed to a reader keeps its contents.
      PortletProviderChangeListener[] temporary = 
        new PortletProviderChangeListener[length + 1];
      System.arraycopy(mListeners, 0, temporary, 0, length);
      temporary[length] = listener;
      mListeners = temporary;
      return true;
    } 
    catch (Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_ADD_PROV_LISTNR, e);
      throw new PortletDTException(e);
    }
  }
  
  public synchronized boolean 
    removeProviderListener(PortletProviderChangeListener listener)
    throws PortletDTException
  {
    try
    {
      if (listener == null)
        throw new IllegalArgumentException(
          "PortletProviderChangeListener is null");     
      // Listeners are matched by identity, not equals(). The loop walks from the end and stops at
      // the first match, which is the only one because addProviderListener rejects duplicates.
      for (int i = mListeners.length; i-- > 0;)
      {
        if (mListeners[i] == listener)
        {
          // Removing the last remaining listener restores the shared empty array instead of
          // allocating a new one.
          if (mListeners.length == 1)
            mListeners = EMPTY;
          else
          {
            PortletProviderChangeListener[] temporary = 
              new PortletProviderChangeListener[mListeners.length - 1];
            System.arraycopy(mListeners, 0, temporary, 0, i);
            if (i < temporary.length) 
            {
              // Worked example: removing index 1 from three listeners makes a two-slot array,
              // copies slot 0, then copies the one slot after index 1 into position 1. For the
              // last index, i equals temporary.length, so this second copy is skipped.
              System.arraycopy(mListeners, i + 1, 
                               temporary, i, temporary.length - i);
            }
            mListeners = temporary;
          }
          return true;
        }  
      }  
    } 
    catch (Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_REM_PROV_LISTNR, e);
      throw new PortletDTException(e);
    }
    return false;
  }
  
  public synchronized boolean isListenerTypeRegistered(String implName)
  {
    boolean found = false;
    for (int i = 0; !found && i < mListeners.length; i++)
    {
      // Only the exact runtime class name matches. Subclasses of implName do not count, and a null
      // implName never matches.
      if ((mListeners[i].getClass().getName()).equals(implName))
        found = true;
    } 
    return found;
  }
  
  private void init()
    throws InvalidConfigException, PortletDTException
  {
    try
    {
      // A new adapter is created on every init attempt. Because the flag below is set only after
      // adapter.init() succeeds, a failed init leaves the manager uninitialized and the next call
      // starts again from a fresh adapter.
      mPortletAdapter = new SimpleAdapter();

      // ADF MetaData Services Persistence
      try 
      {
        mPortletAdapter.setMDSPersistence(mContext.getMDSInstance());
      } 
      catch (Exception e) 
      {
        // A persistence setup failure surfaces as InvalidConfigException, which the outer catch
        // rethrows unchanged. Every other failure during init becomes INIT_FAILURE.
        InvalidConfigException ice = new InvalidConfigException(e);
        sLogger.throwing(CLASS_NAME, METHOD_INIT, ice);
        throw ice;

      }

      mPortletAdapter.setConnectionsContext(mContext.getConnectionsContext());

      // Set locales
      Locale[] locales = mContext.getSupportedLocales();
      // Locales are passed only when there is at least one. A null or empty array leaves the
      // adapter's own locale setting unchanged.
      if (locales != null && (locales.length > 0))
        mPortletAdapter.setSupportedLocales(locales);    

      LocalPolicy localPolicy = new LocalPolicy();
      mPortletAdapter.setPolicy(localPolicy);
    
      //initialize the adapter
      mPortletAdapter.init();
    
      // mark as initialized
      mIsInitialized = true;
      sLogger.logp(Level.FINER, CLASS_NAME, METHOD_INIT,
                   "PortletProviderManager Initialized for: "+mAppName);
    }
    catch (InvalidConfigException ice) {
      // just rethrow
      throw ice;
    }
    catch(Exception e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_INIT, e);

      throw new PortletDTException(ModelRes.INIT_FAILURE, e);
    }    
  }
  
  private void checkInit() 
    throws PortletDTException
  {
    final String  METHOD_NAME = "checkInit";
   
    // Every operation except registration and the two provider listings requires a prior init.
    // Those three can run init themselves, but this method never does.
    if (!mIsInitialized)
    {
      PortletDTException de = new PortletDTException(ModelRes.PTLMODEL_NOT_INIT);
      throw de;
    }
    
    // Refresh the connections context on every call
    try
    {
      // The connections context is pushed to the adapter again on every call, so each operation
      // sees the current connections. A failure is only logged, and the call continues with the
      // context set earlier.
      mPortletAdapter.setConnectionsContext(mContext.getConnectionsContext());
    }
    catch (Exception e)
    {
      sLogger.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
                   "Could not retrieve the connections context", e);
    }
  }
  
  /**
   * Attempts to do a safe initialization.
   * 
   * Checks to see first if the portlet space exists. If yes, then
   * init the Portlet model.
   * 
   * Invoking this method on non portlet applications, will result
   * in a false, as the portlet context will not be present and
   * thus the portlet model should not be inited as it would
   * result in a InvalidConfig exception being thrown.
   * 
   * @return boolean
   */
  private boolean doSafeInit() 
    throws InvalidConfigException, PortletDTException
   {
    final String METHOD_NAME = "doSafeInit";

    try
    {
      // This reuses the not-initialized exception from checkInit as the signal to try a first
      // init. Once initialized, this returns true with no further checks.
      checkInit();
      return true;
    }
    catch (PortletDTException de)
    {
      try
      {
        // The model is initialized only when both conditions hold. Otherwise the caller gets false
        // and its public method returns null instead of throwing, which keeps non-portlet
        // applications out of init.
        if (mContext.adfConfigExists() && mContext.isWorkplaceApplication())
        {
          if (sLogger.isLoggable(Level.FINER))
          {
            sLogger.logp(Level.FINER, CLASS_NAME, METHOD_NAME,
                       "adf-config exists and app is portlet related so "+
                       "initializing the portlet model..");
          }
          this.init();
        }
        else
        {
          if (sLogger.isLoggable(Level.FINER))
          {
            sLogger.logp(Level.FINER, CLASS_NAME, METHOD_NAME, 
                         ModelRes.getString(ModelRes.PTLMODEL_NOT_INIT_CONFIG_NOT_EXIST));
          }
          return false;          
        }        
      } 
      catch (InvalidConfigException ice) {
        sLogger.throwing(CLASS_NAME, METHOD_GET_PROV_IDS, ice);
        throw ice;
      }
      catch (Exception e) {
        PortletDTException dte = new PortletDTException(e);
        sLogger.throwing(CLASS_NAME, METHOD_GET_PROV_IDS, dte);
        throw dte;
      }
    }  
    
    return true;
  }
  
  private void rollbackPortletAdapter()
  {
    try 
    {
      // A rollback failure is logged and swallowed, so the exception that triggered the rollback
      // is the one the caller sees.
      mPortletAdapter.rollback();
    } 
    catch (Exception e)
    {
      sLogger.logp(Level.WARNING, CLASS_NAME, "rollback", 
                   ModelRes.getString(ModelRes.DEFAULT_EXCEPTION), e);
    }
  }
  
  private void notifyListeners(PortletProviderChangeEvent event)
  {
    final String METHOD_NAME = "notifyListeners";
    // The array is replaced, never changed, on add and remove, so the listeners registered when
    // the notification starts are the ones called.
    PortletProviderChangeListener[] listeners = mListeners;
    if (listeners.length == 0)
      return;
    // Listeners are called in reverse order of registration. An exception thrown by a listener
    // propagates to the caller and skips the listeners that have not yet been called.
    for (int i = listeners.length; i-- > 0;)
    {
      // The message is built even when FINER logging is off.
      sLogger.logp(Level.FINER, CLASS_NAME, METHOD_NAME,
                   ModelRes.getString(ModelRes.NOTIFYING_LISTENER)+
                   listeners[i].toString());
      listeners[i].provChanged(event);
    }
  }

  /**
   * This is reentrant when called from the synchronized addProviderListener, since both lock the
   * same instance.
   */
  private synchronized int findListener(Object listener)
  {
    for (int i = 0; i < mListeners.length; i++)
    {
      if (mListeners[i] == listener)
        return i;
    }
    return -1;
  }
  
  private ProviderDT wrapProvider(Producer provider) 
    throws PortletDTException
  {
    final String  METHOD_NAME = "wrapProvider";
    ProviderDT providerDT     = null;
    try
    {
      // Only Web and WSRP producers are wrapped. A producer of any other type yields null.
      if (provider instanceof WebProducer)
      {      
        providerDT = new WebProviderDT((WebProducer)provider, this); 
        providerDT.setType(PROVIDER_TYPE_WEB);     
      } 
      else if (provider instanceof WSRPProducer)
      {
        providerDT = new WSRPProducerDT((WSRPProducer)provider, this);      
        providerDT.setType(PROVIDER_TYPE_WSRP);
      }
    }
    catch (PortletDTException e)
    {
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw e;
    }
    return providerDT;
  }
  
  private PortletDT wrapPortlet(Portlet portlet) 
    throws PortletDTException, PortletException
  {
    PortletDT portletDT = null;
    if (portlet instanceof WebPortlet)
    {
      portletDT = new WebPortletDT((WebPortlet)portlet, this);
    }
    else if( portlet instanceof WSRPPortlet )
    {
      portletDT = new WSRPPortletDT((WSRPPortlet)portlet, this);
    }
    // Every portlet wrapper gets its own freshly built provider wrapper from the portlet's
    // producer.
    portletDT.setProducer(wrapProvider(portlet.getProducer()));
    return portletDT;
  }
  
  /**
   * Checks to see if the registration info passed in is valid
   * @param regInfo the ProviderRegistrationInfoDT
   * @throws PortletDTException
   */
  private void validateRegistrationInfo(ProviderRegistrationInfoDT regInfo)
    throws PortletDTException
  {
    PortletDTException de = null;
    if (regInfo == null)
    {
      // When regInfo is null, neither of the field checks below is run.
      de = new PortletDTException(ModelRes.NULL_REG_INFO);
    }
    else
    {
      if (regInfo.getProviderName() == null || "".equals(regInfo.getProviderName()))
      {
        de = new PortletDTException(ModelRes.PROV_NAME_NULL);
      }          
      // This check runs after the name check and overwrites its exception, so a missing name
      // combined with a bad type reports only PROV_TYPE_NULL.
      if (regInfo.getProviderType() <= 0)
      {
        de = new PortletDTException(ModelRes.PROV_TYPE_NULL);
      }
    }

    // if there is an error then throw the exception and log it
    if (de != null)
    {
      sLogger.throwing(CLASS_NAME, METHOD_DEL_PROV, de);
      throw de;
    }
  }

  /**
   * @param connectionName
   * @param regInfo
   * @param providerName
   * @return
   * @throws PortletException
   */
  private WebProducer registerWebProducer(String               connectionName,
                                          WebProducerRegistrationInfo regInfo,
                                          String                   providerName,
                                          String                   providerId)
    throws PortletException
  {
    final String  METHOD_NAME = "registerWebProvder";
    PortletContainer container = null;
    try
    {
      container = mPortletAdapter.getPortletContainer();
      WebPortletTechnology webTech =
        (WebPortletTechnology)container.getPortletTechnology(WebPortletTechnology.class
                                                              .getName());      
      // The Web factory takes the connection name first and the id second. The WSRP factory below
      // takes them in the opposite order.
      WebProducer provider =
        webTech.getProducerFactory().createProducer(connectionName, providerId);
      provider.setName(providerName);        
      // The commit makes the new producer persistent. Any failure rolls back before rethrowing,
      // and every non-PortletException failure is wrapped as PortletException.
      mPortletAdapter.commit();
      sLogger.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
        "Web Producer registered: "+providerId);
      return provider;
      
    }
    catch(PortletHttpException he)
    {
      rollbackPortletAdapter();
      sLogger.throwing(CLASS_NAME, METHOD_NAME, he);
      throw he;
    }
    catch(PortletWSDLProcessingException pwe)
    {
      rollbackPortletAdapter();
      sLogger.throwing(CLASS_NAME, METHOD_NAME, pwe);
      throw pwe;
    }
    catch(PortletException pe)
    {
      rollbackPortletAdapter();
      sLogger.throwing(CLASS_NAME, METHOD_NAME, pe);
      throw pe;
    }
    catch (Error e)
    {
      rollbackPortletAdapter();
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw new PortletException(e);
    }
    catch (Exception e)
    {
      rollbackPortletAdapter();
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw new PortletException(e);
    }
  }
  
  /**
   * @param connectionName
   * @param regInfo
   * @param providerName
   * @return
   * @throws PortletException
   */
  private WSRPProducer registerWSRPProducer(String                      connectionName,
                                            WSRPProducerRegistrationInfo regInfo,
                                            String                      providerName,
                                            String                      providerId)
    throws PortletException
  {
    final String  METHOD_NAME = "registerWSRPProducer";
    PortletContainer container = null;
      try{
        container = mPortletAdapter.getPortletContainer();     
      WSRPPortletTechnology wsrpTech  = null;        
      wsrpTech =
        (WSRPPortletTechnology)container.getPortletTechnology(WSRPPortletTechnology.class
                                                              .getName());
      WSRPProducer provider =
        wsrpTech.getProducerFactory().createProducer(providerId, connectionName);
     
      // A null producer from the factory is turned into an exception, so nothing gets committed
      // for it.
      if(provider == null)
        throw new PortletException(Message.wsrpRegistrationNull());

      provider.setName(providerName);
      mPortletAdapter.commit(); 
      sLogger.logp(Level.FINE, CLASS_NAME, METHOD_NAME,
                   "WSRP Producer registered: "+providerId);
      return provider;
   }
   catch(PortletHttpException he)
   {
     rollbackPortletAdapter();
     sLogger.throwing(CLASS_NAME, METHOD_NAME, he);
     throw he;
   }
   catch(PortletWSDLProcessingException pwe)
   {
     rollbackPortletAdapter();
     sLogger.throwing(CLASS_NAME, METHOD_NAME, pwe);
     throw pwe;
   }
    catch(PortletException pe)
    {
      rollbackPortletAdapter();
      sLogger.throwing(CLASS_NAME, METHOD_NAME, pe);                
      throw pe;                
    }
    catch (Error e)
    {
      rollbackPortletAdapter();
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw new PortletException(e);
    }
    catch (Exception e)
    {
      rollbackPortletAdapter();
      sLogger.throwing(CLASS_NAME, METHOD_NAME, e);
      throw new PortletException(e);
    }
  }

  /* getDTPortlets:
   *   This method will Replace the RT portlets with DT portlets
   *   for a given iterator and provider.
   * */
  private Iterator getDTPortlets(Iterator rtPortlets, Producer provider)
    throws PortletException, PortletDTException
  {
    PortletDT portletDT = null;
    Portlet  portlet    = null;
    if (sLogger.isLoggable(Level.FINEST))
    {
      sLogger.logp(Level.FINEST, CLASS_NAME, METHOD_GET_DT_PORTLETS,
                   "Fetch portlets for Producer: "+provider.getId());
    }
    if (sLogger.isLoggable(Level.FINEST) && (rtPortlets == null))
    {
      sLogger.logp(Level.FINEST, CLASS_NAME, METHOD_GET_DT_PORTLETS,
                   "No portlets for this provider!");
    }
    
    wrapProvider(provider);
    
    ArrayList portlets =  new ArrayList(50);
    // Each runtime portlet is wrapped together with its producer. The result is a new list, so the
    // caller's iterator is not reused.
    while(rtPortlets != null && rtPortlets.hasNext())
    {
      portlet = (Portlet)rtPortlets.next();
      if (sLogger.isLoggable(Level.FINEST))
      {
        sLogger.logp(Level.FINEST, CLASS_NAME, METHOD_GET_DT_PORTLETS,
                     "...Portlet ID:"+portlet.getId());
      }
      portletDT = wrapPortlet(portlet);
      portlets.add(portletDT);
    }    
    return portlets.iterator();
  }
}
