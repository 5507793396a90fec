package net.obsalio.solutionplatform.ws.v1.xoacommmgt;

import net.obsalio.solutionplatform.client.ws.XoaWsClientApi;
import net.obsalio.xoacommunication.IHandler;
import net.obsalio.xoacommunication.ISender;
import net.obsalio.xoacommunication.IXoaSiteConnectionSetting;

/**
 * Connection setting that carries XoaMessage traffic. initializeConnection returns the setting
 * itself, so calls can be chained. isInitialized reports whether that step has run.
 * closeConnection ends the connection that initializeConnection set up.
 */
public interface IDataBusXoaSiteConnectionSetting 
extends IXoaSiteConnectionSetting
{
    String getConnectionSettingId();
    
    /**
     * This method is getting the proper instance of ISender 
     * which can be used for connecting to the XoaSite to communicate
     * @return Instance of ISender class
     */
    ISender<XoaMessage> getSender();
    
    /**
	 * This method is to do connection initialization
	 * 
	 * @param serviceClient_p
	 *            It is the WS client to communicate with the concerned WS
	 * @param receiver_p
	 *            It is the caller handler instance for arrived messages
	 * @return The reference of the callee which is implementing specific
	 *         connection setting interface
	 * @throws Exception
	 */
    IDataBusXoaSiteConnectionSetting initializeConnection(
    		final XoaWsClientApi serviceClient_p, 
    		final IHandler<XoaMessage> receiver_p) throws Exception;
    
    /**
	 * This method is to close the corresponding connection instance
	 * @throws Exception
	 */
    void closeConnection() throws Exception;
    
    /**
     * This method returns initialized state of the connection setting
     * @return The initialized state
     */
    boolean isInitialized();
}
