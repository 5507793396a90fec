/*
 * Wraps a list of JobHistory entries together with a total count, passing both straight to the
 * generic WsReturnValueList.
 */
package net.obsalio.solutionplatform.ws.v1.jobmgtsvc;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnJobHistoryList extends WsReturnValueList<JobHistory>
{
	/**
	 * No-argument form so JAXB can create the root element when reading XML.
	 */
	public WsReturnJobHistoryList()
	{
		
	}
	
	public WsReturnJobHistoryList(
			List<JobHistory> 	resourceList_p, 
			Long 				totalCount_p)
	{
		super(resourceList_p, 
				totalCount_p);
	}
	
}
