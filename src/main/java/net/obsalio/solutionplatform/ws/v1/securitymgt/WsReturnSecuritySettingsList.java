/*
 * Result list for SecuritySettings: a JAXB root element whose list and total count come from
 * WsReturnValueList.
 */
package net.obsalio.solutionplatform.ws.v1.securitymgt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import net.obsalio.solutionplatform.ws.v1.WsReturnValueList;

@XmlRootElement
public class WsReturnSecuritySettingsList extends WsReturnValueList<SecuritySettings> {
    /**
     * JAXB builds the root element through this empty constructor.
     */
    public WsReturnSecuritySettingsList() {
    }

    public WsReturnSecuritySettingsList(List<SecuritySettings> resourceList_p, Long totalCount_p) {
        super(resourceList_p, totalCount_p);
    }
}
